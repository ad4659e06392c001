/*
 * Holds the geocoder's list of views and can be flattened into a Parcel. The list is written with
 * writeTypedList and rebuilt with createTypedArrayList using the view class's CREATOR, so every
 * element must be of that view type.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetGeocoderResponseResponse implements Parcelable {

    private List<GetGeocoderResponseResponseView> View;

    public List<GetGeocoderResponseResponseView> getView() {
        return View;
    }

    public GetGeocoderResponseResponse() {
    }

    protected GetGeocoderResponseResponse(Parcel in) {
        // A list written as null comes back as null; otherwise a new ArrayList is filled item by
        // item.
        View = in.createTypedArrayList(GetGeocoderResponseResponseView.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(View);
    }

    public static final Creator<GetGeocoderResponseResponse> CREATOR = new Creator<GetGeocoderResponseResponse>() {
        @Override
        public GetGeocoderResponseResponse createFromParcel(Parcel in) {
            return new GetGeocoderResponseResponse(in);
        }

        @Override
        public GetGeocoderResponseResponse[] newArray(int size) {
            return new GetGeocoderResponseResponse[size];
        }
    };
}
