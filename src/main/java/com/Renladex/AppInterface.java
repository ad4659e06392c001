/*
 * Declares the Retrofit endpoint contract the app uses for its remote calls. Each method maps to a
 * relative path and returns a Call that has not run yet, whose response body is converted into the
 * named model type. The first group sends all of its inputs as URL query parameters, including a
 * key or an app_id and app_code pair. The later group posts one CommonRequest object as the body
 * and reads back a CommonModel. A Retrofit instance with a base URL and a converter for these
 * types builds the implementation, and each Call runs once through execute or enqueue, so it must
 * be cloned to repeat a request.
 */
package com.Renladex;

import com.google.gson.JsonObject;
import com.teldanor.Model.Common.CommonModel;
import com.teldanor.Model.Common.CommonRequest;
import com.teldanor.Model.DistanceMatrix.GetDirectionMatrix;
import com.teldanor.Model.GoogleModelClasses.GetDirectionResponse;
import com.teldanor.Model.GoogleModelClasses.GetNearbySearchResponseNew;
import com.teldanor.Model.GoogleModelClasses.GoogleGetCurrentAddressType;
import com.teldanor.Model.HereMapResponse.GetCalculateRouteDistance;
import com.teldanor.Model.HereMapResponse.GetGeocoderResponse;
import com.teldanor.Model.HereMapResponse.GetReverseGeocoderResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative and resolve against the Retrofit base URL. A leading slash would replace the
 * base URL's own path segments, and none of the paths here has one.
 */
public interface AppInterface {

    /**
     * Returns the raw JSON tree, so callers read fields by name rather than through a model class.
     */
    @GET("get_version")
    Call<JsonObject> getVersion();

    /**
     * Arguments bind in order: the first becomes latlng, the second sensor and the third key.
     * Retrofit leaves a null argument out of the URL, so a null key sends no key parameter at all.
     */
    @POST("api/geocode/json")
    Call<GoogleGetCurrentAddressType> getAddressType(@Query("latlng") String key, @Query("sensor") String sensor, @Query("key") String key1);


    /**
     * Shares its path and result type with getAddressType but sends an address string in place of
     * coordinates, so one response class carries both lookups.
     */
    @POST("api/geocode/json")
    Call<GoogleGetCurrentAddressType> getLatLng(@Query("address") String key, @Query("key") String key1);

    /**
     * Overloaded by arity with the seven-argument getDistanceDuration further down, which uses a
     * different path and returns GetDirectionResponse. A call with three strings selects this one.
     */
    @POST("api/distancematrix/json")
    Call<GetDirectionMatrix> getDistanceDuration(@Query("origins") String key, @Query("destinations") String key1, @Query("key") String key2);

    @POST("api/place/nearbysearch/json")
    Call<GetNearbySearchResponseNew> getNearByCallNew(@Query("location") String key, @Query("radius") String key1, @Query("type") String key2, @Query("key") String key3);

    /**
     * Waypoints are sent exactly as given, so the caller builds each waypoint string in whatever
     * format the service expects.
     */
    @GET("routing/7.2/calculateroute.json")
    Call<GetCalculateRouteDistance> getCalculateRouteAdi(@Query("app_id") String key, @Query("app_code") String key1, @Query("waypoint0") String key2, @Query("waypoint1") String key3, @Query("mode") String key4);

    @POST("6.2/geocode.json")
    Call<GetGeocoderResponse> getHereMapGeocodingService(@Query("searchtext") String key, @Query("app_id") String key1, @Query("app_code") String key2);

    /**
     * The argument order differs from the geocoding call above: the credentials come first and the
     * prox value comes last.
     */
    @GET("6.2/reversegeocode.json")
    Call<GetReverseGeocoderResponse> getHereMapReverseGeocodingService(@Query("app_id") String key, @Query("app_code") String key1, @Query("mode") String key2, @Query("prox") String key3);

    /**
     * From here on, each endpoint serializes the CommonRequest as the JSON body and parses the
     * reply into the shared CommonModel. Which fields end up filled depends on the endpoint.
     */
    @POST("login")
    Call<CommonModel> getLoginReq(@Body CommonRequest body);

    @POST("logout")
    Call<CommonModel> userLogout(@Body CommonRequest body);

    @POST("get_timezone_info")
    Call<CommonModel> getPickupTimeCheck(@Body CommonRequest body);

    @POST("forgot_password_send_email")
    Call<CommonModel> getForgotPasswordReq(@Body CommonRequest body);

    /**
     * Uses the same path as getDistanceTime. With waypoints passed as null, that parameter is
     * omitted, and the query then matches getDistanceTime's parameters in the same order.
     */
    @POST("api/directions/json")
    Call<GetDirectionResponse> getDistanceDuration(@Query("origin") String key, @Query("destination") String key1, @Query("key") String key2, @Query("mode") String key3, @Query("units") String key4, @Query("waypoints") String key5, @Query("alternatives") String key6);

    @POST("api/directions/json")
    Call<GetDirectionResponse> getDistanceTime(@Query("origin") String key, @Query("destination") String key1, @Query("key") String key2, @Query("mode") String key3, @Query("units") String key4, @Query("alternatives") String key5);

