/*
 * Holds a stops reply: a status string and the list of StopsRecord entries, which is null if never
 * filled.
 */
package com.teldanor.Model;

import java.util.ArrayList;

public class RoadShowStops {

    private ArrayList<StopsRecord> record;
    private String status;

    public ArrayList<StopsRecord> getRecord() {
        return record;
    }

    public String getStatus() {
        return status;
    }
}
