/*
 * Top level of a directions reply: a list of routes and a status string, reachable only through
 * getters.
 */
package com.teldanor.Model.GoogleModelClasses;

import java.util.List;

public class GetDirectionResponse {

    private List<GetDirectionResponseRoutes> routes;
    private String status;

    public List<GetDirectionResponseRoutes> getRoutes() {
        return routes;
    }

    public String getStatus() {
        return status;
    }
}
