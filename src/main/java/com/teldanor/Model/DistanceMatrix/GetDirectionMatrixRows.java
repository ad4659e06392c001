/*
 * One row holding a list of elements. The getter returns the field itself, not a copy.
 */
package com.teldanor.Model.DistanceMatrix;

import java.util.List;

public class GetDirectionMatrixRows {

    private List<GetDirectionMatrixRowsElements> elements;

    public List<GetDirectionMatrixRowsElements> getElements() {
        return elements;
    }
}
