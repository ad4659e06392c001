/*
 * Holds one fare breakdown entry as six strings and moves it through a Parcel. writeToParcel
 * writes the fields in one fixed sequence, and CREATOR reads them back in that sequence into a
 * fresh object. Amounts, rates and percentages stay text; no arithmetic or formatting happens in
 * this class, so callers must parse them themselves.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVehicleListResponseGSVehicleRecordsFarebreakdown implements Parcelable {

    /**
     * All six fields may be null; writeString and readString preserve null, so an absent value
     * stays absent after unparcelling.
     */
    private String amount;
    private String rate_name;
    private String type;
    private String base_rate;
    private String multiple;
    private String percentage;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRate_name() {
        return rate_name;
    }

    public void setRate_name(String rate_name) {
        this.rate_name = rate_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBase_rate() {
        return base_rate;
    }

    public void setBase_rate(String base_rate) {
        this.base_rate = base_rate;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    @Override
    public int describeContents() {
        // Returns zero because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel layout: amount, rate_name, type, base_rate, multiple, percentage.
        // createFromParcel depends on this exact order, and adding a field means appending it at
        // the same position in both methods.
        dest.writeString(amount);
        dest.writeString(rate_name);
        dest.writeString(type);
        dest.writeString(base_rate);
        dest.writeString(multiple);
        dest.writeString(percentage);
    }

    /**
     * Must keep the name CREATOR and stay public static final, because Android looks it up by that
     * name to rebuild the object.
     */
    public static final Creator<GetVehicleListResponseGSVehicleRecordsFarebreakdown> CREATOR = new Creator<GetVehicleListResponseGSVehicleRecordsFarebreakdown>() {
        @Override
        public GetVehicleListResponseGSVehicleRecordsFarebreakdown createFromParcel(Parcel in) {
            // Fields are assigned directly rather than through the setters, so any logic later
            // added to a setter would not run here.
            GetVehicleListResponseGSVehicleRecordsFarebreakdown test = new GetVehicleListResponseGSVehicleRecordsFarebreakdown();
            test.amount = in.readString();
            test.rate_name = in.readString();
            test.type = in.readString();
            test.base_rate = in.readString();
            test.multiple = in.readString();
            test.percentage = in.readString();
            return test;
        }

        @Override
        public GetVehicleListResponseGSVehicleRecordsFarebreakdown[] newArray(int size) {
            return new GetVehicleListResponseGSVehicleRecordsFarebreakdown[size];
        }
    };
}
