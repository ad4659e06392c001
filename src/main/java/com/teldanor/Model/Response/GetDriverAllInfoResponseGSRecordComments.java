/*
 * Holds one passenger's comment and name as strings and parcels them, comment first and name
 * second.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetDriverAllInfoResponseGSRecordComments implements Parcelable {
    private String passenger_comment;
    private String passenger_name;

    public String getPassenger_comment() {
        return passenger_comment;
    }

    public void setPassenger_comment(String passenger_comment) {
        this.passenger_comment = passenger_comment;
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
     * Both values are strings, so swapping the two reads in the constructor would compile and run
     * but would hand back the name and comment exchanged. Keep the two methods in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.passenger_comment);
        dest.writeString(this.passenger_name);
    }

    public GetDriverAllInfoResponseGSRecordComments() {
    }

    /**
     * Reads the comment and then the name. Null values written by writeToParcel come back as null.
     */
    protected GetDriverAllInfoResponseGSRecordComments(Parcel in) {
        this.passenger_comment = in.readString();
        this.passenger_name = in.readString();
    }

    /**
     * Android looks up this CREATOR by name to rebuild instances; newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<GetDriverAllInfoResponseGSRecordComments> CREATOR = new Parcelable.Creator<GetDriverAllInfoResponseGSRecordComments>() {
        public GetDriverAllInfoResponseGSRecordComments createFromParcel(Parcel source) {
            return new GetDriverAllInfoResponseGSRecordComments(source);
        }

        public GetDriverAllInfoResponseGSRecordComments[] newArray(int size) {
            return new GetDriverAllInfoResponseGSRecordComments[size];
        }
    };
}
