/*
 * Shows the user's stored payment cards and payment methods, lets them search, add, delete or mark
 * a card preferred, and returns the picked one to the calling screen. onCreate reads the caller
 * type from the intent, then asks the server for the card list. Each of the five request methods
 * sends its request through BaseWrapperClass with a service-name tag, and the one
 * baseWrapperInterface routes every reply by that tag to rebuild the two RecyclerViews. The list
 * reply also stores the gateway id and the Conekta and Square keys in fields. Those fields later
 * decide whether a new card goes through Square card entry, a card.io scan plus a Conekta token,
 * or a plain card.io scan. A pick ends the activity with RESULT_OK, the card under PAYMAENT_DATA
 * and the Conekta key under CONNECTA_ID.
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
import android.view.LayoutInflater;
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
import com.teldanor.Adapters.PaymentMethodCardListAdapterNew;
import com.teldanor.Adapters.PrefferedCardAdapterNew;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Common.GetCardRequestGS;
import com.teldanor.Model.Request.PaymentAddCreditCardRequest;
import com.teldanor.Model.Request.ProfileRequestGS;
import com.teldanor.Model.Response.GetAddedCreditCardResponse;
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
import java.util.List;

import org.json.JSONObject;

import sqip.CardDetails;
import sqip.CardEntry;
import sqip.CardEntryActivityCommand;
import sqip.CardNonceBackgroundHandler;
import sqip.InAppPaymentsSdk;

/**
 * Listens for connectivity changes and for row taps from both card adapters. It also implements
 * the Square SDK's background nonce handler interface.
 */
