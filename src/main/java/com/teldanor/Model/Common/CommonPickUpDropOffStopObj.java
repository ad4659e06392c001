/*
 * Holds one address record: 34 text fields, the int routeindex and the meeting_instructions array,
 * each with a getter and setter, except three fields that have setters only.
 * LocationAutoCompleteManager geocodes getAddress and uses getPlace_id to pick the matching
 * result. Parcelling writes all 36 fields in one fixed order and the Parcel constructor reads them
 * back in that same order. Adding, removing or moving a field therefore needs the same change in
 * both places, or every later value is read into the wrong field. Coordinates and dates stay as
 * text; nothing here parses them.
 */
package com.teldanor.Model.Common;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonPickUpDropOffStopObj implements Parcelable {

    private String address;
    private String address_id;
    private String addresstypeiner;
    private String airline_code;
    private String airport_code;
    private String airport_id;
    private String airport_inst;
    private String arr_ap;
    private String arrival_datetime;
    private String city;
    private String country;
    private String countryshort;
    private String cross_road;
    private String departure_datetime;
    private String eta;
    private String flight_number;
    private String flight_status;
    private String icon;
    /**
     * Latitude and longitude are stored as strings exactly as given; no range or format check is
     * made.
     */
    private String latitude;
    private String longitude;
    /**
     * May be null. Parcel's writeStringArray and createStringArray carry a null array through as
     * null.
     */
    private String[] meeting_instructions;
    private String notes;
    private String orignal_datetime;
    /**
     * Compared against each geocoder result's place id in getPlaceFromPlaceId. A null value here
     * matches nothing, so the first result is chosen.
     */
    private String place_id;
    /**
     * The only primitive field, so it defaults to 0 rather than null.
     */
    private int routeindex;
    private String state;
    private String stateshort;
    /**
     * Starts as "0" under both constructors, since neither assigns it. A parcelled copy keeps
     * whatever value was written, including null if it was set to null.
     */
    private String storeStatus = "0";
    private String terminal;
    private String type;
    private String verify;
    private String wait_time;
    private String zip;
    /**
     * airline_id, airline_name and airport_name have setters but no getters. They still travel
     * through writeToParcel and the Parcel constructor.
     */
    private String airline_id;
    private String airline_name;
    private String airport_name;

    /**
     * This text, not the coordinates, is what getPlaceFromPlaceId sends to the geocoder.
     */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddresstypeiner() {
        return addresstypeiner;
    }

    public void setAddresstypeiner(String addresstypeiner) {
        this.addresstypeiner = addresstypeiner;
    }

    public String getAirline_code() {
        return airline_code;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }

    public String getAirport_code() {
        return airport_code;
    }

    public void setAirport_code(String airport_code) {
        this.airport_code = airport_code;
    }

    public String getAirport_id() {
        return airport_id;
    }

    public void setAirport_id(String airport_id) {
        this.airport_id = airport_id;
    }

    public String getAirport_inst() {
        return airport_inst;
    }

    public void setAirport_inst(String airport_inst) {
        this.airport_inst = airport_inst;
    }

    public String getArr_ap() {
        return arr_ap;
    }

    public void setArr_ap(String arr_ap) {
        this.arr_ap = arr_ap;
    }

    public String getArrival_datetime() {
        return arrival_datetime;
    }

    public void setArrival_datetime(String arrival_datetime) {
        this.arrival_datetime = arrival_datetime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryshort() {
        return countryshort;
    }

    public void setCountryshort(String countryshort) {
        this.countryshort = countryshort;
    }

    public String getCross_road() {
        return cross_road;
    }

    public void setCross_road(String cross_road) {
        this.cross_road = cross_road;
    }

    public String getDeparture_datetime() {
        return departure_datetime;
    }

    public void setDeparture_datetime(String departure_datetime) {
        this.departure_datetime = departure_datetime;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getFlight_number() {
        return flight_number;
    }

    public void setFlight_number(String flight_number) {
        this.flight_number = flight_number;
    }

    public String getFlight_status() {
        return flight_status;
    }

    public void setFlight_status(String flight_status) {
        this.flight_status = flight_status;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String[] getMeeting_instructions() {
        return meeting_instructions;
    }

    /**
     * Stores the caller's array reference without copying, so later changes to that array show up
     * here and in anything parcelled afterwards.
     */
    public void setMeeting_instructions(String[] meeting_instructions) {
        this.meeting_instructions = meeting_instructions;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getOrignal_datetime() {
        return orignal_datetime;
    }

    public void setOrignal_datetime(String orignal_datetime) {
        this.orignal_datetime = orignal_datetime;
    }

    public String getPlace_id() {
        return place_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public int getRouteindex() {
        return routeindex;
    }

    public void setRouteindex(int routeindex) {
        this.routeindex = routeindex;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateshort() {
        return stateshort;
    }

    public void setStateshort(String stateshort) {
        this.stateshort = stateshort;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(String storeStatus) {
        this.storeStatus = storeStatus;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getWait_time() {
        return wait_time;
    }

    public void setWait_time(String wait_time) {
        this.wait_time = wait_time;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setAirline_id(String airline_id) {
        this.airline_id = airline_id;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }

    public void setAirport_name(String airport_name) {
        this.airport_name = airport_name;
    }

    /**
     * Leaves every field null, except routeindex at 0 and storeStatus at "0".
     */
    public CommonPickUpDropOffStopObj() {
    }

    /**
     * Takes 28 values positionally, in an order unlike both the field order and the parcel order.
     * Because most are Strings, swapped arguments still compile; longitude comes fifth and
     * latitude eleventh, for example. addresstypeiner, airline_code, icon, terminal, airline_id,
     * airline_name and airport_name stay null, and storeStatus keeps "0".
     */
    public CommonPickUpDropOffStopObj(String address_id, String zip, String place_id, String address, String longitude, String state, String stateshort, String country, String countryshort, String city, String latitude, String cross_road, String type, String arr_ap, String airport_id, String departure_datetime, String orignal_datetime, String arrival_datetime, String airport_code, String flight_number, String flight_status, String eta, String verify, String airport_inst, String notes, String wait_time, int routeindex, String[] meeting_instructions) {
        this.address_id = address_id;
        this.zip = zip;
        this.place_id = place_id;
        this.address = address;
        this.longitude = longitude;
        this.state = state;
        this.stateshort = stateshort;
        this.country = country;
        this.countryshort = countryshort;
        this.city = city;
        this.latitude = latitude;
        this.cross_road = cross_road;
        this.type = type;
        this.arr_ap = arr_ap;
        this.airport_id = airport_id;
        this.departure_datetime = departure_datetime;
        this.orignal_datetime = orignal_datetime;
        this.arrival_datetime = arrival_datetime;
        this.airport_code = airport_code;
        this.flight_number = flight_number;
        this.flight_status = flight_status;
        this.eta = eta;
        this.verify = verify;
        this.airport_inst = airport_inst;
        this.notes = notes;
        this.wait_time = wait_time;
        this.routeindex = routeindex;
        this.meeting_instructions = meeting_instructions;
    }

    /**
     * Reached through CREATOR. Each read must match the type and position of the write at the same
     * place in writeToParcel.
     */
    protected CommonPickUpDropOffStopObj(Parcel in) {
        address = in.readString();
        address_id = in.readString();
        addresstypeiner = in.readString();
        airline_code = in.readString();
        airport_code = in.readString();
        airport_id = in.readString();
        airport_inst = in.readString();
        arr_ap = in.readString();
        arrival_datetime = in.readString();
        city = in.readString();
        country = in.readString();
        countryshort = in.readString();
        cross_road = in.readString();
        departure_datetime = in.readString();
        eta = in.readString();
        flight_number = in.readString();
        flight_status = in.readString();
        icon = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // The array sits between longitude and notes in the stream, matching where
        // writeStringArray puts it.
        meeting_instructions = in.createStringArray();
        notes = in.readString();
        orignal_datetime = in.readString();
        place_id = in.readString();
        // readInt pairs with writeInt; reading it as a string would shift every field after it.
        routeindex = in.readInt();
        state = in.readString();
        stateshort = in.readString();
        storeStatus = in.readString();
        terminal = in.readString();
        type = in.readString();
        verify = in.readString();
        wait_time = in.readString();
        zip = in.readString();
        airline_id = in.readString();
        airline_name = in.readString();
        airport_name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor above; flags are not used.
        dest.writeString(address);
        dest.writeString(address_id);
        dest.writeString(addresstypeiner);
        dest.writeString(airline_code);
        dest.writeString(airport_code);
        dest.writeString(airport_id);
        dest.writeString(airport_inst);
        dest.writeString(arr_ap);
        dest.writeString(arrival_datetime);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(countryshort);
        dest.writeString(cross_road);
        dest.writeString(departure_datetime);
        dest.writeString(eta);
        dest.writeString(flight_number);
        dest.writeString(flight_status);
        dest.writeString(icon);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeStringArray(meeting_instructions);
        dest.writeString(notes);
        dest.writeString(orignal_datetime);
        dest.writeString(place_id);
        dest.writeInt(routeindex);
        dest.writeString(state);
        dest.writeString(stateshort);
        dest.writeString(storeStatus);
        dest.writeString(terminal);
        dest.writeString(type);
        dest.writeString(verify);
        dest.writeString(wait_time);
        dest.writeString(zip);
        dest.writeString(airline_id);
        dest.writeString(airline_name);
        dest.writeString(airport_name);
    }

    /**
     * Android requires this static CREATOR to rebuild the object from a Parcel. newArray supplies
     * typed arrays of the requested size.
     */
    public static final Creator<CommonPickUpDropOffStopObj> CREATOR = new Creator<CommonPickUpDropOffStopObj>() {
        @Override
        public CommonPickUpDropOffStopObj createFromParcel(Parcel in) {
            return new CommonPickUpDropOffStopObj(in);
        }

        @Override
        public CommonPickUpDropOffStopObj[] newArray(int size) {
            return new CommonPickUpDropOffStopObj[size];
        }
    };
}
