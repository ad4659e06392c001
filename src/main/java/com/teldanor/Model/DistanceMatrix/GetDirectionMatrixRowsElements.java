/*
 * Pairs one element's duration with a status string; nothing in this class sets either field, so
 * both start as null.
 */
package com.teldanor.Model.DistanceMatrix;

public class GetDirectionMatrixRowsElements {

    private GetDirectionMatrixRowsElementsDuration duration;
    private String status;

    public GetDirectionMatrixRowsElementsDuration getDuration() {
        return duration;
    }

    public String getStatus() {
        return status;
    }
}
