/*
 * Holds a list of airport entries and parcels it as a typed list, relying on the CREATOR of
 * GetAirportListResponseResponseAirport to rebuild each item.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetAirportListResponseResponse implements Parcelable {
    private List<GetAirportListResponseResponseAirport> airport;

    public List<GetAirportListResponseResponseAirport> getAirport() {
        return airport;
    }

    public void setAirport(List<GetAirportListResponseResponseAirport> airport) {
        this.airport = airport;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element. For two airports, the
        // Parcel holds 2 followed by both entries; a null list is written as -1.
        dest.writeTypedList(this.airport);
    }

    public GetAirportListResponseResponse() {
    }

    protected GetAirportListResponseResponse(Parcel in) {
        // createTypedArrayList reads the count back and returns null for -1, otherwise an
        // ArrayList, so an empty list stays empty and a null list stays null.
        this.airport = in.createTypedArrayList(GetAirportListResponseResponseAirport.CREATOR);
    }

    public static final Parcelable.Creator<GetAirportListResponseResponse> CREATOR = new Parcelable.Creator<GetAirportListResponseResponse>() {
        public GetAirportListResponseResponse createFromParcel(Parcel source) {
            return new GetAirportListResponseResponse(source);
        }

        public GetAirportListResponseResponse[] newArray(int size) {
            return new GetAirportListResponseResponse[size];
        }
    };
}
