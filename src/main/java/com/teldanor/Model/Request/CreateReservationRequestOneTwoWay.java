/*
 * One leg of a reservation, outbound or return, holding pickup, dropoff and stop locations,
 * passenger and booker details, seat counts, prices, payment and service choices. Callers fill it
 * through setters or the long constructor. It is Parcelable, so a whole leg, including its nested
 * location, passenger, child-seat and card objects, can be written into a Parcel and rebuilt
 * through CREATOR. writeToParcel and the Parcel constructor walk all 44 fields in one fixed order,
 * and both must change together.
 */
package com.teldanor.Model.Request;

import android.os.Parcel;
import android.os.Parcelable;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsChild_seat_count;
import java.util.ArrayList;
import java.util.List;

public class CreateReservationRequestOneTwoWay implements Parcelable {

    /**
     * List of additional passenger objects, parcelled with writeTypedList and rebuilt with that
     * class's CREATOR.
     */
    private List<GetReservationResponseGSRecordsAdditionalPassanger> additional_passengers;
    /**
     * Seat count kept as a string; this class does not parse it or check its range.
     */
    private String adult_seat_count;
    private String booked_by;
    private String booked_by_email;
    private String booked_by_phone;
    private String booker_id;
    /**
     * Card object; as a nested Parcelable it is written with its class name and may be null.
     */
    private GetCommonPaymentMethod card_details;
    /**
     * Child seat entries are a list of separate objects, not one number.
     */
    private List<GetReservationResponseGSRecordsChild_seat_count> child_seat;
    private String confid;
    private String credit_card_id;
    private String currency;
    private String customer_converted_currency_symbol;
    /**
     * grand_total and customer_converted_grand_total are separate strings; nothing here derives
     * one from the other or from currency.
     */
    private String customer_converted_grand_total;
    /**
     * distance_meters and duration_seconds are strings; this class never converts or checks them.
     */
    private String distance_meters;
    private String driver_r_notes;
    /**
     * Dropoff location object; pickup_info and every entry of stops use the same class, so all
     * three share one parcel format.
     */
    private CommonPickUpDropOffStopObj dropoff_info;
    private String duration_seconds;
    private String grand_total;
    private String hourly_time;
    /**
     * is_booker has a getter but no setter; only the long constructor and the Parcel constructor
     * assign it.
     */
    private String is_booker;
    private String job_type;
    private String pass_email;
    private String pass_fname;
    private String pass_lname;
    private String pass_phone;
    private String passenger_name;
    /**
     * Payment is described by payment_method, credit_card_id, card_no, payment_id and
     * card_details, all independent; this class keeps no rule tying them together.
     */
    private String payment_method;
    private CommonPickUpDropOffStopObj pickup_info;
    private String primary_car;
    private String promo_code;
    private String promo_id;
    private String pu_date;
    /**
     * Pickup date and time are separate strings with no format enforced here; the long constructor
     * takes both as given.
     */
    private String pu_time;
    private String reservation_id;
    /**
     * service_short_code, service_type and service_type_name are three separate strings; only
     * service_type is set by the long constructor.
     */
    private String service_short_code;
    private String service_type;
    private String service_type_name;
    /**
     * Stops list, kept in the caller's order and stored by reference, not copied.
     */
    private List<CommonPickUpDropOffStopObj> stops;
    private String vehicle_type_title;
    /**
     * The last five fields have setters but no getters, so code holding this object cannot read
     * them back; they still travel through the Parcel.
     */
    private String card_no;
    private String payment_id;
    private String rate_id;
    private String reservation_source;
    private String vehicle_type;

    public List<GetReservationResponseGSRecordsAdditionalPassanger> getAdditional_passengers() {
        return additional_passengers;
    }

    /**
     * Takes an ArrayList while the field and getter use List, so a caller holding some other List
     * type must copy it into an ArrayList first.
     */
    public void setAdditional_passengers(ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> additional_passengers) {
        this.additional_passengers = additional_passengers;
    }

    public String getAdult_seat_count() {
        return adult_seat_count;
    }