public class PaymentActivityNew extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, OnCardItemClickListener, CardNonceBackgroundHandler {
    /**
     * Source of session, account, user and booker ids, which are copied into every server request.
     */
    private GlobalPassengerPreference preference;
    /**
     * The last full card-list reply, overwritten each time GetCreditCardApiResponse succeeds.
     */
    private GetCreditCardResponseGS getCreditCardResponseGS;
    /**
     * Typing here does not search. The IME search action sends the query, and emptying the field
     * reloads the full list.
     */
    @BindView(R.id.txt_search_date)
    EditText txtSearch;
    /**
     * These three caller tags are matched exactly by onItemClick's switch, while the other checks
     * against activityType ignore case.
     */
    public static final String CALL_FROM_MY_TRIP_ACTIVITY = "MyTripActivity";
    public static final String CALL_FROM_HOME_ACTIVITY = "HomeActivity";
    public static final String CALL_FROM_RESERVE_ACTIVITY = "ReserveActivity";
    /**
     * Intent extra keys used on the result intent handed back to the caller.
     */
    public static final String PAYMAENT_DATA = "PaymentData";
    public static final String CONNECTA_ID = "connectaId";
    /**
     * Holds the redacted number from the last card.io scan, or "•••• " plus the last four digits
     * from Square. After an add succeeds it becomes the displayed number, with each bullet turned
     * into '*'.
     */
    private String cardFormatedNo = "";
    /**
     * Either "Business" or "Personal", as chosen in AddType, and sent as card_type on the add
     * request.
     */
    private String CardType = "";
    /**
     * Stays empty when the intent has no caller extra. In that case no case in onItemClick matches
     * and row taps do nothing.
     */
    private String activityType = "";
    private int Possion = 0;
    /**
     * billingtype "2" goes into billing_type_id on every add request. CardCVV keeps the CVV from
     * the last card.io scan, and the Square path copies whatever it holds at that moment.
     */
    private String cardNumber = "", CardCVV = "", billingtype = "2";
    @BindView(R.id.img_cross_icon)
    ImageView imgCross;
    @BindView(R.id.layout_search)
    LinearLayout relativeLayout;
    @BindView(R.id.rv_payment_method)
    RecyclerView rvPaymentMethoed;
    @BindView(R.id.rv_preferred)
    RecyclerView rvPreferred;
    @BindView(R.id.txt_preferred)
    TextView txtSearchResultHdr;
    @BindView(R.id.txt_payment_method)
    TextView txtPaymentMethodHdr;
    @BindArray(R.array.PaymenttemList)
    String[] PaymentTypeList;
    private Intent intent;
    /**
     * Set true when a search reply arrives and false when the full list is shown. It is handed to
     * each new preferred-card adapter and decides whether home callers get the preferred prompt on
     * a tap.
     */
    private boolean isSearching;
    private PrefferedCardAdapterNew prefferedCardAdapter;
    private PaymentMethodCardListAdapterNew paymentMethodAdapter;
    /**
     * Public flag that setResult(GetCommonPaymentMethod) clears after every call.
     */
    public boolean isFirstTimeSetResult = true;
    /**
     * gateway, conektaPublicKey and squareapplicationid start empty and are filled only by a
     * successful list reply. Any add-card choice made before that falls back to the card.io path
     * with no token.
     */
    private String gateway = "";
    private String conektaPublicKey = "";
    private String squareapplicationid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before txtSearch is touched below. The list request comes last, so
        // the search box is reset before any reply rebuilds the lists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(PaymentActivityNew.this);
        // activityType is only assigned a non-null extra, so it is never null when onItemClick
        // switches on it.
        if (getIntent() != null && getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE) != null) {
            activityType = getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE);
            if (activityType.equalsIgnoreCase(CALL_FROM_MY_TRIP_ACTIVITY)) {
            }
        }
        /*==============Check internet connection==============*/
        checkConnection();
        // Clearing focus and hiding the keyboard keeps the search box from opening the keyboard
        // when the screen appears.
        txtSearch.clearFocus();
        Utility.hideSoftKeyboard(this);
        /*====================set data in adapter from server=======*/
        AllCardTypeRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered again on every resume so that connectivity changes reach this
        // screen rather than the one shown before it.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @OnClick(R.id.img_back)
    public void BackBtn() {
        finish();
    }

    @OnClick(R.id.img_cross_icon)
    public void searchCrossBtnClick() {
        // Emptying the text fires onTextChanged, which restores the headers and reloads the full
        // list. So this button also works as a refresh.
        txtSearch.setText("");
        imgCross.setVisibility(View.GONE);
        Utility.hideSoftKeyboard(PaymentActivityNew.this);
    }

    @OnTextChanged(R.id.txt_search_date)
    protected void onTextChanged(CharSequence s) {
        // Only a change that leaves the box empty does anything. Any other edit waits for the
        // search action, and each time the box becomes empty the list is requested again.
        if (s.toString().length() <= 0) {
            imgCross.setVisibility(View.GONE);
            txtSearchResultHdr.setText(getResources().getString(R.string.preferred_card));
            txtPaymentMethodHdr.setVisibility(View.VISIBLE);
            rvPaymentMethoed.setVisibility(View.VISIBLE);

            /*====================set data in adapter from server=======*/
            AllCardTypeRequest();
        }
    }

    @OnEditorAction(R.id.txt_search_date)
    protected boolean mobileNumberFieldShim(TextView v, int actionId) {
        // Only IME_ACTION_SEARCH is handled. Returning true consumes it, and any other action
        // returns false so the system handles it.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            try {
                imgCross.setVisibility(View.VISIBLE);
                // The view switches to search mode before the request: the preferred header reads
                // "search results" and the payment-method list is hidden until the box is emptied.
                txtSearchResultHdr.setText(getResources().getString(R.string.search_results));
                txtPaymentMethodHdr.setVisibility(View.GONE);
                rvPaymentMethoed.setVisibility(View.GONE);
                UtilityCommon.hideKeyboard(this);
                // The trimmed text goes as card_no, and an empty query is sent as it is. Any
                // exception raised while switching views or sending is logged and swallowed.
                searchCreditCardRequest(v.getText().toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /*Get Response Data from server for card*/
    private void AllCardTypeRequest() {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivityNew.this, true, true);
        } catch (Exception e1) {
            e1.printStackTrace();
            // If showing the dialog throws, the shared dialog is dismissed so that no half-shown
            // one is left on screen.
            UtilityCommon.DismissDialogCommon();
        }
        GetCardRequestGS getCardRequestGS = new GetCardRequestGS();
        getCardRequestGS.setSession(preference.getSESSION());
        getCardRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        getCardRequestGS.setCompany_id("1076");
        getCardRequestGS.setAccount_id(preference.getAccountId());
        getCardRequestGS.setUser_id(preference.getID());

        // Users of type "pax" are sent as non-bookers. Anyone else is sent as a booker with both
        // booker ids, and every request in this class repeats this rule.
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            getCardRequestGS.setIs_booker("no");
        } else {
            getCardRequestGS.setIs_booker("yes");
            getCardRequestGS.setBooker_id(preference.getBookerID());
            getCardRequestGS.setBooker_user_id(preference.getBookerUserID());
        }
        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivityNew.this, baseWrapperInterface, "GetCreditCardApiResponse");
        baseWrapperClass.PostCreditCardData(getCardRequestGS);
    }

    /*Get Response Data from server for search card*/
    private void searchCreditCardRequest(String query) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivityNew.this, true, true);
        } catch (Exception e1) {
            e1.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        GetCardRequestGS getCardRequestGS = new GetCardRequestGS();
        getCardRequestGS.setSession(preference.getSESSION());
        getCardRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        getCardRequestGS.setCompany_id("1076");
        getCardRequestGS.setAccount_id(preference.getAccountId());
        getCardRequestGS.setUser_id(preference.getID());
        getCardRequestGS.setCard_no(query);

        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            getCardRequestGS.setIs_booker("no");
        } else {
            getCardRequestGS.setIs_booker("yes");
            getCardRequestGS.setBooker_id(preference.getBookerID());
            getCardRequestGS.setBooker_user_id(preference.getBookerUserID());
        }

        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivityNew.this, baseWrapperInterface, "GetSearchCreditCardApiResponse");
        baseWrapperClass.PostSearchCreditCardData(getCardRequestGS);
    }

    /*Get Response Data from server of delete preferred card*/
    public void DeltePreferdCardWebServie(String paymentnid, String password, String status) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivityNew.this, true, true);
        } catch (Exception e1) {
            e1.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        ProfileRequestGS profileRequestGS = new ProfileRequestGS();
        profileRequestGS.setPayment_id(paymentnid);
        profileRequestGS.setPassword(password);
        profileRequestGS.setStatus(status);
        profileRequestGS.setSession(preference.getSESSION());
        profileRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        profileRequestGS.setCompany_id("1076");
        profileRequestGS.setAccount_id(preference.getAccountId());
        profileRequestGS.setUser_id(preference.getID());
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            profileRequestGS.setIs_booker("no");
        } else {
            profileRequestGS.setIs_booker("yes");
            profileRequestGS.setBooker_id(preference.getBookerID());
            profileRequestGS.setBooker_user_id(preference.getBookerUserID());
        }
        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivityNew.this, baseWrapperInterface, "DeletePrefCardApiResponse");
        baseWrapperClass.PostDeletePrefCardReq(profileRequestGS);
    }

    /*Mark a card as preferred on the server*/
    private void setCreditCardAsPreferred(String id) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivityNew.this, true, true);
        } catch (Exception e1) {
            e1.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        GetCardRequestGS getCardRequestGS = new GetCardRequestGS();
        getCardRequestGS.setSession(preference.getSESSION());
        getCardRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        getCardRequestGS.setPayment_id(id);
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
        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivityNew.this, baseWrapperInterface, "AddPrefCardApiResponse");
        baseWrapperClass.PostCreditCardAsPreferredData(getCardRequestGS);
    }

    /*Get Response Data from server for Add Card*/
    private void AddCreditCard(PaymentAddCreditCardRequest paymentData) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivityNew.this, true, true);
        } catch (Exception e1) {
            e1.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PaymentActivityNew.this, baseWrapperInterface, "AddCreditCardApiResponse");
        baseWrapperClass.PostAddCreditCardData(paymentData);
    }

    /*BaseWrapper interface base on response get from server*/
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String serviceName) {
            try {
                // The dialog is dismissed before any branch, so every reply (including an unknown
                // tag) ends the progress spinner.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A full list resets isSearching before the adapters are built. The preferred list is
            // always replaced, with an empty list when there are none, so old rows disappear.
            if (serviceName.equalsIgnoreCase("GetCreditCardApiResponse")) {
                getCreditCardResponseGS = (GetCreditCardResponseGS) response;
                Picasso.get().setLoggingEnabled(true);
                if (getCreditCardResponseGS != null) {
                    String status = getCreditCardResponseGS.getStatus();
                    // Status is matched exactly and case-sensitively. A status other than these
                    // three changes nothing on screen.
                    if (status.equals("success")) {
                        if (getCreditCardResponseGS.getRecord() != null) {
                            // The gateway id and keys are captured here and drive
                            // select_add_Card_type, onActivityResult and setResult later.
                            gateway = getCreditCardResponseGS.getGateway_id();
                            conektaPublicKey = getCreditCardResponseGS.getConektapublickey();
                            squareapplicationid = getCreditCardResponseGS.getSquareapplicationid();
                            isSearching = false;
                            List<GetCommonPaymentMethod> getCreditCardResponseGSRecordPreffercard = getCreditCardResponseGS.getRecord().getPreffercard();
                            List<GetCreditCardResponseGSRecordPaymentmethod> getCreditCardResponseGSRecordPaymentmethod = getCreditCardResponseGS.getRecord().getPaymentmethod();
                            if (getCreditCardResponseGSRecordPreffercard != null && getCreditCardResponseGSRecordPreffercard.size() > 0) {
                                setSearchAdapter(getCreditCardResponseGSRecordPreffercard);
                            } else {
                                setSearchAdapter(new ArrayList<GetCommonPaymentMethod>());
                            }

                            if (getCreditCardResponseGSRecordPaymentmethod != null && getCreditCardResponseGSRecordPaymentmethod.size() > 0) {
                                setCardAdapter(getCreditCardResponseGSRecordPaymentmethod);
                            } else {
                                // With no payment methods only the header is hidden. The
                                // RecyclerView keeps whatever adapter it already had.
                                txtPaymentMethodHdr.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            UtilityCommon.showAlertDialog(PaymentActivityNew.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivityNew.this);
                    } else if (status.equals("error")) {
                        String message = getCreditCardResponseGS.getMessage();
                        Toast.makeText(PaymentActivityNew.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (serviceName.equalsIgnoreCase("GetSearchCreditCardApiResponse")) {
                // A local variable of the search reply type with the same name as the field, so
                // the stored full-list reply is not overwritten.
                GetSearchCreditCardResponseGS getCreditCardResponseGS = (GetSearchCreditCardResponseGS) response;
                Picasso.get().setLoggingEnabled(true);
                if (getCreditCardResponseGS != null) {
                    // Set before the status check, so every search reply, error ones included,
                    // builds its adapter in search mode.
                    isSearching = true;
                    String status = getCreditCardResponseGS.getStatus();
                    if (status.equals("success")) {
                        if (getCreditCardResponseGS.getRecord() != null) {
                            List<GetCommonPaymentMethod> getCreditCardResponseGSRecordPreffercard = getCreditCardResponseGS.getRecord();
                            setSearchAdapter(getCreditCardResponseGSRecordPreffercard);
                        } else {
                            UtilityCommon.showAlertDialog(PaymentActivityNew.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivityNew.this);
                    } else if (status.equals("error")) {
                        String message = getCreditCardResponseGS.getMessage();
                        Toast.makeText(PaymentActivityNew.this, message, Toast.LENGTH_SHORT).show();
                        // Error and any other unmatched status both show the server message and
                        // empty the search list.
                        setSearchAdapter(new ArrayList<GetCommonPaymentMethod>());
                    } else {
                        String message = getCreditCardResponseGS.getMessage();
                        Toast.makeText(PaymentActivityNew.this, message, Toast.LENGTH_SHORT).show();
                        setSearchAdapter(new ArrayList<GetCommonPaymentMethod>());
                    }
                }
            } else if (serviceName.equalsIgnoreCase("DeletePrefCardApiResponse")) {
                CommonResponseForAll commonResponseForAll = (CommonResponseForAll) response;
                Picasso.get().setLoggingEnabled(true);
                if (commonResponseForAll != null) {
                    String status = commonResponseForAll.getStatus();
                    // On success the message is shown and the full list is requested again, so the
                    // deleted card drops out of both lists.
                    if (status.equals("success")) {
                        Toast.makeText(PaymentActivityNew.this, "" + commonResponseForAll.getMessage(), Toast.LENGTH_SHORT).show();
                        if (!status.equals("delete")) {
                            AllCardTypeRequest();
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivityNew.this);
                    } else if (status.equals("error")) {
                        String message = commonResponseForAll.getMessage();
                        Toast.makeText(PaymentActivityNew.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (serviceName.equalsIgnoreCase("AddPrefCardApiResponse")) {
                CommonResponseForAll commonResponseForAll = (CommonResponseForAll) response;
                Picasso.get().setLoggingEnabled(true);
                if (commonResponseForAll != null) {
                    String status = commonResponseForAll.getStatus();
                    // Success reloads the full list, which moves the card into the preferred
                    // section.
                    if (status.equals("success")) {
                        Toast.makeText(PaymentActivityNew.this, "" + commonResponseForAll.getMessage(), Toast.LENGTH_SHORT).show();
                        AllCardTypeRequest();
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivityNew.this);
                    } else if (status.equals("error")) {
                        String message = commonResponseForAll.getMessage();
                        Toast.makeText(PaymentActivityNew.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (serviceName.equalsIgnoreCase("AddCreditCardApiResponse")) {
                GetAddedCreditCardResponse getAddedCreditCardResponse = (GetAddedCreditCardResponse) response;
                Picasso.get().setLoggingEnabled(true);
                if (getAddedCreditCardResponse != null) {
                    String status = getAddedCreditCardResponse.getStatus();
                    // The new card's record is built on the phone from the reply's cc_code and
                    // payment_id plus cardFormatedNo. For example, Square last four 4242 gives
                    // "•••• 4242", stored as "**** 4242".
                    if (status.equals("success")) {
                        Toast.makeText(PaymentActivityNew.this, "" + getAddedCreditCardResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        GetCommonPaymentMethod paymentData = new GetCommonPaymentMethod();
                        paymentData.setLast_four(cardFormatedNo.replaceAll("•", "*"));
                        paymentData.setCc_type(getAddedCreditCardResponse.getCc_code());
                        paymentData.setCc_name(cardFormatedNo.replaceAll("•", "*"));
                        // Appending "" turns the reply's payment_id into a String whatever its
                        // type.
                        paymentData.setId(getAddedCreditCardResponse.getPayment_id() + "");
                        // Only home callers are asked whether to make the new card preferred.
                        // Other callers just see the toast and the list is not reloaded.
                        if (activityType.equalsIgnoreCase(CALL_FROM_HOME_ACTIVITY)) {
                            ShoDialog(paymentData);
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PaymentActivityNew.this);
                    } else if (status.equals("error")) {
                        String message = getAddedCreditCardResponse.getMessage();
                        Toast.makeText(PaymentActivityNew.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable error) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(PaymentActivityNew.this, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Builds a new layout manager and adapter on every call. activityType and isSearching are
     * passed into the adapter here, so isSearching must be set before this runs.
     */
    private void setSearchAdapter(List<GetCommonPaymentMethod> getCreditCardResponseGSRecordPreffercard) {
        txtSearchResultHdr.setVisibility(View.VISIBLE);
        rvPreferred.setLayoutManager(new LinearLayoutManager((PaymentActivityNew.this)));
        prefferedCardAdapter = new PrefferedCardAdapterNew(PaymentActivityNew.this, getCreditCardResponseGSRecordPreffercard, activityType, isSearching);
        rvPreferred.setAdapter(prefferedCardAdapter);
        prefferedCardAdapter.setOnItemClickListener(PaymentActivityNew.this);
    }

    /**
     * The adapter starts with selected position -1. This is the same value onItemClick writes into
     * the other list's adapter before returning a pick.
     */
    private void setCardAdapter(List<GetCreditCardResponseGSRecordPaymentmethod> getCreditCardResponseGSRecordPaymentmethod) {
        isSearching = false;
        rvPaymentMethoed.setLayoutManager(new LinearLayoutManager((PaymentActivityNew.this)));
        paymentMethodAdapter = new PaymentMethodCardListAdapterNew(PaymentActivityNew.this, getCreditCardResponseGSRecordPaymentmethod, activityType);
        paymentMethodAdapter.setSelectedPos(-1);
        rvPaymentMethoed.setAdapter(paymentMethodAdapter);
        paymentMethodAdapter.setOnItemClickListener(PaymentActivityNew.this);
    }


    /*Dialog*/
    public void showCardSaveDialog() {
        // Shown only for the "197" gateway, before the card-type choice. It cannot be cancelled by
        // back or an outside tap, so the user must press one of its buttons.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_common_ondemand);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView lbTitle = (TextView) dialog.findViewById(R.id.lb_title);
        TextView lbMessage = (TextView) dialog.findViewById(R.id.lb_msg);
        lbTitle.setText(getString(R.string.information));
        lbMessage.setText("Allow us to save your card information for future purchases.");
        Button btnCancel = (Button) dialog.findViewById(R.id.btn_no);
        btnCancel.setText(getString(R.string.dismiss));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button btnYes = (Button) dialog.findViewById(R.id.btn_yes);
        btnYes.setText(getString(R.string.yes_i_confirm));
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button closes this dialog first, then opens the Business/Personal
                // chooser, which leads into card entry.
                dialog.dismiss();
                AddType();
            }
        });
        dialog.show();
    }

    /*Dialog for card type*/
    private void AddType() {
        // The picked label is compared by text. Business and Personal both start card entry with
        // that type, and Cancel only closes the list.
        final CharSequence options[] = new CharSequence[]{"Business", "Personal", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(PaymentActivityNew.this);
        builder.setTitle("Card Type");
        // Not cancellable, so back does not close it. Cancel is the only way out without starting
        // card entry.
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals("Personal")) {
                    select_add_Card_type("Personal");
                } else if (options[which].equals("Business")) {
                    select_add_Card_type("Business");
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /*Dialog*/
    public void ShoDialog(final GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        // The prompt shows getLast_four as it is. For a card just added this is the '*'-masked
        // number built in the add reply.
        final String cardnum = getCreditCardResponseGSRecords.getLast_four();
        new AlertDialog.Builder(PaymentActivityNew.this).setTitle("Alert").setMessage("Do you want to set " + cardnum + " as a preferred card ?").setCancelable(false).setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                try {
                    // Two spaces make the box non-empty, so onTextChanged does not reload. The
                    // reload comes from the preferred-card reply instead.
                    txtSearch.setText("  ");
                    setCreditCardAsPreferred(getCreditCardResponseGSRecords.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Choosing no sets RESULT_OK with the card but does not finish. The caller gets it
                // only when the user leaves this screen, and a later setResult replaces it.
                Intent intent = new Intent();
                intent.putExtra(PAYMAENT_DATA, getCreditCardResponseGSRecords);
                setResult(Activity.RESULT_OK, intent);
                dialog.dismiss();
            }
        }).setIcon(android.R.drawable.ic_dialog_alert).show();
    }

    /*Ask for the password before deleting a card*/
    public void ShowPasswordDialog(final GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        Possion = Possion;
        AlertDialog.Builder builder;
        // builder.show() runs before the buttons are looked up. The inflated layout is already the
        // dialog's view, so listeners can be attached after it is visible.
        builder = new AlertDialog.Builder(PaymentActivityNew.this);
        LayoutInflater factory = LayoutInflater.from(PaymentActivityNew.this);
        View textEntryView = factory.inflate(R.layout.dialog_enter_password, null);
        builder.setView(textEntryView);
        final AlertDialog alertDialog = builder.show();
        final EditText txtPassword = textEntryView.findViewById(R.id.edit_forgot_id);
        TextView lbTitle = textEntryView.findViewById(R.id.lb_title);
        lbTitle.setText("Do you want to delete your card ?");
        TextView btnCANCEL = textEntryView.findViewById(R.id.btn_cancel);
        btnCANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        TextView btnPAY = textEntryView.findViewById(R.id.btn_forgot);
        btnPAY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty password only shows a toast and keeps the dialog open. Otherwise the
                // dialog closes and the delete request carries the typed text.
                if (txtPassword.getText().toString().length() > 0) {
                    alertDialog.dismiss();
                    DeltePreferdCardWebServie(getCreditCardResponseGSRecords.getId(), txtPassword.getText().toString(), "delete");
                } else {
                    Toast.makeText(PaymentActivityNew.this, "Please enter password first.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*Scanner for card*/
    void select_add_Card_type(String cardtype) {
        // CardType is saved first because onActivityResult reads it later, when it builds the add
        // request.
        CardType = cardtype;
        if (!gateway.isEmpty()) {
            // For gateway "197" the Square application id from the list reply must be set before
            // CardEntry starts, and the result returns with request code 101.
            if (gateway.equalsIgnoreCase("197")) {
                InAppPaymentsSdk.setSquareApplicationId(squareapplicationid);
                CardEntry.startCardEntryActivity(this,
                        true, 101);
            } else {
                // Any other gateway value, or an empty one, starts a card.io scan for result code
                // 100. The scan requires expiry, CVV and cardholder name but not a postal code.
                Intent scanIntent = new Intent(PaymentActivityNew.this, CardIOActivity.class);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
                scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
                startActivityForResult(scanIntent, 100);
            }
        } else {
            Intent scanIntent = new Intent(PaymentActivityNew.this, CardIOActivity.class);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
            startActivityForResult(scanIntent, 100);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent sData) {
        super.onActivityResult(requestCode, resultCode, sData);
        // The card.io branch is chosen by the presence of the scan extra rather than by request
        // code 100. Square results have no such extra and fall to the requestCode 101 check.
        if (sData != null && sData.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard scanResult = sData.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            if (scanResult != null) {
                cardNumber = scanResult.cardNumber.trim();
                cardFormatedNo = scanResult.getRedactedCardNumber();
                CardCVV = scanResult.cvv.trim();
                final String cardHolderName = scanResult.cardholderName.trim();
                String exp_Month = String.valueOf(scanResult.expiryMonth);
                String exp_year = String.valueOf(scanResult.expiryYear);
                final String exp_Date;
                // A one-digit month gets a leading zero: expiryMonth 3 gives "03/" plus the year,
                // while 11 gives "11/" plus the year.
                if (exp_Month.length() == 1) {
                    exp_Date = "0" + exp_Month + "/" + exp_year;
                } else {
                    exp_Date = "" + exp_Month + "/" + exp_year;
                }
                try {
                    // Checks run in order and stop at the first empty field, so only one alert
                    // shows. Any exception in building or sending is logged and swallowed.
                    if (cardNumber.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivityNew.this, "Error", "Please enter card number.", false);
                    } else if (cardHolderName.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivityNew.this, "Error", "Please enter card holder name.", false);
                    } else if (CardCVV.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivityNew.this, "Error", "Please enter card cvv number.", false);
                    } else if (exp_Date.length() <= 0) {
                        UtilityCommon.showAlertDialog(PaymentActivityNew.this, "Error", "Please enter expiry date.", false);
                    } else {
                        final PaymentAddCreditCardRequest paymentData = new PaymentAddCreditCardRequest();
                        paymentData.setCard_number(cardNumber);
                        paymentData.setCc_name(cardHolderName);
                        paymentData.setCvv_number(CardCVV);
                        paymentData.setCard_type(CardType);
                        paymentData.setExpiry_date(exp_Date);
                        paymentData.setBilling_type_id(billingtype);
                        paymentData.setCurrent(UtilityCommon.send_current_date_time());
                        paymentData.setCompany_id("1076");
                        paymentData.setAccount_id(preference.getAccountId());
                        paymentData.setSession(preference.getSESSION());
                        paymentData.setUser_id(preference.getID());
                        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                            paymentData.setIs_booker("no");
                        } else {
                            paymentData.setBooker_id(preference.getBookerID());
                            paymentData.setBooker_user_id(preference.getBookerUserID());
                            paymentData.setIs_booker("yes");
                        }
                        if (!gateway.isEmpty()) {
                            // Gateway "194" first turns the scanned card into a Conekta token and
                            // sends the add request from the token callback. Every other gateway
                            // sends the raw card details straight away.
                            if (gateway.equalsIgnoreCase("194")) {
                                try {
                                    // Here this is the activity, because onActivityResult is not
                                    // inside an anonymous class. The spinner stays up until the
                                    // token callback dismisses it.
                                    UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                    UtilityCommon.DismissDialogCommon();
                                }
                                // The public key, API version and device collection are all set
                                // before the Token is built, and token.create later starts the
                                // request that calls onCreateTokenReady.
                                Conekta.setPublicKey(conektaPublicKey);
                                Conekta.setApiVersion("0.3.0");
                                Conekta.collectDevice(PaymentActivityNew.this);
                                Card cardd = new Card(cardHolderName, cardNumber, CardCVV, "" + exp_Month, "" + exp_year);
                                Token token = new Token(this);
                                token.onCreateTokenListener(new Token.CreateToken() {
                                    @Override
                                    public void onCreateTokenReady(JSONObject data) {
                                        try {
                                            UtilityCommon.DismissDialogCommon();
                                            // optString returns "" for a missing key, so only an
                                            // explicit error object stops here. A reply with no
                                            // "id" then throws in getString, which is caught and
                                            // logged without sending.
                                            if (data.optString("object").equals("error")) {
                                                UtilityCommon.showToast(PaymentActivityNew.this, data.optString("message"));
                                                return;
                                            }
                                            final String tokens = data.getString("id");
                                            paymentData.setConektaToken(tokens);
                                            // The token goes without the CVV, which a saved card asks for again.
                                            paymentData.setCvv_number("");
                                            AddCreditCard(paymentData);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                                token.create(cardd);
                            } else {
                                AddCreditCard(paymentData);
                            }

                        } else {
                            AddCreditCard(paymentData);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            } else {
                UtilityCommon.showAlertDialog(PaymentActivityNew.this, "Error", "Please enter card information.", false);
            }
        } else if (requestCode == 101) {
            // The Square result is read only when the entry activity returned RESULT_OK. Any other
            // result code does nothing, and the callback also receives the cancelled case.
            if (resultCode == Activity.RESULT_OK) {
                CardEntry.handleActivityResult(sData, result -> {
                    // Handle the result.
                    if (result.isSuccess()) {
                        CardDetails cardDetails = result.getSuccessValue();
                        sqip.Card card = cardDetails.getCard();
                        // Square returns only the last four digits, so the displayed number is
                        // rebuilt as bullets plus those digits for the add-success record.
                        cardFormatedNo = "•••• " + card.getLastFourDigits();
                        String nounce = cardDetails.getNonce();
                        String exp_date;
                        if (String.valueOf(card.getExpirationMonth()).length() == 1) {
                            exp_date = "0" + card.getExpirationMonth() + "/" + card.getExpirationYear();
                        } else {
                            exp_date = "" + card.getExpirationMonth() + "/" + card.getExpirationYear();
                        }
                        PaymentAddCreditCardRequest paymentData = new PaymentAddCreditCardRequest();
                        // The Square request sends the last four as card_number and the brand name
                        // as cc_name, plus the nonce, postal code and is_encrypted "2". The raw
                        // number never reaches this code.
                        paymentData.setCard_number(card.getLastFourDigits());
                        paymentData.setCc_name(card.getBrand().name());
                        paymentData.setCvv_number(CardCVV);
                        paymentData.setCard_type(CardType);
                        paymentData.setExpiry_date(exp_date);
                        paymentData.setBilling_type_id(billingtype);
                        paymentData.setBilling_postal_code_square(card.getPostalCode());
                        paymentData.setSquare_nounce(nounce);
                        paymentData.setLast_4_square(card.getLastFourDigits());
                        paymentData.setCard_brand_square(card.getBrand().name());
                        paymentData.setExp_date_square(exp_date);
                        paymentData.setIs_encrypted("2");
                        // Only the Square path sends gateway_id in the request. The card.io paths
                        // leave it unset.
                        paymentData.setGateway_id(gateway);
                        paymentData.setCurrent(UtilityCommon.send_current_date_time());
                        paymentData.setCompany_id("1076");
                        paymentData.setAccount_id(preference.getAccountId());
                        paymentData.setSession(preference.getSESSION());
                        paymentData.setUser_id(preference.getID());
                        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                            paymentData.setIs_booker("no");
                        } else {
                            paymentData.setBooker_id(preference.getBookerID());
                            paymentData.setBooker_user_id(preference.getBookerUserID());
                            paymentData.setIs_booker("yes");
                        }
                        AddCreditCard(paymentData);
                    } else if (result.isCanceled()) {
                        Toast.makeText(PaymentActivityNew.this, "Canceled", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }


    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Every connectivity change runs the same check as onCreate, opening or closing the
        // NoInternet screen.
        checkConnection();
    }

    private void checkConnection() {
        // When online, the NoInternet screen is closed through its static act field, and any
        // exception from that is ignored. When offline, a new NoInternet screen is started on each
        // call.
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            try {
                NoInternet.act.finish();
            } catch (Exception e) {
            }
        } else {
            Intent i = new Intent(PaymentActivityNew.this, NoInternet.class);
            startActivity(i);
        }
    }

    @Override
    public void onItemClick(View view, Object object) {
        // The row's object type tells the two lists apart: saved and search cards come as
        // GetCommonPaymentMethod, and payment-method rows as
        // GetCreditCardResponseGSRecordPaymentmethod.
        if (object instanceof GetCommonPaymentMethod) {
            GetCommonPaymentMethod getCommonPaymentMethod = (GetCommonPaymentMethod) object;
            switch (activityType) {
                case CALL_FROM_HOME_ACTIVITY:
                    // Home callers only react to a saved-card tap while search results are shown,
                    // offering to make it preferred. Taps on the normal preferred list do nothing.
                    if (isSearching) {
                        ShoDialog(getCommonPaymentMethod);
                    }
                    break;
                case CALL_FROM_MY_TRIP_ACTIVITY:
                    // The other list's selection is reset to -1 and redrawn before the card is
                    // returned, so only one list shows a pick.
                    if (paymentMethodAdapter != null) {
                        paymentMethodAdapter.setSelectedPos(-1);
                        paymentMethodAdapter.notifyDataSetChanged();
                    }
                    setResult(getCommonPaymentMethod);
                    break;
                case CALL_FROM_RESERVE_ACTIVITY:
                    setResult(getCommonPaymentMethod);
                    break;
            }
        } else if (object instanceof GetCreditCardResponseGSRecordPaymentmethod) {
            GetCreditCardResponseGSRecordPaymentmethod getCreditCardResponseGSRecordPaymentmethod = (GetCreditCardResponseGSRecordPaymentmethod) object;
            switch (activityType) {
                case CALL_FROM_HOME_ACTIVITY:
                    // Home callers only start the add-card flow from a "Credit Card" method row,
                    // matched ignoring case. Other methods do nothing.
                    if (getCreditCardResponseGSRecordPaymentmethod.getPayment_method().equalsIgnoreCase("Credit Card")) {
                        if (!gateway.isEmpty()) {
                            // The "197" gateway asks for save consent before the card-type
                            // chooser, and every other gateway value goes straight to the chooser.
                            if (gateway.equalsIgnoreCase("197")) {
                                showCardSaveDialog();
                            } else {
                                AddType();
                            }
                        } else {
                            AddType();
                        }
                    }
                    break;
                case CALL_FROM_MY_TRIP_ACTIVITY:
                    if (prefferedCardAdapter != null) {
                        prefferedCardAdapter.setSelectedPos(-1);
                        prefferedCardAdapter.notifyDataSetChanged();
                    }
                    setResult(getCreditCardResponseGSRecordPaymentmethod);
                    break;
                case CALL_FROM_RESERVE_ACTIVITY:
                    setResult(getCreditCardResponseGSRecordPaymentmethod);
                    break;
            }

        }

    }

    /**
     * Overloads Activity.setResult with a different parameter type. A pmt_method of "2" starts
     * adding a card instead of returning; any other method is returned as is.
     */
    public void setResult(GetCreditCardResponseGSRecordPaymentmethod data) {
        if (data.getPmt_method().equals("2")) {
            if (!gateway.isEmpty()) {
                if (gateway.equalsIgnoreCase("197")) {
                    showCardSaveDialog();
                } else {
                    AddType();
                }
            } else {
                AddType();
            }

        } else {
            // Non-card methods have no last four digits, so the method name is copied into
            // last_four for the caller to show.
            data.setLast_four(data.getPayment_method());
            setIntentForCard(data);
        }
    }

    public void setResult(GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        // Only my-trip callers on gateway "194" whose card carries cardInfo need a fresh Conekta
        // token, so they go through the CVV prompt. All other cases return the card directly.
        if (activityType.equalsIgnoreCase(CALL_FROM_MY_TRIP_ACTIVITY) && gateway != null && !gateway.isEmpty() && gateway.equalsIgnoreCase("194")) {
            if (getCreditCardResponseGSRecords.getCardInfo() != null) {
                // cardInfo is Base64 text of a UTF-8 JSON object with cc_number, exp and cc_name.
                // A missing key or bad JSON is caught and logged, and nothing is returned.
                byte[] data = Base64.decode(getCreditCardResponseGSRecords.getCardInfo(), Base64.DEFAULT);
                String text = new String(data, StandardCharsets.UTF_8);
                try {
                    JSONObject jsonObj = new JSONObject(text);
                    final String cc_number = jsonObj.getString("cc_number");
                    final String exp_date = jsonObj.getString("exp");
                    final String cc_name = jsonObj.getString("cc_name");
                    // Each field is checked in turn, and only the first empty one is reported.
                    // When all three are present, the CVV prompt collects the one value not
                    // stored.
                    if (cc_number.length() <= 0) {
                        Toast.makeText(PaymentActivityNew.this, getResources().getString(R.string.error_card_no), Toast.LENGTH_SHORT).show();
                    } else if (exp_date.length() <= 0) {
                        Toast.makeText(PaymentActivityNew.this, getResources().getString(R.string.error_card), Toast.LENGTH_SHORT).show();
                    } else if (cc_name.length() <= 0) {
                        Toast.makeText(PaymentActivityNew.this, getResources().getString(R.string.error_card), Toast.LENGTH_SHORT).show();
                    } else {
                        showCvvDialog(getCreditCardResponseGSRecords);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setIntentForCard(getCreditCardResponseGSRecords);
            }
        } else {
            setIntentForCard(getCreditCardResponseGSRecords);
        }
        // Cleared after every call, including ones that only opened the CVV prompt or failed to
        // parse.
        isFirstTimeSetResult = false;
    }

    /**
     * Both overloads put the row and the Conekta public key into the result and finish. The key is
     * empty if no list reply ever succeeded.
     */
    private void setIntentForCard(GetCommonPaymentMethod getCreditCardResponseGSRecordPaymentmethod) {
        intent = new Intent();
        intent.putExtra(PAYMAENT_DATA, getCreditCardResponseGSRecordPaymentmethod);
        intent.putExtra(CONNECTA_ID, conektaPublicKey);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    private void setIntentForCard(GetCreditCardResponseGSRecordPaymentmethod getCreditCardResponseGSRecordPaymentmethod) {
        intent = new Intent();
        intent.putExtra(PAYMAENT_DATA, getCreditCardResponseGSRecordPaymentmethod);
        intent.putExtra(CONNECTA_ID, conektaPublicKey);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Asks for the CVV so a stored card on the "194" gateway can be turned into a new Conekta
     * token. The card is returned only from the token callback.
     */
    public void showCvvDialog(final GetCommonPaymentMethod getCreditCardResponseGSRecords) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(PaymentActivityNew.this);
        LayoutInflater factory = LayoutInflater.from(PaymentActivityNew.this);
        View textEntryView = factory.inflate(R.layout.dialog_edit, null);
        builder.setView(textEntryView);
        final AlertDialog alertDialog = builder.show();
        TextView lbtitle = textEntryView.findViewById(R.id.lbtitle);
        TextView lb_msg = textEntryView.findViewById(R.id.lbmsg);
        lbtitle.setText(getResources().getString(R.string.enter_cvv_number));
        final EditText txtpassword = textEntryView.findViewById(R.id.edit_forgot_id);
        lb_msg.setVisibility(View.VISIBLE);
        Button btnCANCEL = textEntryView.findViewById(R.id.btn_cancel);
        btnCANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        Button btnSubmit = textEntryView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty CVV only shows a toast and leaves the dialog open. A non-empty one
                // starts the spinner and the token request.
                if (txtpassword.getText().length() > 0) {
                    try {
                        UtilityCommon.showDialog("Please wait, Processing... ", PaymentActivityNew.this, true, true);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        UtilityCommon.DismissDialogCommon();
                    }
                    final String cvv = txtpassword.getText().toString();
                    try {
                        byte[] data = Base64.decode(getCreditCardResponseGSRecords.getCardInfo(), Base64.DEFAULT);
                        String text = new String(data, StandardCharsets.UTF_8);
                        JSONObject jsonObj = new JSONObject(text);
                        String cc_number = jsonObj.getString("cc_number");
                        String exp_date = jsonObj.getString("exp");
                        String cc_name = jsonObj.getString("cc_name");


                        // Expiry is split at the first "/": the text before it is the month and
                        // the text after it is the year, so "7/30" gives "7" and "30". An exp with
                        // no "/" throws and is caught below.
                        String exp_month = exp_date.substring(0, exp_date.indexOf("/"));
                        String exp_year = exp_date.substring(exp_date.indexOf("/") + 1);
                        Conekta.setPublicKey(conektaPublicKey);
                        Conekta.setApiVersion("0.3.0");
                        Conekta.collectDevice(PaymentActivityNew.this);
                        Card card = new Card(cc_name, cc_number, cvv, "" + exp_month, "" + exp_year);
                        Token token = new Token(PaymentActivityNew.this);
                        token.onCreateTokenListener(new Token.CreateToken() {
                            @Override
                            public void onCreateTokenReady(JSONObject data) {
                                try {
                                    UtilityCommon.DismissDialogCommon();
                                    // getString throws if "object" is missing, which is caught and
                                    // logged. An error object only shows its message, and the
                                    // screen stays open for another pick.
                                    if (data.getString("object").equals("error")) {
                                        // The request has an error from the Conekta API.
                                        // You can get the error message like this:
                                        UtilityCommon.showToast(PaymentActivityNew.this, data.getString("message"));
                                    } else if (data.getString("object").equals("token")) {
                                        // Finally we can get the id of the token that we can charge.
                                        final String tokens = data.getString("id");
                                        // The new token is stored on the same card object that is
                                        // returned, so the caller receives it under PAYMAENT_DATA.
                                        getCreditCardResponseGSRecords.setConektaToken(tokens);
                                        setIntentForCard(getCreditCardResponseGSRecords);
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                        });
                        token.create(card);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The CVV dialog closes as soon as the token request is sent, before the
                    // callback runs. Success then finishes the activity from inside
                    // onCreateTokenReady.
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(PaymentActivityNew.this, "Please enter CVV number.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public CardEntryActivityCommand handleEnteredCardInBackground(CardDetails cardDetails) {
        return null;
    }
}
