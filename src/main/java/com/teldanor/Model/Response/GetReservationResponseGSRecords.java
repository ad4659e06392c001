/*
 * A Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing. Each round trip therefore yields a fresh, empty instance.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReservationResponseGSRecords implements Parcelable {


    public GetReservationResponseGSRecords() {
    }

    /**
     * Reads nothing; if fields are added, the reads here must match the writes in writeToParcel in
     * order.
     */
    protected GetReservationResponseGSRecords(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<GetReservationResponseGSRecords> CREATOR = new Creator<GetReservationResponseGSRecords>() {
        @Override
        public GetReservationResponseGSRecords createFromParcel(Parcel in) {
            return new GetReservationResponseGSRecords(in);
        }

        @Override
        public GetReservationResponseGSRecords[] newArray(int size) {
            return new GetReservationResponseGSRecords[size];
        }
    };
}
