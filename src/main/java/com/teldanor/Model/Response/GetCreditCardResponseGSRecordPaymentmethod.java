/*
 * Holds four string fields and moves them through an Android Parcel. writeToParcel writes them in
 * one fixed order, and the protected constructor, reached through CREATOR, reads them back in that
 * same order. Only last_four has a setter; within this class the other three are assigned only by
 * the Parcel constructor.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCreditCardResponseGSRecordPaymentmethod implements Parcelable {

    private String last_four;
    private String payment_method;
    private String pmt_method;
    private String prefferMethod;

    public String getLast_four() {
        return last_four;
    }

    public void setLast_four(String last_four) {
        this.last_four = last_four;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public String getPmt_method() {
        return pmt_method;
    }

    public String getPrefferMethod() {
        return prefferMethod;
    }

    public GetCreditCardResponseGSRecordPaymentmethod() {
    }

    /**
     * Reads must follow the write order in writeToParcel exactly, because a Parcel stores values
     * by position, not by name. A null string written there comes back as null.
     */
    protected GetCreditCardResponseGSRecordPaymentmethod(Parcel in) {
        last_four = in.readString();
        payment_method = in.readString();
        pmt_method = in.readString();
        prefferMethod = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(last_four);
        dest.writeString(payment_method);
        dest.writeString(pmt_method);
        dest.writeString(prefferMethod);
    }

    /**
     * Android looks this field up by the exact name CREATOR when unparcelling this type.
     */
    public static final Creator<GetCreditCardResponseGSRecordPaymentmethod> CREATOR = new Creator<GetCreditCardResponseGSRecordPaymentmethod>() {
        @Override
        public GetCreditCardResponseGSRecordPaymentmethod createFromParcel(Parcel in) {
            return new GetCreditCardResponseGSRecordPaymentmethod(in);
        }

        @Override
        public GetCreditCardResponseGSRecordPaymentmethod[] newArray(int size) {
            return new GetCreditCardResponseGSRecordPaymentmethod[size];
        }
    };
}
