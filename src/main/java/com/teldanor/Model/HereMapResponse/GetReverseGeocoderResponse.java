/*
 * Wraps one nested geocoder response object and passes it through an Android Parcel by handing the
 * work to that object's own parceling.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReverseGeocoderResponse implements Parcelable{

    private GetGeocoderResponseResponse Response;

    public GetGeocoderResponseResponse getResponse() {
        return Response;
    }

    public void setResponse(GetGeocoderResponseResponse Response) {
        this.Response = Response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the object's class name before its data so that the read side can
        // find the matching CREATOR. A null Response is written as a null marker.
        dest.writeParcelable(this.Response, flags);
    }

    public GetReverseGeocoderResponse() {
    }

    public static final Creator<GetReverseGeocoderResponse> CREATOR = new Creator<GetReverseGeocoderResponse>() {
        @Override
        public GetReverseGeocoderResponse createFromParcel(Parcel source) {
            GetReverseGeocoderResponse response=new GetReverseGeocoderResponse();
            // The class loader of GetGeocoderResponseResponse lets Parcel resolve the stored class
            // name. A null marker read here leaves Response null.
            response.Response=source.readParcelable(GetGeocoderResponseResponse.class.getClassLoader());
            return response;
        }

        @Override
        public GetReverseGeocoderResponse[] newArray(int size) {
            return new GetReverseGeocoderResponse[size];
        }
    };
}
