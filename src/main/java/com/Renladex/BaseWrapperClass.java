/*
 * Sends app requests to a remote service and turns each encrypted reply into a typed result for a
 * listener. Every Post method, and GetAirPortList, builds a new RetroWrapper from the stored
 * context and this object, which is a Retrofit Callback<Object>, and hands it one request model;
 * none of them returns a result. Retrofit reports back through onResponse or onFailure. onResponse
 * decrypts the data field of a CommonModel body with a key and IV read from native code, cuts out
 * the JSON object, and passes it to sendResponseBack. sendResponseBack picks a model type by the
 * className fixed at construction, parses with Gson or org.json, and tells BaseWrapperInterface
 * through onSuccess with a tag, or through onFailure.
 */
package com.Renladex;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teldanor.Model.Common.CommonModel;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Common.GetCardRequestGS;
import com.teldanor.Model.Common.VerifyCompanyRequestGS;
import com.teldanor.Model.Request.BookerListRequestGS;
import com.teldanor.Model.Request.CancelJobRequestGS;
import com.teldanor.Model.Request.CreateReserVationReqLoginLA;
import com.teldanor.Model.Request.EditCommentsRequestJS;
import com.teldanor.Model.Request.FlightVerifyRequest;
import com.teldanor.Model.Request.GetAirlineSearchRequest;
import com.teldanor.Model.Request.GetAppVersionReq;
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
import com.teldanor.Model.Request.VerifyPromoCodeRequest;
import com.teldanor.Model.Response.BookerPassengerListResponseGS;
import com.teldanor.Model.Response.BookerPaymentListResponseGS;
import com.teldanor.Model.Response.CreateReservationLAResp;
import com.teldanor.Model.Response.FlightVerifyResponse;
import com.teldanor.Model.Response.GetAddedCreditCardResponse;
import com.teldanor.Model.Response.GetAirlineCodeSearchResponse;
import com.teldanor.Model.Response.GetAirportListResponse;
import com.teldanor.Model.Response.GetCreditCardResponseGS;
import com.teldanor.Model.Response.GetDriverAllInfoResponseGS;
import com.teldanor.Model.Response.GetPaymentMethodGS;
import com.teldanor.Model.Response.GetPreviousStatusResponseGS;
import com.teldanor.Model.Response.GetSearchCreditCardResponseGS;
import com.teldanor.Model.Response.GetUpdateAccountAddress;
import com.teldanor.Model.Response.GetVehicleListResponseGS;
import com.teldanor.Model.Response.GetVehicleTypeResponseGS;
import com.teldanor.Model.Response.GetVersionResponse;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Model.Response.OnGoingScreenGS.GetCommonReservationDetailResponseGS;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGS;
import com.teldanor.Model.Response.ProfileResponseGS;
import com.teldanor.Model.Response.PromoCodeResponse;
import com.teldanor.Model.Response.VerifyPromoResponse;
import com.teldanor.Model.RoadShowStops;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An instance is tied to one className, so every call made through it decodes its reply the same
 * way, whichever Post method started it. For example, calling PostLoginData on an instance built
 * with "GetVehicleListApiResponse" makes Gson parse the login reply as GetVehicleListResponseGS.
 * Use one instance per kind of reply.
 */
public class BaseWrapperClass implements Callback<Object> {
    /**
     * Passed unchanged into every RetroWrapper this class creates; the constructor always sets it,
     * so it is null only if the caller passes null.
     */
    private Context context = null;
    /**
     * Receives every outcome of a request: onSuccess with the parsed object and a tag string, or
     * onFailure with the error. No branch checks it for null.
     */
    private BaseWrapperInterface baseWrapperInterface;
    /**
     * Compared case-insensitively in sendResponseBack. A value that matches no branch means
     * replies are decrypted but no callback fires. A null value makes equalsIgnoreCase throw
     * NullPointerException, which the catch in onResponse turns into onFailure.
     */
    private String className;
    static {
        // Loading the native library during class initialisation makes getEncryptKey and
        // getEncryptKeyIV callable before any reply arrives; without it, those native calls would
        // fail with UnsatisfiedLinkError.
        System.loadLibrary("keys");
        System.loadLibrary("keys");
    }
    /**
     * Stores the three values and does nothing else: no validation and no network work. Requests
     * start only when one of the Post methods is called.
     */
    public BaseWrapperClass(Context context, BaseWrapperInterface baseWrapperInterface, String className) {
        this.context = context;
        this.baseWrapperInterface = baseWrapperInterface;
        this.className = className;
    }