    public void setAdult_seat_count(String adult_seat_count) {
        this.adult_seat_count = adult_seat_count;
    }

    public String getBooked_by() {
        return booked_by;
    }

    public void setBooked_by(String booked_by) {
        this.booked_by = booked_by;
    }

    public String getBooked_by_email() {
        return booked_by_email;
    }

    public void setBooked_by_email(String booked_by_email) {
        this.booked_by_email = booked_by_email;
    }

    public String getBooked_by_phone() {
        return booked_by_phone;
    }

    public void setBooked_by_phone(String booked_by_phone) {
        this.booked_by_phone = booked_by_phone;
    }

    public String getBooker_id() {
        return booker_id;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public GetCommonPaymentMethod getCard_details() {
        return card_details;
    }

    public void setCard_details(GetCommonPaymentMethod card_details) {
        this.card_details = card_details;
    }

    public List<GetReservationResponseGSRecordsChild_seat_count> getChild_seat() {
        return child_seat;
    }

    public void setChild_seat(List<GetReservationResponseGSRecordsChild_seat_count> child_seat) {
        this.child_seat = child_seat;
    }

    public String getConfid() {
        return confid;
    }

    public void setConfid(String confid) {
        this.confid = confid;
    }

    public String getCredit_card_id() {
        return credit_card_id;
    }

    public void setCredit_card_id(String credit_card_id) {
        this.credit_card_id = credit_card_id;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomer_converted_currency_symbol() {
        return customer_converted_currency_symbol;
    }

    public void setCustomer_converted_currency_symbol(String customer_converted_currency_symbol) {
        this.customer_converted_currency_symbol = customer_converted_currency_symbol;
    }

    public String getCustomer_converted_grand_total() {
        return customer_converted_grand_total;
    }

    public void setCustomer_converted_grand_total(String customer_converted_grand_total) {
        this.customer_converted_grand_total = customer_converted_grand_total;
    }

    public String getDistance_meters() {
        return distance_meters;
    }

    public void setDistance_meters(String distance_meters) {
        this.distance_meters = distance_meters;
    }

    public String getDriver_r_notes() {
        return driver_r_notes;
    }

    public void setDriver_r_notes(String driver_r_notes) {
        this.driver_r_notes = driver_r_notes;
    }

    public CommonPickUpDropOffStopObj getDropoff_info() {
        return dropoff_info;
    }

    public void setDropoff_info(CommonPickUpDropOffStopObj dropoff_info) {
        this.dropoff_info = dropoff_info;
    }

    public String getDuration_seconds() {
        return duration_seconds;
    }

    public void setDuration_seconds(String duration_seconds) {
        this.duration_seconds = duration_seconds;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public String getHourly_time() {
        return hourly_time;
    }

    public void setHourly_time(String hourly_time) {
        this.hourly_time = hourly_time;
    }

    /**
     * Returns null on a leg made with the no-argument constructor, because no setter exists for
     * this field.
     */
    public String getIs_booker() {
        return is_booker;
    }

    public String getJob_type() {
        return job_type;
    }

    public void setJob_type(String job_type) {
        this.job_type = job_type;
    }

    public String getPass_email() {
        return pass_email;
    }

    public void setPass_email(String pass_email) {
        this.pass_email = pass_email;
    }

    public String getPass_fname() {
        return pass_fname;
    }

    public void setPass_fname(String pass_fname) {
        this.pass_fname = pass_fname;
    }

    public String getPass_lname() {
        return pass_lname;
    }

    public void setPass_lname(String pass_lname) {
        this.pass_lname = pass_lname;
    }

    public String getPass_phone() {
        return pass_phone;
    }

    public void setPass_phone(String pass_phone) {
        this.pass_phone = pass_phone;
    }

    public String getPassenger_name() {
        return passenger_name;
    }

    public void setPassenger_name(String passenger_name) {
        this.passenger_name = passenger_name;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public CommonPickUpDropOffStopObj getPickup_info() {
        return pickup_info;
    }

    public void setPickup_info(CommonPickUpDropOffStopObj pickup_info) {
        this.pickup_info = pickup_info;
    }

    public String getPrimary_car() {
        return primary_car;
    }

    public void setPrimary_car(String primary_car) {
        this.primary_car = primary_car;
    }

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

    public String getPu_date() {
        return pu_date;
    }

    public void setPu_date(String pu_date) {
        this.pu_date = pu_date;
    }

    public String getPu_time() {
        return pu_time;
    }

    public void setPu_time(String pu_time) {
        this.pu_time = pu_time;
    }

    public String getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    public String getService_short_code() {
        return service_short_code;
    }

    public void setService_short_code(String service_short_code) {
        this.service_short_code = service_short_code;
    }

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

    public List<CommonPickUpDropOffStopObj> getStops() {
        return stops;
    }

    public void setStops(List<CommonPickUpDropOffStopObj> stops) {
        this.stops = stops;
    }

    public String getVehicle_type_title() {
        return vehicle_type_title;
    }

    public void setVehicle_type_title(String vehicle_type_title) {
        this.vehicle_type_title = vehicle_type_title;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setRate_id(String rate_id) {
        this.rate_id = rate_id;
    }

    public void setReservation_source(String reservation_source) {
        this.reservation_source = reservation_source;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    /**
     * Leaves every field null; callers set what the leg needs through the setters.
     */
    public CreateReservationRequestOneTwoWay() {
    }

    /** A return leg made from the outbound one; its date and time are chosen again. */
    public CreateReservationRequestOneTwoWay(String reservation_id, String pu_date, String pu_time, String is_booker, String payment_method, String credit_card_id, String driver_r_notes, String duration_seconds, String distance_meters, String adult_seat_count, String hourly_time, String service_type, CommonPickUpDropOffStopObj pickup_info, CommonPickUpDropOffStopObj dropoff_info, List<CommonPickUpDropOffStopObj> stops, List<GetReservationResponseGSRecordsAdditionalPassanger> additional_passengers, List<GetReservationResponseGSRecordsChild_seat_count> child_seat, GetCommonPaymentMethod card_details) {
        // Copies eighteen values straight into fields; every other field, such as booked_by,
        // passenger names, grand_total, currency, job_type, promo and vehicle fields, stays null
        // until its setter runs.
        this.reservation_id = reservation_id;
        this.pu_date = pu_date;
        this.pu_time = pu_time;
        this.is_booker = is_booker;
        this.payment_method = payment_method;
        this.credit_card_id = credit_card_id;
        this.driver_r_notes = driver_r_notes;
        this.duration_seconds = duration_seconds;
        this.distance_meters = distance_meters;
        this.adult_seat_count = adult_seat_count;
        this.hourly_time = hourly_time;
        this.service_type = service_type;
        // Pickup, dropoff, stops, passengers, child seats and card are stored by reference, so a
        // leg built from another leg's objects shares them; editing a stop on one leg changes it
        // on the other.
        this.pickup_info = pickup_info;
        this.dropoff_info = dropoff_info;
        this.stops = stops;
        this.additional_passengers = additional_passengers;
        this.child_seat = child_seat;
        this.card_details = card_details;
    }

    protected CreateReservationRequestOneTwoWay(Parcel in) {
        // Reads fields in exactly the order that writeToParcel writes them, which is declaration
        // order: the first 39 in alphabetical order, then the five setter-only fields. Each read
        // takes the next item, so a skipped step shifts everything after it. For example, dropping
        // the booked_by read would put the email into booked_by and the phone into
        // booked_by_email.
        additional_passengers = in.createTypedArrayList(GetReservationResponseGSRecordsAdditionalPassanger.CREATOR);
        adult_seat_count = in.readString();
        booked_by = in.readString();
        booked_by_email = in.readString();
        booked_by_phone = in.readString();
        booker_id = in.readString();
        // readParcelable needs a class loader that can see the card class, so it can look up its
        // CREATOR by the name written before the data.
        card_details = in.readParcelable(GetCommonPaymentMethod.class.getClassLoader());
        child_seat = in.createTypedArrayList(GetReservationResponseGSRecordsChild_seat_count.CREATOR);
        confid = in.readString();
        credit_card_id = in.readString();
        currency = in.readString();
        customer_converted_currency_symbol = in.readString();
        customer_converted_grand_total = in.readString();
        distance_meters = in.readString();
        driver_r_notes = in.readString();
        dropoff_info = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        duration_seconds = in.readString();
        grand_total = in.readString();
        hourly_time = in.readString();
        is_booker = in.readString();
        job_type = in.readString();
        pass_email = in.readString();
        pass_fname = in.readString();
        pass_lname = in.readString();
        pass_phone = in.readString();
        passenger_name = in.readString();
        payment_method = in.readString();
        pickup_info = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        primary_car = in.readString();
        promo_code = in.readString();
        promo_id = in.readString();
        pu_date = in.readString();
        pu_time = in.readString();
        reservation_id = in.readString();
        service_short_code = in.readString();
        service_type = in.readString();
        service_type_name = in.readString();
        // stops is rebuilt with the shared location class's CREATOR; a list written as null comes
        // back as null, and an empty one as an empty ArrayList.
        stops = in.createTypedArrayList(CommonPickUpDropOffStopObj.CREATOR);
        vehicle_type_title = in.readString();
        // The five setter-only fields come last and are read even though no getter exposes them.
        card_no = in.readString();
        payment_id = in.readString();
        rate_id = in.readString();
        reservation_source = in.readString();
        vehicle_type = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 says the flattened leg holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all 44 fields in declaration order; the Parcel constructor above must read the
        // same sequence, and flags are passed on to each nested writeParcelable.
        dest.writeTypedList(additional_passengers);
        dest.writeString(adult_seat_count);
        dest.writeString(booked_by);
        dest.writeString(booked_by_email);
        dest.writeString(booked_by_phone);
        dest.writeString(booker_id);
        // A null card, dropoff or pickup writes only a null marker, and the reader returns null
        // for it, so a leg without a card can still be parcelled.
        dest.writeParcelable(card_details, flags);
        dest.writeTypedList(child_seat);
        dest.writeString(confid);
        dest.writeString(credit_card_id);
        dest.writeString(currency);
        dest.writeString(customer_converted_currency_symbol);
        dest.writeString(customer_converted_grand_total);
        dest.writeString(distance_meters);
        dest.writeString(driver_r_notes);
        dest.writeParcelable(dropoff_info, flags);
        dest.writeString(duration_seconds);
        dest.writeString(grand_total);
        dest.writeString(hourly_time);
        dest.writeString(is_booker);
        dest.writeString(job_type);
        dest.writeString(pass_email);
        dest.writeString(pass_fname);
        dest.writeString(pass_lname);
        dest.writeString(pass_phone);
        dest.writeString(passenger_name);
        dest.writeString(payment_method);
        dest.writeParcelable(pickup_info, flags);
        dest.writeString(primary_car);
        dest.writeString(promo_code);
        dest.writeString(promo_id);
        dest.writeString(pu_date);
        dest.writeString(pu_time);
        dest.writeString(reservation_id);
        dest.writeString(service_short_code);
        dest.writeString(service_type);
        dest.writeString(service_type_name);
        dest.writeTypedList(stops);
        dest.writeString(vehicle_type_title);
        dest.writeString(card_no);
        dest.writeString(payment_id);
        dest.writeString(rate_id);
        dest.writeString(reservation_source);
        dest.writeString(vehicle_type);
    }

    /**
     * CREATOR is what readParcelable looks up to rebuild a leg, for example when a
     * CreateReservationRequest reads its oneway and returnTrip; newArray builds typed arrays of
     * the given size.
     */
    public static final Creator<CreateReservationRequestOneTwoWay> CREATOR = new Creator<CreateReservationRequestOneTwoWay>() {
        @Override
        public CreateReservationRequestOneTwoWay createFromParcel(Parcel in) {
            return new CreateReservationRequestOneTwoWay(in);
        }

        @Override
        public CreateReservationRequestOneTwoWay[] newArray(int size) {
            return new CreateReservationRequestOneTwoWay[size];
        }
    };
}
