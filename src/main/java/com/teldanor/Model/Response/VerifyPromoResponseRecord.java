/*
 * Holds one promo code's code, description, id and title, all as text. It is Parcelable so a
 * record can be put in an Intent or Bundle and rebuilt through CREATOR.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class VerifyPromoResponseRecord implements Parcelable {

    private String promo_code;
    private String promo_desc;
    private String promo_id;
    private String promo_title;

    public String getPromo_code() {
        return promo_code;
    }

    public String getPromo_desc() {
        return promo_desc;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public String getPromo_title() {
        return promo_title;
    }

    public VerifyPromoResponseRecord() {
    }

    protected VerifyPromoResponseRecord(Parcel in) {
        // The four strings are read in the order writeToParcel writes them. They all share one
        // type, so a mismatch would not fail; it would swap values between fields.
        promo_code = in.readString();
        promo_desc = in.readString();
        promo_id = in.readString();
        promo_title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promo_code);
        dest.writeString(promo_desc);
        dest.writeString(promo_id);
        dest.writeString(promo_title);
    }

    /**
     * Parcel calls CREATOR to rebuild a record, and newArray to rebuild an array of them;
     * Parcelable requires the field to be public, static and final.
     */
    public static final Creator<VerifyPromoResponseRecord> CREATOR = new Creator<VerifyPromoResponseRecord>() {
        @Override
        public VerifyPromoResponseRecord createFromParcel(Parcel in) {
            return new VerifyPromoResponseRecord(in);
        }

        @Override
        public VerifyPromoResponseRecord[] newArray(int size) {
            return new VerifyPromoResponseRecord[size];
        }
    };
}
