/*
 * Holds a nearby-search result list and a status string, and moves both through an Android Parcel
 * so the object can be passed between components. writeToParcel and the CREATOR must handle the
 * same fields in the same order, the list first and then the status, or the status would be read
 * from the wrong bytes.
 */
package com.teldanor.Model.GoogleModelClasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetNearbySearchResponseNew implements Parcelable {

    private List<GetNearbySearchResponseResults> results;
    private String status;

    public List<GetNearbySearchResponseResults> getResults() {
        return results;
    }

    public void setResults(List<GetNearbySearchResponseResults> results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList calls each element's own writeToParcel, so every element must be readable
        // by GetNearbySearchResponseResults.CREATOR on the other side.
        dest.writeTypedList(results);
        dest.writeString(this.status);
    }

    public GetNearbySearchResponseNew() {
    }

    public static final Creator<GetNearbySearchResponseNew> CREATOR = new Creator<GetNearbySearchResponseNew>() {
        @Override
        public GetNearbySearchResponseNew createFromParcel(Parcel source) {
            GetNearbySearchResponseNew response=new GetNearbySearchResponseNew();
            // Parcel stores a null list as a marker and returns null here, not an empty list, so
            // callers of getResults must still handle null.
            response.results=source.createTypedArrayList(GetNearbySearchResponseResults.CREATOR);
            response.status=source.readString();
            return response;
        }

        @Override
        public GetNearbySearchResponseNew[] newArray(int size) {
            return new GetNearbySearchResponseNew[size];
        }
    };
}
