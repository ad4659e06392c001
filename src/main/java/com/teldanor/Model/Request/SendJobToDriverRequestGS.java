/*
 * Gathers a job's pickup and dropoff stops, reservation, payment, promo and identity strings, plus
 * a list of driver ids, and can be passed between Android components as a Parcelable. Callers fill
 * it through setters; only the two stop objects and reservation_id can be read back. writeToParcel
 * flattens every field in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order, so the two methods must change together.
 */
package com.teldanor.Model.Request;

import android.os.Parcel;
import android.os.Parcelable;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import java.util.ArrayList;

public class SendJobToDriverRequestGS implements Parcelable {

    /**
     * Both stop objects are nested Parcelables written with writeParcelable, so a null stop
     * round-trips as null.
     */
    private CommonPickUpDropOffStopObj dropoff_info;
    private CommonPickUpDropOffStopObj pickup_info;
    private String reservation_id;
    private String account_id;
    private String booker_id;
    private String booker_user_id;
    private String company_id;
    private String conektaToken;
    private String credit_card_id;
    private String current;
    /**
     * A list rather than a single id, so one request can name several drivers; a null list is
     * written and read back as null.
     */
    private ArrayList<String> driver_id;
    private String is_booker;
    private String payment_method;
    private String promo_code;
    private String promo_id;
    private String pu_date;
    private String pu_time;
    private String reservation_fare;
    private String service_type;
    private String session;
    private String user_id;
    private String vehicle_type;

    public CommonPickUpDropOffStopObj getDropoff_info() {
        return dropoff_info;
    }

    public void setDropoff_info(CommonPickUpDropOffStopObj dropoff_info) {
        this.dropoff_info = dropoff_info;
    }

    public CommonPickUpDropOffStopObj getPickup_info() {
        return pickup_info;
    }

    public void setPickup_info(CommonPickUpDropOffStopObj pickup_info) {
        this.pickup_info = pickup_info;
    }

    public String getReservation_id() {
        return reservation_id;
    }

    public void setReservation_id(String reservation_id) {
        this.reservation_id = reservation_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setBooker_id(String booker_id) {
        this.booker_id = booker_id;
    }

    public void setBooker_user_id(String booker_user_id) {
        this.booker_user_id = booker_user_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setConektaToken(String conektaToken) {
        this.conektaToken = conektaToken;
    }

    public void setCredit_card_id(String credit_card_id) {
        this.credit_card_id = credit_card_id;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * request.
     */
    public void setDriver_id(ArrayList<String> driver_id) {
        this.driver_id = driver_id;
    }

    public void setIs_booker(String is_booker) {
        this.is_booker = is_booker;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    public void setPromo_id(String promo_id) {
        this.promo_id = promo_id;
    }

    public void setPu_date(String pu_date) {
        this.pu_date = pu_date;
    }

    public void setPu_time(String pu_time) {
        this.pu_time = pu_time;
    }

    public void setReservation_fare(String reservation_fare) {
        this.reservation_fare = reservation_fare;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public SendJobToDriverRequestGS() {
    }

    /**
     * Rebuilds the object from a Parcel, which holds no field names, only values in sequence. Each
     * read must match the type and position of the corresponding write in writeToParcel:
     * dropoff_info is written first, so it must be read first. Swapping two readString calls would
     * silently put one field's value into another.
     */
    protected SendJobToDriverRequestGS(Parcel in) {
        // The class loader of CommonPickUpDropOffStopObj is passed so readParcelable can find that
        // type's CREATOR when unmarshalling.
        dropoff_info = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        pickup_info = in.readParcelable(CommonPickUpDropOffStopObj.class.getClassLoader());
        reservation_id = in.readString();
        account_id = in.readString();
        booker_id = in.readString();
        booker_user_id = in.readString();
        company_id = in.readString();
        conektaToken = in.readString();
        credit_card_id = in.readString();
        current = in.readString();
        // Pairs with writeStringList in writeToParcel; reading it as a single string instead would
        // shift every later field.
        driver_id = in.createStringArrayList();
        is_booker = in.readString();
        payment_method = in.readString();
        promo_code = in.readString();
        promo_id = in.readString();
        pu_date = in.readString();
        pu_time = in.readString();
        reservation_fare = in.readString();
        service_type = in.readString();
        session = in.readString();
        user_id = in.readString();
        vehicle_type = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 tells the framework that the flattened contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are forwarded so the nested Parcelables are written under the same write context
        // as this object.
        dest.writeParcelable(dropoff_info, flags);
        dest.writeParcelable(pickup_info, flags);
        dest.writeString(reservation_id);
        dest.writeString(account_id);
        dest.writeString(booker_id);
        dest.writeString(booker_user_id);
        dest.writeString(company_id);
        dest.writeString(conektaToken);
        dest.writeString(credit_card_id);
        dest.writeString(current);
        dest.writeStringList(driver_id);
        dest.writeString(is_booker);
        dest.writeString(payment_method);
        dest.writeString(promo_code);
        dest.writeString(promo_id);
        dest.writeString(pu_date);
        dest.writeString(pu_time);
        dest.writeString(reservation_fare);
        dest.writeString(service_type);
        dest.writeString(session);
        dest.writeString(user_id);
        dest.writeString(vehicle_type);
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild instances and arrays of
     * them; createFromParcel defers to the protected constructor.
     */
    public static final Creator<SendJobToDriverRequestGS> CREATOR = new Creator<SendJobToDriverRequestGS>() {
        @Override
        public SendJobToDriverRequestGS createFromParcel(Parcel in) {
            return new SendJobToDriverRequestGS(in);
        }

        @Override
        public SendJobToDriverRequestGS[] newArray(int size) {
            // Only allocates the array; every slot is null until the framework fills it.
            return new SendJobToDriverRequestGS[size];
        }
    };
}
