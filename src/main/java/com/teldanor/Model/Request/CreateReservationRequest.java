/*
 * Groups a reservation's outbound leg, an optional return leg and a string flag saying whether a
 * return trip exists, and makes the group Parcelable. writeToParcel writes the flag, then oneway,
 * then returnTrip, and the Parcel constructor reads them in that order, so the group can be
 * written into a Parcel and rebuilt with both legs intact.
 */
package com.teldanor.Model.Request;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateReservationRequest implements Parcelable {

    /**
     * A string, not a boolean; nothing here ties its value to whether returnTrip is null, so
     * callers must keep the two consistent.
     */
    private String isReturnTrip;
    private CreateReservationRequestOneTwoWay oneway;
    private CreateReservationRequestOneTwoWay returnTrip;

    public String getIsReturnTrip() {
        return isReturnTrip;
    }

    public void setIsReturnTrip(String isReturnTrip) {
        this.isReturnTrip = isReturnTrip;
    }

    public CreateReservationRequestOneTwoWay getOneway() {
        return oneway;
    }

    public void setOneway(CreateReservationRequestOneTwoWay oneway) {
        this.oneway = oneway;
    }

    public CreateReservationRequestOneTwoWay getReturnTrip() {
        return returnTrip;
    }

    public void setReturnTrip(CreateReservationRequestOneTwoWay returnTrip) {
        this.returnTrip = returnTrip;
    }

    public CreateReservationRequest() {
    }

    protected CreateReservationRequest(Parcel in) {
        isReturnTrip = in.readString();
        oneway = in.readParcelable(CreateReservationRequestOneTwoWay.class.getClassLoader());
        // A leg written as null reads back as null, so a one-way booking comes back from the
        // Parcel with returnTrip still unset.
        returnTrip = in.readParcelable(CreateReservationRequestOneTwoWay.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isReturnTrip);
        dest.writeParcelable(oneway, flags);
        dest.writeParcelable(returnTrip, flags);
    }

    public static final Creator<CreateReservationRequest> CREATOR = new Creator<CreateReservationRequest>() {
        @Override
        public CreateReservationRequest createFromParcel(Parcel in) {
            return new CreateReservationRequest(in);
        }

        @Override
        public CreateReservationRequest[] newArray(int size) {
            return new CreateReservationRequest[size];
        }
    };
}
