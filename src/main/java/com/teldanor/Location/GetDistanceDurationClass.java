/*
 * Each request creates a RetroWrapper for service 1, asks for directions with no waypoints and
 * reports the first leg of the first route to the listener. Success, no route and network failure
 * all go through the same listener method. The caller's request code and key are passed back
 * unchanged, so a caller with several requests in flight can tell the answers apart.
 */
package com.teldanor.Location;

import android.content.Context;

import com.Renladex.RetroWrapper;
import com.teldanor.Model.GoogleModelClasses.GetDirectionResponse;
import com.teldanor.Model.GoogleModelClasses.GetDirectionResponseRoutesLegs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Distance and driving time between two points, from the directions service; the listener gets
 * them with the request code and key it asked with (0 and 0 when there is no route).
 */
public class GetDistanceDurationClass {

    private final Context context;
    private final GetDistanceDuration listener;

    public interface GetDistanceDuration {
        void setDistanceDurationListener(int dist_meter, int duration, int requestCode, String vehicle_title_key);
    }

    public GetDistanceDurationClass(Context context, GetDistanceDuration listener) {
        this.context = context;
        this.listener = listener;
    }

    public void callHereEtaWebApi(String origin, String destination, int requestCode, String key) {
        // A new wrapper is made per request, so each request has its own callback, which runs on
        // the main thread.
        new RetroWrapper(context, new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // A reply that is not successful gives a null body, which leads to the 0, 0
                // branch.
                GetDirectionResponse directions = (GetDirectionResponse) response.body();
                if (directions != null && "OK".equals(directions.getStatus()) && !directions.getRoutes().isEmpty()) {
                    // With no waypoints a route has a single leg, and any alternative routes after
                    // the first are ignored.
                    GetDirectionResponseRoutesLegs leg = directions.getRoutes().get(0).getLegs().get(0);
                    // Distance is used as an int directly, while duration is parsed from its
                    // string. For example, "845" gives 845.
                    listener.setDistanceDurationListener(leg.getDistance().getValue(), Integer.parseInt(leg.getDuration().getValue()), requestCode, key);
                } else {
                    // A status other than OK, or an empty route list, reports 0, 0 just like a
                    // network failure, so the listener cannot tell these cases apart.
                    listener.setDistanceDurationListener(0, 0, requestCode, key);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                listener.setDistanceDurationListener(0, 0, requestCode, key);
            }
        }, true, 1).getGoogleDistanceDuration(origin, destination, "");
    }
}
