/*
 * Mutable pair of strings, a count and a name, with getters and setters. Parcel support writes and
 * reads them in the order count then name.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReservationResponseGSRecordsChild_seat_count implements Parcelable {

    /**
     * Kept as text, so any arithmetic needs parsing, and a null or non-numeric value must be
     * handled by the caller.
     */
    private String count;
    private String name;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GetReservationResponseGSRecordsChild_seat_count() {
    }

    /**
     * Must read count before name, mirroring writeToParcel; swapping the order on one side only
     * would silently swap the two values.
     */
    protected GetReservationResponseGSRecordsChild_seat_count(Parcel in) {
        count = in.readString();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeString(name);
    }

    public static final Creator<GetReservationResponseGSRecordsChild_seat_count> CREATOR = new Creator<GetReservationResponseGSRecordsChild_seat_count>() {
        @Override
        public GetReservationResponseGSRecordsChild_seat_count createFromParcel(Parcel in) {
            return new GetReservationResponseGSRecordsChild_seat_count(in);
        }

        @Override
        public GetReservationResponseGSRecordsChild_seat_count[] newArray(int size) {
            return new GetReservationResponseGSRecordsChild_seat_count[size];
        }
    };
}
