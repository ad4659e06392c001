package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetGeocoderResponseResponseViewResultLocation implements Parcelable {

    private GetGeocoderResponseResponseViewResultLocationAddress address;
    private GetGeocoderResponseResponseViewResultLocationDisplayPosition displayPosition;

    public GetGeocoderResponseResponseViewResultLocationAddress getAddress() {
        return address;
    }

    public GetGeocoderResponseResponseViewResultLocationDisplayPosition getDisplayPosition() {
        return displayPosition;
    }

    public GetGeocoderResponseResponseViewResultLocation() {
    }

    protected GetGeocoderResponseResponseViewResultLocation(Parcel in) {
        address = in.readParcelable(GetGeocoderResponseResponseViewResultLocationAddress.class.getClassLoader());
        displayPosition = in.readParcelable(GetGeocoderResponseResponseViewResultLocationDisplayPosition.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(address, flags);
        dest.writeParcelable(displayPosition, flags);
    }

    public static final Creator<GetGeocoderResponseResponseViewResultLocation> CREATOR = new Creator<GetGeocoderResponseResponseViewResultLocation>() {
        @Override
        public GetGeocoderResponseResponseViewResultLocation createFromParcel(Parcel in) {
            return new GetGeocoderResponseResponseViewResultLocation(in);
        }

        @Override
        public GetGeocoderResponseResponseViewResultLocation[] newArray(int size) {
            return new GetGeocoderResponseResponseViewResultLocation[size];
        }
    };
}
