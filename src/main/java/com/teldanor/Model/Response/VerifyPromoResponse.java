/*
 * Holds a promo check reply: status and message strings and a nested VerifyPromoResponseRecord.
 * writeToParcel writes the record, then message, then status, and CREATOR.createFromParcel
 * restores them in that order, so the nested record travels with the reply inside one Parcel.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyPromoResponse implements Parcelable {

    /**
     * May be null; null is written and read back as null by writeParcelable and readParcelable.
     */
    private VerifyPromoResponseRecord record;
    private String message;
    private String status;

    public VerifyPromoResponseRecord getRecord() {
        return record;
    }

    public void setRecord(VerifyPromoResponseRecord record) {
        this.record = record;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
        // The record goes first along with its class name, so the reader knows which CREATOR to
        // use; message and status follow in that order.
        dest.writeParcelable(record, flags);
        dest.writeString(message);
        dest.writeString(status);
    }

    public static final Creator<VerifyPromoResponse> CREATOR = new Creator<VerifyPromoResponse>() {
        @Override
        public VerifyPromoResponse createFromParcel(Parcel in) {
            VerifyPromoResponse test = new VerifyPromoResponse();
            // VerifyPromoResponseRecord's class loader lets Parcel load the class named in the
            // stream.
            test.record=in.readParcelable(VerifyPromoResponseRecord.class.getClassLoader());
            test.message=in.readString();
            test.status=in.readString();
            return test;
        }

        @Override
        public VerifyPromoResponse[] newArray(int size) {
            // Returns an array of nulls of the given length for Parcel's typed-array reads.
            return new VerifyPromoResponse[size];
        }
    };
}
