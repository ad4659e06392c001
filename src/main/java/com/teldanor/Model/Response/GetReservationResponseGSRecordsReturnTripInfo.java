/*
 * Holds five string fields describing a return trip and makes them Parcelable so they can travel
 * in an Intent or Bundle. writeToParcel and createFromParcel walk the same five fields in the same
 * order; that shared order is the only contract between them. Nothing is converted here, so the
 * date and time stay strings.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetReservationResponseGSRecordsReturnTripInfo implements Parcelable {

    /**
     * A null in any field is written and read back as null by writeString and readString.
     */
    private String pu_date;
    private String primary_driver;
    private String conf_id;
    private String pu_time;
    private String id;

    public String getPu_date() {
        return pu_date;
    }

    public void setPu_date(String pu_date) {
        this.pu_date = pu_date;
    }

    public String getPrimary_driver() {
        return primary_driver;
    }

    public void setPrimary_driver(String primary_driver) {
        this.primary_driver = primary_driver;
    }

    public String getConf_id() {
        return conf_id;
    }

    public void setConf_id(String conf_id) {
        this.conf_id = conf_id;
    }

    public String getPu_time() {
        return pu_time;
    }

    public void setPu_time(String pu_time) {
        this.pu_time = pu_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is pu_date, primary_driver, conf_id, pu_time, id, and createFromParcel
        // must read in exactly this order, since all five are strings and a mismatch goes
        // unnoticed.
        dest.writeString(pu_date);
        dest.writeString(primary_driver);
        dest.writeString(conf_id);
        dest.writeString(pu_time);
        dest.writeString(id);
    }

    /**
     * Rebuilds an instance with the no-argument constructor and then assigns the fields directly,
     * without calling the setters.
     */
    public static final Creator<GetReservationResponseGSRecordsReturnTripInfo> CREATOR = new Creator<GetReservationResponseGSRecordsReturnTripInfo>() {
        @Override
        public GetReservationResponseGSRecordsReturnTripInfo createFromParcel(Parcel in) {
            GetReservationResponseGSRecordsReturnTripInfo test = new GetReservationResponseGSRecordsReturnTripInfo();
            test.pu_date=in.readString();
            test.primary_driver=in.readString();
            test.conf_id=in.readString();
            test.pu_time=in.readString();
            test.id=in.readString();
            return test;
        }

        @Override
        public GetReservationResponseGSRecordsReturnTripInfo[] newArray(int size) {
            // New array slots are all null.
            return new GetReservationResponseGSRecordsReturnTripInfo[size];
        }
    };
}
