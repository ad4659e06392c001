/*
 * Wraps a result's location so it can be flattened into a Parcel along with its parent result. The
 * only field is a nested Parcelable location: it is written with writeParcelable and read back
 * with readParcelable, using the location class's loader.
 */
package com.teldanor.Model.GoogleModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class GetNearbySearchResponseResultsGeometry implements Parcelable {

    private GetNearbySearchResponseResultsGeometryLocation location;

    public GetNearbySearchResponseResultsGeometryLocation getLocation() {
        return location;
    }

    public GetNearbySearchResponseResultsGeometry() {
    }

    protected GetNearbySearchResponseResultsGeometry(Parcel in) {
        // The class loader lets readParcelable find the location's CREATOR; a location written as
        // null reads back as null.
        location = in.readParcelable(GetNearbySearchResponseResultsGeometryLocation.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(location, flags);
    }

    public static final Creator<GetNearbySearchResponseResultsGeometry> CREATOR = new Creator<GetNearbySearchResponseResultsGeometry>() {
        @Override
        public GetNearbySearchResponseResultsGeometry createFromParcel(Parcel in) {
            return new GetNearbySearchResponseResultsGeometry(in);
        }

        @Override
        public GetNearbySearchResponseResultsGeometry[] newArray(int size) {
            return new GetNearbySearchResponseResultsGeometry[size];
        }
    };
}
