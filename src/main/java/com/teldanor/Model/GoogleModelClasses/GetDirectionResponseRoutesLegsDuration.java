/*
 * Leg duration value kept as a string; callers parse it if they need a number.
 */
package com.teldanor.Model.GoogleModelClasses;

public class GetDirectionResponseRoutesLegsDuration {

    private String value;

    public String getValue() {
        return value;
    }
}
