/*
 * One address result with components, formatted address, geometry, name, place id and type tags.
 * Unlike the current-address result, it also carries a name, and its geometry location uses a
 * separate class with the same double pair.
 */
package com.teldanor.Model.GoogleModelClasses;

import java.util.List;

public class GoogleGetaddressTypeResults {

    private List<GoogleGetaddressTypeResultsAddress_components> address_components;
    private String formatted_address;
    private GoogleGetaddressTypeResultsGeometry geometry;
    private String name;
    private String place_id;
    private List<String> types;

    public List<GoogleGetaddressTypeResultsAddress_components> getAddress_components() {
        return address_components;
    }

    public String getFormatted_address() {
        return formatted_address;
    }

    public GoogleGetaddressTypeResultsGeometry getGeometry() {
        return geometry;
    }

    public String getName() {
        return name;
    }

    public String getPlace_id() {
        return place_id;
    }

    public List<String> getTypes() {
        return types;
    }
}
