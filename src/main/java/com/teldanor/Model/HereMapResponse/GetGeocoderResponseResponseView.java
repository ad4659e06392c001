/*
 * Wraps a single list of geocoder result entries and moves it through an Android Parcel. Because
 * the list is the only field, each side writes or reads exactly one value.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GetGeocoderResponseResponseView implements Parcelable {

    private List<GetGeocoderResponseResponseViewResult> Result;

    public List<GetGeocoderResponseResponseViewResult> getResult() {
        return Result;
    }

    public void setResult(List<GetGeocoderResponseResponseViewResult> Result) {
        this.Result = Result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element writes itself, and a null list is written as a marker rather than as zero
        // elements.
        dest.writeTypedList(this.Result);
    }

    public GetGeocoderResponseResponseView() {
    }

    public static final Creator<GetGeocoderResponseResponseView> CREATOR = new Creator<GetGeocoderResponseResponseView>() {
        @Override
        public GetGeocoderResponseResponseView createFromParcel(Parcel source) {
            GetGeocoderResponseResponseView response=new GetGeocoderResponseResponseView();
            // The list is rebuilt with GetGeocoderResponseResponseViewResult.CREATOR, so its
            // elements must have been written by that type's writeToParcel. A null list written on
            // the other side comes back as null.
            response.Result=source.createTypedArrayList(GetGeocoderResponseResponseViewResult.CREATOR);
            return response;
        }

        @Override
        public GetGeocoderResponseResponseView[] newArray(int size) {
            return new GetGeocoderResponseResponseView[size];
        }
    };
}
