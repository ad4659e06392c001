/*
 * Holds forty-nine strings, five nested Parcelable objects and four typed lists, and moves them
 * through an Android Parcel. writeToParcel and the protected constructor walk the fields in one
 * shared sequence, the declaration order, so any added or removed field must change both at the
 * same position. Only passenger_comments has a setter; every other field is assigned by the Parcel
 * constructor or from outside the class. Getters return stored references, so lists and nested
 * objects are shared with callers.
 */
package com.teldanor.Model.Response.OnGoingScreenGS;

import android.os.Parcel;
import android.os.Parcelable;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsChild_seat_count;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsPassenger_comments;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRates;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsRatesNew;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsReturnTripInfo;
import java.util.ArrayList;
import java.util.List;

public class GetCommonReservationDetailResponseGSRecord implements Parcelable {

    private String account_id;
    /**
     * Declared as ArrayList rather than List, which createTypedArrayList satisfies because it
     * returns an ArrayList; the getter exposes that concrete type to callers.
     */
    private ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> additional_passengers;
    private String adult_seat_count;
    private String billing_email;
    private String booked_by;
    private String booked_by_email;
    private String booked_by_phone;
    private String booker_id;
    private String card_no;
    /**
     * List of seat entries, each a count and name pair, parcelled as a typed list.
     */
    private List<GetReservationResponseGSRecordsChild_seat_count> child_seat;
    private String conf_id;
    private String credit_card_id;
    private String currency_symbol;
    private String customer_converted_currency_symbol;
    /**
     * Amounts and other numeric-looking values such as grand_total, distance_metres and
     * duration_seconds are strings, so callers parse them and must allow null or non-numeric text.
     */
    private String customer_converted_grand_total;
    private String distance_metres;
    private String driver_image;
    private String driver_mobile_no;
    private String driver_r_notes;
    private String driver_rating;
    private String driver_vaccinated;
    /**
     * Pickup, dropoff and each stop share CommonPickUpDropOffStopObj. The single ones travel
     * through writeParcelable with a class name, while stops travels as a typed list without one.
     */
    private CommonPickUpDropOffStopObj dropoff;
    private String duration_seconds;
    private String grand_total;
    private String job_type;
    private String pass_email;
    private String pass_fname;
    private String pass_lname;
    private String pass_phone;
    /**
     * The only field with a setter, so it can be replaced after construction, including with null,
     * which writeToParcel then writes as a null parcelable.
     */
    private GetReservationResponseGSRecordsPassenger_comments passenger_comments;
    private String passenger_name;
    private CommonPickUpDropOffStopObj pickup;
    private String plate_number;
    private String pmt_method;
    private String primary_car_name;
    private String primary_driver;
    private String primary_driver_name;
    private String promo_code;
    private String promo_id;
    private String pu_date;
    private String pu_time;
    /**
     * rate_card and rates use different element types. Both are parcelled, one as a nested object
     * and the other as a typed list.
     */
    private GetReservationResponseGSRecordsRatesNew rate_card;
    private List<GetReservationResponseGSRecordsRates> rates;
    private String res_calender_id;
    private String reservation_id;
    private String reservation_source;
    private GetReservationResponseGSRecordsReturnTripInfo returnTripInfo;
    private String service_hours;
    private String service_short_code;
    private String service_type;
    private String service_type_name;
    private String status;
    /**
     * Stops are kept as a list; the getter returns it as stored, and it is null when never set or
     * when a null list was parcelled.
     */
    private List<CommonPickUpDropOffStopObj> stops;
    private String time_check;
    private String time_limit;
    private String tracking;
    private String user_id;
    private String vehicle_type;

    public String getAccount_id() {
        return account_id;
    }

    /**
     * Returns the internal ArrayList, so adding to it changes what this record parcels next.
     */
    public ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> getAdditional_passengers() {
        return additional_passengers;
    }

    public String getAdult_seat_count() {
        return adult_seat_count;
    }

    public String getBilling_email() {
        return billing_email;
    }

    public String getBooked_by() {
        return booked_by;
    }

    public String getBooked_by_email() {
        return booked_by_email;
    }

    public String getBooked_by_phone() {
        return booked_by_phone;
    }

    public String getBooker_id() {
        return booker_id;
    }

    public String getCard_no() {
        return card_no;
    }

    public List<GetReservationResponseGSRecordsChild_seat_count> getChild_seat() {
        return child_seat;
    }

    public String getConf_id() {
        return conf_id;
    }

