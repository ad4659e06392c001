/*
 * Holds the inputs for a vehicle list request: promo, seat counts, a route with pickup, dropoff
 * and intermediate stops, pickup date and time, service type and hours, and the shared identity
 * fields. It implements Parcelable so an instance can be flattened into an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.teldanor.Model.Request;

import android.os.Parcel;
import android.os.Parcelable;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import java.util.List;

public class GetVehicleListRequestGS implements Parcelable {

    private String promo_code;
    private String promo_id;
    private String account_id;
    private String adult_seat_count;
    private String booker_id;
    private String booker_user_id;
    private String child_seat_count;
    private String company_id;
    private String current;
    private String distance_meter;
    private CommonPickUpDropOffStopObj dropoff_info;
    private String duration_seconds;
    private String is_booker;
    private CommonPickUpDropOffStopObj pickup_info;
    private String pu_date;
    private String pu_time;
    private String service_hours;
    private String service_type;
    private String service_type_name;
    private String session;
    /**
     * Holds the intermediate stops. setStops stores the caller's list itself, not a copy.
     */
    private List<CommonPickUpDropOffStopObj> stops;
    private String user_id;

    public String getPromo_code() {
        return promo_code;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAdult_seat_count(String adult_seat_count) {
        this.adult_seat_count = adult_seat_count;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }

    public void setChild_seat_count(String child_seat_count) {
        this.child_seat_count = child_seat_count;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setDistance_meter(String distance_meter) {
        this.distance_meter = distance_meter;
    }

    public void setDropoff_info(CommonPickUpDropOffStopObj dropoff_info) {
        this.dropoff_info = dropoff_info;
    }

    public void setDuration_seconds(String duration_seconds) {
        this.duration_seconds = duration_seconds;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setPickup_info(CommonPickUpDropOffStopObj pickup_info) {
        this.pickup_info = pickup_info;
    }

    public void setPu_date(String pu_date) {
        this.pu_date = pu_date;
    }

    public void setPu_time(String pu_time) {
        this.pu_time = pu_time;
    }

    public void setService_hours(String service_hours) {
        this.service_hours = service_hours;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setService_type_name(String service_type_name) {
        this.service_type_name = service_type_name;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setStops(List<CommonPickUpDropOffStopObj> stops) {
        this.stops = stops;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * No-argument constructor for building an instance field by field through the setters.
     */
    public GetVehicleListRequestGS() {
    }

    /**
     * Rebuilds an instance from a Parcel. The reads must match writeToParcel field for field and
     * type for type, because Parcel data carries no names. Swapping two readString calls would
     * silently move a value into the wrong field, and a string read paired with a parcelable write
     * would shift every later value.
     */
    protected GetVehicleListRequestGS(Parcel in) {
        promo_code = in.readString();
        promo_id = in.readString();
        account_id = in.readString();
        adult_seat_count = in.readString();
        booker_id = in.readString();
        booker_user_id = in.readString();
        child_seat_count = in.readString();
        company_id = in.readString();
        current = in.readString();
        distance_meter = in.readString();
        // readParcelable needs a class loader that can find CommonPickUpDropOffStopObj, because
        // writeParcelable stored the class name. A null dropoff that was written comes back as
        // null.
        dropoff_info = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        duration_seconds = in.readString();
        is_booker = in.readString();
        pickup_info = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        pu_date = in.readString();
        pu_time = in.readString();
        service_hours = in.readString();
        service_type = in.readString();
        service_type_name = in.readString();
        session = in.readString();
        // Rebuilds the list through the element CREATOR. A list written as null comes back as
        // null, and an empty one comes back as an empty ArrayList.
        stops = in.createTypedArrayList(CommonPickUpDropOffStopObj.CREATOR);
        user_id = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(promo_code);
        dest.writeString(promo_id);
        dest.writeString(account_id);
        dest.writeString(adult_seat_count);
        dest.writeString(booker_id);
        dest.writeString(booker_user_id);
        dest.writeString(child_seat_count);
        dest.writeString(company_id);
        dest.writeString(current);
        dest.writeString(distance_meter);
        // Writes the class name before the object, which is why the reading side passes a class
        // loader. A null dropoff_info is written as null.
        dest.writeParcelable(dropoff_info, flags);
        dest.writeString(duration_seconds);
        dest.writeString(is_booker);
        dest.writeParcelable(pickup_info, flags);
        dest.writeString(pu_date);
        dest.writeString(pu_time);
        dest.writeString(service_hours);
        dest.writeString(service_type);
        dest.writeString(service_type_name);
        dest.writeString(session);
        // Records the list size and then each element, or a null marker when stops is null.
        dest.writeTypedList(stops);
        dest.writeString(user_id);
    }

    /**
     * The factory Android uses to unparcel this class: createFromParcel rebuilds one instance, and
     * newArray allocates typed arrays.
     */
    public static final Creator<GetVehicleListRequestGS> CREATOR = new Creator<GetVehicleListRequestGS>() {
        @Override
        public GetVehicleListRequestGS createFromParcel(Parcel in) {
            return new GetVehicleListRequestGS(in);
        }

        @Override
        public GetVehicleListRequestGS[] newArray(int size) {
            return new GetVehicleListRequestGS[size];
        }
    };
}
