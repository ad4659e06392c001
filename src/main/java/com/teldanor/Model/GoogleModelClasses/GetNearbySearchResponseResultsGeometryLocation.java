/*
 * Coordinates of a nearby result as lat and lng strings, not numbers, so callers convert them
 * before doing any arithmetic. The Parcel constructor reads lat and then lng, the same order
 * writeToParcel uses, and CREATOR passes the Parcel to that constructor.
 */
package com.teldanor.Model.GoogleModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class GetNearbySearchResponseResultsGeometryLocation implements Parcelable {

    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public GetNearbySearchResponseResultsGeometryLocation() {
    }

    protected GetNearbySearchResponseResultsGeometryLocation(Parcel in) {
        // Order matters here: swapping these two reads would quietly exchange latitude and
        // longitude, because both are plain strings in the Parcel and nothing checks them.
        lat = in.readString();
        lng = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lng);
    }

    public static final Creator<GetNearbySearchResponseResultsGeometryLocation> CREATOR = new Creator<GetNearbySearchResponseResultsGeometryLocation>() {
        @Override
        public GetNearbySearchResponseResultsGeometryLocation createFromParcel(Parcel in) {
            return new GetNearbySearchResponseResultsGeometryLocation(in);
        }

        @Override
        public GetNearbySearchResponseResultsGeometryLocation[] newArray(int size) {
            return new GetNearbySearchResponseResultsGeometryLocation[size];
        }
    };
}