    @POST("book_a_car")
    Call<CommonModel> getSendJobReq(@Body CommonRequest body);

    /**
     * Posts to cancel_ondemand_booking, while GetCancelBookingReq posts to cancel_booking. The two
     * names differ only slightly, so choose between them by path.
     */
    @POST("cancel_ondemand_booking")
    Call<CommonModel> GetCancleJobReq(@Body CommonRequest body);

    @POST("cancel_booking")
    Call<CommonModel> GetCancelBookingReq(@Body CommonRequest body);

    @POST("get_nearest_carsdata")
    Call<CommonModel> get_nearest_carsDataNew(@Body CommonRequest body);

    @POST("get_user_credit_cards_information")
    Call<CommonModel> get_user_credit_cards_information(@Body CommonRequest body);

    @POST("get_payment_modes")
    Call<CommonModel> GetPaymentMethodReq(@Body CommonRequest body);

    /**
     * The interface does not enforce any order across signup_step1, signup_step2 and signup_step3.
     * Each is a separate call, and any sequencing belongs to the caller.
     */
    @POST("signup_step1")
    Call<CommonModel> signup(@Body CommonRequest body);

    @POST("get_reservation_stops")
    Call<CommonModel> get_ongoing_Stops_status(@Body CommonRequest body);

    @POST("signup_step2")
    Call<CommonModel> getuser_email_verification(@Body CommonRequest body);


    @POST("signup_step3")
    Call<CommonModel> signup_step3(@Body CommonRequest body);

    @POST("userProfile")
    Call<CommonModel> userProfile(@Body CommonRequest body);

    @POST("get_reservations")
    Call<CommonModel> get_reservation(@Body CommonRequest body);

    @POST("get_selected_reservation_detail")
    Call<CommonModel> get_selected_reservation_detail(@Body CommonRequest body);

    @POST("get_active_job_status")
    Call<CommonModel> get_active_job_status(@Body CommonRequest body);

    @POST("updateProfileImage")
    Call<CommonModel> updateProfileImage(@Body CommonRequest body);

    @POST("create_reservation")
    Call<CommonModel> create_reservation(@Body CommonRequest body);

    @POST("get_passenger_active_jobs")
    Call<CommonModel> get_ongoing_reservation(@Body CommonRequest body);

    @POST("check_promo_code")
    Call<CommonModel> get_promocode_verification(@Body CommonRequest body);

    @POST("get_promo_listing")
    Call<CommonModel> get_promocode_listing(@Body CommonRequest body);

    @POST("get_vechile_listing")
    Call<CommonModel> get_vechile_listing(@Body CommonRequest body);

    @POST("getDriverInfomation")
    Call<CommonModel> getDriverAllInfomation(@Body CommonRequest body);

    @POST("getUpdateAccountAddress")
    Call<CommonModel> getUpdateAccountAddress(@Body CommonRequest body);

    @POST("delete_booker_passenger")
    Call<CommonModel> getBookerDeletePax(@Body CommonRequest body);

    @POST("get_passenger_by_bookerid")
    Call<CommonModel> getBooker_passenger_list(@Body CommonRequest body);

    @POST("booker_payment_history")
    Call<CommonModel> getBooker_Payment_list(@Body CommonRequest body);

    @POST("save_path")
    Call<CommonModel> save_path(@Body CommonRequest body);

    @POST("getAirlineDetails")
    Call<CommonModel> getAirLineVerify(@Body CommonRequest body);

    @POST("flightVerify")
    Call<CommonModel> getFlightVerify(@Body CommonRequest body);

    @POST("shareJob")
    Call<CommonModel> getShareJob(@Body CommonRequest body);

    @POST("customerfeedback")
    Call<CommonModel> customerfeedback(@Body CommonRequest body);

    @POST("add_user_credit_card")
    Call<CommonModel> add_user_credit_card(@Body CommonRequest body);

    @POST("delete_user")
    Call<CommonModel> delete_user(@Body CommonRequest body);

    @POST("getAllAirportDetails")
    Call<CommonModel> getAirportList(@Body CommonRequest body);

    @POST("set_credit_card_as_prefered")
    Call<CommonModel> set_credit_card_as_prefered(@Body CommonRequest body);

    @POST("getuserDataSetting")
    Call<CommonModel> userSetting(@Body CommonRequest body);

    @POST("accountDisable")
    Call<CommonModel> removeAccount(@Body CommonRequest body);

    @POST("search_credit_card")
    Call<CommonModel> search_credit_card(@Body CommonRequest body);

    @POST("removePreferedCard")
    Call<CommonModel> removePreferedCard(@Body CommonRequest body);

    @POST("verifycompany")
    Call<CommonModel> getVerifyCompany(@Body CommonRequest body);

    @POST("addRemovetoFavouriteList")
    Call<CommonModel> addRemovetoFavouriteList(@Body CommonRequest body);

    /**
     * Posts to the same get_version path as getVersion, but it sends a body and maps the reply to
     * CommonModel instead of a raw JsonObject.
     */
    @POST("get_version")
    Call<CommonModel> appVersion(@Body CommonRequest body);
}
