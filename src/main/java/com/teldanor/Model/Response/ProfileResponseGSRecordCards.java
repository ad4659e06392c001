/*
 * Holds one saved card entry as four strings and makes it Parcelable. writeToParcel writes
 * cc_type, cc_no, last_four and id in order, and CREATOR reads them back in the same order into a
 * new instance. The strings pass through unchanged; nothing here masks or checks them.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class ProfileResponseGSRecordCards implements Parcelable {

    /**
     * Any field may be null, and writeString and readString keep it null.
     */
    private String cc_type;
    private String cc_no;
    private String last_four;
    private String id;

    public String getCc_type() {
        return cc_type;
    }

    public void setCc_type(String cc_type) {
        this.cc_type = cc_type;
    }

    public String getCc_no() {
        return cc_no;
    }

    public void setCc_no(String cc_no) {
        this.cc_no = cc_no;
    }

    public String getLast_four() {
        return last_four;
    }

    public void setLast_four(String last_four) {
        this.last_four = last_four;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        // Zero because only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in createFromParcel must match this write order exactly, since a mismatch
        // among four strings raises no error.
        dest.writeString(cc_type);
        dest.writeString(cc_no);
        dest.writeString(last_four);
        dest.writeString(id);
    }

    /**
     * Android finds this field by the name CREATOR, so that name and the public static final
     * modifiers must stay.
     */
    public static final Creator<ProfileResponseGSRecordCards> CREATOR = new Creator<ProfileResponseGSRecordCards>() {
        @Override
        public ProfileResponseGSRecordCards createFromParcel(Parcel in) {
            ProfileResponseGSRecordCards test = new ProfileResponseGSRecordCards();
            test.cc_type = in.readString();
            test.cc_no = in.readString();
            test.last_four = in.readString();
            test.id = in.readString();
            return test;
        }

        @Override
        public ProfileResponseGSRecordCards[] newArray(int size) {
            // Slots of the returned array are null until Parcel fills them.
            return new ProfileResponseGSRecordCards[size];
        }
    };
}
