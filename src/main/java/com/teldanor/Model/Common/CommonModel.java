/*
 * Holds one string and lets it pass through an Android Parcel by writing and reading just that
 * value.
 */
package com.teldanor.Model.Common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonModel implements Parcelable {

    private String data;

    public CommonModel() {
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
        // createFromParcel reads exactly one string back, so any added field must be written and
        // read in the same order in both places; a null data is written and restored as null.
        parcel.writeString(this.data);
    }

    public static final Parcelable.Creator<CommonModel> CREATOR = new Parcelable.Creator<CommonModel>() {
        @Override
        public CommonModel createFromParcel(Parcel in) {
            CommonModel model = new CommonModel();
            model.data = in.readString();
            return model;
        }

        @Override
        public CommonModel[] newArray(int i) {
            return new CommonModel[i];
        }
    };
}
