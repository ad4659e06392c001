/*
 * Reply to an address lookup: an error message string and a list of address results; either one is
 * null if it is never assigned.
 */
package com.teldanor.Model.GoogleModelClasses;

import java.util.List;

public class GoogleGetCurrentAddressType {

    private String error_message;
    private List<GoogleGetCurrentAddressTypeResults> results;

    public String getError_message() {
        return error_message;
    }

    public List<GoogleGetCurrentAddressTypeResults> getResults() {
        return results;
    }
}
