/*
 * One address result: its type tags, address components, formatted address, geometry and place id.
 * It reuses the component class declared for the other address reply, so both replies share one
 * component shape, with long name, short name and types.
 */
package com.teldanor.Model.GoogleModelClasses;

import java.util.List;

public class GoogleGetCurrentAddressTypeResults {

    private List<String> types;

    private List<GoogleGetaddressTypeResultsAddress_components> address_components;
    private String formatted_address;
    private GoogleGetCurrentAddressTypeResultsGeometry geometry;
    private String place_id;

    public List<GoogleGetaddressTypeResultsAddress_components> getAddress_components() {
        return address_components;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public GoogleGetCurrentAddressTypeResultsGeometry getGeometry() {
        return geometry;
    }

    public String getPlace_id() {
        return place_id;
    }

    public List<String> getTypes() {
        return types;
    }
}
