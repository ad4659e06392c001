/*
 * One nearby-place result with its geometry, icon, name and place id, made Parcelable so it can be
 * written into a Parcel and rebuilt later. writeToParcel and the Parcel constructor handle the
 * four fields in the same order: geometry first, as a nested Parcelable, then the three strings.
 * CREATOR passes the Parcel to that constructor, so a result can be carried along whole.
 */
package com.teldanor.Model.GoogleModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

public class GetNearbySearchResponseResults implements Parcelable {

    private GetNearbySearchResponseResultsGeometry geometry;
    private String icon;
    private String name;
    private String place_id;

    public GetNearbySearchResponseResultsGeometry getGeometry() {
        return geometry;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getPlace_id() {
        return place_id;
    }

    public GetNearbySearchResponseResults() {
    }

    /**
     * Reads in the exact order that writeToParcel writes; a new field must go at the same position
     * in both methods, or later strings land in the wrong fields.
     */
    protected GetNearbySearchResponseResults(Parcel in) {
        geometry = in.readParcelable(GetNearbySearchResponseResultsGeometry.class.getClassLoader());
        icon = in.readString();
        name = in.readString();
        place_id = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the flattened result holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(geometry, flags);
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(place_id);
    }

    public static final Creator<GetNearbySearchResponseResults> CREATOR = new Creator<GetNearbySearchResponseResults>() {
        @Override
        public GetNearbySearchResponseResults createFromParcel(Parcel in) {
            return new GetNearbySearchResponseResults(in);
        }

        @Override
        public GetNearbySearchResponseResults[] newArray(int size) {
            return new GetNearbySearchResponseResults[size];
        }
    };
}
