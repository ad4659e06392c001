/*
 * Two read-only address strings with no setters; nothing in the class assigns them.
 */
package com.teldanor.Model.Response;

public class GetUpdateAccountAddressRecord {

    private String home_address;
    private String work_address;

    public String getHome_address() {
        return home_address;
    }

    public String getWork_address() {
        return work_address;
    }
}
