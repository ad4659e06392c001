package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetGeocoderResponseResponseViewResultLocationAddress implements Parcelable {

    private List<GetGeocoderResponseResponseViewResultLocationAddressAdditionalData> additionalData;
    private String city;
    private String country;
    private String label;
    private String postalCode;
    private String state;

    public List<GetGeocoderResponseResponseViewResultLocationAddressAdditionalData> getAdditionalData() {
        return additionalData;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLabel() {
        return label;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public GetGeocoderResponseResponseViewResultLocationAddress() {
    }

    protected GetGeocoderResponseResponseViewResultLocationAddress(Parcel in) {
        additionalData = in.createTypedArrayList(GetGeocoderResponseResponseViewResultLocationAddressAdditionalData.CREATOR);
        city = in.readString();
        country = in.readString();
        label = in.readString();
        postalCode = in.readString();
        state = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(additionalData);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(label);
        dest.writeString(postalCode);
        dest.writeString(state);
    }

    public static final Creator<GetGeocoderResponseResponseViewResultLocationAddress> CREATOR = new Creator<GetGeocoderResponseResponseViewResultLocationAddress>() {
        @Override
        public GetGeocoderResponseResponseViewResultLocationAddress createFromParcel(Parcel in) {
            return new GetGeocoderResponseResponseViewResultLocationAddress(in);
        }

        @Override
        public GetGeocoderResponseResponseViewResultLocationAddress[] newArray(int size) {
            return new GetGeocoderResponseResponseViewResultLocationAddress[size];
        }
    };
}
