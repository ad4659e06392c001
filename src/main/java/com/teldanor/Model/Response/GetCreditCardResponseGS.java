/*
 * Bundles a GetCreditCardResponseGSRecord with the strings conektapublickey, squareapplicationid,
 * gateway_id, status and message, with accessors and Parcelable support. The fields are declared
 * in different places in the class, but the Parcel layout is fixed by writeToParcel and the Parcel
 * constructor, not by where the fields are declared.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCreditCardResponseGS implements Parcelable {
    private GetCreditCardResponseGSRecord record;
    private String conektapublickey;
    private String squareapplicationid;
    private String gateway_id;

    public GetCreditCardResponseGSRecord getRecord() {
        return record;
    }

    public void setRecord(GetCreditCardResponseGSRecord record) {
        this.record = record;
    }

    public String getConektapublickey() {
        return conektapublickey;
    }
    public String getSquareapplicationid() {
        return squareapplicationid;
    }
    public void setSquareapplicationid(String squareapplicationid) {
        this.squareapplicationid = squareapplicationid;
    }

    public void setConektapublickey(String conektapublickey) {
        this.conektapublickey = conektapublickey;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public void setGateway_id(String gateway_id) {
        this.gateway_id = gateway_id;
    }

    /**
     * Declared after the other accessors, yet parcelled fifth, right after gateway_id.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The last value in the Parcel layout, written and read after status.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is record, conektapublickey, squareapplicationid, gateway_id, status, message.
        // Any new field must be written here and read in the constructor at the same position;
        // otherwise every string after it lands in the wrong field.
        dest.writeParcelable(this.record, flags);
        dest.writeString(this.conektapublickey);
        dest.writeString(this.squareapplicationid);
        dest.writeString(this.gateway_id);
        dest.writeString(this.status);
        dest.writeString(this.message);
    }

    public GetCreditCardResponseGS() {
    }

    /**
     * Mirrors writeToParcel. The record is resolved through its own class loader and comes back
     * null if it was null when written.
     */
    protected GetCreditCardResponseGS(Parcel in) {
        this.record = in.readParcelable(GetCreditCardResponseGSRecord.class.getClassLoader());
        this.conektapublickey = in.readString();
        this.squareapplicationid = in.readString();
        this.gateway_id = in.readString();
        this.status = in.readString();
        this.message = in.readString();
    }

    public static final Parcelable.Creator<GetCreditCardResponseGS> CREATOR = new Parcelable.Creator<GetCreditCardResponseGS>() {
        public GetCreditCardResponseGS createFromParcel(Parcel source) {
            return new GetCreditCardResponseGS(source);
        }

        public GetCreditCardResponseGS[] newArray(int size) {
            return new GetCreditCardResponseGS[size];
        }
    };
}
