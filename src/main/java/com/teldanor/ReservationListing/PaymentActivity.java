/*
 * Lets a signed-in user list, search, pick, mark as preferred, delete and add saved cards and
 * other payment methods, and hands the chosen one back to the calling screen as an activity
 * result. Every web request starts with a progress dialog and is sent through BaseWrapperClass
 * with a tag string, and the single shared baseWrapperInterface callback switches on that tag to
 * update the two backing lists and their adapters. The gateway id and public keys from the list
 * response are kept in fields, and they decide later whether adding a card goes through Square
 * card entry or card.io scanning, and whether Conekta tokenization is needed. How an item click
 * behaves depends on the activityType extra read in onCreate: the home screen manages cards, while
 * the trip and reservation screens stage a result Intent that continueClick or finishActivity
 * returns.
 */
package com.teldanor.ReservationListing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.PaymentMethodCardListAdapter;
import com.teldanor.Adapters.PrefferedCardAdapter;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Common.GetCardRequestGS;
import com.teldanor.Model.Request.PaymentAddCreditCardRequest;
import com.teldanor.Model.Request.ProfileRequestGS;
import com.teldanor.Model.Response.GetAddedCreditCardResponse;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.Model.Response.GetCommonPaymentMethod;
import com.teldanor.Model.Response.GetCreditCardResponseGS;
import com.teldanor.Model.Response.GetCreditCardResponseGSRecordPaymentmethod;
import com.teldanor.Model.Response.GetSearchCreditCardResponseGS;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.UtilityCommon.OnCardItemClickListener;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.MyApplication;
import com.squareup.picasso.Picasso;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.conekta.conektasdk.Card;
import io.conekta.conektasdk.Conekta;
import io.conekta.conektasdk.Token;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import sqip.CardDetails;
import sqip.CardEntry;
import sqip.CardEntryActivityCommand;
import sqip.CardNonceBackgroundHandler;
import sqip.InAppPaymentsSdk;

/**
 * Gets connectivity changes through the ConnectivityReceiver listener registered in onResume, and
 * clicks from both the preferred-card adapter and the payment-method adapter through onItemClick.
 */
public class PaymentActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, OnCardItemClickListener, CardNonceBackgroundHandler {

    private GlobalPassengerPreference preference;
    @BindArray(R.array.PaymenttemList)
    String[] PaymentTypeList;
    @BindView(R.id.rv_preferred)
    RecyclerView rvPreferred;
    @BindView(R.id.layout_search)
    LinearLayout relativeLayout;
    @BindView(R.id.img_cross_icon)
    ImageView imgCross;
    @BindView(R.id.txt_search_date)
    EditText txtSearch;
    @BindView(R.id.btn_rateCard)
    TextView btn_rate_card;
    @BindView(R.id.hintAndRateCard)
    LinearLayout linerRateCard;
    @BindView(R.id.continueButton)
    TextView continueButton;

    @BindView(R.id.txt_payment_method)
    TextView txtPaymentMethodHdr;
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethoed;
    @BindView(R.id.txt_preferred)
    TextView txtSearchResultHdr;

    /**
     * Pending result Intent built by setIntentForCard; it stays null until a record is selected,
     * and continueClick, finishActivity and onItemClick check it before returning anything.
     */
    private Intent intent;
    /**
     * Cleared before every search request; the delete handler indexes into it with Possion.
     */
    private List<GetCommonPaymentMethod> SearchPrefCardList;
    private PrefferedCardAdapter prefferedCardAdapter;
    private PaymentMethodCardListAdapter paymentMethodAdapter;
    private ArrayList<GetCarListResponse> GetCarArrayList;
    private CreditCard scanResult;
    /**
     * Redacted number from the last card.io scan, reused as the display text of the card record
     * built after the add-card call succeeds.
     */
    private String cardFormatedNo = "";
    /**
     * Sent as billing_type_id in every add-card request from both the card.io and the Square
     * branches.
     */
    private String billingtype = "2";
    /**
     * Holds "Business" or "Personal" as picked in AddType; select_add_Card_type stores it before
     * the scanner or card entry screen opens, so onActivityResult can still read it.
     */
    private String CardType = "";
    public static final String CALL_FROM_RESERVE_ACTIVITY = "ReserveActivity";
    public static final String CALL_FROM_MY_TRIP_ACTIVITY = "MyTripActivity";
    public static final String CALL_FROM_HOME_ACTIVITY = "HomeActivity";
    /**
     * cardJson is the Base64-decoded card info JSON, filled only for the trip caller with gateway
     * "194"; a non-null value makes continueClick ask for a CVV before finishing.
     */
    private String activityType = "", cardJson;
    private int Possion = 0;

    /**
     * Passed to PrefferedCardAdapter; set true by a search response and false by the full list
     * response or by setCardAdapter.
     */
    private boolean isSearching;

    private String cardNumber = "";
    private String CardCVV = "";
    private String cardHolderName = "";
    private String exp_date = "";
    private String exp_year = "";
    private String cardExpiryDate = "";
    private GetCreditCardResponseGS getCreditCardResponseGS;
    private GetSearchCreditCardResponseGS getSearchCreditCardResponseGS;
    /**
     * Starts true and is cleared by the first setResult(GetCommonPaymentMethod) call.
     */
    public boolean isFirstTimeSetResult = true;
    /**
     * Comes from the list or search response. "197" selects Square card entry and "194" selects
     * Conekta tokenization; any other value, including the initial empty string before the first
     * response arrives, uses card.io with no token.
     */
    private String gateway = "";
    private String conektaPublicKey = "";
    private String squareapplicationid = "";
    /**
     * PAYMAENT_DATA and CONNECTA_ID are the extra keys under which the result Intent carries the
     * chosen record and the Conekta public key.
     */
    public static final String PAYMAENT_DATA = "PaymentData";
    public static final String CONNECTA_ID = "connectaId";


