package com.teldanor.RideNow;

import java.util.Locale;

/**
 * A ride's status as the server names it, lower-cased.
 */
public enum JobStatusEnum {
    ACCEPT("accepted"),
    ENROUTE("en route"),
    CIRCLING("circling"),
    ONLOCATION("on location"),
    CUSTOMER_IN_CAR("customer in car"),
    DROP_OFF("drop off"),
    UNASSIGNED("unassigned"),
    UNASSIGN("unassign"),
    BAILOUT("bail out"),
    CANCELLED("cancelled"),
    NOSHOW("no show"),
    DONE("done");

    private final String status;

    JobStatusEnum(String status) {
        this.status = status;
    }

    /** The status for the server's text, or null for one the app doesn't know. */
    public static JobStatusEnum get(String status) {
        for (JobStatusEnum value : values()) {
            if (value.status.equals(status.toLowerCase(Locale.US).trim())) {
                return value;
            }
        }
        return null;
    }
}
