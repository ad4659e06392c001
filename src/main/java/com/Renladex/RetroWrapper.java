/*
 * Turns each typed request into one asynchronous HTTP call. The constructor builds a Retrofit
 * client on the base URL picked by the service int, and each public method builds the matching
 * AppInterface call and passes it to enqueue, which attaches the one callback given to the
 * constructor. Backend methods first pass their request through wrap, which serializes it with
 * Gson, encrypts the JSON with AESEncrypter and puts the Base64 text into a CommonRequest. Map
 * methods instead send plain strings with a Google key or HERE app credentials. Because the
 * callback is fixed per instance, every call enqueued on one instance reports to the same
 * listener.
 */
package com.Renladex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.limoalliance.elite.R;
import com.teldanor.Model.Common.CommonRequest;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Model.Request.BookerListRequestGS;
import com.teldanor.Model.Request.CancelJobRequestGS;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Request.CreateReserVationReqLoginLA;
import com.teldanor.Model.Request.EditCommentsRequestJS;
import com.teldanor.Model.Request.FlightVerifyRequest;
import com.teldanor.Model.Request.GetAirlineSearchRequest;
import com.teldanor.Model.Request.GetAppVersionReq;
import com.teldanor.Model.Common.GetCardRequestGS;
import com.teldanor.Model.Request.GetNearestCarRequestGS;
import com.teldanor.Model.Request.GetPickupTimeCheckGS;
import com.teldanor.Model.Request.GetReservationRequestGS;
import com.teldanor.Model.Request.GetVehicleListRequestGS;
import com.teldanor.Model.Request.LoginRequestGS;
import com.teldanor.Model.Request.PaymentAddCreditCardRequest;
import com.teldanor.Model.Request.ProfileHomeWorkAddReq;
import com.teldanor.Model.Request.ProfileRequestGS;
import com.teldanor.Model.Request.PromoCodeRequest;
import com.teldanor.Model.Request.RegistrationRequestGS;
import com.teldanor.Model.Request.SendJobToDriverRequestGS;
import com.teldanor.Model.Request.VerificationCommonGS;
import com.teldanor.Model.Common.VerifyCompanyRequestGS;
import com.teldanor.Model.Request.VerifyPromoCodeRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for one service and enqueues one AppInterface call on it with the
 * caller's callback, delivered on the main thread as on a device. The service is picked by the
 * int: 0 the backend, 1 the Google web API, 3 the HERE geocoder, 4 the HERE reverse geocoder; their
 * base URLs are string-resource settings. Backend requests travel as CommonRequest{data =
 * AES(Gson json)}.
 */
public class RetroWrapper {

    /**
     * Used for the base URL and credential string resources and for reading the stored Google key.
     */
    private final Context context;
    /**
     * Typed as Object because the AppInterface calls return different body types. The receiver
     * must cast response.body() to the type it expects for the call it made.
     */
    private final Callback<Object> callback;
    private final AppInterface appInterface;

    /**
     * Any service value other than 1, 3 or 4 falls through to the backend. For example, service 2
     * matches none of the three tests and gets R.string.base_url.
     */
    public RetroWrapper(Context context, Callback<Object> callback, boolean showLog, int service) {
        this.context = context;
        this.callback = callback;
        int baseUrl = service == 1 ? R.string.google_base_url : service == 3 ? R.string.here_geocoder_base_url
                : service == 4 ? R.string.here_reverse_geocoder_base_url : R.string.base_url;
        // A handler on the main looper makes Retrofit run onResponse and onFailure on the UI
        // thread, whichever thread calls the public method.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in "/", so each of the four string
        // resources must keep that trailing slash. The Gson converter writes CommonRequest bodies
        // and parses each reply into the type AppInterface declares for that method.
        appInterface = new Retrofit.Builder()
                .baseUrl(context.getString(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(AppInterface.class);
    }

    /**
     * Steps run in a fixed order: Gson JSON, then AES with the key and IV read from
     * BaseWrapperClass on every call, then setData. Gson writes a null request as the text null,
     * which is still encrypted and sent. If encryption throws, the exception leaves the calling
     * method before anything is enqueued.
     */
    private CommonRequest wrap(Object request) throws Exception {
        CommonRequest commonRequest = new CommonRequest();
        commonRequest.setData(new AESEncrypter(BaseWrapperClass.getEncryptKey(), BaseWrapperClass.getEncryptKeyIV())
                .encryptData(new Gson().toJson(request)));
        return commonRequest;
    }

    /**
     * A key stored in preferences wins. An empty stored key, "", falls back to the gmap_key
     * resource.
     */
    private String googleKey() {
        String key = GlobalPassengerPreference.getInstance(context).getGoogleKey();
        return key.isEmpty() ? context.getString(R.string.gmap_key) : key;
    }

    /** Google geocoding of a "lat,lng" point. */
    public void getmapdeails(String latLng) {
        enqueue(appInterface.getAddressType(latLng, "false", googleKey()));
    }

    /** Google geocoding of an address. */
    public void getLatLngDeails(String address) {
        enqueue(appInterface.getLatLng(address, googleKey()));
    }

    public void getGoogleNearByNew(String location, String radius, String type) {
        enqueue(appInterface.getNearByCallNew(location, radius, type, googleKey()));
    }

    /** Google directions with alternatives; the third argument is the waypoints, "" for none. */
    public void getGoogleDistanceDuration(String origin, String destination, String waypoints) {
        enqueue(appInterface.getDistanceDuration(origin, destination, googleKey(), "driving", "metric", waypoints, "true"));
    }

    public void getHereMapGeoCoding(String address) {
        // HERE calls take their app id and code only from string resources. There is no stored
        // override like googleKey.
        enqueue(appInterface.getHereMapGeocodingService(address, context.getString(R.string.here_app_id), context.getString(R.string.here_app_code)));
    }

    /** HERE reverse geocoding of a "lat,lng" point. */
    public void getHereMapRevGeoCoding(String prox) {
        // The mode argument is fixed to "retrieveAddresses". prox is passed through unchanged.
        enqueue(appInterface.getHereMapReverseGeocodingService(context.getString(R.string.here_app_id), context.getString(R.string.here_app_code), "retrieveAddresses", prox));
    }

    /**
     * The raw Call lets calls of any body type share the single Callback<Object>. A body type that
     * does not match the callback's cast therefore fails inside the callback, not here.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void enqueue(Call call) {
        call.enqueue(callback);
    }

    /**
     * Every backend method below follows the same pattern: wrap, then enqueue. An exception from
     * wrap reaches the caller, and no request is sent.
     */
    public void GetLoginData(LoginRequestGS loginRequestGS) throws Exception {
        enqueue(appInterface.getLoginReq(wrap(loginRequestGS)));
    }

    public void GetUserSettingData(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.userSetting(wrap(commonRequestForAll)));
    }

    public void GetUserLogoutData(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.userLogout(wrap(commonRequestForAll)));
    }

