/*
 * Read-only record of twelve string fields, and even the latitude and longitude values are kept as
 * strings. Within this class the fields are set only by the Parcel constructor. writeToParcel
 * writes the same twelve fields in the same order, so one Parcel round trip returns equal values.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPreviousStatusResponseGSRecords implements Parcelable {

    private String bailoutdrivercount;
    private String driver_id;
    /**
     * Coordinates are strings, so a caller must parse them and handle null or non-numeric text
     * itself.
     */
    private String driver_latitude;
    private String driver_longitude;
    private String dropoff;
    private String dropoff_latitude;
    private String dropoff_longitude;
    private String eta;
    private String pickup;
    private String pickup_latitude;
    private String pickup_longitude;
    private String status;

    public String getBailoutdrivercount() {
        return bailoutdrivercount;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public String getDriver_latitude() {
        return driver_latitude;
    }

    public String getDriver_longitude() {
        return driver_longitude;
    }

    public String getDropoff() {
        return dropoff;
    }

    public String getDropoff_latitude() {
        return dropoff_latitude;
    }

    public String getDropoff_longitude() {
        return dropoff_longitude;
    }

    public String getEta() {
        return eta;
    }

    public String getPickup() {
        return pickup;
    }

    public String getPickup_latitude() {
        return pickup_latitude;
    }

    public String getPickup_longitude() {
        return pickup_longitude;
    }

    public String getStatus() {
        return status;
    }

    public GetPreviousStatusResponseGSRecords() {
    }

    /**
     * Every field is a string read by position. Swapping two lines here without swapping them in
     * writeToParcel would silently put, for example, the driver_latitude value into driver_id,
     * with no error raised.
     */
    protected GetPreviousStatusResponseGSRecords(Parcel in) {
        bailoutdrivercount = in.readString();
        driver_id = in.readString();
        driver_latitude = in.readString();
        driver_longitude = in.readString();
        dropoff = in.readString();
        dropoff_latitude = in.readString();
        dropoff_longitude = in.readString();
        eta = in.readString();
        pickup = in.readString();
        pickup_latitude = in.readString();
        pickup_longitude = in.readString();
        status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed and round-trip as null.
        dest.writeString(bailoutdrivercount);
        dest.writeString(driver_id);
        dest.writeString(driver_latitude);
        dest.writeString(driver_longitude);
        dest.writeString(dropoff);
        dest.writeString(dropoff_latitude);
        dest.writeString(dropoff_longitude);
        dest.writeString(eta);
        dest.writeString(pickup);
        dest.writeString(pickup_latitude);
        dest.writeString(pickup_longitude);
        dest.writeString(status);
    }

    /**
     * This must be a public static field named CREATOR; Android uses it to rebuild instances and
     * to size arrays of this type.
     */
    public static final Creator<GetPreviousStatusResponseGSRecords> CREATOR = new Creator<GetPreviousStatusResponseGSRecords>() {
        @Override
        public GetPreviousStatusResponseGSRecords createFromParcel(Parcel in) {
            return new GetPreviousStatusResponseGSRecords(in);
        }

        @Override
        public GetPreviousStatusResponseGSRecords[] newArray(int size) {
            return new GetPreviousStatusResponseGSRecords[size];
        }
    };
}
