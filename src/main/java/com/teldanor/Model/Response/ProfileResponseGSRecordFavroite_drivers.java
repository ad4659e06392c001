/*
 * Holds one favourite driver of a profile: first and last name, a numeric id and an image
 * reference. ProfileResponseGSRecord writes and reads these through its typed-list calls and this
 * class's CREATOR, each element in the order first_name, id, image, last_name.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResponseGSRecordFavroite_drivers implements Parcelable {

    private String first_name;
    private int id;
    private String image;
    private String last_name;

    public String getFirst_name() {
        return first_name;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLast_name() {
        return last_name;
    }

    public ProfileResponseGSRecordFavroite_drivers() {
    }

    protected ProfileResponseGSRecordFavroite_drivers(Parcel in) {
        first_name = in.readString();
        // readInt must sit between the first two string reads to mirror writeToParcel. Because id
        // is a primitive, a driver whose id was never set parcels and returns as 0, not null.
        id = in.readInt();
        image = in.readString();
        last_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first_name);
        dest.writeInt(id);
        dest.writeString(image);
        dest.writeString(last_name);
    }

    public static final Creator<ProfileResponseGSRecordFavroite_drivers> CREATOR = new Creator<ProfileResponseGSRecordFavroite_drivers>() {
        @Override
        public ProfileResponseGSRecordFavroite_drivers createFromParcel(Parcel in) {
            return new ProfileResponseGSRecordFavroite_drivers(in);
        }

        @Override
        public ProfileResponseGSRecordFavroite_drivers[] newArray(int size) {
            return new ProfileResponseGSRecordFavroite_drivers[size];
        }
    };
}
