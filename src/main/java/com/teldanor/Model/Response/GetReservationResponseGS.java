/*
 * Holds a list of reservation records together with a total_rows count, a status and a message,
 * and parcels all four. total_rows is stored separately from the list; nothing here ties it to the
 * list's size.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetReservationResponseGS implements Parcelable {
    private String message;
    private List<GetReservationResponseGSRecords> record;
    /**
     * As a primitive int, this field is never null and defaults to 0 when never set, so writeInt
     * and readInt always carry a value.
     */
    private int total_rows;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GetReservationResponseGSRecords> getRecord() {
        return record;
    }

    public void setRecord(List<GetReservationResponseGSRecords> record) {
        this.record = record;
    }

    public int getTotal_rows() {
        return total_rows;
    }

    public void setTotal_rows(int total_rows) {
        this.total_rows = total_rows;
    }

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list as a count followed by its entries, then the int, then the two strings.
        // With three records and total_rows 10, the Parcel holds 3, the three records, 10, status
        // and message.
        dest.writeTypedList(this.record);
        dest.writeInt(this.total_rows);
        dest.writeString(this.status);
        dest.writeString(this.message);
    }

    public GetReservationResponseGS() {
    }

    /**
     * createTypedArrayList uses the CREATOR of GetReservationResponseGSRecords for each element
     * and returns null if a null list was written. The remaining fields follow in the written
     * order.
     */
    protected GetReservationResponseGS(Parcel in) {
        this.record = in.createTypedArrayList(GetReservationResponseGSRecords.CREATOR);
        this.total_rows = in.readInt();
        this.status = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<GetReservationResponseGS> CREATOR = new Parcelable.Creator<GetReservationResponseGS>() {
        public GetReservationResponseGS createFromParcel(Parcel source) {
            return new GetReservationResponseGS(source);
        }

        public GetReservationResponseGS[] newArray(int size) {
            return new GetReservationResponseGS[size];
        }
    };
}
