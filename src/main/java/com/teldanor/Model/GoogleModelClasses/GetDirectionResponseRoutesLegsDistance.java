/*
 * Leg distance as an int value, which is 0 when never set.
 */
package com.teldanor.Model.GoogleModelClasses;

public class GetDirectionResponseRoutesLegsDistance {

    private int value;

    public int getValue() {
        return value;
    }
}
