package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetGeocoderResponseResponseViewResultLocationDisplayPosition implements Parcelable {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public GetGeocoderResponseResponseViewResultLocationDisplayPosition() {
    }

    protected GetGeocoderResponseResponseViewResultLocationDisplayPosition(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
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
