/*
 * Lets the user pick a promo code from a grid fetched for the account, or type one and have it
 * verified along with the pickup date, then returns the chosen record to the caller. onCreate
 * reads the pickup date extra and starts the list request. Both requests report back through the
 * single baseWrapperInterface, which tells them apart by the method name string given when the
 * request was built. promoCodeResponseRecord holds the code that apply will return: a tile click
 * or a successful verify sets it, and editing the text to anything else clears it. isVerified only
 * gates the verify button and is reset whenever the text changes to a non-empty value.
 */
package com.teldanor.RideLater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.PromoAdapter;
import com.teldanor.Model.Request.PromoCodeRequest;
import com.teldanor.Model.Request.VerifyPromoCodeRequest;
import com.teldanor.Model.Response.PromoCodeResponse;
import com.teldanor.Model.Response.VerifyPromoResponse;
import com.teldanor.Model.Response.VerifyPromoResponseRecord;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.OnRecyclerItemClickListener;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PromoActivity extends AppCompatActivity implements OnRecyclerItemClickListener {

    private static final String TAG = "PromoActivity";
    /**
     * Sent back as the result code in setResult, not used as a request code, so the caller has to
     * compare the result code against this value.
     */
    public static final int REQUEST_CODE = 1000;
    /**
     * Extra key carrying the pickup date into this screen; that date is sent with each verify
     * request.
     */
    private static final String PICK_UP_DATE = "pick_up_date";
    /**
     * Extra key under which the applied VerifyPromoResponseRecord is returned.
     */
    public static final String PROMO_CODE = "promo_code";
    /**
     * Stays empty when the launching intent carries no extras.
     */
    private String pickupDate = "";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rvPromo)
    RecyclerView rvPromo;

    @BindView(R.id.edPromoCode)
    EditText edPromoCode;

    @BindView(R.id.tvVerify)
    TextView tvVerify;

    @BindView(R.id.tvMessage)
    TextView tvMessage;

    @BindView(R.id.tvErrorMessage)
    TextView tvErrorMessage;

    /**
     * Mutable copy of the records from the last successful list response; onItemClick indexes into
     * it by adapter position.
     */
    private List<VerifyPromoResponseRecord> listPromoCodes;

    private GlobalPassengerPreference preference;


    private PromoAdapter promoAdapter;
    private VerifyPromoResponseRecord promoCodeResponseRecord;

    /**
     * True after a successful verify until the text next changes to a non-empty value; while it is
     * true, verify taps are ignored.
     */
    private boolean isVerified;

    /**
     * Callers read the returned record under PROMO_CODE when the result code equals REQUEST_CODE.
     */
    public static Intent newInstance(Context context,String pickUpDate) {
        return new Intent(context, PromoActivity.class).putExtra(PICK_UP_DATE,pickUpDate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        // Binding must follow setContentView so the views exist; it also installs the text watcher
        // and the click handlers below.
        ButterKnife.bind(this);

        preference= GlobalPassengerPreference.getInstance(PromoActivity.this);
        if(getIntent().getExtras()!=null){
            pickupDate = getIntent().getExtras().getString(PICK_UP_DATE);
            Utility.showLog(TAG," pickupdate == "+pickupDate);
        }
        setSupportActionBar(toolbar, getResources().getString(R.string.apply_coupon));
        // The list request starts at once; the grid stays empty until its response arrives in
        // onSuccess.
        getPromoCodes(false);
    }

    @OnClick(R.id.tvVerify)
    void onVerifyClick() {
        // Empty input and an already verified code are both ignored, so repeated taps after a
        // success send no second request.
        if (edPromoCode.getText().length() > 0) {
            if (!isVerified) {
                verifyPromoCode();
            }
        }
    }

    @OnTextChanged(R.id.edPromoCode)
    void onPromoCodeChange() {
        // Drops the chosen record when the text no longer matches its code, so apply cannot return
        // a different code from the one shown. Example: after tapping the tile for code A, typing
        // one more character makes the text differ and the record is cleared.
        if (promoCodeResponseRecord != null
                && !edPromoCode.getText().toString().equals(promoCodeResponseRecord.getPromo_code())) {
            promoCodeResponseRecord = null;
        }
        // Any non-empty text resets the verified styling; this also runs when onItemClick sets the
        // text, so a tile pick keeps its record but shows the verify button again.
        if (edPromoCode.getText().length() > 0) {
            removeVerifiedText();
            tvVerify.setVisibility(View.VISIBLE);
        } else {
            tvVerify.setVisibility(View.GONE);
            // Clearing the field hides the verify button and restores the hint in normal colour.
            setMessage(getResources().getString(R.string.enter_coupon_code_and_get_details),false);
        }
    }

    private void setMessage(String message,boolean isError) {
        tvMessage.setText(message);
        if (isError) {
            tvMessage.setTextColor(ContextCompat.getColor(this, R.color.red));
        }else{
            tvMessage.setTextColor(ContextCompat.getColor(this, R.color.black));
        }
    }

  //Retrofit call for get promo codes....................................................................................
    private void getPromoCodes(boolean isLoader) {
        // Shows a loading dialog that onSuccess or onFailure later dismisses.
        UtilityCommon.showDialog(getResources().getString(R.string.loading), PromoActivity.this, false, false);
        PromoCodeRequest promoCodeRequest = new PromoCodeRequest();
        promoCodeRequest.setAccount_id(preference.getAccountId());
        promoCodeRequest.setUser_id(preference.getID());
        promoCodeRequest.setSession(preference.getSESSION());
        promoCodeRequest.setCompany_id("1076");
        promoCodeRequest.setCurrent(UtilityCommon.send_current_date_time());
        // Users whose type is "pax", in any case, are sent as non-bookers; every other type is
        // sent as a booker along with the booker and booker-user ids from preferences.
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            promoCodeRequest.setIs_booker("no");
        }else{
            promoCodeRequest.setIs_booker("yes");
            promoCodeRequest.setBooker_id(preference.getBookerID());
            promoCodeRequest.setBooker_user_id(preference.getBookerUserID());
        }
        // The method name string comes back to onSuccess and must match its branch there, ignoring
        // case.
        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PromoActivity.this, baseWrapperInterface, "GetPromoCodes");
        baseWrapperClass.PostPromoCodeReq(promoCodeRequest);
    }

    //Retrofit call for verify promo codes............................................................................
    private void verifyPromoCode(){
        UtilityCommon.showDialog(getResources().getString(R.string.loading), PromoActivity.this, false, false);
        VerifyPromoCodeRequest promoCodeRequest = new VerifyPromoCodeRequest();
        promoCodeRequest.setAccount_id(preference.getAccountId());
        promoCodeRequest.setCompany_id("1076");
        promoCodeRequest.setCode(edPromoCode.getText().toString());
        // The pickup date from the launching intent is sent alongside the typed code.
        promoCodeRequest.setPu_date(pickupDate);
        promoCodeRequest.setUser_id(preference.getID());
        promoCodeRequest.setSession(preference.getSESSION());
        promoCodeRequest.setCurrent(UtilityCommon.send_current_date_time());
        if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
            promoCodeRequest.setIs_booker("no");
        }else{
            promoCodeRequest.setIs_booker("yes");
            promoCodeRequest.setBooker_id(preference.getBookerID());
            promoCodeRequest.setBooker_user_id(preference.getBookerUserID());
        }

        // The "verifyPromoCodes" tag routes the reply to the verify branch of onSuccess.
        BaseWrapperClass baseWrapperClass = new BaseWrapperClass(PromoActivity.this, baseWrapperInterface, "verifyPromoCodes");
        baseWrapperClass.PostVerifyPromoCodeReq(promoCodeRequest);
    }

    //Retrofit onSuccess and onFailure implementation.........................................................
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String methodName) {
            // Dismissal is wrapped so that a failure to close the dialog does not stop the
            // response from being handled.
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (methodName.equalsIgnoreCase("GetPromoCodes")) {
                PromoCodeResponse promoCodeResponse = (PromoCodeResponse) response;
                if (promoCodeResponse != null) {
                    String status = promoCodeResponse.getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        // A success with no record array shows the error text in place of the
                        // grid.
                        VerifyPromoResponseRecord[] listPromoCodesTemp = promoCodeResponse.getRecord();
                        if (listPromoCodesTemp != null) {
                            listPromoCodes = Arrays.asList(listPromoCodesTemp);
                            // The adapter receives a separate ArrayList holding the response's
                            // records in their original order.
                            listPromoCodes = new ArrayList<>(listPromoCodesTemp.length);
                            Collections.addAll(listPromoCodes, listPromoCodesTemp);
                            if (listPromoCodes != null) {
                                tvErrorMessage.setVisibility(View.GONE);
                                setAdapter();
                            } else {
                                tvErrorMessage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvErrorMessage.setVisibility(View.VISIBLE);
                        }
                    } else if (status.equalsIgnoreCase("session_expired")) {
                        UtilityCommon.session_expired(PromoActivity.this);
                    } else if (status.equalsIgnoreCase("error")) {
                        String message = promoCodeResponse.getMessage();
                        tvErrorMessage.setVisibility(View.VISIBLE);
                        Toast.makeText(PromoActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                }
            }else if (methodName.equalsIgnoreCase("verifyPromoCodes")) {
                VerifyPromoResponse verifyPromoResponse = (VerifyPromoResponse) response;
                if (verifyPromoResponse != null) {
                    String status = verifyPromoResponse.getStatus();
                    if (status.equalsIgnoreCase("success")) {
                        // A verified record replaces any tile choice; the adapter's selected item
                        // is reset to -1 and the record's description becomes the message.
                        promoCodeResponseRecord = verifyPromoResponse.getRecord();
                        if(promoCodeResponseRecord!=null){
                            setMessage(promoCodeResponseRecord.getPromo_desc(),false);
                            if(promoAdapter!=null){
                                promoAdapter.setItemSelected(-1);
                            }
                            setVerifiedText();
                        }
                    } else if (status.equalsIgnoreCase("session_expired")) {
                        UtilityCommon.session_expired(PromoActivity.this);
                    } else if (status.equalsIgnoreCase("error")) {
                        String message = verifyPromoResponse.getMessage();
                        setMessage(message,true);
                    }
                }
            }
        }

        // Failures close the loading dialog shown before the request and show the error message.
        @Override
        public void onFailure(Throwable t) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (t != null && t.getMessage() != null) {
                Toast.makeText(PromoActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    };

  //sets the Text when promo code is verified......................................................................
    private void setVerifiedText() {
        // Setting the flag here makes onVerifyClick ignore taps until the text changes.
        isVerified = true;
        tvVerify.setTextColor(getResources().getColor(R.color.green_color));
        tvVerify.setCompoundDrawablesWithIntrinsicBounds(R.drawable.verified, 0, 0, 0);
        tvVerify.setText(getResources().getString(R.string.verfied));
    }

    //code when code is entered in edittext and Text is not verified......................................................................
    private void removeVerifiedText() {
        // Runs on every non-empty text change, so editing a verified code immediately puts the
        // button back to its unverified look.
        isVerified = false;
        tvVerify.setTextColor(getResources().getColor(R.color.app_red));
        tvVerify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvVerify.setText(getResources().getString(R.string.verify));
    }

    //Sets the recyclerView Adapter with the list which is extracted from retrofit response..................................................
    private void setAdapter() {
        // The grid and adapter are created on the first list response; later responses only swap
        // in the new items and refresh.
        if(promoAdapter==null) {
            // Promo tiles are laid out in two columns.
            rvPromo.setLayoutManager(new GridLayoutManager(PromoActivity.this, 2));
            promoAdapter = new PromoAdapter(this, listPromoCodes);
            promoAdapter.setOnRecyclerItemClickListener(PromoActivity.this);
            rvPromo.setAdapter(promoAdapter);
        }else{
            promoAdapter.updateItems(listPromoCodes);
            promoAdapter.notifyDataSetChanged();
        }
    }

    //clicking on this Button -----> the selected coupon code is applied
    @OnClick(R.id.btnApply)
    void applyCouponCode(){
        // A record exists only after a tile click or a successful verify, with the text unchanged
        // since; otherwise an alert asks for a code.
        if(promoCodeResponseRecord!=null){
            Intent intent=new Intent();
            // The record travels as an intent extra, so its class must be Parcelable or
            // Serializable for this call to compile.
            intent.putExtra(PROMO_CODE,promoCodeResponseRecord);
            // The result code is REQUEST_CODE, and finishing straight after delivers it to the
            // caller.
            setResult(REQUEST_CODE,intent);
            finish();
        }else{
            UtilityCommon.showAlertDialog(PromoActivity.this, getResources().getString(com.rilixtech.R.string.app_name),  getResources().getString(R.string.please_enter_or_select_promo_code), false);
        }
    }

    //Toolbar methods..........................................................
    public void setSupportActionBar(Toolbar toolbar, String Title) {
        // Overload that also enables the up arrow and sets the given title; the action bar can be
        // null, hence the check.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setTitle(Title);
        }
    }

    @Override
    public Intent getParentActivityIntent() {
        // Finishing here makes up navigation close this screen; the parent intent from super is
        // still returned.
        finish();
        return super.getParentActivityIntent();
    }

    //Selects the clicked recyclerView item and puts its code into the edittext..............................................
    @Override
    public void onItemClick(View view, int position) {
        if(listPromoCodes!=null){
            // Records are read by adapter position from the same list that was handed to the
            // adapter.
            promoCodeResponseRecord=listPromoCodes.get(position);
        }
        // Setting the text fires onPromoCodeChange; because the text equals the record's code, the
        // record survives and only the verified styling is reset.
        edPromoCode.setText(promoCodeResponseRecord.getPromo_code());
    }

}
