/*
 * Holds the string details of one payment card entry and makes them Parcelable. writeToParcel
 * sends the six fields in a set order, and CREATOR.createFromParcel restores them in the same
 * order. Getter and setter order in the class is unrelated to that parcel order; only the two
 * parcel methods have to agree.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVehicleTypeResponseGSCard implements Parcelable {

    /**
     * Each field is a String that may be null; null survives writeString and readString unchanged.
     */
    private String card_no;
    private String name;
    private String id;
    private String card_type;
    private String payment_method;
    private String payment_method_id;

    public String getPayment_method_id() {
        return payment_method_id;
    }

    public void setPayment_method_id(String payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: card_no, name, id, card_type, payment_method, payment_method_id.
        // payment_method_id is written last even though its accessors come first in the class.
        dest.writeString(card_no);
        dest.writeString(name);
        dest.writeString(id);
        dest.writeString(card_type);
        dest.writeString(payment_method);
        dest.writeString(payment_method_id);
    }

    /**
     * Android locates this public static final CREATOR field by name when it unparcels the type.
     */
    public static final Creator<GetVehicleTypeResponseGSCard> CREATOR = new Creator<GetVehicleTypeResponseGSCard>() {
        @Override
        public GetVehicleTypeResponseGSCard createFromParcel(Parcel in) {
            GetVehicleTypeResponseGSCard test = new GetVehicleTypeResponseGSCard();
            test.card_no = in.readString();
            test.name = in.readString();
            test.id = in.readString();
            test.card_type = in.readString();
            test.payment_method = in.readString();
            test.payment_method_id = in.readString();
            // Returns the instance filled in the same six-field order that writeToParcel used.
            return test;
        }

        @Override
        public GetVehicleTypeResponseGSCard[] newArray(int size) {
            return new GetVehicleTypeResponseGSCard[size];
        }
    };
}
