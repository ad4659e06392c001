/*
 * Read-only airport entry of eight Strings (city, country, description, iata, id, latitude,
 * longitude and state_prov) that can be passed between Android components as a Parcelable.
 * writeToParcel writes them in one fixed order and the Parcel constructor reads them in that same
 * order, so the two lists must stay aligned.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAirportListResponseResponseAirport implements Parcelable {

    private String city;
    private String country;
    private String description;
    private String iata;
    private String id;
    private String latitude;
    private String longitude;
    private String state_prov;

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getIata() {
        return iata;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getState_prov() {
        return state_prov;
    }

    public GetAirportListResponseResponseAirport() {
    }

    /**
     * Order matters because the Parcel holds no field names: reading description before country
     * here would swap their values. A null written by writeString comes back as null.
     */
    protected GetAirportListResponseResponseAirport(Parcel in) {
        city = in.readString();
        country = in.readString();
        description = in.readString();
        iata = in.readString();
        id = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        state_prov = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(description);
        dest.writeString(iata);
        dest.writeString(id);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(state_prov);
    }

    /**
     * Public static CREATOR that the framework looks up by name to rebuild instances and arrays of
     * them.
     */
    public static final Creator<GetAirportListResponseResponseAirport> CREATOR = new Creator<GetAirportListResponseResponseAirport>() {
        @Override
        public GetAirportListResponseResponseAirport createFromParcel(Parcel in) {
            return new GetAirportListResponseResponseAirport(in);
        }

        @Override
        public GetAirportListResponseResponseAirport[] newArray(int size) {
            return new GetAirportListResponseResponseAirport[size];
        }
    };
}
