/*
 * One route, holding its list of legs; the getter returns the stored list itself.
 */
package com.teldanor.Model.GoogleModelClasses;

import java.util.List;

public class GetDirectionResponseRoutes {

    private List<GetDirectionResponseRoutesLegs> legs;

    public List<GetDirectionResponseRoutesLegs> getLegs() {
        return legs;
    }
}
