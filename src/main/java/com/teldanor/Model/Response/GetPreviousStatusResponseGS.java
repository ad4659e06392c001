/*
 * Holds a message, a GetPreviousStatusResponseGSRecords record and a status, and parcels them with
 * the nested record first, followed by the two strings.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPreviousStatusResponseGS implements Parcelable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Declared between the message and status accessors, but it is the first value written to the
     * Parcel.
     */
    private GetPreviousStatusResponseGSRecords record;
    public GetPreviousStatusResponseGSRecords getRecord() {
        return record;
    }

    public void setRecord(GetPreviousStatusResponseGSRecords record) {
        this.record = record;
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
        // The order is record, status, message; the Parcel constructor reads in this same order.
        // Through writeParcelable, a null record is written as a null marker.
        dest.writeParcelable(this.record, flags);
        dest.writeString(this.status);
        dest.writeString(this.message);
    }

    public GetPreviousStatusResponseGS() {
    }

    /**
     * The class loader of GetPreviousStatusResponseGSRecords resolves the record's class name
     * stored in the Parcel. The two strings follow in the written order.
     */
    protected GetPreviousStatusResponseGS(Parcel in) {
        this.record = in.readParcelable(GetPreviousStatusResponseGSRecords.class.getClassLoader());
        this.status = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<GetPreviousStatusResponseGS> CREATOR = new Parcelable.Creator<GetPreviousStatusResponseGS>() {
        public GetPreviousStatusResponseGS createFromParcel(Parcel source) {
            return new GetPreviousStatusResponseGS(source);
        }

        public GetPreviousStatusResponseGS[] newArray(int size) {
            return new GetPreviousStatusResponseGS[size];
        }
    };
}
