/*
 * Carries one payment method entry as five strings (active_status, payment_sub_type, id,
 * payment_method and short_code), with plain accessors and Parcelable support. Every value is kept
 * as a string, including id and active_status; no number or flag parsing happens here, so any such
 * meaning is left to the code that reads them.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPaymentMethodGSRecord implements Parcelable {
    private String active_status;
    private String payment_sub_type;
    private String id;
    private String payment_method;
    private String short_code;

    public String getActive_status() {
        return active_status;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    public String getPayment_sub_type() {
        return payment_sub_type;
    }

    public void setPayment_sub_type(String payment_sub_type) {
        this.payment_sub_type = payment_sub_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }


    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the five strings in declaration order. For example, active_status "1" and
        // short_code "CC" occupy the first and fifth string slots, and the constructor must read
        // them from the same slots.
        dest.writeString(this.active_status);
        dest.writeString(this.payment_sub_type);
        dest.writeString(this.id);
        dest.writeString(this.payment_method);
        dest.writeString(this.short_code);
    }

    public GetPaymentMethodGSRecord() {
    }

    /**
     * Reads the five strings in the same order they were written. A null value is read back as
     * null rather than an empty string.
     */
    protected GetPaymentMethodGSRecord(Parcel in) {
        this.active_status = in.readString();
        this.payment_sub_type = in.readString();
        this.id = in.readString();
        this.payment_method = in.readString();
        this.short_code = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild single records and to size arrays of them.
     */
    public static final Parcelable.Creator<GetPaymentMethodGSRecord> CREATOR = new Parcelable.Creator<GetPaymentMethodGSRecord>() {
        public GetPaymentMethodGSRecord createFromParcel(Parcel source) {
            return new GetPaymentMethodGSRecord(source);
        }

        public GetPaymentMethodGSRecord[] newArray(int size) {
            return new GetPaymentMethodGSRecord[size];
        }
    };
}
