/*
 * Carries one airline's code, name and id as strings, with accessors and Parcelable support. The
 * Parcel constructor reads the fields in the same order that writeToParcel writes them.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAirlineCodeSearchResponseResponseAirlines implements Parcelable {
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

    /**
     * This is the only constructor the class declares; it reads code, name and id in the order
     * writeToParcel writes them.
     */
    protected GetAirlineCodeSearchResponseResponseAirlines(Parcel in) {
        airline_code = in.readString();
        airline_name = in.readString();
        airline_id = in.readString();
    }

    /**
     * createFromParcel passes the Parcel to the constructor above. newArray gives a null-filled
     * array of the given size, which Android uses when unparcelling arrays of this type.
     */
    public static final Creator<GetAirlineCodeSearchResponseResponseAirlines> CREATOR = new Creator<GetAirlineCodeSearchResponseResponseAirlines>() {
        @Override
        public GetAirlineCodeSearchResponseResponseAirlines createFromParcel(Parcel in) {
            return new GetAirlineCodeSearchResponseResponseAirlines(in);
        }

        @Override
        public GetAirlineCodeSearchResponseResponseAirlines[] newArray(int size) {
            return new GetAirlineCodeSearchResponseResponseAirlines[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must stay code, name, id to match the constructor; a field added to one
     * method but not the other shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(airline_code);
        dest.writeString(airline_name);
        dest.writeString(airline_id);
    }
}
