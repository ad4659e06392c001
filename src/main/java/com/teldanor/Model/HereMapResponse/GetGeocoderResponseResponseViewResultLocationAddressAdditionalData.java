/*
 * One extra address entry, stored as a key string and a value string with no typing. It is
 * Parcelable so it can sit inside the address's typed list. The Parcel constructor reads key and
 * then value, the order in which writeToParcel writes them, and newArray in CREATOR lets typed
 * arrays of entries be built.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetGeocoderResponseResponseViewResultLocationAddressAdditionalData implements Parcelable {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public GetGeocoderResponseResponseViewResultLocationAddressAdditionalData() {
    }

    protected GetGeocoderResponseResponseViewResultLocationAddressAdditionalData(Parcel in) {
        // Key is read first; reversing the two reads would swap keys and values without any error,
        // because both are strings.
        key = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Creator<GetGeocoderResponseResponseViewResultLocationAddressAdditionalData> CREATOR = new Creator<GetGeocoderResponseResponseViewResultLocationAddressAdditionalData>() {
        @Override
        public GetGeocoderResponseResponseViewResultLocationAddressAdditionalData createFromParcel(Parcel in) {
            return new GetGeocoderResponseResponseViewResultLocationAddressAdditionalData(in);
        }

        @Override
        public GetGeocoderResponseResponseViewResultLocationAddressAdditionalData[] newArray(int size) {
            return new GetGeocoderResponseResponseViewResultLocationAddressAdditionalData[size];
        }
    };
}
