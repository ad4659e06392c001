/*
 * One address part in long and short forms, plus its list of type tags; both address result
 * classes use this class.
 */
package com.teldanor.Model.GoogleModelClasses;

import java.util.List;

public class GoogleGetaddressTypeResultsAddress_components {

    private String long_name;
    private String short_name;
    private List<String> types;

    public String getLong_name() {
        return long_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public List<String> getTypes() {
        return types;
    }
}
