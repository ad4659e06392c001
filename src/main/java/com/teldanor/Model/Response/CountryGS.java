/*
 * Read-only pair of a name and its code; the class assigns neither.
 */
package com.teldanor.Model.Response;

public class CountryGS {

    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
