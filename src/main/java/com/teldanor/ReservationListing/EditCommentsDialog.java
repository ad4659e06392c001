/*
 * Shows a dialog where the passenger edits the comment and star rating on a reservation, then
 * posts the change. The constructor fills the rating bar and text box from the reservation's
 * passenger_comments record. Update accepts only non-blank text and calls SaveFeedBack, which
 * builds an EditCommentsRequestJS and sends it through BaseWrapperClass under the tag
 * "GetEditCommentsApiResponse". The shared baseWrapperInterface callback closes the progress
 * dialog. On a "success" status it dismisses this dialog and hands the new text and rating to the
 * hosting activity, which must be a PastUpcomingDetailScreen for that cast to work.
 */
package com.teldanor.ReservationListing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.EditCommentsRequestJS;
import com.teldanor.Model.Response.OnGoingScreenGS.GetCommonReservationDetailResponseGSRecord;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;

public class EditCommentsDialog extends Dialog {

    private RatingBar ratingBar;
    /**
     * Hosting screen; it supplies preferences, resources and toasts, and is cast to
     * PastUpcomingDetailScreen on success.
     */
    private Activity activity;
    /**
     * Its passenger_comments record supplies the initial rating, the comment and the feedback id,
     * so it must not be null when the constructor or SaveFeedBack reads it.
     */
    private GetCommonReservationDetailResponseGSRecord getReservationResponseGS;
    private GlobalPassengerPreference preference;


    @BindView(R.id.txt_comments)
    EditText txtComments;


    public EditCommentsDialog(Context context, Activity activity, GetCommonReservationDetailResponseGSRecord
            getReservationResponseGS) {
        super(context, R.style.Theme_Transparent);

        this.activity = activity;
        // The layout must be set before ButterKnife.bind, because binding searches this dialog's
        // window for txt_comments, lb_update and lb_cancel.
        setContentView(R.layout.dialog_edit_comments);
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(activity);
        this.getReservationResponseGS = getReservationResponseGS;


        ratingBar = (RatingBar) findViewById(R.id.feedback_ratingBar_arrivaltime);


        // The stored rating arrives as text, so "4.5" shows four and a half stars, while a
        // non-numeric value makes parseFloat throw out of the constructor.
        ratingBar.setRating(Float.parseFloat(getReservationResponseGS.getPassenger_comments().getPassenger_rating()));


        // Only a stored comment longer than one character is put in the box; otherwise the box
        // stays empty and shows the hint.
        if (getReservationResponseGS.getPassenger_comments().getPassenger_comment().length() > 1) {
            txtComments.setText(getReservationResponseGS.getPassenger_comments().getPassenger_comment());
        } else {
            txtComments.setHint("Add Comments");
        }


    }

    @OnClick(R.id.lb_cancel)
    public void CancelBtnClick() {

        dismiss();
    }

    @OnClick(R.id.lb_update)
    public void UpdateBtnClick() {

        // Whitespace-only input counts as empty, so it shows a toast and sends nothing.
        if(txtComments.getText().toString().trim().length()>0) {

            SaveFeedBack(txtComments.getText().toString().trim());

        }else{

            UtilityCommon.showToast(activity,activity.getResources().getString(R.string.please_enter_comment));
        }

    }

    /**
     * Shows the progress dialog and then posts the request; the callback closes the progress
     * dialog, and it is also closed right away if showing it throws.
     */
    private void SaveFeedBack(String addedFavText) {
        String progressMsg = "Please wait, Processing... ";
        try {
            UtilityCommon.showDialog(progressMsg, activity, true, true);

        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        // Any exception while the request is built or posted is only printed.
        try {
            EditCommentsRequestJS editCommentsRequestJS = new EditCommentsRequestJS();
            editCommentsRequestJS.setSession(preference.getSESSION());
            editCommentsRequestJS.setUser_id(preference.getID());
            editCommentsRequestJS.setDriver_id(getReservationResponseGS.getPrimary_driver());
            editCommentsRequestJS.setAccount_id(preference.getAccountId());
            editCommentsRequestJS.setCompany_id("1076");
            editCommentsRequestJS.setReservation_id("" + getReservationResponseGS.getReservation_id());
            // The rating field is sent empty; the star value travels in avg_rating with
            // rating_type "single".
            editCommentsRequestJS.setRating("");
            // Sends the existing feedback id, so the request refers to the record already stored
            // for this reservation.
            editCommentsRequestJS.setFeedback_id(getReservationResponseGS.getPassenger_comments().getFeedback_id());
            editCommentsRequestJS.setAvg_rating(ratingBar.getRating());
            editCommentsRequestJS.setRating_type("single");
            editCommentsRequestJS.setComment(addedFavText);
            editCommentsRequestJS.setCurrent(UtilityCommon.send_current_date_time());
            editCommentsRequestJS.setCreated_on(UtilityCommon.send_current_date_time());

            // A user type of "pax", in any letter case, sends is_booker "no"; any other type sends
            // "yes" and adds both booker ids.
            if (preference.getUSER_TYPE().equalsIgnoreCase("pax")) {
                editCommentsRequestJS.setIs_booker("no");
            } else {
                editCommentsRequestJS.setIs_booker("yes");
                editCommentsRequestJS.setBooker_id(preference.getBookerID());
                editCommentsRequestJS.setBooker_user_id(preference.getBookerUserID());
            }
            // The tag passed here comes back as methodName in onSuccess, where it selects how the
            // response is handled.
            BaseWrapperClass baseWrapperClass = new BaseWrapperClass(activity, baseWrapperInterface, "GetEditCommentsApiResponse");
            baseWrapperClass.PostEditCommentReq(editCommentsRequestJS);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Callback shared by every wrapper request made with this instance; onSuccess routes the
     * response by methodName.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String methodName) {

            try {
                // The progress dialog is closed first on every response, whatever its status.
                UtilityCommon.DismissDialogCommon();

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (methodName.equalsIgnoreCase("GetEditCommentsApiResponse")) {

                CommonResponseForAll getEditCommentsApiResponse = (CommonResponseForAll) response;

                if (getEditCommentsApiResponse != null) {
                    String responseStatus = getEditCommentsApiResponse.getStatus();

                    // Statuses are matched exactly; any other status, or a null response, leaves
                    // this dialog open with no message.
                    if (responseStatus.equals("success")) {

                        // The text and rating are still read from the bound views after dismiss,
                        // and they are passed to the activity with true as the third argument.
                        dismiss();

                        ((PastUpcomingDetailScreen) activity).update_Comment_rating(txtComments.getText().toString().trim(), ratingBar.getRating(), true);

                    } else if (responseStatus.equals("session_expired")) {

                        UtilityCommon.session_expired(activity);

                    } else if (responseStatus.equals("error")) {
                        String error_message = getEditCommentsApiResponse.getMessage();
                        Toast.makeText(activity, error_message, Toast.LENGTH_SHORT).show();
                    }
                }

            }

        }

        @Override
        public void onFailure(Throwable throwable) {

            // A failed call only closes the progress dialog; this dialog stays open and keeps the
            // typed text.
            try {
                UtilityCommon.DismissDialogCommon();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
