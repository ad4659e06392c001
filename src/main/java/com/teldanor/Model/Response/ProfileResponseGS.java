/*
 * Wraps a profile reply, with its status, its message and a nested ProfileResponseGSRecord, and
 * makes it Parcelable. writeToParcel writes the record, then status, then message, and
 * createFromParcel reads in that same order. The parcel order differs from the field declaration
 * order.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResponseGS implements Parcelable {

    private String message;
    /**
     * May be null; writeParcelable and readParcelable carry a null record through.
     */
    private ProfileResponseGSRecord record;
    private String status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProfileResponseGSRecord getRecord() {
        return record;
    }

    public void setRecord(ProfileResponseGSRecord record) {
        this.record = record;
    }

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
        // Record first with its class name, then status before message. Swapping the two strings
        // on only one side would exchange their values silently.
        dest.writeParcelable(record, flags);
        dest.writeString(status);
        dest.writeString(message);
    }

    public static final Creator<ProfileResponseGS> CREATOR = new Creator<ProfileResponseGS>() {
        @Override
        public ProfileResponseGS createFromParcel(Parcel in) {
            ProfileResponseGS test = new ProfileResponseGS();
            // The record's class loader is passed so Parcel can find the app class named in the
            // stream.
            test.record = in.readParcelable(ProfileResponseGSRecord.class.getClassLoader());
            test.status = in.readString();
            test.message = in.readString();
            return test;
        }

        @Override
        public ProfileResponseGS[] newArray(int size) {
            return new ProfileResponseGS[size];
        }
    };
}