    public String getCredit_card_id() {
        return credit_card_id;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public String getCustomer_converted_currency_symbol() {
        return customer_converted_currency_symbol;
    }

    public String getCustomer_converted_grand_total() {
        return customer_converted_grand_total;
    }

    public String getDistance_metres() {
        return distance_metres;
    }

    public String getDriver_image() {
        return driver_image;
    }

    public String getDriver_mobile_no() {
        return driver_mobile_no;
    }

    public String getDriver_r_notes() {
        return driver_r_notes;
    }

    public String getDriver_rating() {
        return driver_rating;
    }

    public String getDriver_vaccinated() {
        return driver_vaccinated;
    }

    /**
     * Returns the stored dropoff object itself, or null.
     */
    public CommonPickUpDropOffStopObj getDropoff() {
        return dropoff;
    }

    public String getDuration_seconds() {
        return duration_seconds;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public String getJob_type() {
        return job_type;
    }

    public String getPass_email() {
        return pass_email;
    }

    public String getPass_fname() {
        return pass_fname;
    }

    public String getPass_lname() {
        return pass_lname;
    }

    public String getPass_phone() {
        return pass_phone;
    }

    public GetReservationResponseGSRecordsPassenger_comments getPassenger_comments() {
        return passenger_comments;
    }

    /**
     * Stores the reference given, with no copy or check; the next writeToParcel carries the
     * change.
     */
    public void setPassenger_comments(GetReservationResponseGSRecordsPassenger_comments passenger_comments) {
        this.passenger_comments = passenger_comments;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public CommonPickUpDropOffStopObj getPickup() {
        return pickup;
    }

    public String getPlate_number() {
        return plate_number;
    }

    public String getPmt_method() {
        return pmt_method;
    }

    public String getPrimary_car_name() {
        return primary_car_name;
    }

    public String getPrimary_driver() {
        return primary_driver;
    }

    public String getPrimary_driver_name() {
        return primary_driver_name;
    }

    public String getPromo_code() {
        return promo_code;
    }

    public String getPromo_id() {
        return promo_id;
    }

    public String getPu_date() {
        return pu_date;
    }

    public String getPu_time() {
        return pu_time;
    }

    /**
     * Returns the nested object itself, shared with this record.
     */
    public GetReservationResponseGSRecordsRatesNew getRate_card() {
        return rate_card;
    }

    public List<GetReservationResponseGSRecordsRates> getRates() {
        return rates;
    }

    public String getRes_calender_id() {
        return res_calender_id;
    }

    public String getReservation_id() {
        return reservation_id;
    }

    public String getReservation_source() {
        return reservation_source;
    }

    public GetReservationResponseGSRecordsReturnTripInfo getReturnTripInfo() {
        return returnTripInfo;
    }

    public String getService_hours() {
        return service_hours;
    }

    public String getService_short_code() {
        return service_short_code;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_type_name() {
        return service_type_name;
    }

    public String getStatus() {
        return status;
    }

    public List<CommonPickUpDropOffStopObj> getStops() {
        return stops;
    }

    public String getTime_check() {
        return time_check;
    }

    public String getTime_limit() {
        return time_limit;
    }

    public String getTracking() {
        return tracking;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    /**
     * The no-argument constructor leaves every field null and creates no lists, so callers must
     * not assume the lists are non-null.
     */
    public GetCommonReservationDetailResponseGSRecord() {
    }

    /**
     * Reads strictly in the order writeToParcel writes. A Parcel is positional, so a single
     * missing or extra read shifts every later field. A mismatch between a readString and a typed
     * list or nested object read can fail or produce wrong values.
     */
    protected GetCommonReservationDetailResponseGSRecord(Parcel in) {
        account_id = in.readString();
        // A null list written by writeTypedList comes back null here; an empty one comes back as
        // an empty ArrayList.
        additional_passengers = in.createTypedArrayList(GetReservationResponseGSRecordsAdditionalPassanger.CREATOR);
        adult_seat_count = in.readString();
        billing_email = in.readString();
        booked_by = in.readString();
        booked_by_email = in.readString();
        booked_by_phone = in.readString();
        booker_id = in.readString();
        card_no = in.readString();
        child_seat = in.createTypedArrayList(GetReservationResponseGSRecordsChild_seat_count.CREATOR);
        conf_id = in.readString();
        credit_card_id = in.readString();
        currency_symbol = in.readString();
        customer_converted_currency_symbol = in.readString();
        customer_converted_grand_total = in.readString();
        distance_metres = in.readString();
        driver_image = in.readString();
        driver_mobile_no = in.readString();
        driver_r_notes = in.readString();
        driver_rating = in.readString();
        driver_vaccinated = in.readString();
        // readParcelable reads the class name stored by writeParcelable, resolves it through this
        // class loader, then calls that class's CREATOR; a null object comes back as null.
        dropoff = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        duration_seconds = in.readString();
        grand_total = in.readString();
        job_type = in.readString();
        pass_email = in.readString();
        pass_fname = in.readString();
        pass_lname = in.readString();
        pass_phone = in.readString();
        // Uses the class loader of its own declared type, so a stored subclass must be loadable by
        // it.
        passenger_comments = in.readParcelable(GetReservationResponseGSRecordsPassenger_comments.class.getClassLoader());
        passenger_name = in.readString();
        pickup = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        plate_number = in.readString();
        pmt_method = in.readString();
        primary_car_name = in.readString();
        primary_driver = in.readString();
        primary_driver_name = in.readString();
        promo_code = in.readString();
        promo_id = in.readString();
        pu_date = in.readString();
        // pu_date and pu_time are read as two separate strings, not one date value.
        pu_time = in.readString();
        // Rebuilds the rate card with its own class loader before the rates list, matching the
        // write order where rate_card precedes rates.
        rate_card = in.readParcelable(GetReservationResponseGSRecordsRatesNew.class.getClassLoader());
        rates = in.createTypedArrayList(GetReservationResponseGSRecordsRates.CREATOR);
        res_calender_id = in.readString();
        reservation_id = in.readString();
        reservation_source = in.readString();
        // returnTripInfo comes back null when none was written, so callers must check it before
        // use.
        returnTripInfo = in.readParcelable(GetReservationResponseGSRecordsReturnTripInfo.class.getClassLoader());
        service_hours = in.readString();
        service_short_code = in.readString();
        service_type = in.readString();
        service_type_name = in.readString();
        status = in.readString();
        // Stops are rebuilt by CommonPickUpDropOffStopObj.CREATOR directly. With two stops
        // written, the Parcel holds a count of 2 followed by each stop's own fields.
        stops = in.createTypedArrayList(CommonPickUpDropOffStopObj.CREATOR);
        time_check = in.readString();
        time_limit = in.readString();
        tracking = in.readString();
        user_id = in.readString();
        vehicle_type = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero, because the top-level contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fifty-eight fields; null strings are allowed and read back as null.
        dest.writeString(account_id);
        // Typed lists write an element count, -1 for null, followed by each element's own fields
        // without class names.
        dest.writeTypedList(additional_passengers);
        dest.writeString(adult_seat_count);
        dest.writeString(billing_email);
        dest.writeString(booked_by);
        dest.writeString(booked_by_email);
        dest.writeString(booked_by_phone);
        dest.writeString(booker_id);
        dest.writeString(card_no);
        dest.writeTypedList(child_seat);
        dest.writeString(conf_id);
        dest.writeString(credit_card_id);
        dest.writeString(currency_symbol);
        dest.writeString(customer_converted_currency_symbol);
        dest.writeString(customer_converted_grand_total);
        dest.writeString(distance_metres);
        dest.writeString(driver_image);
        dest.writeString(driver_mobile_no);
        dest.writeString(driver_r_notes);
        dest.writeString(driver_rating);
        dest.writeString(driver_vaccinated);
        // Nested single objects are written with their class name, and the caller's flags are
        // passed through, for example PARCELABLE_WRITE_RETURN_VALUE.
        dest.writeParcelable(dropoff, flags);
        dest.writeString(duration_seconds);
        dest.writeString(grand_total);
        dest.writeString(job_type);
        dest.writeString(pass_email);
        dest.writeString(pass_fname);
        dest.writeString(pass_lname);
        dest.writeString(pass_phone);
        // Written in the same slot the constructor reads it, between pass_phone and
        // passenger_name; a value set through setPassenger_comments is what goes out.
        dest.writeParcelable(passenger_comments, flags);
        dest.writeString(passenger_name);
        dest.writeParcelable(pickup, flags);
        dest.writeString(plate_number);
        dest.writeString(pmt_method);
        dest.writeString(primary_car_name);
        dest.writeString(primary_driver);
        dest.writeString(primary_driver_name);
        dest.writeString(promo_code);
        dest.writeString(promo_id);
        dest.writeString(pu_date);
        dest.writeString(pu_time);
        dest.writeParcelable(rate_card, flags);
        // rates follows rate_card here exactly as in the constructor.
        dest.writeTypedList(rates);
        dest.writeString(res_calender_id);
        dest.writeString(reservation_id);
        dest.writeString(reservation_source);
        dest.writeParcelable(returnTripInfo, flags);
        dest.writeString(service_hours);
        dest.writeString(service_short_code);
        dest.writeString(service_type);
        dest.writeString(service_type_name);
        dest.writeString(status);
        // stops goes out after status and before time_check, as the constructor reads it back.
        dest.writeTypedList(stops);
        dest.writeString(time_check);
        dest.writeString(time_limit);
        dest.writeString(tracking);
        dest.writeString(user_id);
        // This is the last write, and vehicle_type is also the constructor's last read, so new
        // fields appended at the end must be added to both.
        dest.writeString(vehicle_type);
    }

    /**
     * Public, static and named CREATOR as Android requires for unparcelling this type, including
     * as a nested object in other records.
     */
    public static final Creator<GetCommonReservationDetailResponseGSRecord> CREATOR = new Creator<GetCommonReservationDetailResponseGSRecord>() {
        @Override
        public GetCommonReservationDetailResponseGSRecord createFromParcel(Parcel in) {
            return new GetCommonReservationDetailResponseGSRecord(in);
        }

        @Override
        public GetCommonReservationDetailResponseGSRecord[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new GetCommonReservationDetailResponseGSRecord[size];
        }
    };
}
