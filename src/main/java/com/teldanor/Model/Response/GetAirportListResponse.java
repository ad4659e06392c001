/*
 * Wraps a nested GetAirportListResponseResponse together with a message string and a status
 * string, and parcels all three. The nested object goes first through writeParcelable, then the
 * two strings.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAirportListResponse implements Parcelable {
    private GetAirportListResponseResponse response;
    private String message;
    private String status;

    public GetAirportListResponseResponse getResponse() {
        return response;
    }

    public void setResponse(GetAirportListResponseResponse response) {
        this.response = response;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
        // writeParcelable records the object's class name before its own data, so a null response
        // is written as a null marker and read back as null. The flags are passed on to the nested
        // object's writeToParcel.
        dest.writeParcelable(this.response, flags);
        dest.writeString(this.message);
        dest.writeString(this.status);
    }

    public GetAirportListResponse() {
    }

    /**
     * The class loader of GetAirportListResponseResponse lets the recorded class name be resolved
     * on reading. The order response, message, status mirrors writeToParcel.
     */
    protected GetAirportListResponse(Parcel in) {
        this.response = in.readParcelable(GetAirportListResponseResponse.class.getClassLoader());
        this.message = in.readString();
        this.status = in.readString();
    }

    public static final Parcelable.Creator<GetAirportListResponse> CREATOR = new Parcelable.Creator<GetAirportListResponse>() {
        public GetAirportListResponse createFromParcel(Parcel source) {
            return new GetAirportListResponse(source);
        }

        public GetAirportListResponse[] newArray(int size) {
            return new GetAirportListResponse[size];
        }
    };
}
