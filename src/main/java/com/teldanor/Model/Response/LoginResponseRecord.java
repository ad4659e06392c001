/*
 * Holds twenty-two strings, two int counters, three nested Parcelable objects and three typed
 * lists, exposed through getters only. The protected constructor rebuilds every field from a
 * Parcel in the exact sequence writeToParcel emits them, so the two must stay in step. Lists go
 * through writeTypedList and createTypedArrayList with each element type's CREATOR. The single
 * nested objects go through writeParcelable and readParcelable.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import java.util.List;

public class LoginResponseRecord implements Parcelable {

    private String account_id;
    /**
     * Typed list: when parcelled, only the element fields are written, not class names, so
     * elements come back as GetVehicleTypeResponseGSAirport_instructions built by its CREATOR.
     */
    private List<GetVehicleTypeResponseGSAirport_instructions> airport_instructions;
    private String allow_ondemandjob;
    private String allow_rideLaterJobs;
    private String conektapublickey;
    private String currency;
    private String date_format;
    private String driver_notes;
    private String email;
    private String first_name;
    private String g_api_key;
    private String gateway_id;
    /**
     * Single nested object, parcelled with its class name so readParcelable can find its CREATOR.
     * A null here is written as a null name and read back as null.
     */
    private CommonPickUpDropOffStopObj homeaddress;
    private String id;
    private String last_name;
    private String mobile;
    private String on_demand_radius;
    /**
     * Primitive counter: it reads 0 when never set and travels as a plain int, never null.
     */
    private int ongoingjobscount;
    private GetCommonPaymentMethod paymentmethod;
    private String pickup_route;
    private String prohibitResEdit_before;
    private String prohibitResEdit_before_msg;
    private String radiusunit;
    private List<GetVehicleTypeResponseGSService_type> service_type;
    private String session;
    private List<CommonPickUpDropOffStopObj> storedaddress;
    private String time_format;
    private int upcomingjobscount;
    private String user_type;
    private CommonPickUpDropOffStopObj workaddress;

    public String getAccount_id() {
        return account_id;
    }

    public List<GetVehicleTypeResponseGSAirport_instructions> getAirport_instructions() {
        return airport_instructions;
    }

    public String getAllow_ondemandjob() {
        return allow_ondemandjob;
    }

    public String getAllow_rideLaterJobs() {
        return allow_rideLaterJobs;
    }

    public String getConektapublickey() {
        return conektapublickey;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDate_format() {
        return date_format;
    }

    public String getDriver_notes() {
        return driver_notes;
    }

    public String getEmail() {
        return email;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getG_api_key() {
        return g_api_key;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public CommonPickUpDropOffStopObj getHomeaddress() {
        return homeaddress;
    }

    public String getId() {
        return id;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOn_demand_radius() {
        return on_demand_radius;
    }

    public int getOngoingjobscount() {
        return ongoingjobscount;
    }

    public GetCommonPaymentMethod getPaymentmethod() {
        return paymentmethod;
    }

    public String getPickup_route() {
        return pickup_route;
    }

    public String getProhibitResEdit_before() {
        return prohibitResEdit_before;
    }

    public String getProhibitResEdit_before_msg() {
        return prohibitResEdit_before_msg;
    }

    public String getRadiusunit() {
        return radiusunit;
    }

    /**
     * Returns the stored list itself, so callers share it with this record.
     */
    public List<GetVehicleTypeResponseGSService_type> getService_type() {
        return service_type;
    }

    public String getSession() {
        return session;
    }

    public List<CommonPickUpDropOffStopObj> getStoredaddress() {
        return storedaddress;
    }

    public String getTime_format() {
        return time_format;
    }

    public int getUpcomingjobscount() {
        return upcomingjobscount;
    }

    public String getUser_type() {
        return user_type;
    }

    public CommonPickUpDropOffStopObj getWorkaddress() {
        return workaddress;
    }

    public LoginResponseRecord() {
    }

    /**
     * Each read mirrors one write in writeToParcel at the same position. Inserting a field on one
     * side only shifts every later value; for example, an extra string before ongoingjobscount
     * would make readInt consume string data.
     */
    protected LoginResponseRecord(Parcel in) {
        account_id = in.readString();
        airport_instructions = in.createTypedArrayList(GetVehicleTypeResponseGSAirport_instructions.CREATOR);
        allow_ondemandjob = in.readString();
        allow_rideLaterJobs = in.readString();
        conektapublickey = in.readString();
        currency = in.readString();
        date_format = in.readString();
        driver_notes = in.readString();
        email = in.readString();
        first_name = in.readString();
        g_api_key = in.readString();
        gateway_id = in.readString();
        // The class loader of CommonPickUpDropOffStopObj resolves the class name stored in the
        // Parcel, so it must be able to load whatever concrete type writeParcelable recorded.
        homeaddress = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        id = in.readString();
        last_name = in.readString();
        mobile = in.readString();
        on_demand_radius = in.readString();
        // Read as an int because it was written with writeInt; a readString here would misalign
        // everything after it.
        ongoingjobscount = in.readInt();
        paymentmethod = in.readParcelable(GetCommonPaymentMethod.class.getClassLoader());
        pickup_route = in.readString();
        prohibitResEdit_before = in.readString();
        prohibitResEdit_before_msg = in.readString();
        radiusunit = in.readString();
        service_type = in.createTypedArrayList(GetVehicleTypeResponseGSService_type.CREATOR);
        session = in.readString();
        // storedaddress uses the typed-list form, unlike homeaddress and workaddress. Its elements
        // are rebuilt by CommonPickUpDropOffStopObj.CREATOR directly, and a null list comes back
        // as null.
        storedaddress = in.createTypedArrayList(CommonPickUpDropOffStopObj.CREATOR);
        time_format = in.readString();
        upcomingjobscount = in.readInt();
        user_type = in.readString();
        workaddress = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero, because nothing in the contents is a file descriptor at this level.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings and null lists are allowed. A null list is written as a count of -1 and
        // comes back null; an empty list comes back empty.
        dest.writeString(account_id);
        dest.writeTypedList(airport_instructions);
        dest.writeString(allow_ondemandjob);
        dest.writeString(allow_rideLaterJobs);
        dest.writeString(conektapublickey);
        dest.writeString(currency);
        dest.writeString(date_format);
        dest.writeString(driver_notes);
        dest.writeString(email);
        dest.writeString(first_name);
        dest.writeString(g_api_key);
        dest.writeString(gateway_id);
        // Passes the incoming flags on to the nested object, so it sees the same write context,
        // for example PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(homeaddress, flags);
        dest.writeString(id);
        dest.writeString(last_name);
        dest.writeString(mobile);
        dest.writeString(on_demand_radius);
        dest.writeInt(ongoingjobscount);
        dest.writeParcelable(paymentmethod, flags);
        dest.writeString(pickup_route);
        dest.writeString(prohibitResEdit_before);
        dest.writeString(prohibitResEdit_before_msg);
        dest.writeString(radiusunit);
        dest.writeTypedList(service_type);
        dest.writeString(session);
        dest.writeTypedList(storedaddress);
        dest.writeString(time_format);
        dest.writeInt(upcomingjobscount);
        dest.writeString(user_type);
        dest.writeParcelable(workaddress, flags);
    }

    /**
     * Public, static and named CREATOR as Android requires; newArray returns a null-filled array
     * of the requested size.
     */
    public static final Creator<LoginResponseRecord> CREATOR = new Creator<LoginResponseRecord>() {
        @Override
        public LoginResponseRecord createFromParcel(Parcel in) {
            return new LoginResponseRecord(in);
        }

        @Override
        public LoginResponseRecord[] newArray(int size) {
            return new LoginResponseRecord[size];
        }
    };
}
