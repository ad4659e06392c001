/*
 * Holds one rate line as seven strings: amount, base_rate, percentage, multiple, type, rate_name
 * and sign. No arithmetic happens here; the class only stores the values and moves them through a
 * Parcel. Any relation between amount, base_rate, percentage and multiple is neither computed nor
 * checked.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReservationResponseGSRecordsRates implements Parcelable {
    /**
     * The amount is kept as a string, so any text is accepted and no numeric validation or
     * rounding takes place.
     */
    private String amount;
    private String base_rate;
    private String percentage;
    private String multiple;
    private String type;
    private String rate_name;
    /**
     * The sign is stored as given; its meaning is not interpreted in this class.
     */
    private String sign;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBase_rate() {
        return base_rate;
    }

    public void setBase_rate(String base_rate) {
        this.base_rate = base_rate;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRate_name() {
        return rate_name;
    }

    public void setRate_name(String rate_name) {
        this.rate_name = rate_name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven strings in declaration order. A new field must be added at the same
        // position here and in the Parcel constructor, or every later value shifts by one slot.
        dest.writeString(this.amount);
        dest.writeString(this.base_rate);
        dest.writeString(this.percentage);
        dest.writeString(this.multiple);
        dest.writeString(this.type);
        dest.writeString(this.rate_name);
        dest.writeString(this.sign);
    }

    public GetReservationResponseGSRecordsRates() {
    }

    /**
     * Reads in the same seven-step order. Because every field is a string, a misordered read would
     * not throw; for example, it would put base_rate into amount without any error.
     */
    protected GetReservationResponseGSRecordsRates(Parcel in) {
        this.amount = in.readString();
        this.base_rate = in.readString();
        this.percentage = in.readString();
        this.multiple = in.readString();
        this.type = in.readString();
        this.rate_name = in.readString();
        this.sign = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild rate objects from a Parcel and to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<GetReservationResponseGSRecordsRates> CREATOR = new Parcelable.Creator<GetReservationResponseGSRecordsRates>() {
        public GetReservationResponseGSRecordsRates createFromParcel(Parcel source) {
            return new GetReservationResponseGSRecordsRates(source);
        }

        public GetReservationResponseGSRecordsRates[] newArray(int size) {
            return new GetReservationResponseGSRecordsRates[size];
        }
    };
}
