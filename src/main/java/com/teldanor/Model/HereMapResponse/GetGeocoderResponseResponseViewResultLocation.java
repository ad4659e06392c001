/*
 * A geocoder location made of a structured Address and a DisplayPosition with numeric coordinates.
 * Both parts are Parcelable themselves, so writeToParcel nests them with writeParcelable, Address
 * first, and the Parcel constructor reads them back in that same order. CREATOR hands the Parcel
 * to that constructor, and newArray lets typed arrays of locations be built.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetGeocoderResponseResponseViewResultLocation implements Parcelable {

    private GetGeocoderResponseResponseViewResultLocationAddress Address;
    private GetGeocoderResponseResponseViewResultLocationDisplayPosition DisplayPosition;

    public GetGeocoderResponseResponseViewResultLocationAddress getAddress() {
        return Address;
    }

    public GetGeocoderResponseResponseViewResultLocationDisplayPosition getDisplayPosition() {
        return DisplayPosition;
    }

    public GetGeocoderResponseResponseViewResultLocation() {
    }

    protected GetGeocoderResponseResponseViewResultLocation(Parcel in) {
        // Address must be read before DisplayPosition because that is the order in which they were
        // written; swapping the reads would misread the stream.
        Address = in.readParcelable(GetGeocoderResponseResponseViewResultLocationAddress.class.getClassLoader());
        DisplayPosition = in.readParcelable(GetGeocoderResponseResponseViewResultLocationDisplayPosition.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested write includes the part's class name, and a null part writes only a null
        // marker, which reads back as null.
        dest.writeParcelable(Address, flags);
        dest.writeParcelable(DisplayPosition, flags);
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
