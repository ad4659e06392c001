/*
 * Numeric latitude and longitude of a geocoder location, flattened into a Parcel as two doubles.
 * Unlike the nested objects around it, nothing here can be null: an unset coordinate is 0.0 and is
 * written and read as such. CREATOR rebuilds a position through the Parcel constructor.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetGeocoderResponseResponseViewResultLocationDisplayPosition implements Parcelable {

    private double Latitude;
    private double Longitude;

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public GetGeocoderResponseResponseViewResultLocationDisplayPosition() {
    }

    protected GetGeocoderResponseResponseViewResultLocationDisplayPosition(Parcel in) {
        // Reads latitude and then longitude, matching writeToParcel; each readDouble takes eight
        // bytes, so an extra or missing read shifts every later value.
        Latitude = in.readDouble();
        Longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(Latitude);
        dest.writeDouble(Longitude);
    }

    public static final Creator<GetGeocoderResponseResponseViewResultLocationDisplayPosition> CREATOR = new Creator<GetGeocoderResponseResponseViewResultLocationDisplayPosition>() {
        @Override
        public GetGeocoderResponseResponseViewResultLocationDisplayPosition createFromParcel(Parcel in) {
            return new GetGeocoderResponseResponseViewResultLocationDisplayPosition(in);
        }

        @Override
        public GetGeocoderResponseResponseViewResultLocationDisplayPosition[] newArray(int size) {
            return new GetGeocoderResponseResponseViewResultLocationDisplayPosition[size];
        }
    };
}
