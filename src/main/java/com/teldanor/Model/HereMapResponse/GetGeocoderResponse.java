/*
 * Geocoder reply whose single field, Response, holds the view list.
 */
package com.teldanor.Model.HereMapResponse;

public class GetGeocoderResponse {

    private GetGeocoderResponseResponse Response;

    public GetGeocoderResponseResponse getResponse() {
        return Response;
    }
}
