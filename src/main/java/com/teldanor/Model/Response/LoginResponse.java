/*
 * Holds the reply to a login call: status and message strings, account and contact fields, gateway
 * and key strings, and a nested LoginResponseRecord. It implements Parcelable so the whole reply,
 * including the nested record, can be passed between Android components. writeToParcel writes the
 * nested record first and then nine strings, and CREATOR.createFromParcel reads them back in
 * exactly that order. The parcel order differs from the field declaration order, so a change must
 * be made in the two parcel methods and not by following the field list.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginResponse implements Parcelable {

    private String gen_email;
    private String ph_no;
    private String account_status;
    /**
     * Nested record written with writeParcelable; it may be null, in which case readParcelable
     * gives back null.
     */
    private LoginResponseRecord record;
    private String message;
    private String status;
    private String user_id;
    private String gateway_id;
    private String conekta_publickey;
    private String squareapplicationid;

    public String getGen_email() {
        return gen_email;
    }

    public void setGen_email(String gen_email) {
        this.gen_email = gen_email;
    }

    public String getPh_no() {
        return ph_no;
    }

    public void setPh_no(String ph_no) {
        this.ph_no = ph_no;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public LoginResponseRecord getRecord() {
        return record;
    }

    public void setRecord(LoginResponseRecord record) {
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

    public String getUser_id() {
        return user_id;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public void setGateway_id(String gateway_id) {
        this.gateway_id = gateway_id;
    }

    public String getConekta_publickey() {
        return conekta_publickey;
    }

    public void setConekta_publickey(String conekta_publickey) {
        this.conekta_publickey = conekta_publickey;
    }

    public String getSquareapplicationid() {
        return squareapplicationid;
    }

    public void setSquareapplicationid(String squareapplicationid) {
        this.squareapplicationid = squareapplicationid;
    }

    /**
     * Placement of this setter among the others has no effect; only the parcel methods define the
     * layout.
     */
    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // Zero: neither this object nor the strings it writes carry file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the record's class name before its contents, so the reader can
        // pick the matching CREATOR. The record goes first and must be read first.
        dest.writeParcelable(record, flags);
        // The strings follow in this order: message, status, user_id, account_status, gen_email,
        // ph_no, gateway_id, conekta_publickey, squareapplicationid. A mismatch with
        // createFromParcel would shift values between fields without any error.
        dest.writeString(message);
        dest.writeString(status);
        dest.writeString(user_id);
        dest.writeString(account_status);
        dest.writeString(gen_email);
        dest.writeString(ph_no);
        dest.writeString(gateway_id);
        dest.writeString(conekta_publickey);
        dest.writeString(squareapplicationid);

    }

    public static final Creator<LoginResponse> CREATOR = new Creator<LoginResponse>() {
        @Override
        public LoginResponse createFromParcel(Parcel in) {
            LoginResponse test = new LoginResponse();
            // The class loader from LoginResponseRecord lets Parcel resolve that app class when it
            // reads the stored class name.
            test.record=in.readParcelable(LoginResponseRecord.class.getClassLoader());
            test.message=in.readString();
            test.status=in.readString();
            test.user_id=in.readString();
            test.account_status=in.readString();
            test.gen_email=in.readString();
            test.ph_no=in.readString();
            test.gateway_id=in.readString();
            test.conekta_publickey=in.readString();
            // Read in the same nine-string order that writeToParcel wrote.
            test.squareapplicationid=in.readString();
            return test;
        }

        @Override
        public LoginResponse[] newArray(int size) {
            return new LoginResponse[size];
        }
    };
}