    /**
     * Each Post method creates a fresh RetroWrapper, so no request state is shared between calls,
     * and two calls in a row each get their own reply through onResponse. The outcome never comes
     * back as a return value. An exception thrown while building the wrapper or starting the
     * request is only printed here, so the listener gets neither onSuccess nor onFailure for it.
     */
    public void PostLoginData(LoginRequestGS loginRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetLoginData(loginRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same CommonRequestForAll type also feeds logout, payment method, active job status,
     * driver detail, driver favourite, save path and cancel booking. The RetroWrapper method
     * called is what decides the request it becomes.
     */
    public void PostUserSettingData(CommonRequestForAll commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetUserSettingData(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same path as the other Post methods. The reply is decoded by the branch that
     * matches this instance's className, not by anything tied to logout.
     */
    public void PostUserLogoutData(CommonRequestForAll commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetUserLogoutData(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The GetAppVersionReq goes to RetroWrapper as given. Whatever comes back is parsed only if
     * className picks a matching model.
     */
    public void PostAppVersionData(GetAppVersionReq getAppVersionReq) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetAppVersionData(getAppVersionReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * BookerListRequestGS is the parameter for this method, the next three and PostShareEmailReq.
     * The same request model reaches five different RetroWrapper methods.
     */
    public void PostBookerListReq(BookerListRequestGS bookerListRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetBookerPaxData(bookerListRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request type as PostBookerListReq. Only the RetroWrapper method differs, so the caller
     * must fill the fields that method reads.
     */
    public void PostBookerPaymentListReq(BookerListRequestGS bookerListRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetBookerPaymentListData(bookerListRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares BookerListRequestGS with the other booker methods. Exceptions raised before the call
     * is sent are printed and not reported to the listener.
     */
    public void PostBookerPaxDeleteReq(BookerListRequestGS bookerListRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetDeleteBookerPaxData(bookerListRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Another BookerListRequestGS caller. The reply reaches the listener only through the
     * className branch chosen at construction.
     */
    public void PostBookerEmailReq(BookerListRequestGS bookerListRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetBookerShareEmailData(bookerListRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LoginRequestGS is also the parameter of PostLoginData and PostRegisterStep1Data, so one
     * model type serves three requests.
     */
    public void PostForgotEmailData(LoginRequestGS loginRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetForgotEmailData(loginRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The parameter is named loginRequestGS but its type is VerifyCompanyRequestGS; the type is
     * what RetroWrapper receives.
     */
    public void PostVerifyCompanyData(VerifyCompanyRequestGS loginRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetVerifyCompanyData(loginRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends a CommonRequestForAll like PostUserSettingData does. The difference lies only in the
     * RetroWrapper method called.
     */
    public void PostPaymentMethodData(CommonRequestForAll commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetPaymentMethodData(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes the same LoginRequestGS as PostLoginData. A new wrapper is built for each call, so
     * repeating a step sends a new request rather than reusing the earlier one.
     */
    public void PostRegisterStep1Data(LoginRequestGS loginRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetRegister1Data(loginRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method here that takes a RegistrationRequestGS.
     */
    public void PostRegisterFinalStepData(RegistrationRequestGS registrationRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetRegisterFinalData(registrationRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * VerificationCommonGS is shared with PostCancelUser; the parameter name commonRequestForAll
     * does not match its type.
     */
    public void PostVerifiedEmail(VerificationCommonGS commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetVerifiedEmail(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request type as PostVerifiedEmail, forwarded to a different RetroWrapper method.
     */
    public void PostCancelUser(VerificationCommonGS commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetCancelUser(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ProfileRequestGS also feeds PostDeletePrefCardReq, PostDeleteAccountRequest and
     * PostProfilePicReq. Each one uses its own wrapper and gets its own reply.
     */
    public void PostUserProfileReq(ProfileRequestGS profileRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetUserProfileData(profileRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * One of four methods that take a ProfileRequestGS. Which fields matter depends on the
     * RetroWrapper method called.
     */
    public void PostDeletePrefCardReq(ProfileRequestGS profileRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetDeletePrefCardData(profileRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same shape as the other ProfileRequestGS methods. Failures before sending are only printed.
     */
    public void PostDeleteAccountRequest(ProfileRequestGS profileRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetDeleteAccountData(profileRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards a ProfileRequestGS to its own RetroWrapper method. The blank line inside the catch
     * changes nothing, because the exception is still only printed.
     */
    public void PostProfilePicReq(ProfileRequestGS profileRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetProfilePicData(profileRequestGS);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * The only caller that passes a ProfileHomeWorkAddReq.
     */
    public void PostUpdateAccountAddress(ProfileHomeWorkAddReq profileHomeWorkAddReq) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetUpdateAccountAddress(profileHomeWorkAddReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Another CommonRequestForAll caller. The reply is delivered later through onResponse.
     */
    public void PostActiveJobStatusReq(CommonRequestForAll commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetActiveJobStatus(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the same request type as PostActiveJobStatusReq. The RetroWrapper method name is used
     * exactly as spelled.
     */
    public void PostDriverDetailReq(CommonRequestForAll commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GeDriverDetailData(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * CommonRequestForAll again. Whether a driver is added or removed is not decided here; the
     * request object is passed on unchanged.
     */
    public void PostAddRemoveDriverFavouriteReq(CommonRequestForAll commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetAddRemoveDriverFavouriteData(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The parameter is named commonRequestForAll but its type is BookerListRequestGS, the same
     * type the booker methods take.
     */
    public void PostShareEmailReq(BookerListRequestGS commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetShareEmailData(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A CommonRequestForAll caller like the others. There is no return value; the result arrives
     * through the listener.
     */
    public void PostSavePathReq(CommonRequestForAll commonRequestForAll) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetSavePathData(commonRequestForAll);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method that takes a GetNearestCarRequestGS. A new wrapper is built for each call,
     * so polling by calling it again sends separate requests.
     */
    public void PostNearByCarData(GetNearestCarRequestGS getNearestCarRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetNearByCarData(getNearestCarRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GetCardRequestGS is shared with PostCreditCardAsPreferredData and PostSearchCreditCardData.
     */
    public void PostCreditCardData(GetCardRequestGS getCardRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetCreditCardData(getCardRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same request type as PostCreditCardData, forwarded to a different RetroWrapper method.
     */
    public void PostCreditCardAsPreferredData(GetCardRequestGS getCardRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetCreditCardAsPreferred(getCardRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The only method that takes a PaymentAddCreditCardRequest.
     */
    public void PostAddCreditCardData(PaymentAddCreditCardRequest paymentAddCreditCardRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetAddCreditCardData(paymentAddCreditCardRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Third user of GetCardRequestGS. The reply is parsed by the className branch of this
     * instance.
     */
    public void PostSearchCreditCardData(GetCardRequestGS getCardRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetSearchCreditCardData(getCardRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GetReservationRequestGS is shared by this method and the next three, each sending it to a
     * different RetroWrapper method.
     */
    public void PostReservationReq(GetReservationRequestGS getReservationRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetReservationData(getReservationRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request type as PostReservationReq. An exception before sending is only printed.
     */
    public void PostOnGoingReservationReq(GetReservationRequestGS getReservationRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetOnGoingReservationData(getReservationRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses GetReservationRequestGS as well. The listener receives whatever model the className
     * branch produces.
     */
    public void PostOnGoingReservationStopsStatusReq(GetReservationRequestGS getReservationRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetOnGoingReservationStopsStatusData(getReservationRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fourth user of GetReservationRequestGS.
     */
    public void PostSelectedReservationDetail(GetReservationRequestGS getReservationRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetSelectedReservationDetail(getReservationRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method that takes a GetVehicleListRequestGS.
     */
    public void PostVehicleListReq(GetVehicleListRequestGS getVehicleListRequestGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetVehicleListData(getVehicleListRequestGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Passes the CreateReserVationReqLoginLA unchanged to RetroWrapper.
     */
    public void PostCreateReservationReq(CreateReserVationReqLoginLA createReserVationReqLoginLA) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetCreateReservationData(createReserVationReqLoginLA);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method that takes an EditCommentsRequestJS.
     */
    public void PostEditCommentReq(EditCommentsRequestJS editCommentsRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetEditCommentData(editCommentsRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a SendJobToDriverRequestGS. As with every method here, the result comes only through
     * the listener.
     */
    public void PostCreateJobRequest(SendJobToDriverRequestGS sendJobToDriverRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetCreateJobRequest(sendJobToDriverRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method that takes a CancelJobRequestGS.
     */
    public void PostCancelJobRequest(CancelJobRequestGS cancelJobRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetCancelJobData(cancelJobRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter is named cancelJobRequest but its type is CommonRequestForAll, unlike
     * PostCancelJobRequest, which takes a CancelJobRequestGS.
     */
    public void PostCancelBookingRequest(CommonRequestForAll cancelJobRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetCancelBookingData(cancelJobRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* flight verification */
    public void PostFlightVerification(FlightVerifyRequest verifyRequest) {
        // The RetroWrapper method called here has the same name as this method. The pattern and
        // error handling are unchanged.
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.PostFlightVerification(verifyRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method that takes a GetPickupTimeCheckGS.
     */
    public void PostPickupTimeCheck(GetPickupTimeCheckGS checkGS) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.PostPickupTimeCheck(checkGS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GetAirlineSearchRequest is shared with GetAirPortList.
     */
    public void PostAirlineSearch(GetAirlineSearchRequest verifyRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.PostAirlineSearch(verifyRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Despite its Get prefix, it behaves like the Post methods: it returns nothing, and the list
     * arrives through onResponse. It takes the same GetAirlineSearchRequest as PostAirlineSearch.
     */
    public void GetAirPortList(GetAirlineSearchRequest verifyRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetAirportList(verifyRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The only method that takes a PromoCodeRequest.
     */
    public void PostPromoCodeReq(PromoCodeRequest promoCodeRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetPromoCodeListData(promoCodeRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The last of the request methods. It takes a VerifyPromoCodeRequest and follows the same
     * build, forward and print-on-error pattern.
     */
    public void PostVerifyPromoCodeReq(VerifyPromoCodeRequest promoCodeRequest) {
        try {
            RetroWrapper retroWrapper = new RetroWrapper(context, this, true, 0);
            retroWrapper.GetVerifyPromoCodeData(promoCodeRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrofit calls this for every HTTP response, including error statuses. The body is expected
     * to be a CommonModel whose data field holds the encrypted payload.
     */
    @Override
    public void onResponse(Call<Object> call, Response<Object> response) {
        // The cast assumes the converter produced a CommonModel. It sits outside the try, so a
        // body of another type would throw before onFailure could be called.
        CommonModel commonModel = (CommonModel) response.body();
        // A null body, such as an error status with no parsed body, is passed to onFailure as an
        // Exception that carries the HTTP status code.
        if (commonModel != null) {
            try {
                String message;
                // A new AESEncrypter is built for each reply, reading the key and IV from native
                // code each time; nothing is cached between responses.
                AESEncrypter newEncrypter = new AESEncrypter(getEncryptKey(), getEncryptKeyIV());
                // If decryption throws, or returns null so that indexOf throws, the catch below
                // sends the exception to onFailure.
                message = newEncrypter.decryptData(commonModel.getData());
                // Keeps only the span from the first "{" to the last "}", inclusive, dropping
                // anything around the JSON object. For example, with "xx{"a":1}yy", indexOf gives
                // 2 and lastIndexOf gives 8, so substring(2, 9) yields {"a":1}. With no "{" at
                // all, the begin index is -1 and substring throws, which reaches onFailure.
                message = message.substring(message.indexOf("{"), message.lastIndexOf("}") + 1);
                // Runs inside this try, so any exception thrown during dispatch ends up in the
                // catch below, including a NullPointerException from a null className or an
                // exception thrown by the listener's own onSuccess. In the last case, onFailure
                // can follow an onSuccess that already ran.
                sendResponseBack(message);
            } catch (Exception e) {
                e.printStackTrace();
                // Reports decryption, trimming and dispatch errors through the same listener
                // method as network failures.
                baseWrapperInterface.onFailure(e);
            }
        } else {
            baseWrapperInterface.onFailure(new Exception("Empty response body, HTTP status " + response.code()));
        }
    }

    /**
     * Implemented in the native library loaded by the static block. Class initialisation
     * guarantees that loading has happened before this can be called.
     */
    public native static String getEncryptKey();

    /**
     * Read alongside getEncryptKey for every reply; both go straight into the AESEncrypter
     * constructor.
     */
    public native static String getEncryptKeyIV();

    /**
     * Branches are checked in order, and only the first match runs. The tag passed to onSuccess is
     * the fixed spelling in the branch, not className as given: a className of "loginapiresponse"
     * matches the first branch, and the listener receives the tag "LoginApiResponse".
     */
    private void sendResponseBack(String response) {
        // Despite its name, this is a Gson instance, created fresh for each reply and used by
        // every Gson branch below.
        Gson jsonObject = new Gson();
        try {
            // These JSONObject branches give the raw parsed object instead of a Gson model. In the
            // login and settings branches a JSONException is passed to onFailure. In the others it
            // is only printed, so the caller gets neither onSuccess nor onFailure.
            if (className.equalsIgnoreCase("LoginApiResponse")) {
                JSONObject jsonObject1;
                try {
                    // Gives the listener the raw parsed object, so it reads the fields itself. The
                    // response must be a JSON object, or a JSONException is thrown.
                    jsonObject1 = new JSONObject(response);
                    baseWrapperInterface.onSuccess(jsonObject1, "LoginApiResponse");
                } catch (JSONException e) {
                    e.printStackTrace();
                    baseWrapperInterface.onFailure(e);
                }
            } else if (className.equalsIgnoreCase("UserSettingApiResponse")) {
                JSONObject jsonObject1;
                try {
                    // Same raw-JSONObject handling as the login branch, including reporting parse
                    // errors to onFailure.
                    jsonObject1 = new JSONObject(response);
                    baseWrapperInterface.onSuccess(jsonObject1, "UserSettingApiResponse");
                } catch (JSONException e) {
                    e.printStackTrace();
                    baseWrapperInterface.onFailure(e);
                }
            } else if (className.equalsIgnoreCase("deactivateAccountWebService")) {
                // Gson ignores JSON fields the model lacks and leaves missing fields at their
                // defaults. A reply with an unexpected shape can therefore still reach onSuccess
                // with empty fields, rather than fail.
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "deactivateAccountWebService");
            } else if (className.equalsIgnoreCase("getStopsStatus")) {
                // The only branch that produces a RoadShowStops.
                RoadShowStops roadShowStops = jsonObject.fromJson(response, RoadShowStops.class);
                baseWrapperInterface.onSuccess(roadShowStops, "getStopsStatus");
            } else if (className.equalsIgnoreCase("LogoutApiResponse")) {
                // CommonResponseForAll serves many branches below. The listener tells them apart
                // only by the tag string.
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "LogoutApiResponse");
            } else if (className.equalsIgnoreCase("GetVersionApiResponse")) {
                // A top-level JSON value that cannot map to GetVersionResponse raises
                // JsonSyntaxException, which the outer catch sends to onFailure.
                GetVersionResponse versionResponse = jsonObject.fromJson(response, GetVersionResponse.class);
                baseWrapperInterface.onSuccess(versionResponse, "GetVersionApiResponse");
            } else if (className.equalsIgnoreCase("ForgotPasswordApiResponse")) {
                // Both this branch and the RegisterStep1 branch produce a LoginResponse. Only the
                // tag separates the two.
                LoginResponse loginResponse = jsonObject.fromJson(response, LoginResponse.class);
                baseWrapperInterface.onSuccess(loginResponse, "ForgotPasswordApiResponse");
            } else if (className.equalsIgnoreCase("RegisterStep1ApiResponse")) {
                LoginResponse loginResponse = jsonObject.fromJson(response, LoginResponse.class);
                baseWrapperInterface.onSuccess(loginResponse, "RegisterStep1ApiResponse");
            } else if (className.equalsIgnoreCase("CancelRegistrationApiResponse")) {
                // The CommonResponseForAll branches from here to the email verification branch
                // differ only in their tag.
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "CancelRegistrationApiResponse");
            } else if (className.equalsIgnoreCase("RegisterFinalApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "RegisterFinalApiResponse");
            } else if (className.equalsIgnoreCase("EmailVerificationApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "EmailVerificationApiResponse");
            } else if (className.equalsIgnoreCase("VerificationCompanyApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "VerificationCompanyApiResponse");
            } else if (className.equalsIgnoreCase("GetPaymentMethodApiResponse")) {
                // The only branch that produces a GetPaymentMethodGS.
                GetPaymentMethodGS getPaymentMethodGS = jsonObject.fromJson(response, GetPaymentMethodGS.class);
                baseWrapperInterface.onSuccess(getPaymentMethodGS, "GetPaymentMethodApiResponse");
            } else if (className.equalsIgnoreCase("MobileVerificationApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "MobileVerificationApiResponse");
            } else if (className.equalsIgnoreCase("UserProfileApiResponse")) {
                // The user profile and profile picture branches both produce a ProfileResponseGS.
                ProfileResponseGS profileResponse = jsonObject.fromJson(response, ProfileResponseGS.class);
                baseWrapperInterface.onSuccess(profileResponse, "UserProfileApiResponse");
            } else if (className.equalsIgnoreCase("ProfileUpdateAddressApiResponse")) {
                // The only branch that produces a GetUpdateAccountAddress.
                GetUpdateAccountAddress getUpdatedAddress = jsonObject.fromJson(response, GetUpdateAccountAddress.class);
                baseWrapperInterface.onSuccess(getUpdatedAddress, "ProfileUpdateAddressApiResponse");
            } else if (className.equalsIgnoreCase("DeletePrefCardApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "DeletePrefCardApiResponse");
            } else if (className.equalsIgnoreCase("ProfilePicApiResponse")) {
                ProfileResponseGS profileResponse = jsonObject.fromJson(response, ProfileResponseGS.class);
                baseWrapperInterface.onSuccess(profileResponse, "ProfilePicApiResponse");
            } else if (className.equalsIgnoreCase("GetReservationApiResponse")) {
                // GetReservationApiResponse and OnGoingListApiResponse both decode to
                // OnGoingResponseGS.
                OnGoingResponseGS onGoingResponseGS = jsonObject.fromJson(response, OnGoingResponseGS.class);
                baseWrapperInterface.onSuccess(onGoingResponseGS, "GetReservationApiResponse");
            }  else if (className.equalsIgnoreCase("GetSelectedResrvDetailApiResponse")) {
                // The only branch that produces a GetCommonReservationDetailResponseGS.
                GetCommonReservationDetailResponseGS getCommonReservationDetailResponseGS = jsonObject.fromJson(response, GetCommonReservationDetailResponseGS.class);
                baseWrapperInterface.onSuccess(getCommonReservationDetailResponseGS, "GetSelectedResrvDetailApiResponse");
            } else if (className.equalsIgnoreCase("GetVehicleListApiResponse")) {
                // The only branch that produces a GetVehicleListResponseGS.
                GetVehicleListResponseGS getVehicleListResponseGS = jsonObject.fromJson(response, GetVehicleListResponseGS.class);
                baseWrapperInterface.onSuccess(getVehicleListResponseGS, "GetVehicleListApiResponse");
            } else if (className.equalsIgnoreCase("MyTripActivityGetNearByCarsTest")) {
                JSONObject jsonObject1;
                try {
                    // Raw JSONObject branch. Unlike the login and settings branches, its
                    // JSONException is not sent to onFailure.
                    jsonObject1 = new JSONObject(response);
                    baseWrapperInterface.onSuccess(jsonObject1, "MyTripActivityGetNearByCarsTest");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (className.equalsIgnoreCase("ReservationScreenPickUpTimeCheck")) {
                JSONObject jsonObject1;
                try {
                    // Same raw-JSONObject handling as the branch above, with the same silent
                    // JSONException path.
                    jsonObject1 = new JSONObject(response);
                    baseWrapperInterface.onSuccess(jsonObject1, "ReservationScreenPickUpTimeCheck");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (className.equalsIgnoreCase("SendJobToDriverApiReq")) {
                // CommonResponseForAll again; the tag "SendJobToDriverApiReq" is what the listener
                // sees.
                CommonResponseForAll sendJobToDriverResponse = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(sendJobToDriverResponse, "SendJobToDriverApiReq");
            } else if (className.equalsIgnoreCase("OnGoingListApiResponse")) {
                OnGoingResponseGS onGoingListApiResponse = jsonObject.fromJson(response, OnGoingResponseGS.class);
                baseWrapperInterface.onSuccess(onGoingListApiResponse, "OnGoingListApiResponse");
            } else if (className.equalsIgnoreCase("PreviousJobStatusApiReq")) {
                // The only branch that produces a GetPreviousStatusResponseGS.
                GetPreviousStatusResponseGS getPreviousStatusResponseGS = jsonObject.fromJson(response, GetPreviousStatusResponseGS.class);
                baseWrapperInterface.onSuccess(getPreviousStatusResponseGS, "PreviousJobStatusApiReq");
            } else if (className.equalsIgnoreCase("VehicleTypeApiReq")) {
                // The only branch that produces a GetVehicleTypeResponseGS.
                GetVehicleTypeResponseGS vehicleTypeResponseGS = jsonObject.fromJson(response, GetVehicleTypeResponseGS.class);
                baseWrapperInterface.onSuccess(vehicleTypeResponseGS, "VehicleTypeApiReq");
            } else if (className.equalsIgnoreCase("ReservationScreenFlightVerification")) {
                // The only branch that produces a FlightVerifyResponse.
                FlightVerifyResponse flightVerifyResponse = jsonObject.fromJson(response, FlightVerifyResponse.class);
                baseWrapperInterface.onSuccess(flightVerifyResponse, "ReservationScreenFlightVerification");
            } else if (className.equalsIgnoreCase("ReservationScreenAirlines")) {
                // The variable is named flightVerifyResponse but holds a
                // GetAirlineCodeSearchResponse.
                GetAirlineCodeSearchResponse flightVerifyResponse = jsonObject.fromJson(response, GetAirlineCodeSearchResponse.class);
                baseWrapperInterface.onSuccess(flightVerifyResponse, "ReservationScreenAirlines");
            }else if (className.equalsIgnoreCase("ReservationScreenAirports")) {
                // ReservationScreenAirports and ReservationScreenAirportsNew decode to the same
                // GetAirportListResponse and differ only by tag.
                GetAirportListResponse airportListResponse = jsonObject.fromJson(response, GetAirportListResponse.class);
                baseWrapperInterface.onSuccess(airportListResponse, "ReservationScreenAirports");
            }else if (className.equalsIgnoreCase("ReservationScreenAirportsNew")) {
                GetAirportListResponse airportListResponse = jsonObject.fromJson(response, GetAirportListResponse.class);
                baseWrapperInterface.onSuccess(airportListResponse, "ReservationScreenAirportsNew");
            } else if (className.equalsIgnoreCase("CreateReservationApiResponse")) {
                // The only branch that produces a CreateReservationLAResp.
                CreateReservationLAResp createReservationLAResp = jsonObject.fromJson(response, CreateReservationLAResp.class);
                baseWrapperInterface.onSuccess(createReservationLAResp, "CreateReservationApiResponse");
            } else if (className.equalsIgnoreCase("GetCreditCardApiResponse")) {
                // The only branch that produces a GetCreditCardResponseGS.
                GetCreditCardResponseGS getCreditCardResponseGS = jsonObject.fromJson(response, GetCreditCardResponseGS.class);
                baseWrapperInterface.onSuccess(getCreditCardResponseGS, "GetCreditCardApiResponse");
            } else if (className.equalsIgnoreCase("GetEditCommentsApiResponse")) {
                CommonResponseForAll editCommentResponse = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(editCommentResponse, "GetEditCommentsApiResponse");
            } else if (className.equalsIgnoreCase("JobDetailShareRideApiResponse")) {
                // Reuses the variable name editCommentResponse from the branch above. Each branch
                // has its own scope, so the two do not interfere.
                CommonResponseForAll editCommentResponse = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(editCommentResponse, "JobDetailShareRideApiResponse");
            } else if (className.equalsIgnoreCase("GetSearchCreditCardApiResponse")) {
                // The only branch that produces a GetSearchCreditCardResponseGS.
                GetSearchCreditCardResponseGS getSearchCreditCardResponseGS = jsonObject.fromJson(response, GetSearchCreditCardResponseGS.class);
                baseWrapperInterface.onSuccess(getSearchCreditCardResponseGS, "GetSearchCreditCardApiResponse");
            } else if (className.equalsIgnoreCase("AddCreditCardApiResponse")) {
                // The only branch that produces a GetAddedCreditCardResponse.
                GetAddedCreditCardResponse getAddedCreditCardResponse = jsonObject.fromJson(response, GetAddedCreditCardResponse.class);
                baseWrapperInterface.onSuccess(getAddedCreditCardResponse, "AddCreditCardApiResponse");
            } else if (className.equalsIgnoreCase("AddPrefCardApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "AddPrefCardApiResponse");
            } else if (className.equalsIgnoreCase("CancelJobApiReq")) {
                // The three cancel-job branches all produce a CommonResponseForAll. Their tags are
                // the only way a shared listener can tell which cancel request replied.
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "CancelJobApiReq");
            } else if (className.equalsIgnoreCase("CancelRunningJobApiReq")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "CancelRunningJobApiReq");
            } else if (className.equalsIgnoreCase("CancelJobApiReqReturn")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "CancelJobApiReqReturn");
            } else if (className.equalsIgnoreCase("SavePathJobApiReq")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "SavePathJobApiReq");
            } else if (className.equalsIgnoreCase("RemoveFromDriverListApiReq")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "RemoveFromDriverListApiReq");
            } else if (className.equalsIgnoreCase("AddDriverFavApiReq")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "AddDriverFavApiReq");
            } else if (className.equalsIgnoreCase("DriverDetailInfoApiReq")) {
                // The only branch that produces a GetDriverAllInfoResponseGS.
                GetDriverAllInfoResponseGS driverAllInfoResponseGS = jsonObject.fromJson(response, GetDriverAllInfoResponseGS.class);
                baseWrapperInterface.onSuccess(driverAllInfoResponseGS, "DriverDetailInfoApiReq");
            } else if (className.equalsIgnoreCase("BookerListApiResponse")) {
                // The only branch that produces a BookerPassengerListResponseGS.
                BookerPassengerListResponseGS passengerListResponseGS = jsonObject.fromJson(response, BookerPassengerListResponseGS.class);
                baseWrapperInterface.onSuccess(passengerListResponseGS, "BookerListApiResponse");
            } else if (className.equalsIgnoreCase("BookerDeletePaxApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "BookerDeletePaxApiResponse");
            } else if (className.equalsIgnoreCase("BookerEmailShareApiResponse")) {
                CommonResponseForAll commonResponseForAll = jsonObject.fromJson(response, CommonResponseForAll.class);
                baseWrapperInterface.onSuccess(commonResponseForAll, "BookerEmailShareApiResponse");
            } else if (className.equalsIgnoreCase("BookerPaymentListApiResponse")) {
                // The only branch that produces a BookerPaymentListResponseGS.
                BookerPaymentListResponseGS paymentListResponseGS = jsonObject.fromJson(response, BookerPaymentListResponseGS.class);
                baseWrapperInterface.onSuccess(paymentListResponseGS, "BookerPaymentListApiResponse");
            } else if (className.equalsIgnoreCase("GetPromoCodes")) {
                // The only branch that produces a PromoCodeResponse.
                PromoCodeResponse promoCodeResponse = jsonObject.fromJson(response, PromoCodeResponse.class);
                baseWrapperInterface.onSuccess(promoCodeResponse, "GetPromoCodes");
            } else if (className.equalsIgnoreCase("verifyPromoCodes")) {
                // The last branch. The match is case-insensitive, but the tag passed on keeps this
                // lower-case "verifyPromoCodes" spelling.
                VerifyPromoResponse verifyPromoResponse = jsonObject.fromJson(response, VerifyPromoResponse.class);
                baseWrapperInterface.onSuccess(verifyPromoResponse, "verifyPromoCodes");
            }
        } catch (JsonSyntaxException e) {
            // Only Gson syntax errors are caught here. Other runtime exceptions pass up to the
            // catch in onResponse, which also calls onFailure.
            e.printStackTrace();
            baseWrapperInterface.onFailure(e);
        }
    }


    /**
     * Retrofit calls this when no HTTP response was obtained, such as a network error, or when
     * building the request or converting the reply failed. The Throwable is passed to the listener
     * unchanged.
     */
    @Override
    public void onFailure(Call<Object> call, Throwable t) {
        baseWrapperInterface.onFailure(t);
    }
}
