/*
 * Holds the code, name and id of one airline as three strings and lets Android pass it between
 * components as a Parcelable. The Parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class FlightVerifyResponseResponseAirLineData implements Parcelable {
    private String airline_code;
    private String airline_name;
    private String airline_id;

    public String getAirline_code() {
        return airline_code;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }

    public String getAirline_id() {
        return airline_id;
    }

    public void setAirline_id(String airline_id) {
        this.airline_id = airline_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes code, name and id in that fixed order. A null field is written as a null string and
     * comes back as null, so unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.airline_code);
        dest.writeString(this.airline_name);
        dest.writeString(this.airline_id);
    }

    public FlightVerifyResponseResponseAirLineData() {
    }

    /**
     * Reads in exactly the order writeToParcel used. Because all three values are strings,
     * swapping two reads would still run but would put the name into the code field.
     */
    protected FlightVerifyResponseResponseAirLineData(Parcel in) {
        this.airline_code = in.readString();
        this.airline_name = in.readString();
        this.airline_id = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a Parcel;
     * newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<FlightVerifyResponseResponseAirLineData> CREATOR = new Creator<FlightVerifyResponseResponseAirLineData>() {
        @Override
        public FlightVerifyResponseResponseAirLineData createFromParcel(Parcel source) {
            return new FlightVerifyResponseResponseAirLineData(source);
        }

        @Override
        public FlightVerifyResponseResponseAirLineData[] newArray(int size) {
            return new FlightVerifyResponseResponseAirLineData[size];
        }
    };
}
