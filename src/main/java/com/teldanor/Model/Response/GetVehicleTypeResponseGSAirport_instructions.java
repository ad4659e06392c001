/*
 * Parcelable holder of one instruction string, readable by getter only; within this class it is
 * assigned only by the Parcel constructor.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVehicleTypeResponseGSAirport_instructions implements Parcelable {

    private String instruction;

    public String getInstruction() {
        return instruction;
    }

    public GetVehicleTypeResponseGSAirport_instructions() {
    }

    /**
     * Reads the single string written by writeToParcel; a null written there comes back as null.
     */
    protected GetVehicleTypeResponseGSAirport_instructions(Parcel in) {
        instruction = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(instruction);
    }

    /**
     * Serves as the element factory when a list of these is read with createTypedArrayList, as
     * LoginResponseRecord does for airport_instructions.
     */
    public static final Creator<GetVehicleTypeResponseGSAirport_instructions> CREATOR = new Creator<GetVehicleTypeResponseGSAirport_instructions>() {
        @Override
        public GetVehicleTypeResponseGSAirport_instructions createFromParcel(Parcel in) {
            return new GetVehicleTypeResponseGSAirport_instructions(in);
        }

        @Override
        public GetVehicleTypeResponseGSAirport_instructions[] newArray(int size) {
            return new GetVehicleTypeResponseGSAirport_instructions[size];
        }
    };
}
