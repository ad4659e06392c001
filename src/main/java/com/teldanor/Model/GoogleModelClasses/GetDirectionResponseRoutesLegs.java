/*
 * One leg of a route, joining a distance object and a duration object; callers read the numbers
 * through getDistance().getValue() and getDuration().getValue().
 */
package com.teldanor.Model.GoogleModelClasses;

public class GetDirectionResponseRoutesLegs {

    private GetDirectionResponseRoutesLegsDistance distance;
    private GetDirectionResponseRoutesLegsDuration duration;

    public GetDirectionResponseRoutesLegsDistance getDistance() {
        return distance;
    }

    public GetDirectionResponseRoutesLegsDuration getDuration() {
        return duration;
    }
}
