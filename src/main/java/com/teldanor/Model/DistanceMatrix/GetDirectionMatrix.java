/*
 * A status string and a list of rows, each a GetDirectionMatrixRows; both are null unless filled
 * in from outside.
 */
package com.teldanor.Model.DistanceMatrix;

import java.util.List;

public class GetDirectionMatrix {

    private List<GetDirectionMatrixRows> rows;
    private String status;

    public List<GetDirectionMatrixRows> getRows() {
        return rows;
    }

    public String getStatus() {
        return status;
    }
}
