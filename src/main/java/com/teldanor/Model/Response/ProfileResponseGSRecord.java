/*
 * Holds a user's profile: first and last name, home and work addresses, an image reference, saved
 * cards and favourite drivers. It implements Parcelable so the whole record, nested lists
 * included, can be put in an Intent or Bundle. writeToParcel writes the two typed lists and then
 * five strings, and the Parcel constructor reads them back in the same order when CREATOR rebuilds
 * the record.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ProfileResponseGSRecord implements Parcelable {

    private List<ProfileResponseGSRecordCards> cards;
    private List<ProfileResponseGSRecordFavroite_drivers> favroite_drivers;
    private String first_name;
    private String home_address;
    private String last_name;
    private String profile_image;
    private String work_address;

    public List<ProfileResponseGSRecordCards> getCards() {
        return cards;
    }

    public List<ProfileResponseGSRecordFavroite_drivers> getFavroite_drivers() {
        return favroite_drivers;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getHome_address() {
        return home_address;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getWork_address() {
        return work_address;
    }

    public ProfileResponseGSRecord() {
    }

    protected ProfileResponseGSRecord(Parcel in) {
        // Reads must follow writeToParcel's order exactly: cards, favroite_drivers, then the five
        // strings. Swapping two string reads would silently move one value into the other's field.
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        cards = in.createTypedArrayList(ProfileResponseGSRecordCards.CREATOR);
        favroite_drivers = in.createTypedArrayList(ProfileResponseGSRecordFavroite_drivers.CREATOR);
        first_name = in.readString();
        home_address = in.readString();
        last_name = in.readString();
        profile_image = in.readString();
        work_address = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cards);
        dest.writeTypedList(favroite_drivers);
        dest.writeString(first_name);
        dest.writeString(home_address);
        dest.writeString(last_name);
        dest.writeString(profile_image);
        dest.writeString(work_address);
    }

    /**
     * Parcel calls CREATOR to rebuild a record, and newArray to rebuild an array of them;
     * Parcelable requires the field to be public, static and final.
     */
    public static final Creator<ProfileResponseGSRecord> CREATOR = new Creator<ProfileResponseGSRecord>() {
        @Override
        public ProfileResponseGSRecord createFromParcel(Parcel in) {
            return new ProfileResponseGSRecord(in);
        }

        @Override
        public ProfileResponseGSRecord[] newArray(int size) {
            return new ProfileResponseGSRecord[size];
        }
    };
}
