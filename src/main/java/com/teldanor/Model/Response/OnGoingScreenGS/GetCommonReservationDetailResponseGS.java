/*
 * Carries the status, message and nested record of a reservation-detail reply, and lets the whole
 * object move between Android components as a Parcelable. writeToParcel writes the record first,
 * then status, then message. CREATOR reads them back in that same order into a new instance, so
 * the two methods must always change together.
 */
package com.teldanor.Model.Response.OnGoingScreenGS;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCommonReservationDetailResponseGS implements Parcelable {
    private String status;
    private String message;
    /**
     * Nested reply payload. It goes through writeParcelable and readParcelable, so a null record
     * survives the round trip as null.
     */
    private GetCommonReservationDetailResponseGSRecord record;

    public GetCommonReservationDetailResponseGSRecord getRecord() {
        return record;
    }

    public void setRecord(GetCommonReservationDetailResponseGSRecord record) {
        this.record = record;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Record, status and message is the parcel layout. The reads in createFromParcel must
        // follow this exact order, or values land in the wrong fields.
        dest.writeParcelable(this.record, flags);
        dest.writeString(this.status);
        dest.writeString(this.message);
    }

    public static final Creator<GetCommonReservationDetailResponseGS> CREATOR = new Creator<GetCommonReservationDetailResponseGS>() {
        @Override
        public GetCommonReservationDetailResponseGS createFromParcel(Parcel source) {
            GetCommonReservationDetailResponseGS record = new GetCommonReservationDetailResponseGS();
            // The record class's own class loader is passed so that its CREATOR can be found when
            // unparcelling.
            record.record = source.readParcelable(GetCommonReservationDetailResponseGSRecord.class.getClassLoader());
            record.status = source.readString();
            record.message = source.readString();

            return record;
        }

        @Override
        public GetCommonReservationDetailResponseGS[] newArray(int size) {
            return new GetCommonReservationDetailResponseGS[size];
        }
    };
}
