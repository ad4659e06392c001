/*
 * Mutable record of five strings, each with a getter and setter, which can also travel through an
 * Android Parcel. writeToParcel and the protected constructor handle the fields in the same fixed
 * order, so any new field must be added at the same position in both.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReservationResponseGSRecordsAdditionalPassanger implements Parcelable {

    private String email;
    private String firstName;
    private String lastName;
    private String mobile;
    private String passengerId;

    public String getEmail() {
        return email;
    }

    /**
     * Setters store the value as given, null or empty included, with no checks.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public GetReservationResponseGSRecordsAdditionalPassanger() {
    }

    /**
     * A Parcel keeps no field names, so if this order drifts from writeToParcel every later field
     * shifts. For example, dropping the lastName read would put the lastName value into mobile and
     * the mobile value into passengerId.
     */
    protected GetReservationResponseGSRecordsAdditionalPassanger(Parcel in) {
        email = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        mobile = in.readString();
        passengerId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(mobile);
        dest.writeString(passengerId);
    }

    /**
     * Android finds this by the name CREATOR when unparcelling, including when the object sits
     * inside a typed list.
     */
    public static final Creator<GetReservationResponseGSRecordsAdditionalPassanger> CREATOR = new Creator<GetReservationResponseGSRecordsAdditionalPassanger>() {
        @Override
        public GetReservationResponseGSRecordsAdditionalPassanger createFromParcel(Parcel in) {
            return new GetReservationResponseGSRecordsAdditionalPassanger(in);
        }

        @Override
        public GetReservationResponseGSRecordsAdditionalPassanger[] newArray(int size) {
            return new GetReservationResponseGSRecordsAdditionalPassanger[size];
        }
    };
}
