/*
 * Holds a message, a GetDriverAllInfoResponseGSRecord and a status, and moves them through a
 * Parcel. The nested record is parcelled first, followed by the two strings.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetDriverAllInfoResponseGS implements Parcelable {
    private String message;
    private GetDriverAllInfoResponseGSRecord record;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public GetDriverAllInfoResponseGSRecord getRecord() {
        return record;
    }

    public void setRecord(GetDriverAllInfoResponseGSRecord record) {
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
        // The Parcel order is record, status, message, which differs from the declaration order of
        // message, record, status. Only the match with the Parcel constructor matters, so the two
        // methods must change together.
        dest.writeParcelable(this.record, flags);
        dest.writeString(this.status);
        dest.writeString(this.message);
    }

    public GetDriverAllInfoResponseGS() {
    }

    /**
     * Reads the record with the class loader of GetDriverAllInfoResponseGSRecord, then status and
     * message in the order they were written. A null record reads back as null.
     */
    protected GetDriverAllInfoResponseGS(Parcel in) {
        this.record = in.readParcelable(GetDriverAllInfoResponseGSRecord.class.getClassLoader());
        this.status = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<GetDriverAllInfoResponseGS> CREATOR = new Parcelable.Creator<GetDriverAllInfoResponseGS>() {
        public GetDriverAllInfoResponseGS createFromParcel(Parcel source) {
            return new GetDriverAllInfoResponseGS(source);
        }

        public GetDriverAllInfoResponseGS[] newArray(int size) {
            return new GetDriverAllInfoResponseGS[size];
        }
    };
}
