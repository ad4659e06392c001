/*
 * Carries twelve string fields and one list of comment records, exposed through getters only.
 * Nothing in the class assigns them except the Parcel constructor. That constructor reads the
 * fields in the exact order writeToParcel writes them, so the two must be changed together.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class GetDriverAllInfoResponseGSRecord implements Parcelable {

    private List<GetDriverAllInfoResponseGSRecordComments> comments;
    private String driver_contact;
    private String driver_vaccinated;
    private String first_name;
    private String fleet;
    private String image;
    private String last_name;
    private String plate_number;
    private String pu_date;
    private String pu_time;
    private String rating;
    private String taxi_license;
    private String vehicle_type;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this record; it is null
     * when nothing set it.
     */
    public List<GetDriverAllInfoResponseGSRecordComments> getComments() {
        return comments;
    }

    public String getDriver_contact() {
        return driver_contact;
    }

    public String getDriver_vaccinated() {
        return driver_vaccinated;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getFleet() {
        return fleet;
    }

    public String getImage() {
        return image;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getPu_date() {
        return pu_date;
    }

    public String getPu_time() {
        return pu_time;
    }

    public String getRating() {
        return rating;
    }

    public String getTaxi_license() {
        return taxi_license;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public GetDriverAllInfoResponseGSRecord() {
    }

    /**
     * The comment list comes first in the Parcel and is rebuilt with the element type's CREATOR. A
     * list written as null comes back null, and an empty list comes back empty.
     */
    protected GetDriverAllInfoResponseGSRecord(Parcel in) {
        comments = in.createTypedArrayList(GetDriverAllInfoResponseGSRecordComments.CREATOR);
        driver_contact = in.readString();
        driver_vaccinated = in.readString();
        first_name = in.readString();
        fleet = in.readString();
        image = in.readString();
        last_name = in.readString();
        plate_number = in.readString();
        pu_date = in.readString();
        pu_time = in.readString();
        rating = in.readString();
        taxi_license = in.readString();
        vehicle_type = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the element count and then each element's own fields without its class name, so
        // elements are rebuilt only as GetDriverAllInfoResponseGSRecordComments.
        dest.writeTypedList(comments);
        dest.writeString(driver_contact);
        dest.writeString(driver_vaccinated);
        dest.writeString(first_name);
        dest.writeString(fleet);
        dest.writeString(image);
        dest.writeString(last_name);
        dest.writeString(plate_number);
        dest.writeString(pu_date);
        dest.writeString(pu_time);
        dest.writeString(rating);
        dest.writeString(taxi_license);
        dest.writeString(vehicle_type);
    }

    /**
     * Android locates this by the exact name CREATOR; newArray gives an array of the requested
     * size filled with null.
     */
    public static final Creator<GetDriverAllInfoResponseGSRecord> CREATOR = new Creator<GetDriverAllInfoResponseGSRecord>() {
        @Override
        public GetDriverAllInfoResponseGSRecord createFromParcel(Parcel in) {
            return new GetDriverAllInfoResponseGSRecord(in);
        }

        @Override
        public GetDriverAllInfoResponseGSRecord[] newArray(int size) {
            return new GetDriverAllInfoResponseGSRecord[size];
        }
    };
}
