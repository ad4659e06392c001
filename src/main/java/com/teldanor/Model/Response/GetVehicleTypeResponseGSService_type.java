/*
 * Holds a service type as three strings and passes it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel handle service_type_name, service_type and short_code in that order,
 * and that order must stay the same in both.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVehicleTypeResponseGSService_type implements Parcelable {

    /**
     * Any of these may be null; Parcel keeps nulls as nulls.
     */
    private String service_type_name;
    private String service_type;
    private String short_code;

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    public void setService_type_name(String service_type_name) {
        this.service_type_name = service_type_name;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // service_type_name goes first, even though its accessors follow service_type's; the read
        // side relies on this order.
        dest.writeString(service_type_name);
        dest.writeString(service_type);
        dest.writeString(short_code);
    }

    /**
     * Must stay named CREATOR so Android can find it to recreate instances.
     */
    public static final Creator<GetVehicleTypeResponseGSService_type> CREATOR = new Creator<GetVehicleTypeResponseGSService_type>() {
        @Override
        public GetVehicleTypeResponseGSService_type createFromParcel(Parcel in) {
            GetVehicleTypeResponseGSService_type test = new GetVehicleTypeResponseGSService_type();
            test.service_type_name = in.readString();
            test.service_type = in.readString();
            test.short_code = in.readString();
            return test;
        }

        @Override
        public GetVehicleTypeResponseGSService_type[] newArray(int size) {
            // Returns a null-filled array of the requested size.
            return new GetVehicleTypeResponseGSService_type[size];
        }
    };
}
