/*
 * Uses the same single nested-response layout and Parcel format as GetReverseGeocoderResponse, but
 * it is a separate type with its own CREATOR. A value parceled as this type is rebuilt only
 * through this class's CREATOR.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReverseGeocoderResponsePhaseData3 implements Parcelable {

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
        // The flags are passed unchanged to the nested object's writeToParcel. If Response is
        // null, only a null marker is written.
        dest.writeParcelable(this.Response, flags);
    }

    public GetReverseGeocoderResponsePhaseData3() {
    }

    public static final Creator<GetReverseGeocoderResponsePhaseData3> CREATOR = new Creator<GetReverseGeocoderResponsePhaseData3>() {
        @Override
        public GetReverseGeocoderResponsePhaseData3 createFromParcel(Parcel source) {
            GetReverseGeocoderResponsePhaseData3 responsePhaseData3 =new GetReverseGeocoderResponsePhaseData3();
            // Reads back what writeToParcel stored. The private field can be assigned directly
            // because the anonymous CREATOR is declared inside the class.
            responsePhaseData3.Response=source.readParcelable(GetGeocoderResponseResponse.class.getClassLoader());
            return responsePhaseData3;
        }

        @Override
        public GetReverseGeocoderResponsePhaseData3[] newArray(int size) {
            return new GetReverseGeocoderResponsePhaseData3[size];
        }
    };
}
