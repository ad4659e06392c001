/*
 * Holds one passenger feedback entry (comment, rating, feedback id and passenger name), all as
 * strings, and moves it through a Parcel in that order.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReservationResponseGSRecordsPassenger_comments implements Parcelable {
    private String passenger_comment;
    /**
     * The rating is stored as a string, not a number. A value such as "4.5" is kept as written,
     * with no range check or parsing here.
     */
    private String passenger_rating;
    /**
     * The feedback id is also a string and is not checked for format or uniqueness here.
     */
    private String feedback_id;
    private String passenger_name;

    public String getPassenger_comment() {
        return passenger_comment;
    }

    public void setPassenger_comment(String passenger_comment) {
        this.passenger_comment = passenger_comment;
    }

    public String getPassenger_rating() {
        return passenger_rating;
    }

    public void setPassenger_rating(String passenger_rating) {
        this.passenger_rating = passenger_rating;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is comment, rating, feedback_id, name. All four are strings, so a mismatch with
     * the constructor would not fail at runtime and would only show up as values in the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passenger_comment);
        dest.writeString(this.passenger_rating);
        dest.writeString(this.feedback_id);
        dest.writeString(this.passenger_name);
    }

    public GetReservationResponseGSRecordsPassenger_comments() {
    }

    /**
     * Reads the four strings back in the order writeToParcel wrote them. Fields that were null
     * come back null.
     */
    protected GetReservationResponseGSRecordsPassenger_comments(Parcel in) {
        this.passenger_comment = in.readString();
        this.passenger_rating = in.readString();
        this.feedback_id = in.readString();
        this.passenger_name = in.readString();
    }

    /**
     * Android finds this CREATOR by name; createFromParcel delegates to the Parcel constructor,
     * and newArray returns a null-filled array.
     */
    public static final Parcelable.Creator<GetReservationResponseGSRecordsPassenger_comments> CREATOR = new Parcelable.Creator<GetReservationResponseGSRecordsPassenger_comments>() {
        public GetReservationResponseGSRecordsPassenger_comments createFromParcel(Parcel source) {
            return new GetReservationResponseGSRecordsPassenger_comments(source);
        }

        public GetReservationResponseGSRecordsPassenger_comments[] newArray(int size) {
            return new GetReservationResponseGSRecordsPassenger_comments[size];
        }
    };
}