    public void GetAppVersionData(GetAppVersionReq getAppVersionReq) throws Exception {
        enqueue(appInterface.appVersion(wrap(getAppVersionReq)));
    }

    public void GetBookerPaxData(BookerListRequestGS bookerListRequestGS) throws Exception {
        enqueue(appInterface.getBooker_passenger_list(wrap(bookerListRequestGS)));
    }

    public void GetBookerPaymentListData(BookerListRequestGS bookerListRequestGS) throws Exception {
        enqueue(appInterface.getBooker_Payment_list(wrap(bookerListRequestGS)));
    }

    public void GetDeleteBookerPaxData(BookerListRequestGS bookerListRequestGS) throws Exception {
        enqueue(appInterface.getBookerDeletePax(wrap(bookerListRequestGS)));
    }

    public void GetBookerShareEmailData(BookerListRequestGS bookerListRequestGS) throws Exception {
        enqueue(appInterface.getShareJob(wrap(bookerListRequestGS)));
    }

    public void GetForgotEmailData(LoginRequestGS loginRequestGS) throws Exception {
        enqueue(appInterface.getForgotPasswordReq(wrap(loginRequestGS)));
    }

    public void GetVerifyCompanyData(VerifyCompanyRequestGS verifyCompanyRequestGS) throws Exception {
        enqueue(appInterface.getVerifyCompany(wrap(verifyCompanyRequestGS)));
    }

