/*
 * Carries six rate values as strings and lets Android pass them between components inside a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order into a new instance. The two lists must therefore be changed
 * together. No value is parsed or checked here; callers get back exactly the strings that were
 * set.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReservationResponseGSRecordsRatesNew implements Parcelable {

    /**
     * Any of these fields may be null, and Parcel.writeString and readString carry null through,
     * so a missing rate stays null after the round trip.
     */
    private String mile_rate;
    private String min_fare;
    private String km_rate;
    private String base_fare;
    private String hour_rate;
    private String min_rate;

    public String getMile_rate() {
        return mile_rate;
    }

    public void setMile_rate(String mile_rate) {
        this.mile_rate = mile_rate;
    }

    public String getMin_fare() {
        return min_fare;
    }

    public void setMin_fare(String min_fare) {
        this.min_fare = min_fare;
    }

    public String getKm_rate() {
        return km_rate;
    }

    public void setKm_rate(String km_rate) {
        this.km_rate = km_rate;
    }

    public String getBase_fare() {
        return base_fare;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }

    public String getHour_rate() {
        return hour_rate;
    }

    public void setHour_rate(String hour_rate) {
        this.hour_rate = hour_rate;
    }

    public String getMin_rate() {
        return min_rate;
    }

    public void setMin_rate(String min_rate) {
        this.min_rate = min_rate;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: mile_rate, min_fare, km_rate, base_fare, hour_rate,
        // min_rate. Because every field is a String, reading in a different order raises no error
        // and puts values into the wrong fields.
        dest.writeString(mile_rate);
        dest.writeString(min_fare);
        dest.writeString(km_rate);
        dest.writeString(base_fare);
        dest.writeString(hour_rate);
        dest.writeString(min_rate);
    }
    /**
     * Android finds this field by its name CREATOR through reflection, so it must stay public,
     * static and named exactly this.
     */
    public static final Creator<GetReservationResponseGSRecordsRatesNew> CREATOR = new Creator<GetReservationResponseGSRecordsRatesNew>() {
        @Override
        public GetReservationResponseGSRecordsRatesNew createFromParcel(Parcel in) {
            GetReservationResponseGSRecordsRatesNew test = new GetReservationResponseGSRecordsRatesNew();
            test.mile_rate=in.readString();
            test.min_fare=in.readString();
            test.km_rate=in.readString();
            test.base_fare=in.readString();
            test.hour_rate=in.readString();
            test.min_rate=in.readString();

            return test;
        }

        @Override
        public GetReservationResponseGSRecordsRatesNew[] newArray(int size) {
            // Returns an array of the given size with every slot null; Parcel uses it when
            // unparcelling a typed array of these objects.
            return new GetReservationResponseGSRecordsRatesNew[size];
        }
    };
}
