/*
 * Address reply that holds a single results object, not a list.
 */
package com.teldanor.Model.GoogleModelClasses;

public class GoogleGetaddressType {

    private GoogleGetaddressTypeResults results;

    public GoogleGetaddressTypeResults getResults() {
        return results;
    }
}