    public void GetPaymentMethodData(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.GetPaymentMethodReq(wrap(commonRequestForAll)));
    }

    public void GetRegister1Data(LoginRequestGS loginRequestGS) throws Exception {
        enqueue(appInterface.signup(wrap(loginRequestGS)));
    }

    public void GetRegisterFinalData(RegistrationRequestGS registrationRequestGS) throws Exception {
        enqueue(appInterface.signup_step3(wrap(registrationRequestGS)));
    }

    public void GetVerifiedEmail(VerificationCommonGS verificationCommonGS) throws Exception {
        enqueue(appInterface.getuser_email_verification(wrap(verificationCommonGS)));
    }

    public void GetCancelUser(VerificationCommonGS verificationCommonGS) throws Exception {
        enqueue(appInterface.delete_user(wrap(verificationCommonGS)));
    }

    public void GetUserProfileData(ProfileRequestGS profileRequestGS) throws Exception {
        enqueue(appInterface.userProfile(wrap(profileRequestGS)));
    }

    public void GetDeletePrefCardData(ProfileRequestGS profileRequestGS) throws Exception {
        enqueue(appInterface.removePreferedCard(wrap(profileRequestGS)));
    }

    public void GetDeleteAccountData(ProfileRequestGS profileRequestGS) throws Exception {
        enqueue(appInterface.removeAccount(wrap(profileRequestGS)));
    }

    public void GetProfilePicData(ProfileRequestGS profileRequestGS) throws Exception {
        enqueue(appInterface.updateProfileImage(wrap(profileRequestGS)));
    }

    public void GetUpdateAccountAddress(ProfileHomeWorkAddReq profileHomeWorkAddReq) throws Exception {
        enqueue(appInterface.getUpdateAccountAddress(wrap(profileHomeWorkAddReq)));
    }

    public void GetActiveJobStatus(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.get_active_job_status(wrap(commonRequestForAll)));
    }

    public void GeDriverDetailData(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.getDriverAllInfomation(wrap(commonRequestForAll)));
    }

    public void GetAddRemoveDriverFavouriteData(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.addRemovetoFavouriteList(wrap(commonRequestForAll)));
    }

    /**
     * Goes to the same getShareJob endpoint as GetBookerShareEmailData, with the same request
     * type.
     */
    public void GetShareEmailData(BookerListRequestGS bookerListRequestGS) throws Exception {
        enqueue(appInterface.getShareJob(wrap(bookerListRequestGS)));
    }

    public void GetSavePathData(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.save_path(wrap(commonRequestForAll)));
    }

    public void GetNearByCarData(GetNearestCarRequestGS getNearestCarRequestGS) throws Exception {
        enqueue(appInterface.get_nearest_carsDataNew(wrap(getNearestCarRequestGS)));
    }

    public void GetCreditCardData(GetCardRequestGS getCardRequestGS) throws Exception {
        enqueue(appInterface.get_user_credit_cards_information(wrap(getCardRequestGS)));
    }

    public void GetCreditCardAsPreferred(GetCardRequestGS getCardRequestGS) throws Exception {
        enqueue(appInterface.set_credit_card_as_prefered(wrap(getCardRequestGS)));
    }

    public void GetAddCreditCardData(PaymentAddCreditCardRequest paymentAddCreditCardRequest) throws Exception {
        enqueue(appInterface.add_user_credit_card(wrap(paymentAddCreditCardRequest)));
    }

    public void GetSearchCreditCardData(GetCardRequestGS getCardRequestGS) throws Exception {
        enqueue(appInterface.search_credit_card(wrap(getCardRequestGS)));
    }

    public void GetReservationData(GetReservationRequestGS getReservationRequestGS) throws Exception {
        enqueue(appInterface.get_reservation(wrap(getReservationRequestGS)));
    }

    public void GetOnGoingReservationData(GetReservationRequestGS getReservationRequestGS) throws Exception {
        enqueue(appInterface.get_ongoing_reservation(wrap(getReservationRequestGS)));
    }

    public void GetOnGoingReservationStopsStatusData(GetReservationRequestGS getReservationRequestGS) throws Exception {
        enqueue(appInterface.get_ongoing_Stops_status(wrap(getReservationRequestGS)));
    }

    public void GetSelectedReservationDetail(GetReservationRequestGS getReservationRequestGS) throws Exception {
        enqueue(appInterface.get_selected_reservation_detail(wrap(getReservationRequestGS)));
    }

    public void GetVehicleListData(GetVehicleListRequestGS getVehicleListRequestGS) throws Exception {
        enqueue(appInterface.get_vechile_listing(wrap(getVehicleListRequestGS)));
    }

    public void GetCreateReservationData(CreateReserVationReqLoginLA createReserVationReqLoginLA) throws Exception {
        enqueue(appInterface.create_reservation(wrap(createReserVationReqLoginLA)));
    }

    public void GetEditCommentData(EditCommentsRequestJS editCommentsRequestJS) throws Exception {
        enqueue(appInterface.customerfeedback(wrap(editCommentsRequestJS)));
    }

    public void GetCreateJobRequest(SendJobToDriverRequestGS sendJobToDriverRequestGS) throws Exception {
        enqueue(appInterface.getSendJobReq(wrap(sendJobToDriverRequestGS)));
    }

    public void GetCancelJobData(CancelJobRequestGS cancelJobRequestGS) throws Exception {
        enqueue(appInterface.GetCancleJobReq(wrap(cancelJobRequestGS)));
    }

    public void GetCancelBookingData(CommonRequestForAll commonRequestForAll) throws Exception {
        enqueue(appInterface.GetCancelBookingReq(wrap(commonRequestForAll)));
    }

    public void PostFlightVerification(FlightVerifyRequest flightVerifyRequest) throws Exception {
        enqueue(appInterface.getFlightVerify(wrap(flightVerifyRequest)));
    }

    public void PostPickupTimeCheck(GetPickupTimeCheckGS getPickupTimeCheckGS) throws Exception {
        enqueue(appInterface.getPickupTimeCheck(wrap(getPickupTimeCheckGS)));
    }

    public void PostAirlineSearch(GetAirlineSearchRequest getAirlineSearchRequest) throws Exception {
        enqueue(appInterface.getAirLineVerify(wrap(getAirlineSearchRequest)));
    }

    public void GetAirportList(GetAirlineSearchRequest getAirlineSearchRequest) throws Exception {
        enqueue(appInterface.getAirportList(wrap(getAirlineSearchRequest)));
    }

    public void GetPromoCodeListData(PromoCodeRequest promoCodeRequest) throws Exception {
        enqueue(appInterface.get_promocode_listing(wrap(promoCodeRequest)));
    }

    public void GetVerifyPromoCodeData(VerifyPromoCodeRequest verifyPromoCodeRequest) throws Exception {
        enqueue(appInterface.get_promocode_verification(wrap(verifyPromoCodeRequest)));
    }
}
