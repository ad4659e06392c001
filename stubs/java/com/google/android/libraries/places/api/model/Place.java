/*
 * Stand-in for the Places SDK (it needs Google Play services and Google's servers): a place's details.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Place {

    private final String id;
    private final String name;
    private final String address;
    private final LatLng latLng;
    private final AddressComponents addressComponents;
    private final List<Type> types;

    public Place(String id, String name, String address, LatLng latLng, AddressComponents addressComponents, List<Type> types) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latLng = latLng;
        this.addressComponents = addressComponents;
        this.types = types;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public List<Type> getTypes() {
        return types;
    }

    /**
     * This stub has only seven types, while the Places SDK's Place.Type names many more.
     */
    public enum Type {
        AIRPORT, ESTABLISHMENT, POINT_OF_INTEREST, STREET_ADDRESS, ROUTE, LOCALITY, OTHER
    }
}
