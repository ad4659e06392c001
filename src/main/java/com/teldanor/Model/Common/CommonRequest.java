/*
 * Carries one string value as a Parcelable, with the same single-field write and read as the
 * common model type.
 */
package com.teldanor.Model.Common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonRequest implements Parcelable {

    private String data;

    public CommonRequest() {
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The creator below reads this string back with readString, so the two must stay in step;
        // a null value is written and restored as null.
        parcel.writeString(this.data);
    }

    public static final Parcelable.Creator<CommonRequest> CREATOR = new Parcelable.Creator<CommonRequest>() {
        @Override
        public CommonRequest createFromParcel(Parcel in) {
            CommonRequest model = new CommonRequest();
            model.data = in.readString();
            return model;
        }

        @Override
        public CommonRequest[] newArray(int i) {
            return new CommonRequest[i];
        }
    };
}
