package com.teldanor.Model.HereMapResponse;

public class GetGeocoderResponse {

    private GetGeocoderResponseResponse response;

    public GetGeocoderResponseResponse getResponse() {
        return response;
    }
}
