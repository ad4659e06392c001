/*
 * Shows a reservation's driver, car, saved rating and comment, lets the passenger pick or type a
 * tip, and posts the comment, star rating and tip to the server. onCreate reads the reservation
 * record and the activity type from the launching intent, and infalteData fills the views from
 * them. The bound view fields must be set by ButterKnife.bind before that happens. The tip lives
 * in the gratuity string, which the three preset handlers and the tip-field watcher both write.
 * UpdateBtnClick calls SaveFeedBack, whose reply arrives in baseWrapperInterface; on success that
 * closes the screen, and for the past-rides type it also returns the new comment and rating.
 */
package com.teldanor.ReservationListing;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.EditCommentsRequestJS;
import com.teldanor.Model.Response.OnGoingScreenGS.GetCommonReservationDetailResponseGSRecord;
import com.teldanor.Utility.CircleImageView;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;
import com.squareup.picasso.Picasso;

public class GratuityActivity extends AppCompatActivity {
    @BindView(R.id.txt_comments)
    EditText txtComments;
    @BindView(R.id.txt_tipAmount)
    EditText txtTipAmount;
    @BindView(R.id.txt_driver_name)
    TextView txtDriverName;
    @BindView(R.id.txt_car_detail)
    TextView txtCarDetail;
    @BindView(R.id.txt_skip)
    TextView txtSkip;
    @BindView(R.id.tv_currency_symbol)
    TextView tvCurrencySymbol;
    @BindView(R.id.txt_doller1)
    TextView txtDoller1;
    @BindView(R.id.txt_doller2)
    TextView txtDoller2;
    @BindView(R.id.txt_doller5)
    TextView txtDoller5;
    /**
     * Intent extra key under which the caller passes the reservation record, read in onCreate.
     */
    public static String EXTRA_DATA = "extra_data";
    public static int EDIT_FEEDBACK_ACTIVITY_RESULT = 101;
    /**
     * Set once in onCreate and later read by infalteData and SaveFeedBack for driver, reservation
     * and feedback ids. It is null when the extra is absent, and then infalteData fills nothing.
     */
    private GetCommonReservationDetailResponseGSRecord getReservationResponseGS;
    /**
     * Compared with UtilityCommon.ACTIVITY_PAST both to hide the skip link and to decide whether a
     * successful save returns data to the caller.
     */
    private String activityType;
    private RatingBar ratingBar;
    private CircleImageView imgDriver;
    private GlobalPassengerPreference preference;
    /**
     * Tip amount sent with the feedback, kept as text. "0" means no tip, the presets store "1",
     * "2" or "5", and a typed amount is stored exactly as entered, without parsing.
     */
    private String gratuity = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gratuity);
        // Must run before infalteData, because that method writes to the @BindView fields, which
        // stay null until binding.
        ButterKnife.bind(this);

        //get view
        ratingBar = (RatingBar) findViewById(R.id.feedback_ratingBar_arrivaltime);
        imgDriver = (CircleImageView) findViewById(R.id.profile_image);
        preference = GlobalPassengerPreference.getInstance(this);


        getReservationResponseGS = getIntent().getParcelableExtra(EXTRA_DATA);
        activityType = getIntent().getStringExtra(UtilityCommon.EXTRA_ACTIVITY_TYPE);

        infalteData(getReservationResponseGS);

    }


    //fill all data in field
    private void infalteData(GetCommonReservationDetailResponseGSRecord getReservationResponseGS) {

        if (getReservationResponseGS != null) {
            // The stored rating arrives as text; a value that doesn't parse leaves the bar at its
            // layout default instead of failing the screen.
            if (getReservationResponseGS.getPassenger_comments().getPassenger_rating() != null) {

                try {
                    float ratVal = Float.parseFloat(getReservationResponseGS.getPassenger_comments().getPassenger_rating());
                    ratingBar.setRating(ratVal);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if (getReservationResponseGS.getDriver_image() != null && getReservationResponseGS.getDriver_image().length() > 0) {
                try {
                    // The same drawable serves as placeholder and error image, so a failed
                    // download shows the empty picture; the catch covers exceptions thrown while
                    // building the request.
                    Picasso.get().load(getReservationResponseGS.getDriver_image()).placeholder(getDrawable(R.drawable.fav_empty_img)).error(getDrawable(R.drawable.fav_empty_img)).into(imgDriver);
                } catch (Exception e) {
                    imgDriver.setBackgroundResource(R.drawable.fav_empty_img);
                    e.printStackTrace();
                }
            }
            // A saved comment must be longer than one character to be shown; for example, a saved
            // "a" (length 1) leaves the field empty with the hint.
            if (getReservationResponseGS.getPassenger_comments().getPassenger_comment().length() > 1)
                txtComments.setText(getReservationResponseGS.getPassenger_comments().getPassenger_comment());
            else {
                txtComments.setHint("Add Comments");
            }

            if (getReservationResponseGS.getPrimary_driver_name() != null && getReservationResponseGS.getPrimary_driver_name().length() > 0)
                txtDriverName.setText(getReservationResponseGS.getPrimary_driver_name());
            if (getReservationResponseGS.getPrimary_car_name() != null && getReservationResponseGS.getPrimary_car_name().length() > 0)
                txtCarDetail.setText(getReservationResponseGS.getPrimary_car_name());

            // When no symbol is given, the preset labels keep their layout text; with symbol "$"
            // they read "$ 1", "$ 2" and "$ 5".
            if (getReservationResponseGS.getCurrency_symbol() != null && getReservationResponseGS.getCurrency_symbol().length() > 0) {
                txtDoller1.setText(getReservationResponseGS.getCurrency_symbol() + " 1");
                txtDoller2.setText(getReservationResponseGS.getCurrency_symbol() + " 2");
                txtDoller5.setText(getReservationResponseGS.getCurrency_symbol() + " 5");
            }

            tvCurrencySymbol.setText(getReservationResponseGS.getCurrency_symbol());


            // The skip link is hidden for the past-rides type and shown for every other type.
            int visibility = activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST) ? View.GONE : View.VISIBLE;

            txtSkip.setVisibility(visibility);
        }


    }


    /**
     * A typed amount replaces any preset choice and resets all three preset highlights. Emptying
     * the field resets gratuity to "0".
     */
    @OnTextChanged(value = R.id.txt_tipAmount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterFnameInput(Editable editable) {
        if (editable.length() > 0) {
            gratuity = editable.toString();
            txtDoller1.setBackgroundResource(R.drawable.full_round_white_);
            txtDoller2.setBackgroundResource(R.drawable.full_round_white_);
            txtDoller5.setBackgroundResource(R.drawable.full_round_white_);
        } else {
            gratuity = "0";
        }

    }


    // click for submit comments before that call server to save comments
    @OnClick(R.id.btn_submit)
    public void UpdateBtnClick() {
        // Either a non-blank comment or a non-zero star rating is enough; a tip alone can't
        // trigger a save. For example, rating 0 with comment "  " shows the toast.
        if (txtComments.getText().toString().trim().length() > 0 || ratingBar.getRating() != 0.0) {
            SaveFeedBack(txtComments.getText().toString().trim());
        } else {
            UtilityCommon.showToast(this, getResources().getString(R.string.please_enter_comment_or_rating));
        }
    }


    /**
     * Preset buttons: the typed amount is cleared first, then the preset is stored. Clearing fires
     * the text watcher with empty text, which resets gratuity to "0", so this order keeps the
     * preset value. Only the chosen button is highlighted.
     */
    @OnClick(R.id.txt_doller1)
    public void Doller1BtnClick() {
        txtTipAmount.setText("");
        gratuity = "1";
        txtDoller1.setBackgroundResource(R.drawable.full_round_red_);
        txtDoller2.setBackgroundResource(R.drawable.full_round_white_);
        txtDoller5.setBackgroundResource(R.drawable.full_round_white_);
    }

    @OnClick(R.id.txt_doller2)
    public void Doller2BtnClick() {
        txtTipAmount.setText("");
        gratuity = "2";
        txtDoller1.setBackgroundResource(R.drawable.full_round_white_);
        txtDoller2.setBackgroundResource(R.drawable.full_round_red_);
        txtDoller5.setBackgroundResource(R.drawable.full_round_white_);
    }

    @OnClick(R.id.txt_doller5)
    public void Doller5BtnClick() {
        txtTipAmount.setText("");
        gratuity = "5";
        txtDoller1.setBackgroundResource(R.drawable.full_round_white_);
        txtDoller2.setBackgroundResource(R.drawable.full_round_white_);
        txtDoller5.setBackgroundResource(R.drawable.full_round_red_);
    }

    //click for cancel activity
    @OnClick({R.id.lb_back_btn, R.id.txt_skip})
    public void CancelBtnClick() {
        // For the skip link, the binding calls this first and SkipBtnClick right after it, so one
        // click runs both finish calls.
        finish();
    }

    @OnClick(R.id.txt_skip)
    public void SkipBtnClick() {
        // The result carries an empty intent, so the caller sees RESULT_CANCELED with no extras.
        Intent skipIntent = new Intent();
        setResult(RESULT_CANCELED, skipIntent);
        finish();
    }


    // network call for save comments
    private void SaveFeedBack(String comment) {
        try {
            // The dialog is dismissed again in both onSuccess and onFailure of
            // baseWrapperInterface.
            UtilityCommon.showDialog("Please wait, Processing... ", GratuityActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        try {
            EditCommentsRequestJS editCommentsRequestJS = new EditCommentsRequestJS();
            // Session, user and account ids come from the stored preferences; driver, reservation
            // and feedback ids come from the record passed in the intent.
            editCommentsRequestJS.setSession(preference.getSESSION());
            editCommentsRequestJS.setUser_id(preference.getID());
            editCommentsRequestJS.setDriver_id(getReservationResponseGS.getPrimary_driver());
            editCommentsRequestJS.setAccount_id(preference.getAccountId());
            editCommentsRequestJS.setCompany_id("1076");
            editCommentsRequestJS.setReservation_id(getReservationResponseGS.getReservation_id() + "");
            // The star value goes out through setAvg_rating below, while this field is sent empty
            // with rating type "single".
            editCommentsRequestJS.setRating("");
            editCommentsRequestJS.setGratuity(gratuity);
            editCommentsRequestJS.setFeedback_id(getReservationResponseGS.getPassenger_comments().getFeedback_id());
            editCommentsRequestJS.setAvg_rating(ratingBar.getRating());
            editCommentsRequestJS.setRating_type("single");

            editCommentsRequestJS.setComment(comment);
            editCommentsRequestJS.setCurrent(UtilityCommon.send_current_date_time());
            editCommentsRequestJS.setCreated_on(UtilityCommon.send_current_date_time());

            // A "pax" user type, in any letter case, is sent as not a booker; any other type is
            // sent as a booker together with the booker ids from preferences.
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                editCommentsRequestJS.setIs_booker("no");

            } else {
                editCommentsRequestJS.setIs_booker("yes");
                editCommentsRequestJS.setBooker_id(preference.getBookerID());
                editCommentsRequestJS.setBooker_user_id(preference.getBookerUserID());
            }
            // This tag string is what onSuccess compares callingMethod against, so the two must
            // match.
            BaseWrapperClass baseWrapperClass = new BaseWrapperClass(GratuityActivity.this, baseWrapperInterface, "GetEditCommentsApiResponse");
            baseWrapperClass.PostEditCommentReq(editCommentsRequestJS);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //callback from network call
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object responseBody, String callingMethod) {

            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Only replies tagged by SaveFeedBack are handled; any other reply only dismisses the
            // dialog.
            if (callingMethod.equalsIgnoreCase("GetEditCommentsApiResponse")) {
                CommonResponseForAll dashBoardResponseGS = ((CommonResponseForAll) responseBody);

                if (dashBoardResponseGS != null) {
                    String getStatus = dashBoardResponseGS.getStatus();

                    // A status other than the three checked here leaves the screen open with
                    // nothing shown.
                    if (getStatus.equals("success")) {
                        if (activityType.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST)) {
                            // The caller receives RESULT_OK and a bundle under "RattingData"
                            // holding the trimmed comment, the star value and a true "check" flag.
                            Bundle commentBundle = new Bundle();
                            commentBundle.putString("comments",txtComments.getText().toString().trim());
                            commentBundle.putFloat("rating",ratingBar.getRating());
                            commentBundle.putBoolean("check",true);
                            Intent intent = new Intent();
                            intent.putExtra("RattingData", commentBundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // For other activity types the screen closes without setting a result.
                            finish();
                        }
                    } else if (getStatus.equals("session_expired")) {
                        UtilityCommon.session_expired(GratuityActivity.this);
                    } else if (getStatus.equals("error")) {
                        String getMessage = dashBoardResponseGS.getMessage();
                        Toast.makeText(GratuityActivity.this, getMessage, Toast.LENGTH_SHORT).show();
                    }

                }

            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A failed call only removes the progress dialog; the screen stays open with its
            // input, so the user can submit again.
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

}
