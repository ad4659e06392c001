/*
 * Holds one stop of a ride: its location, point-of-interest name, contact, notes, type, time and
 * wait time. All are kept as text with no parsing, so callers must convert time and wait_time
 * themselves.
 */
package com.teldanor.Model;

public class StopsRecord {

    private String contact;
    private String location;
    private String notes;
    private String poi_name;
    private String time;
    private String type;
    private String wait_time;

    public String getContact() {
        return contact;
    }

    public String getLocation() {
        return location;
    }

    public String getNotes() {
        return notes;
    }

    public String getPoi_name() {
        return poi_name;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public String getWait_time() {
        return wait_time;
    }
}
