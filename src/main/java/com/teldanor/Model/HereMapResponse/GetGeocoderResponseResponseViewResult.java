/*
 * One geocoder match, holding only its Location. That Location is Parcelable, so the match can be
 * written into a Parcel and rebuilt through CREATOR.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetGeocoderResponseResponseViewResult implements Parcelable {

    private GetGeocoderResponseResponseViewResultLocation Location;

    public GetGeocoderResponseResponseViewResultLocation getLocation() {
        return Location;
    }

    public GetGeocoderResponseResponseViewResult() {
    }

    protected GetGeocoderResponseResponseViewResult(Parcel in) {
        // Uses the location class's loader so that readParcelable can find its CREATOR; this read
        // must stay the mirror of writeToParcel below.
        Location = in.readParcelable(GetGeocoderResponseResponseViewResultLocation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable writes the concrete class name ahead of the data, and readParcelable
        // needs that name to pick the right creator.
        dest.writeParcelable(Location, flags);
    }

    public static final Creator<GetGeocoderResponseResponseViewResult> CREATOR = new Creator<GetGeocoderResponseResponseViewResult>() {
        @Override
        public GetGeocoderResponseResponseViewResult createFromParcel(Parcel in) {
            return new GetGeocoderResponseResponseViewResult(in);
        }

        @Override
        public GetGeocoderResponseResponseViewResult[] newArray(int size) {
            return new GetGeocoderResponseResponseViewResult[size];
        }
    };
}
