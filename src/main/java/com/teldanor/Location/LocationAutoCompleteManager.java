/*
 * Builds Places-style autocomplete predictions and Place details from a geocoding request that
 * RetroWrapper sends for a piece of text. Both public lookups go through geocode, and its Answer
 * callback turns the reply into either a non-empty result list or an ApiException. That outcome
 * then goes to whichever listener is set for the call. The listeners are read from their fields
 * when the reply arrives and are called without a null check, so the matching listener must be set
 * before a lookup is started and must not be cleared while it runs. The session token is created
 * with the object, handed back with every prediction response, and renewed only by
 * setCurrentBounds.
 */
package com.teldanor.Location;

import android.content.Context;

import com.Renladex.RetroWrapper;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressType;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressTypeResults;
import com.teldanor.Model.GoogleModelClasses.GoogleGetaddressTypeResultsAddress_components;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Place search for the location pickers: suggestions for typed text and the details of a chosen
 * suggestion, both looked up with the Google geocoding service.
 */
public class LocationAutoCompleteManager {

    private final Context context;
    private AutoCompletePredictionListener predictionListener;
    private FetchPlaceListener fetchPlaceListener;
    /**
     * Shared across all prediction requests until setCurrentBounds replaces it, so consecutive
     * predictions report the same token.
     */
    private AutocompleteSessionToken token = AutocompleteSessionToken.newInstance();

    /**
     * onFailure also receives a reply with no results, not only transport errors, because Answer
     * reports an empty result list as an error.
     */
    public interface AutoCompletePredictionListener {
        void onSuccess(FindAutocompletePredictionsResponse response, AutocompleteSessionToken token);

        void onFailure(ApiException e);
    }

    public interface FetchPlaceListener {
        void onFetchPlaceSuccess(Place place);

        void onFetchPlaceFailure(ApiException e);
    }

    public LocationAutoCompleteManager(Context context) {
        this.context = context;
    }

    public void setAutoCompletePredictionListener(AutoCompletePredictionListener listener) {
        predictionListener = listener;
    }

    /**
     * Replacing the listener while a lookup is in flight sends that lookup's reply to the new
     * listener, since the callbacks read the field only when the reply comes back.
     */
    public void setFetchPlaceManager(FetchPlaceListener listener) {
        fetchPlaceListener = listener;
    }

    /** The geocoder answers by relevance everywhere, so the current position only starts a new session. */
    public void setCurrentBounds(double latitude, double longitude) {
        token = AutocompleteSessionToken.newInstance();
    }

    /**
     * Each geocoder result becomes one prediction carrying its place id and formatted address, in
     * the order the geocoder returned them. A query with no matches never yields an empty success;
     * it reaches onFailure.
     */
    public void getAutocompletePredictions(String query) {
        geocode(query, new Answer() {
            @Override
            void onResults(List<GoogleGetCurrentAddressTypeResults> results) {
                List<AutocompletePrediction> predictions = new ArrayList<>();
                for (GoogleGetCurrentAddressTypeResults result : results) {
                    predictions.add(new AutocompletePrediction(result.getPlace_id(), result.getFormatted_address()));
                }
                predictionListener.onSuccess(new FindAutocompletePredictionsResponse(predictions), token);
            }

            @Override
            void onError(ApiException e) {
                predictionListener.onFailure(e);
            }
        });
    }

    /**
     * The lookup geocodes the suggestion's address text, not its place id. It then picks the
     * result whose place id equals the suggestion's and falls back to the first result when none
     * matches.
     */
    public void getPlaceFromPlaceId(CommonPickUpDropOffStopObj suggestion) {
        geocode(suggestion.getAddress(), new Answer() {
            @Override
            void onResults(List<GoogleGetCurrentAddressTypeResults> results) {
                // Answer calls onResults only with a non-empty list, so index 0 always exists
                // here.
                GoogleGetCurrentAddressTypeResults found = results.get(0);
                // The loop does not stop at a match, so the last matching result wins. For results
                // with ids A, B, B and a suggestion id of B, the third result is used. A
                // suggestion whose place id is null matches nothing, so it gets the first result.
                for (GoogleGetCurrentAddressTypeResults result : results) {
                    if (result.getPlace_id().equals(suggestion.getPlace_id())) {
                        found = result;
                    }
                }
                fetchPlaceListener.onFetchPlaceSuccess(toPlace(found));
            }

            @Override
            void onError(ApiException e) {
                fetchPlaceListener.onFetchPlaceFailure(e);
            }
        });
    }

    /**
     * Copies every address component and converts each type string to a Place.Type by upper-casing
     * it, so "street_address" becomes STREET_ADDRESS. A name with no such constant becomes OTHER,
     * so the type list keeps one entry per input type. A null type list yields an empty list.
     */
    private static Place toPlace(GoogleGetCurrentAddressTypeResults result) {
        List<AddressComponent> components = new ArrayList<>();
        for (GoogleGetaddressTypeResultsAddress_components component : result.getAddress_components()) {
            components.add(new AddressComponent(component.getLong_name(), component.getShort_name(), component.getTypes()));
        }
        List<Place.Type> types = new ArrayList<>();
        if (result.getTypes() != null) {
            for (String type : result.getTypes()) {
                try {
                    // Locale.US keeps the upper-casing the same on every device. Without it, a
                    // Turkish locale would turn "i" into a dotted capital that matches no
                    // constant.
                    types.add(Place.Type.valueOf(type.toUpperCase(Locale.US)));
                } catch (IllegalArgumentException other) {
                    types.add(Place.Type.OTHER);
                }
            }
        }
        String address = result.getFormatted_address();
        // The place name is the text before the first comma. "12 Main St, Springfield" gives "12
        // Main St", and an address with no comma is used whole as the name.
        return new Place(result.getPlace_id(), address.split(",")[0], address,
                new LatLng(result.getGeometry().getLocation().getLat(), result.getGeometry().getLocation().getLng()),
                new AddressComponents(components), types);
    }

    private void geocode(String text, Answer answer) {
        // A new RetroWrapper is built for each request, with the Answer as its callback.
        new RetroWrapper(context, answer, true, 1).getLatLngDeails(text);
    }

    /** The geocoder's reply, as results or as the error the listeners expect. */
    private abstract static class Answer implements Callback<Object> {
        abstract void onResults(List<GoogleGetCurrentAddressTypeResults> results);

        abstract void onError(ApiException e);

        @Override
        public void onResponse(Call<Object> call, Response<Object> response) {
            // The body is cast to GoogleGetCurrentAddressType, so that is the only body type this
            // callback handles.
            GoogleGetCurrentAddressType body = (GoogleGetCurrentAddressType) response.body();
            if (body != null && body.getResults() != null && !body.getResults().isEmpty()) {
                onResults(body.getResults());
            } else {
                // HTTP 200 with no usable results gives code 0, and any other status passes its
                // HTTP code through. The message is the body's error_message when present,
                // otherwise "ZERO_RESULTS". For example, a 200 reply with an empty list and no
                // message gives (0, "ZERO_RESULTS"), and a 404 with a null body gives (404,
                // "ZERO_RESULTS").
                onError(new ApiException(response.code() == 200 ? 0 : response.code(), body != null && body.getError_message() != null ? body.getError_message() : "ZERO_RESULTS"));
            }
        }

        @Override
        public void onFailure(Call<Object> call, Throwable t) {
            // Transport failures all use the fixed code 7. String.valueOf turns a throwable with
            // no message into the text "null" rather than passing null.
            onError(new ApiException(7, String.valueOf(t.getMessage())));
        }
    }
}
