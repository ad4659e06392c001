/*
 * Holds one car-list entry: driver and company identity, position and bearing, distance and
 * duration, several price strings with currency, a nested rate object and a checked flag. It is
 * mutable through setters and Parcelable, so it can be edited and passed between Android
 * components. writeToParcel and the Parcel constructor walk all 23 fields in one fixed order,
 * mixing strings, an int, a nested Parcelable and a boolean byte, and any change to one must be
 * mirrored in the other at the same position.
 */
package com.teldanor.Model.Response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCarListResponse implements Parcelable {

    private String bearing;
    private String currency_symbol;
    private String customer_converted_currency;
    private String customer_converted_grand_total;
    /**
     * grand_total, discounted_price and customer_converted_grand_total are separate Strings; the
     * class never derives one from another, and comparing or summing them needs parsing.
     */
    private String discounted_price;
    /**
     * distance is an int while duration and the prices are Strings; an unset distance is 0, not
     * null, and it travels through writeInt and readInt.
     */
    private int distance;
    private String driver_id;
    private String driver_name;
    private String duration;
    private String grand_total;
    private String image_url;
    private String latitude;
    private String longitude;
    private String map_icon;
    /**
     * rate is a nested Parcelable and may be null; writeParcelable records the null and
     * readParcelable returns null for it.
     */
    private GetReservationResponseGSRecordsRatesNew rate;
    /**
     * checked changes only through setChecked or when read from a Parcel, and it travels as a
     * single byte.
     */
    private boolean checked;
    private String avalable_status;
    private String company_id;
    private String company_name;
    private String driver_fleet_id;
    private String fav_driver;
    private String radiusunit;
    private String vehicle_type_title;

    public String getBearing() {
        return bearing;
    }

    public void setBearing(String bearing) {
        this.bearing = bearing;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    public String getCustomer_converted_currency() {
        return customer_converted_currency;
    }

    public void setCustomer_converted_currency(String customer_converted_currency) {
        this.customer_converted_currency = customer_converted_currency;
    }

    public String getCustomer_converted_grand_total() {
        return customer_converted_grand_total;
    }

    public void setCustomer_converted_grand_total(String customer_converted_grand_total) {
        this.customer_converted_grand_total = customer_converted_grand_total;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(String discounted_price) {
        this.discounted_price = discounted_price;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(String driver_id) {
        this.driver_id = driver_id;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getGrand_total() {
        return grand_total;
    }

    public void setGrand_total(String grand_total) {
        this.grand_total = grand_total;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMap_icon() {
        return map_icon;
    }

    public void setMap_icon(String map_icon) {
        this.map_icon = map_icon;
    }

    public GetReservationResponseGSRecordsRatesNew getRate() {
        return rate;
    }

    public void setRate(GetReservationResponseGSRecordsRatesNew rate) {
        this.rate = rate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The fields from avalable_status onward have setters but no getters, yet they are still
     * written to and read from the Parcel.
     */
    public void setAvalable_status(String avalable_status) {
        this.avalable_status = avalable_status;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setDriver_fleet_id(String driver_fleet_id) {
        this.driver_fleet_id = driver_fleet_id;
    }

    public void setFav_driver(String fav_driver) {
        this.fav_driver = fav_driver;
    }

    public void setRadiusunit(String radiusunit) {
        this.radiusunit = radiusunit;
    }

    public void setVehicle_type_title(String vehicle_type_title) {
        this.vehicle_type_title = vehicle_type_title;
    }

    public GetCarListResponse() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. For example, distance is the sixth value
     * and is read with readInt; a readString there would misread every field after it.
     */
    protected GetCarListResponse(Parcel in) {
        bearing = in.readString();
        currency_symbol = in.readString();
        customer_converted_currency = in.readString();
        customer_converted_grand_total = in.readString();
        discounted_price = in.readString();
        distance = in.readInt();
        driver_id = in.readString();
        driver_name = in.readString();
        duration = in.readString();
        grand_total = in.readString();
        image_url = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        map_icon = in.readString();
        // Passes the class loader of GetReservationResponseGSRecordsRatesNew so the framework can
        // locate that type's CREATOR.
        rate = in.readParcelable(GetReservationResponseGSRecordsRatesNew.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        checked = in.readByte() != 0;
        avalable_status = in.readString();
        company_id = in.readString();
        company_name = in.readString();
        driver_fleet_id = in.readString();
        fav_driver = in.readString();
        radiusunit = in.readString();
        vehicle_type_title = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 declares that no file descriptors are among the flattened contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bearing);
        dest.writeString(currency_symbol);
        dest.writeString(customer_converted_currency);
        dest.writeString(customer_converted_grand_total);
        dest.writeString(discounted_price);
        dest.writeInt(distance);
        dest.writeString(driver_id);
        dest.writeString(driver_name);
        dest.writeString(duration);
        dest.writeString(grand_total);
        dest.writeString(image_url);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(map_icon);
        // flags are forwarded so the nested rate object is written under the same write context.
        dest.writeParcelable(rate, flags);
        // The boolean is stored as a byte: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(avalable_status);
        dest.writeString(company_id);
        dest.writeString(company_name);
        dest.writeString(driver_fleet_id);
        dest.writeString(fav_driver);
        dest.writeString(radiusunit);
        dest.writeString(vehicle_type_title);
    }

    /**
     * Public static CREATOR the framework looks up by name; createFromParcel calls the protected
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<GetCarListResponse> CREATOR = new Creator<GetCarListResponse>() {
        @Override
        public GetCarListResponse createFromParcel(Parcel in) {
            return new GetCarListResponse(in);
        }

        @Override
        public GetCarListResponse[] newArray(int size) {
            return new GetCarListResponse[size];
        }
    };
}
