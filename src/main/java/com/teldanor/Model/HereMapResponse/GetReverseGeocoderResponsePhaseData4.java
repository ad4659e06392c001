/*
 * Has the same one-field layout as the other reverse-geocoder wrappers. Its Parcel format is the
 * nested object's class name followed by that object's own data, or a null marker when no response
 * is set.
 */
package com.teldanor.Model.HereMapResponse;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReverseGeocoderResponsePhaseData4 implements Parcelable {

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
        // Nothing is written besides the nested object, so adding a field later means adding a
        // matching read, in the same position, to createFromParcel.
        dest.writeParcelable(this.Response, flags);
    }

    public GetReverseGeocoderResponsePhaseData4() {
    }

    public static final Creator<GetReverseGeocoderResponsePhaseData4> CREATOR = new Creator<GetReverseGeocoderResponsePhaseData4>() {
        @Override
        public GetReverseGeocoderResponsePhaseData4 createFromParcel(Parcel source) {
            GetReverseGeocoderResponsePhaseData4 responsePhaseData4=new GetReverseGeocoderResponsePhaseData4();
            // The read must mirror the single write above. Reading with a different class loader
            // could fail to resolve the stored class name.
            responsePhaseData4.Response=source.readParcelable(GetGeocoderResponseResponse.class.getClassLoader());
            return responsePhaseData4;
        }

        @Override
        public GetReverseGeocoderResponsePhaseData4[] newArray(int size) {
            return new GetReverseGeocoderResponsePhaseData4[size];
        }
    };
}