    /**
     * These two lists are the ones handed to the adapters; responses clear and refill them rather
     * than replacing the references.
     */
    List<GetCommonPaymentMethod> commonPaymentMethods=new ArrayList<>();
    List<GetCreditCardResponseGSRecordPaymentmethod> paymentmethods=new ArrayList<>();

    /**
     * Shared response handler for all web service calls of this screen
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object object, String hitUrlType) {
            // Every request in this class shows a progress dialog first, so it is closed here
            // before any branch runs.
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (hitUrlType.equalsIgnoreCase("GetCreditCardApiResponse")) {

                getCreditCardResponseGS = (GetCreditCardResponseGS) object;
                Picasso.get().setLoggingEnabled(true);

                if (getCreditCardResponseGS != null) {
                    String status = getCreditCardResponseGS.getStatus();


                    if (status.equals("success")) {

                        if (getCreditCardResponseGS.getRecord() != null) {
                            // Gateway id, Conekta key and Square application id are stored only
                            // from this full list response, so the add-card flows depend on this
                            // call having finished.
                            gateway = getCreditCardResponseGS.getGateway_id();
                            conektaPublicKey = getCreditCardResponseGS.getConektapublickey();
                            squareapplicationid = getCreditCardResponseGS.getSquareapplicationid();

                            isSearching = false;

                            List<GetCommonPaymentMethod> SetPrefCardListing = getCreditCardResponseGS.getRecord().getPreffercard();
                            List<GetCreditCardResponseGSRecordPaymentmethod> PaymentRecord = getCreditCardResponseGS.getRecord().getPaymentmethod();

                            commonPaymentMethods.clear();
                            paymentmethods.clear();

                            // setSearchAdapter runs in both branches so the preferred header and
                            // an adapter are in place even when no preferred cards come back.
                            if (SetPrefCardListing != null && SetPrefCardListing.size() > 0) {
                                commonPaymentMethods.addAll(SetPrefCardListing);
                                setSearchAdapter();
                            } else {
                                setSearchAdapter();
                            }


                            // When no other payment methods are returned, only the header is
                            // hidden; INVISIBLE keeps its layout space.
                            if (PaymentRecord != null && PaymentRecord.size() > 0) {
                                paymentmethods.addAll(PaymentRecord);
                                setCardAdapter();
                            } else {
                                txtPaymentMethodHdr.setVisibility(View.INVISIBLE);
                            }


                        } else {
                            UtilityCommon.showAlertDialog(PaymentActivity.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);
                        }

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivity.this);
                    } else if (status.equals("error")) {
                        String responseMessage = getCreditCardResponseGS.getMessage();
                        Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                    }

                }
            } else if (hitUrlType.equalsIgnoreCase("GetSearchCreditCardApiResponse")) {

                // A search response refreshes the gateway and Conekta key but not the Square
                // application id, which keeps the value from the last full list response.
                getSearchCreditCardResponseGS = (GetSearchCreditCardResponseGS) object;
                Picasso.get().setLoggingEnabled(true);

                if (getSearchCreditCardResponseGS != null) {
                    String status = getSearchCreditCardResponseGS.getStatus();

                    // isSearching is set before the status is checked, so even error responses
                    // leave the screen in search mode.
                    isSearching = true;
                    if (status.equals("success")) {

                        if (getSearchCreditCardResponseGS.getRecord() != null) {


                            gateway = getSearchCreditCardResponseGS.getGateway();
                            conektaPublicKey = getSearchCreditCardResponseGS.getConektapublickey();
                            commonPaymentMethods.clear();

                            commonPaymentMethods.addAll(getSearchCreditCardResponseGS.getRecord());
                            prefferedCardAdapter.notifyDataSetChanged();


                        } else {
                            UtilityCommon.showAlertDialog(PaymentActivity.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);
                        }

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivity.this);
                    } else if (status.equals("error")) {
                        String responseMessage = getSearchCreditCardResponseGS.getMessage();
                        Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                        // On an error or unknown status the list is emptied and the adapter
                        // rebuilt, so no earlier results stay on screen.
                        commonPaymentMethods.clear();
                        setSearchAdapter();
                    } else {
                        String responseMessage = getSearchCreditCardResponseGS.getMessage();
                        Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                        commonPaymentMethods.clear();
                        setSearchAdapter();
                    }
                }
            } else if (hitUrlType.equalsIgnoreCase("DeletePrefCardApiResponse")) {
                CommonResponseForAll commonResponseForAll = (CommonResponseForAll) object;


                Picasso.get().setLoggingEnabled(true);
                if (commonResponseForAll != null) {
                    String status = commonResponseForAll.getStatus();
                    if (status.equals("success")) {
                        String responseMessage = commonResponseForAll.getMessage();
                        Toast.makeText(PaymentActivity.this, "" + responseMessage, Toast.LENGTH_SHORT).show();
                        if (status.equals("delete")) {
                            SearchPrefCardList.remove(Possion);
                        } else {
                            AllCardTypeRequest();
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivity.this);
                    } else if (status.equals("error")) {
                        String responseMessage = commonResponseForAll.getMessage();
                        Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (hitUrlType.equalsIgnoreCase("AddPrefCardApiResponse")) {
                CommonResponseForAll commonResponseForAll = (CommonResponseForAll) object;


                Picasso.get().setLoggingEnabled(true);
                if (commonResponseForAll != null) {
                    String status = commonResponseForAll.getStatus();
                    if (status.equals("success")) {
                        String responseMessage = commonResponseForAll.getMessage();
                        Toast.makeText(PaymentActivity.this, "" + responseMessage, Toast.LENGTH_SHORT).show();
                        AllCardTypeRequest();
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivity.this);
                    } else if (status.equals("error")) {
                        String responseMessage = commonResponseForAll.getMessage();
                        Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (hitUrlType.equalsIgnoreCase("AddCreditCardApiResponse")) {
                GetAddedCreditCardResponse getAddedCreditCardResponse = (GetAddedCreditCardResponse) object;


                Picasso.get().setLoggingEnabled(true);
                if (getAddedCreditCardResponse != null) {
                    String status = getAddedCreditCardResponse.getStatus();


                    if (status.equals("success")) {
                        String responseMessage = getAddedCreditCardResponse.getMessage();
                        Toast.makeText(PaymentActivity.this, "" + responseMessage, Toast.LENGTH_SHORT).show();

                        GetCommonPaymentMethod getCreditCardResponseGSRecords = new GetCommonPaymentMethod();
                        // Each "•" in the redacted scan number is replaced by "*" before it is
                        // used as both last_four and cc_name.
                        getCreditCardResponseGSRecords.setLast_four(cardFormatedNo.replaceAll("•","*"));
                        getCreditCardResponseGSRecords.setCc_type(getAddedCreditCardResponse.getCc_code());
                        getCreditCardResponseGSRecords.setCc_name(cardFormatedNo.replaceAll("•","*"));
                        getCreditCardResponseGSRecords.setId("" + getAddedCreditCardResponse.getPayment_id());

                        // Only the home caller is asked to set the new card as preferred; the trip
                        // and reservation callers get no further step here.
                        if (activityType.equalsIgnoreCase(CALL_FROM_HOME_ACTIVITY)) {
                            ShoDialog(getCreditCardResponseGSRecords);
                        }

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivity.this);
                    } else if (status.equals("error")) {
                        String responseMessage = getAddedCreditCardResponse.getMessage();
                        Toast.makeText(PaymentActivity.this, responseMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // A failed request closes the progress dialog and shows a short message; the lists keep
        // their old contents.
        @Override
        public void onFailure(Throwable e) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            Toast.makeText(PaymentActivity.this, "Request failed. Please try again.", Toast.LENGTH_SHORT).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_payment);

        // Binding must happen before any of the bound views is touched below.
        ButterKnife.bind(this);

        preference = GlobalPassengerPreference.getInstance(this);

        // If the extra is missing, activityType stays "", the continue and rate card views keep
        // their layout visibility, and no case in onItemClick matches.
        if (getIntent() != null && getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE) != null) {
            activityType = getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE);

            // Only the trip caller receives the car list and sees the continue and rate card
            // controls.
            if (activityType.equalsIgnoreCase(CALL_FROM_MY_TRIP_ACTIVITY)) {
                GetCarArrayList = getIntent().getParcelableArrayListExtra(UtilityCommon.EXTRA_CAR_LIST_DATA);
                continueButton.setVisibility(View.VISIBLE);
                linerRateCard.setVisibility(View.VISIBLE);
            } else {
                continueButton.setVisibility(View.GONE);
                linerRateCard.setVisibility(View.GONE);
            }
        }


        // Must be created before any search or delete response can touch it.
        SearchPrefCardList = new ArrayList<>();

        checkConnection();
        // Focus is moved to the continue button and the keyboard hidden, so the search field does
        // not open the keyboard when the screen starts.
        txtSearch.clearFocus();
        continueButton.requestFocus();
        continueButton.setCursorVisible(true);
        Utility.hideSoftKeyboard(PaymentActivity.this);
        // The first load fills both lists and stores the gateway settings the add-card flows need.
        AllCardTypeRequest();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is re-registered on every resume so that connectivity callbacks reach the
        // visible instance.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @OnClick(R.id.back_btn)
    public void BackBtn() {
        finish();
    }

    @OnClick(R.id.img_cross_icon)
    public void searchCrossBtnClick() {
        // Clearing the text fires onTextChanged with empty text, which restores the full list and
        // headers.
        txtSearch.setText("");
        imgCross.setVisibility(View.GONE);
        Utility.hideSoftKeyboard(PaymentActivity.this);
    }


    /**
     * Acts only when the field becomes empty; typing does not search, because searches run only
     * from the keyboard search action.
     */
    @OnTextChanged(R.id.txt_search_date)
    protected void onTextChanged(CharSequence text) {

        if (text.toString().length() <= 0) {
            imgCross.setVisibility(View.GONE);
            txtSearchResultHdr.setText(getResources().getString(R.string.preferred_card));
            txtPaymentMethodHdr.setVisibility(View.VISIBLE);
            rvPaymentMethoed.setVisibility(View.VISIBLE);
            AllCardTypeRequest();
        }
    }

