/*
 * A geocoder address: city, country, label, postal code and state, plus a list of extra key/value
 * entries. It is Parcelable: writeToParcel writes the AdditionalData list first and then the five
 * strings, and the Parcel constructor reads them in that same order. Any new field must be added
 * at the same position in both methods, or every later string would be read into the wrong field.
 * For example, dropping the City read would put the country into City and the label into Country.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetGeocoderResponseResponseViewResultLocationAddress implements Parcelable {

    private List<GetGeocoderResponseResponseViewResultLocationAddressAdditionalData> AdditionalData;
    private String City;
    private String Country;
    private String Label;
    private String PostalCode;
    private String State;

    public List<GetGeocoderResponseResponseViewResultLocationAddressAdditionalData> getAdditionalData() {
        return AdditionalData;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

    public String getLabel() {
        return Label;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public String getState() {
        return State;
    }

    public GetGeocoderResponseResponseViewResultLocationAddress() {
    }

    protected GetGeocoderResponseResponseViewResultLocationAddress(Parcel in) {
        // createTypedArrayList uses the entry class's CREATOR to rebuild each key/value item; a
        // list written as null reads back as null.
        AdditionalData = in.createTypedArrayList(GetGeocoderResponseResponseViewResultLocationAddressAdditionalData.CREATOR);
        // The five strings follow in the order written: City, Country, Label, PostalCode, State.
        City = in.readString();
        Country = in.readString();
        Label = in.readString();
        PostalCode = in.readString();
        State = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(AdditionalData);
        dest.writeString(City);
        dest.writeString(Country);
        dest.writeString(Label);
        dest.writeString(PostalCode);
        dest.writeString(State);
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
