/*
 * Holds a duration as two strings, a display text and a value; this class parses neither of them.
 */
package com.teldanor.Model.DistanceMatrix;

public class GetDirectionMatrixRowsElementsDuration {

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