    @OnEditorAction(R.id.txt_search_date)
    protected boolean mobileNumberFieldShim(TextView textView, int actionId) {
        boolean handled = false;

        // True is returned only for the search action, so other editor actions keep their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            try {

                imgCross.setVisibility(View.VISIBLE);
                txtSearchResultHdr.setText(getResources().getString(R.string.search_results));
                // While search results are shown, the payment-method section is hidden and the
                // preferred header is relabelled as search results.
                txtPaymentMethodHdr.setVisibility(View.GONE);
                rvPaymentMethoed.setVisibility(View.GONE);
                // hide virtual keyboard
                UtilityCommon.hideKeyboard(PaymentActivity.this);

                searchCreditCardRequest(textView.getText().toString().trim());

            } catch (Exception e) {
                e.printStackTrace();
            }
            handled = true;
        }

        return handled;
    }


    @OnClick(R.id.btn_rateCard)
    public void RateCardBtnClick() {
        // Picks the car with the highest parsed grand_total and shows its rate in the dialog; for
        // example, totals "40.5", "75" and "60" select the "75" car.
        if (GetCarArrayList != null && GetCarArrayList.size() > 0) {
            double maxValueInArray = 0;
            double MaxPriceA;
            GetCarListResponse getCarListResponse = null;
            for (GetCarListResponse getCarListResponseRecord : GetCarArrayList) {
                MaxPriceA = Double.parseDouble(getCarListResponseRecord.getGrand_total());

                // The comparison is strict and starts from 0, so on equal totals the first car
                // wins, and only totals above 0 can be selected.
                if (MaxPriceA > maxValueInArray) {
                    maxValueInArray = MaxPriceA;
                    getCarListResponse = getCarListResponseRecord;
                }

            }


            try {
                RateCardDialog rateCardDialog = new RateCardDialog(PaymentActivity.this, getCarListResponse.getRate(), getCarListResponse.getCurrency_symbol());
                rateCardDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Get all card type web service method
     */

    private void AllCardTypeRequest() {
        try {

            // If the dialog cannot be shown, any open progress dialog is closed, and the request
            // is still sent.
            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        GetCardRequestGS getCardRequestGS = new GetCardRequestGS();
        getCardRequestGS.setSession(preference.getSESSION());
        getCardRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        // The same fixed company id string is sent in every request built in this class.
        getCardRequestGS.setCompany_id("1076");
        getCardRequestGS.setAccount_id(preference.getAccountId());
        getCardRequestGS.setUser_id(preference.getID());

        // A "pax" user is sent as not a booker; any other user type also sends the booker id and
        // booker user id from preferences.
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            getCardRequestGS.setIs_booker("no");
        } else {
            getCardRequestGS.setIs_booker("yes");
            getCardRequestGS.setBooker_id(preference.getBookerID());
            getCardRequestGS.setBooker_user_id(preference.getBookerUserID());
        }

        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivity.this, baseWrapperInterface, "GetCreditCardApiResponse");
        baseWrapperClass.PostCreditCardData(getCardRequestGS);

    }


    /**
     * Search Credit Card web service method
     *
     * @param CardNo
     */
    private void searchCreditCardRequest(String CardNo) {
        try {

            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        SearchPrefCardList.clear();

        GetCardRequestGS getCardRequestGS = new GetCardRequestGS();
        getCardRequestGS.setSession(preference.getSESSION());
        getCardRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        getCardRequestGS.setCompany_id("1076");
        getCardRequestGS.setAccount_id(preference.getAccountId());
        getCardRequestGS.setUser_id(preference.getID());
        getCardRequestGS.setCard_no(CardNo);

        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            getCardRequestGS.setIs_booker("no");
        } else {
            getCardRequestGS.setIs_booker("yes");
            getCardRequestGS.setBooker_id(preference.getBookerID());
            getCardRequestGS.setBooker_user_id(preference.getBookerUserID());
        }

        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivity.this, baseWrapperInterface, "GetSearchCreditCardApiResponse");
        baseWrapperClass.PostSearchCreditCardData(getCardRequestGS);

    }


    /**
     * Delete Preffered Card web service method
     *
     * @param id
     * @param pass
     * @param status
     */
    public void DeltePreferdCardWebServie(final String id, String pass, String status) {
        try {

            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }


        ProfileRequestGS getProfileData = new ProfileRequestGS();
        getProfileData.setPayment_id(id);
        getProfileData.setPassword(pass);
        getProfileData.setStatus(status);
        getProfileData.setSession(preference.getSESSION());
        getProfileData.setCurrent(UtilityCommon.send_current_date_time());
        getProfileData.setCompany_id("1076");
        getProfileData.setAccount_id(preference.getAccountId());
        getProfileData.setUser_id(preference.getID());

        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            getProfileData.setIs_booker("no");
        } else {
            getProfileData.setIs_booker("yes");
            getProfileData.setBooker_id(preference.getBookerID());
            getProfileData.setBooker_user_id(preference.getBookerUserID());
        }

        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivity.this, baseWrapperInterface, "DeletePrefCardApiResponse");
        baseWrapperClass.PostDeletePrefCardReq(getProfileData);
    }


    /**
     * Add Preffered Card web service method
     *
     * @param cardId
     */
    private void setCreditCardAsPreferred(String cardId, String methodType) {
        try {

            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        GetCardRequestGS getCardRequestGS = new GetCardRequestGS();
        getCardRequestGS.setSession(preference.getSESSION());
        getCardRequestGS.setCurrent(UtilityCommon.send_current_date_time());

        // "card" puts the id in payment_id; any other methodType, such as the "option" used by
        // ShowDialogOthers, sends it as pmt_method.
        if (methodType.equals("card")) {
            getCardRequestGS.setPayment_id(cardId);
        } else {
            getCardRequestGS.setPmt_method(cardId);
        }

        getCardRequestGS.setPrefered("1");
        getCardRequestGS.setCompany_id("1076");
        getCardRequestGS.setAccount_id(preference.getAccountId());
        getCardRequestGS.setUser_id(preference.getID());

        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            getCardRequestGS.setIs_booker("no");
        } else {
            getCardRequestGS.setIs_booker("yes");
            getCardRequestGS.setBooker_id(preference.getBookerID());
            getCardRequestGS.setBooker_user_id(preference.getBookerUserID());
        }

        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivity.this, baseWrapperInterface, "AddPrefCardApiResponse");
        baseWrapperClass.PostCreditCardAsPreferredData(getCardRequestGS);
    }


    /**
     * Add Credit Card web service method
     *
     * @param getAddCreditCard
     */
    private void AddCreditCard(PaymentAddCreditCardRequest getAddCreditCard) {
        try {

            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivity.this, baseWrapperInterface, "AddCreditCardApiResponse");
        baseWrapperClass.PostAddCreditCardData(getAddCreditCard);

    }


    /**
     * Rebuilds the preferred-card list from commonPaymentMethods with a new adapter each time, and
     * sets this activity as the click listener.
     */
    private void setSearchAdapter() {

        txtSearchResultHdr.setVisibility(View.VISIBLE);

        rvPreferred.setLayoutManager(new LinearLayoutManager(this));

        // Comparing t1 to the first item sorts preffer_card strings in descending order, so a "1"
        // entry comes before a "0" entry and preferred cards appear on top.
        Collections.sort(commonPaymentMethods, (getCreditCardResponseGSRecords, t1) -> {
            return t1.getPreffer_card().compareTo(getCreditCardResponseGSRecords.getPreffer_card());
        });

        prefferedCardAdapter = new PrefferedCardAdapter(this, commonPaymentMethods, activityType, isSearching);

        rvPreferred.setAdapter(prefferedCardAdapter);

        prefferedCardAdapter.setOnItemClickListener(this);


    }

    /**
     * isSearching is reset here because the payment-method list is only built from the full list
     * response.
     */
    private void setCardAdapter() {

        isSearching = false;

        rvPaymentMethoed.setLayoutManager(new LinearLayoutManager(this));

        // Uses the same descending string order on prefferMethod, so preferred methods come first.
        Collections.sort(paymentmethods, (getCreditCardResponseGSRecordPaymentmethod, t1) -> {
            return t1.getPrefferMethod().compareTo(getCreditCardResponseGSRecordPaymentmethod.getPrefferMethod());
        });

        paymentMethodAdapter = new PaymentMethodCardListAdapter(this, paymentmethods, activityType);
        // -1 means no row starts selected.
        paymentMethodAdapter.setSelectedPos(-1);

        rvPaymentMethoed.setAdapter(paymentMethodAdapter);

        paymentMethodAdapter.setOnItemClickListener(this);
    }


    /**
     * Consent prompt shown before adding a card on the Square gateway; the dialog cannot be
     * cancelled by tapping outside, and only the confirm button continues to AddType.
     */
    public void showCardSaveDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_common_ondemand);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView title = dialog.findViewById(R.id.lb_title);
        TextView msg = dialog.findViewById(R.id.lb_msg);

        title.setText(getString(R.string.information));
        msg.setText(getString(R.string.allow_us_for_save_card));


        Button dialogButtonNo =  dialog.findViewById(R.id.btn_no);
        dialogButtonNo.setText(getString(R.string.dismiss));
        dialogButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        Button dialogButtonYes =  dialog.findViewById(R.id.btn_yes);
        dialogButtonYes.setText(getString(R.string.yes_i_confirm));
        dialogButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                AddType();
            }
        });

        dialog.show();
    }


    /**
     * Lets the user pick "Business" or "Personal"; that label is passed on as CardType, and
     * "Cancel" only closes the picker.
     */
    private void AddType() {

        final CharSequence[] items = {"Business", "Personal", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Card Type");
        builder.setCancelable(false);

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Personal")) {
                    select_add_Card_type("Personal");
                } else if (items[item].equals("Business")) {
                    select_add_Card_type("Business");
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();


    }


    /* Dialog box to set preffered card */
    public void ShoDialog(GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Do you want to set " + getCreditCardResponseGSRecords.getLast_four() + " as a preferred card ?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Two spaces count as non-empty text, so onTextChanged does not reload
                            // here; the reload comes from the preferred-request response instead.
                            txtSearch.setText("  ");
                            setCreditCardAsPreferred(getCreditCardResponseGSRecords.getId(), "card");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent iCar = new Intent();
                        iCar.putExtra(PAYMAENT_DATA, getCreditCardResponseGSRecords);
                        setResult(Activity.RESULT_OK, iCar);
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /* Dialog box to set preffered other method */
    public void ShowDialogOthers(GetCreditCardResponseGSRecordPaymentmethod getCreditCardResponseGSRecords) {

        String payementType = "";

        if (!getCreditCardResponseGSRecords.getPmt_method().equals("3"))
            payementType = getCreditCardResponseGSRecords.getPayment_method().toUpperCase();

        new AlertDialog.Builder(this)
                .setTitle("Alert")
                .setMessage("Do you want to set this as a preferred payment method?")
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            txtSearch.setText("  ");
                            setCreditCardAsPreferred(getCreditCardResponseGSRecords.getPmt_method(), "option");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent iCar = new Intent();
                        iCar.putExtra(PAYMAENT_DATA, getCreditCardResponseGSRecords);
                        setResult(Activity.RESULT_OK, iCar);
                        dialog.dismiss();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }


    /**
     * Asks for the account password before deleting a saved card; an empty password only shows a
     * toast, and the dialog stays open.
     */
    public void ShowPasswordDialog(final GetCommonPaymentMethod getCreditCardResponseGSRecords) {

        Possion = Possion;

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);

        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.show();
        final EditText txtPassword = mView.findViewById(R.id.edit_forgot_id);
        TextView title = mView.findViewById(R.id.lb_title);
        title.setText("Do you want to delete your card ?");

        TextView btn_cancel = mView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        TextView btn_forgot = mView.findViewById(R.id.btn_forgot);
        btn_forgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtPassword.getText().toString().length() > 0) {
                    alertDialog.dismiss();

                    DeltePreferdCardWebServie(getCreditCardResponseGSRecords.getId(), txtPassword.getText().toString(), "delete");
                } else {
                    Toast.makeText(PaymentActivity.this, "Please enter password first.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Starts the card entry (Square) or card scanner activity for adding a new card
     *
     * @param type
     */
    void select_add_Card_type(String type) {
        CardType = type;
        if (!gateway.isEmpty() && gateway.equalsIgnoreCase("197")) {
            // The Square application id from the list response must be set before card entry
            // starts.
            InAppPaymentsSdk.setSquareApplicationId(squareapplicationid);
            CardEntry.startCardEntryActivity(
                    this,
                    true,
                    101
            );
        } else {

            Intent scanIntent = new Intent(this, CardIOActivity.class);

            // card.io is asked for expiry, CVV and cardholder name, but not for a postal code,
            // which matches the fields checked in onActivityResult.
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);

            startActivityForResult(scanIntent, 100);
        }

    }


    /**
     * The card.io branch is chosen by the presence of a scan result extra, not by request code
     * 100; the Square branch needs request code 101 and RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);

            if (scanResult != null) {
                cardNumber = scanResult.cardNumber.trim();
                cardFormatedNo = scanResult.getRedactedCardNumber();
                CardCVV = scanResult.cvv.trim();
                cardHolderName = scanResult.cardholderName.trim();
                exp_date = String.valueOf(scanResult.expiryMonth);
                exp_year = String.valueOf(scanResult.expiryYear);
                cardExpiryDate = "";

                // A one-digit month is zero-padded: month 3 becomes "03/" followed by the year,
                // while month 11 gives "11/" followed by the year.
                if (exp_date.length() == 1) {
                    cardExpiryDate = "0" + exp_date + "/" + exp_year;
                } else {
                    cardExpiryDate = exp_date + "/" + exp_year;
                }
                try {

                    // Fields are checked in order and only the first empty one is reported; no
                    // request is sent until all four are present.
                    if (cardNumber.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivity.this, "Error", "Please enter card number.", false);
                    } else if (cardHolderName.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivity.this, "Error", "Please enter card holder name.", false);
                    } else if (CardCVV.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivity.this, "Error", "Please enter card cvv number.", false);
                    } else if (cardExpiryDate.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivity.this, "Error", "Please enter expiry date.", false);
                    } else {

                        PaymentAddCreditCardRequest paymentAddCreditCardRequest = new PaymentAddCreditCardRequest();
                        paymentAddCreditCardRequest.setCard_number(cardNumber);
                        paymentAddCreditCardRequest.setCc_name(cardHolderName);
                        paymentAddCreditCardRequest.setCvv_number(CardCVV);
                        paymentAddCreditCardRequest.setCard_type(CardType);
                        paymentAddCreditCardRequest.setExpiry_date(cardExpiryDate);
                        paymentAddCreditCardRequest.setBilling_type_id(billingtype);

                        paymentAddCreditCardRequest.setCurrent(UtilityCommon.send_current_date_time());
                        paymentAddCreditCardRequest.setCompany_id("1076");
                        paymentAddCreditCardRequest.setAccount_id(preference.getAccountId());
                        paymentAddCreditCardRequest.setSession(preference.getSESSION());
                        paymentAddCreditCardRequest.setUser_id(preference.getID());


                        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                            paymentAddCreditCardRequest.setIs_booker("no");
                        } else {
                            paymentAddCreditCardRequest.setBooker_id(preference.getBookerID());
                            paymentAddCreditCardRequest.setBooker_user_id(preference.getBookerUserID());
                            paymentAddCreditCardRequest.setIs_booker("yes");
                        }


                        // With gateway "194" the card is first turned into a Conekta token, and
                        // AddCreditCard runs only inside the token callback, so the request
                        // carries the token id.
                        if (!gateway.isEmpty() && gateway.equalsIgnoreCase("194")) {
                            try {

                                UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivity.this, true, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                UtilityCommon.DismissDialogCommon();
                            }


                            Conekta.setPublicKey(conektaPublicKey);
                            Conekta.setApiVersion("0.3.0");
                            Conekta.collectDevice(PaymentActivity.this);

                            // Conekta receives the unpadded month and year strings, not
                            // cardExpiryDate.
                            Card conektaCard = new Card(cardHolderName, cardNumber, CardCVV, "" + exp_date, "" + exp_year);
                            Token token = new Token(PaymentActivity.this);
                            token.onCreateTokenListener(new Token.CreateToken() {
                                @Override
                                public void onCreateTokenReady(JSONObject data) {
                                    try {

                                        UtilityCommon.DismissDialogCommon();
                                        String tokenId = data.getString("id");

                                        paymentAddCreditCardRequest.setConektaToken(tokenId);
                                        // The token goes without the CVV, which a saved card asks for again.
                                        paymentAddCreditCardRequest.setCvv_number("");
                                        AddCreditCard(paymentAddCreditCardRequest);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            // The listener is attached before create is called, because token
                            // creation reports its result only through that callback.
                            token.create(conektaCard);
                        } else {
                            AddCreditCard(paymentAddCreditCardRequest);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                UtilityCommon.showAlertDialog(PaymentActivity.this, "Error", "Please enter card information.", false);
            }

        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {

            // Square passes the entry result to this callback; only success builds a request,
            // cancel shows a toast, and any other outcome does nothing.
            CardEntry.handleActivityResult(data,
                    cardEntryResult -> {
                        if (cardEntryResult.isSuccess()) {
                            CardDetails cardDetails = cardEntryResult.getSuccessValue();

                            sqip.Card card = cardDetails.getCard();
                            String cardnonce = cardDetails.getNonce();

                            String expirydate = "";

                            // Same zero-padding rule as in the card.io branch.
                            if (String.valueOf(card.getExpirationMonth()).length() == 1) {
                                expirydate = "0" + card.getExpirationMonth() + "/" + card.getExpirationYear();
                            } else {
                                expirydate = card.getExpirationMonth() + "/" + card.getExpirationYear();
                            }


                            PaymentAddCreditCardRequest paymentAddCreditCardRequest = new PaymentAddCreditCardRequest();
                            // Square supplies only the last four digits, the brand and a nonce, so
                            // the last four fill the card number field and the brand name fills
                            // cc_name.
                            paymentAddCreditCardRequest.setCard_number(card.getLastFourDigits());
                            paymentAddCreditCardRequest.setCc_name(card.getBrand().name());
                            paymentAddCreditCardRequest.setCvv_number(CardCVV);
                            paymentAddCreditCardRequest.setCard_type(CardType);
                            paymentAddCreditCardRequest.setExpiry_date(expirydate);
                            paymentAddCreditCardRequest.setBilling_type_id(billingtype);

                            paymentAddCreditCardRequest.setBilling_postal_code_square(card.getPostalCode());
                            paymentAddCreditCardRequest.setSquare_nounce(cardnonce);
                            paymentAddCreditCardRequest.setLast_4_square(card.getLastFourDigits());
                            paymentAddCreditCardRequest.setCard_brand_square(card.getBrand().name());
                            paymentAddCreditCardRequest.setExp_date_square(expirydate);
                            // is_encrypted "2" and the gateway id are sent only from the Square
                            // branch.
                            paymentAddCreditCardRequest.setIs_encrypted("2");
                            paymentAddCreditCardRequest.setGateway_id(gateway);


                            paymentAddCreditCardRequest.setCurrent(UtilityCommon.send_current_date_time());
                            paymentAddCreditCardRequest.setCompany_id("1076");
                            paymentAddCreditCardRequest.setAccount_id(preference.getAccountId());
                            paymentAddCreditCardRequest.setSession(preference.getSESSION());
                            paymentAddCreditCardRequest.setUser_id(preference.getID());


                            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                                paymentAddCreditCardRequest.setIs_booker("no");
                            } else {
                                paymentAddCreditCardRequest.setBooker_id(preference.getBookerID());
                                paymentAddCreditCardRequest.setBooker_user_id(preference.getBookerUserID());
                                paymentAddCreditCardRequest.setIs_booker("yes");
                            }

                            AddCreditCard(paymentAddCreditCardRequest);

                        } else if (cardEntryResult.isCanceled()) {
                            Toast.makeText(PaymentActivity.this, "Canceled", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }


    /**
     * Checking Internet connection availability
     *
     * @param isConnected
     */

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * When online, the NoInternet screen's static activity is finished if one exists, and any
     * exception, such as none being open, is ignored; when offline, NoInternet is started.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            try {
                NoInternet.act.finish();
            } catch (Exception e) {
            }
        } else {
            Intent intent = new Intent(this, NoInternet.class);
            startActivity(intent);
        }
    }

    /**
     * Preferred-card rows deliver GetCommonPaymentMethod and payment-method rows deliver
     * GetCreditCardResponseGSRecordPaymentmethod; what a click does depends on the caller stored
     * in activityType.
     */
    @Override
    public void onItemClick(View v, Object object) {
        if (object instanceof GetCommonPaymentMethod) {
            GetCommonPaymentMethod getCreditCardResponseGSRecords = (GetCommonPaymentMethod) object;

            switch (activityType) {
                case CALL_FROM_HOME_ACTIVITY:
                    // On the home screen, tapping a card that is already preferred does nothing;
                    // only a "0" card gets the prompt.
                    if (getCreditCardResponseGSRecords.getPreffer_card().equalsIgnoreCase("0")) {
                        ShoDialog(getCreditCardResponseGSRecords);
                    }
                    break;

                case CALL_FROM_MY_TRIP_ACTIVITY:

                    // Clearing the other list's selection keeps at most one row highlighted across
                    // both lists.
                    if (paymentMethodAdapter != null) {
                        paymentMethodAdapter.setSelectedPos(-1);
                        paymentMethodAdapter.notifyDataSetChanged();
                    }

                    setResult(getCreditCardResponseGSRecords);
                    break;

                // The reservation caller returns as soon as a record is staged; intent is null
                // when setResult started the add-card flow instead.
                case CALL_FROM_RESERVE_ACTIVITY:
                    setResult(getCreditCardResponseGSRecords);
                    if (intent != null) {
                        continueClick();
                    }
                    break;
            }
        } else if (object instanceof GetCreditCardResponseGSRecordPaymentmethod) {
            GetCreditCardResponseGSRecordPaymentmethod getCreditCardResponseGSRecords = (GetCreditCardResponseGSRecordPaymentmethod) object;
            switch (activityType) {
                case CALL_FROM_HOME_ACTIVITY:
                    // On the home screen the "Credit Card" row starts the add-card flow, with the
                    // consent dialog only for the Square gateway; other methods offer the
                    // preferred prompt when not yet preferred.
                    if (getCreditCardResponseGSRecords.getPayment_method().equalsIgnoreCase("Credit Card")) {

                        if (!gateway.isEmpty() && gateway.equalsIgnoreCase("197")){
                            showCardSaveDialog();
                        }else {
                            AddType();
                        }

                    } else {
                        if (getCreditCardResponseGSRecords.getPrefferMethod().equalsIgnoreCase("0")) {
                            ShowDialogOthers(getCreditCardResponseGSRecords);
                        }
                    }
                    break;

                case CALL_FROM_MY_TRIP_ACTIVITY:

                    if (prefferedCardAdapter != null) {
                        prefferedCardAdapter.setSelectedPos(-1);
                        prefferedCardAdapter.notifyDataSetChanged();
                    }

                    setResult(getCreditCardResponseGSRecords);
                    break;

                case CALL_FROM_RESERVE_ACTIVITY:
                    setResult(getCreditCardResponseGSRecords);
                    if (intent != null) {
                        continueClick();
                    }
                    break;
            }
        }

    }

    /**
     * Resets the staged result first; pmt_method "2" starts the add-card flow and leaves intent
     * null, while any other method has its payment_method name copied into last_four and is staged
     * as the result.
     */
    public void setResult(GetCreditCardResponseGSRecordPaymentmethod getCreditCardResponseGSRecords) {
        cardJson = null;
        intent = null;
        if (getCreditCardResponseGSRecords.getPmt_method().equals("2")) {

            if (!gateway.isEmpty() && gateway.equalsIgnoreCase("197")){
                showCardSaveDialog();
            }else {
                AddType();
            }
        } else {
            getCreditCardResponseGSRecords.setLast_four(getCreditCardResponseGSRecords.getPayment_method());
            setIntentForCard(getCreditCardResponseGSRecords);
        }
    }

    /**
     * Always stages the card; cardJson is decoded from the Base64 card info only for the trip
     * caller on gateway "194", which makes continueClick ask for a CVV and tokenize.
     */
    public void setResult(GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        cardJson = null;
        intent = null;
        setIntentForCard(getCreditCardResponseGSRecords);
        if (activityType.equalsIgnoreCase(CALL_FROM_MY_TRIP_ACTIVITY)) {
            if (gateway != null && !gateway.isEmpty() && gateway.equalsIgnoreCase("194")) {
                if (getCreditCardResponseGSRecords.getCardInfo() != null) {
                    byte[] data = Base64.decode(getCreditCardResponseGSRecords.getCardInfo(), Base64.DEFAULT);
                    cardJson = new String(data, StandardCharsets.UTF_8);
                } else {
                    cardJson = null;
                }
            } else {
                cardJson = null;
            }
        } else {
            cardJson = null;
        }
        isFirstTimeSetResult = false;
    }

    /**
     * Both overloads replace any earlier intent and attach the record along with the current
     * Conekta public key.
     */
    private void setIntentForCard(GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        intent = new Intent();
        intent.putExtra(PAYMAENT_DATA, getCreditCardResponseGSRecords);
        intent.putExtra(CONNECTA_ID, conektaPublicKey);
    }

    private void setIntentForCard(GetCreditCardResponseGSRecordPaymentmethod getCreditCardResponseGSRecords) {
        intent = new Intent();
        intent.putExtra(PAYMAENT_DATA, getCreditCardResponseGSRecords);
        intent.putExtra(CONNECTA_ID, conektaPublicKey);
    }


    /**
     * With cardJson set, the card number, expiry and name are checked in order before the CVV
     * dialog; without it, the staged result is returned directly.
     */
    @OnClick(R.id.continueButton)
    void continueClick() {
        if (cardJson != null) {
            try {
                // getString throws when a key is missing, and the catch below then leaves the
                // screen unchanged.
                JSONObject mJsonObject = new JSONObject(cardJson);
                String card_no = mJsonObject.getString("cc_number");
                String cardExpDate = mJsonObject.getString("exp");
                String cardName = mJsonObject.getString("cc_name");

                if (card_no.length() <= 0) {
                    Toast.makeText(this, getResources().getString(R.string.error_card_no), Toast.LENGTH_SHORT).show();
                } else if (cardExpDate.length() <= 0) {
                    Toast.makeText(this, getResources().getString(R.string.error_card), Toast.LENGTH_SHORT).show();
                } else if (cardName.length() <= 0) {
                    Toast.makeText(this, getResources().getString(R.string.error_card), Toast.LENGTH_SHORT).show();
                } else if (intent != null) {
                    // Only setResult(GetCommonPaymentMethod) sets cardJson, so the staged extra
                    // here is always that type.
                    GetCommonPaymentMethod getCreditCardResponseGSRecords = intent.getParcelableExtra(PAYMAENT_DATA);
                    showCvvDialog(getCreditCardResponseGSRecords);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            finishActivity();
        }
    }


    /**
     * Returns null without looking at the entered card details.
     */
    @Override
    public CardEntryActivityCommand handleEnteredCardInBackground(CardDetails cardDetails) {
        return null;
    }

    /**
     * Returns RESULT_OK with the staged intent and closes the screen; with nothing staged it shows
     * an error toast and stays open.
     */
    void finishActivity() {
        if (intent != null) {
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, getResources().getString(R.string.error_card), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Collects a CVV, rebuilds the card from the stored card info and creates a Conekta token; the
     * screen closes only after the token callback stages the tokenized record.
     */
    public void showCvvDialog(final GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_edit, null);

        mBuilder.setView(mView);
        final AlertDialog alertDialog = mBuilder.show();
        TextView lbtitle = mView.findViewById(R.id.lbtitle);
        TextView lbmsg = mView.findViewById(R.id.lbmsg);
        lbtitle.setText(getResources().getString(R.string.enter_cvv_number));
        final EditText txtPassword = mView.findViewById(R.id.edit_forgot_id);

        lbmsg.setVisibility(View.VISIBLE);

        Button btn_cancel = mView.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        Button btn_submit = mView.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtPassword.getText().length() > 0) {

                    try {

                        UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivity.this, true, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        UtilityCommon.DismissDialogCommon();
                    }
                    String cvv = txtPassword.getText().toString();

                    try {
                        byte[] data = Base64.decode(getCreditCardResponseGSRecords.getCardInfo(), Base64.DEFAULT);
                        String responseString = new String(data, StandardCharsets.UTF_8);
                        JSONObject jsonObject = null;
                        jsonObject = new JSONObject(responseString);
                        String cardNumber = jsonObject.getString("cc_number");
                        String expiryDate = jsonObject.getString("exp");
                        String cardHolderName = jsonObject.getString("cc_name");
                        // The expiry must contain "/", and it is split around the first one; for
                        // example "12/30" gives "12" and "30". Without a "/", substring throws,
                        // the catch below runs and no token is requested.
                        String card_exp_date = expiryDate.substring(0, expiryDate.indexOf("/"));
                        String card_exp_year = expiryDate.substring(expiryDate.indexOf("/") + 1);


                        Conekta.setPublicKey(conektaPublicKey);
                        Conekta.setApiVersion("0.3.0");
                        Conekta.collectDevice(PaymentActivity.this);

                        Card conektaCard = new Card(cardHolderName, cardNumber, cvv, "" + card_exp_date, "" + card_exp_year);
                        Token token = new Token(PaymentActivity.this);
                        token.onCreateTokenListener(new Token.CreateToken() {
                            @Override
                            public void onCreateTokenReady(JSONObject data) {
                                try {

                                    UtilityCommon.DismissDialogCommon();
                                    String tokenId = data.getString("id");

                                    // The token is placed on the record before the intent is
                                    // rebuilt, so the returned record carries it.
                                    getCreditCardResponseGSRecords.setConektaToken(tokenId);
                                    setIntentForCard(getCreditCardResponseGSRecords);
                                    finishActivity();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        token.create(conektaCard);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The dialog closes as soon as token creation starts, without waiting for the
                    // callback.
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(PaymentActivity.this, "Please enter CVV number.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
