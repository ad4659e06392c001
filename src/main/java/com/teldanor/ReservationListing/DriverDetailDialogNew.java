/*
 * Shows one driver's details in a dialog and lets the user add or remove the driver as a
 * favourite, call them, or text them. The constructor binds the views, adapts the layout to one of
 * four job types and at once posts a detail request. Every reply (detail, add or remove) comes
 * back through the single baseWrapperInterface callback, which tells them apart by the API name
 * string handed to BaseWrapperClass. The detail reply fills the views and stores the driver's
 * phone number in strContactNo, which the call and message buttons read later. A token or session
 * status in any reply clears stored app data and restarts at the login screen.
 */
package com.teldanor.ReservationListing;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Response.GetDriverAllInfoResponseGS;
import com.teldanor.Model.Response.GetDriverAllInfoResponseGSRecord;
import com.teldanor.Model.Response.GetDriverAllInfoResponseGSRecordComments;
import com.teldanor.Utility.CircleImageView;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.LoginScreen;
import com.teldanor.global_chauffeur.ProfileActivity;
import com.squareup.picasso.Picasso;

public class DriverDetailDialogNew extends Dialog {

    @BindView(R.id.img_fav_icon) ImageView imgFavIcon;
    @BindView(R.id.lb_fav_title) TextView lbFavTitle;
    /**
     * Shown when each request starts and hidden on every reply or failure, whatever the API name.
     */
    @BindView(R.id.progressBar2) ProgressBar progressBar;

    /**
     * These two labels show the pickup date and time for past jobs, but the plate number and taxi
     * license for every other job type. "N/A" replaces a null or empty value.
     */
    @BindView(R.id.txt_datetimeactive) TextView lbJobDate;
    @BindView(R.id.txt_time) TextView lbJobTime;

    @BindView(R.id.datetime) TextView lbDateTime;
    @BindView(butterknife.R.id.time) TextView lbTime;
    /**
     * Favourite row. Its icon, its title and the request a tap sends all depend on job_type.
     */
    @BindView(R.id.layout_delete) LinearLayout layoutDelete;
    @BindView(R.id.feedback_ratingBar_arrivaltime) RatingBar ratingBar;

    @BindView(R.id.driver_name) TextView lbDriverName;
    @BindView(R.id.txt_vehicle_type) TextView lbVehicleType;
    @BindView(R.id.txt_vehicle_name) TextView lbVehicleName;


    @BindView(R.id.driver_job_detail_layout) LinearLayout DriverJobDetailLayout;
    @BindView(R.id.lb_passenger_comment_label)
    TextView lbPaxComntLable;
    @BindView(R.id.layout_comments) LinearLayout layoutComments;

    @BindView(R.id.tv_call_driver) TextView lbCallDriver;
    @BindView(R.id.tv_msg_driver) TextView lbMsgDriver;

    @BindView(R.id.tvVaccinated) TextView tvVaccinated;


    /**
     * Must be an Activity for the call button, which casts it to Activity to request the phone
     * permission.
     */
    private Context context;
    /**
     * Starts empty, so the call and message buttons report an invalid number until the detail
     * reply sets it. The reply may set it to null, which both buttons check.
     */
    private String strContactNo = "";
        private CircleImageView imgDriver;
    private GlobalPassengerPreference preferences = null;
    private String job_type,driverId,reservationID;

    /**
     * Order matters here: setContentView must precede ButterKnife.bind, and bind must precede any
     * bound field use below. job_type must be non-null, since equalsIgnoreCase is called on it. A
     * value matching none of the four constants leaves the inflated layout as it is.
     */
    public DriverDetailDialogNew(Context context, String driver_Id, String reservation_Id, String job_type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dummy);
        ButterKnife.bind(this);

        this.context = context;

        imgDriver = (CircleImageView)findViewById(R.id.profile_image);
        ratingBar.setIsIndicator(true);


        preferences = GlobalPassengerPreference.getInstance(context);
        driverId = driver_Id;
        reservationID = reservation_Id;
        this.job_type = job_type;

        // Ongoing and upcoming jobs hide the favourite row. Past jobs show it as "set as
        // favourite" and relabel the date/time headers. Profile shows it as "delete from
        // favourite" and hides the job detail block.
        if(job_type.equalsIgnoreCase(UtilityCommon.ACTIVITY_ONGOING_DETAIL))
        {
            layoutDelete.setVisibility(View.GONE);
        }
        else if(job_type.equalsIgnoreCase(UtilityCommon.ACTIVITY_UPCOMING))
        {
            layoutDelete.setVisibility(View.GONE);
        }
        else if(job_type.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST))
        {
            lbDateTime.setText("Date");
            lbTime.setText("Time");
            layoutDelete.setVisibility(View.VISIBLE);

            imgFavIcon.setBackgroundResource(R.drawable.dd_icon);
            lbFavTitle.setText("SET DRIVER AS FAVORITE");
        }
        else if(job_type.equalsIgnoreCase(UtilityCommon.ACTIVITY_PROFILE))
        {
            imgFavIcon.setBackgroundResource(R.drawable.delete_icon);
            lbFavTitle.setText("DELETE FROM FAVORITE");
            layoutDelete.setVisibility(View.VISIBLE);
            DriverJobDetailLayout.setVisibility(View.GONE);
        }


            // Fired from the constructor, so the request is already in flight when the dialog is
            // shown. Results arrive later through baseWrapperInterface.
            DriverDetailWebCall();
    }

    /**
     * Shared by all three requests. The ApiName passed to BaseWrapperClass decides which branch
     * handles the reply, so those strings must match the ones tested here.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object object, String ApiName) {

            // Hidden before branching so the spinner clears for every API name, including ones no
            // branch handles.
            progressBar.setVisibility(View.INVISIBLE);
            if (ApiName.equalsIgnoreCase("DriverDetailInfoApiReq")) {
                GetDriverAllInfoResponseGS response = (GetDriverAllInfoResponseGS) object;
                if (response != null) {
                    String status = response.getStatus();

                    // Only the exact string "success" fills the views. Any other status that is
                    // not one of the three token/session values is ignored and leaves the dialog
                    // open.
                    if (status.equals("success")) {

                        GetDriverAllInfoResponseGSRecord record = response.getRecord();
                        if (record != null) {
                            if(job_type.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST))
                            {
                                if (record.getPu_date() != null && !record.getPu_date().isEmpty()) {
                                    lbJobDate.setText("" + record.getPu_date());
                                } else {
                                    lbJobDate.setText("N/A");
                                }
                                if (record.getPu_time() != null && !record.getPu_time().isEmpty()) {
                                    lbJobTime.setText(record.getPu_time());
                                } else {
                                    lbJobTime.setText("N/A");
                                }
                            }
                            else {
                                if (record.getPlate_number() != null && !record.getPlate_number().isEmpty()) {
                                    lbJobDate.setText("" + record.getPlate_number());
                                } else {
                                    lbJobDate.setText("N/A");
                                }
                                if (record.getTaxi_license() != null && !record.getTaxi_license().isEmpty()) {
                                    lbJobTime.setText(record.getTaxi_license());
                                } else {
                                    lbJobTime.setText("N/A");
                                }
                            }

                            // Only the string "1" shows the vaccinated label; null or any other
                            // value hides it.
                            if(record.getDriver_vaccinated() != null && record.getDriver_vaccinated().equals("1"))
                            {
                                tvVaccinated.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                tvVaccinated.setVisibility(View.GONE);
                            }
                            lbDriverName.setText("" + (record.getFirst_name() + " " + record.getLast_name()));
                            lbVehicleName.setText(record.getFleet());
                            lbVehicleType.setText(record.getVehicle_type());

                            // A driver with no rating yet (null or empty) shows no stars.
                            ratingBar.setRating(record.getRating() == null || record.getRating().isEmpty() ? 0 : Float.parseFloat(record.getRating()));
                            // Kept for the call and message buttons, which both require more than
                            // four characters before acting.
                            strContactNo = record.getDriver_contact();

                            // Placeholder and error drawables cover loading and failed downloads.
                            // The catch covers only exceptions thrown while the request is being
                            // set up.
                            try {
                                Picasso.get()
                                        .load(record.getImage())
                                        .placeholder(R.drawable.fav_empty_img)
                                        .error(R.drawable.fav_empty_img)
                                        .into(imgDriver);
                            } catch (Exception e) {
                                imgDriver.setBackgroundResource(R.drawable.fav_empty_img);
                            }


                            // The comment section is shown only for a non-empty list. Entries that
                            // are null or have a null or empty comment are skipped, and a missing
                            // passenger name shows "N/A". For example, three comments with one
                            // blank produce two rows. Rows are appended to whatever layoutComments
                            // already holds.
                            if (record.getComments() != null) {
                                if (record.getComments().size() > 0) {
                                    lbPaxComntLable.setVisibility(View.VISIBLE);
                                    layoutComments.setVisibility(View.VISIBLE);


                                    for (GetDriverAllInfoResponseGSRecordComments mComment : response.getRecord().getComments()) {
                                        if (mComment != null
                                                && mComment.getPassenger_comment() != null
                                                && !mComment.getPassenger_comment().isEmpty()) {
                                            String strName = "N/A";
                                            if (mComment.getPassenger_name() != null && !mComment.getPassenger_name().isEmpty()) {
                                                strName = mComment.getPassenger_name();
                                            }

                                            CommentItem item = new CommentItem(context, strName, mComment.getPassenger_comment());
                                            layoutComments.addView(item);
                                        }
                                    }
                                } else {
                                    lbPaxComntLable.setVisibility(View.GONE);
                                    layoutComments.setVisibility(View.GONE);
                                }
                            } else {
                                lbPaxComntLable.setVisibility(View.GONE);
                                layoutComments.setVisibility(View.GONE);
                            }
                        } else {
                            UtilityCommon.showToast(context, context.getResources().getString(R.string.no_record_found));
                            dismiss();
                        }

                    } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired") || status.equalsIgnoreCase("malformedToken")) {

                        // Stored data is cleared before leaving. NEW_TASK lets a non-Activity
                        // context start the login screen, and CLEAR_TASK with CLEAR_TOP drops the
                        // existing back stack so Back cannot return here.
                        preferences.ClearApp();

                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        dismiss();
                    }
                }
            } else if (ApiName.equalsIgnoreCase("RemoveFromDriverListApiReq")) {

                CommonResponseForAll response = (CommonResponseForAll) object;
                if (response != null) {
                    String strStatus = response.getStatus();
                    if (strStatus.equals("success")) {
                        dismiss();

                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                        if(context instanceof ProfileActivity)
                        {
                            ((ProfileActivity)context).onResume();
                        }
                    } else if (strStatus.equalsIgnoreCase("invalidToken") || strStatus.equalsIgnoreCase("session_expired") || strStatus.equalsIgnoreCase("malformedToken")) {
                        preferences.ClearApp();
                        Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(context, LoginScreen.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        context.startActivity(intent);
                        dismiss();
                    }
                }
            } else if(ApiName.equalsIgnoreCase("AddDriverFavApiReq"))
            {
                try {
                    CommonResponseForAll response = (CommonResponseForAll) object;
                    if (response != null) {
                        String status = response.getStatus();
                        if (status.equalsIgnoreCase("success")) {
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                            imgFavIcon.setBackgroundResource(R.drawable.dd_icon_selected);
                        } else if (status.equalsIgnoreCase("invalidToken") || status.equalsIgnoreCase("session_expired") || status.equalsIgnoreCase("malformedToken")) {
                            preferences.ClearApp();
                            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(context, LoginScreen.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                            dismiss();
                        } else {
                            UtilityCommon.showAlertDialog(context, "Error", response.getMessage(), false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Network failure only hides the spinner. No message is shown, and for the detail call the
        // views keep their layout defaults.
        @Override
        public void onFailure(Throwable t) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Builds the detail request from stored session data plus the driver and reservation ids. A
     * user type of "pax" sends is_booker "no". Any other type sends "yes" together with the booker
     * ids. getUSER_TYPE must not be null, as equalsIgnoreCase is called on it.
     */
    private void DriverDetailWebCall() {
        progressBar.setVisibility(View.VISIBLE);

        CommonRequestForAll request = new CommonRequestForAll();
        request.setUser_id(preferences.getID());
        request.setSession(preferences.getSESSION());
        request.setDriver_id(driverId);
        request.setAccount_id(preferences.getAccountId());
        request.setReservation_id(reservationID);
        request.setCompany_id("1076");
        request.setCurrent(UtilityCommon.send_current_date_time());

        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax"))
            request.setIs_booker("no");
        else {
            request.setIs_booker("yes");
            request.setBooker_id(preferences.getBookerID());
            request.setBooker_user_id(preferences.getBookerUserID());
        }

        try {
            new BaseWrapperClass(context, baseWrapperInterface, "DriverDetailInfoApiReq").PostDriverDetailReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the driver from favourites. It sends status "remove" and, unlike the detail call, no
     * reservation or booker fields. It is public, so callers outside the dialog can trigger it as
     * well.
     */
    public void RemoveFromDriverList() {
        progressBar.setVisibility(View.VISIBLE);

        CommonRequestForAll request = new CommonRequestForAll();

        request.setUser_id(preferences.getID());
        request.setAccount_id(preferences.getAccountId());
        request.setSession(preferences.getSESSION());
        request.setDriver_id(driverId);
        request.setStatus("remove");
        request.setCompany_id("1076");
        request.setCurrent(UtilityCommon.send_current_date_time());

        try {
            new BaseWrapperClass(context, baseWrapperInterface, "RemoveFromDriverListApiReq").PostAddRemoveDriverFavouriteReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request shape as RemoveFromDriverList except status "add". The reply is handled under
     * "AddDriverFavApiReq".
     */
    private void AddDriverFavourite()
    {
        progressBar.setVisibility(View.VISIBLE);

        CommonRequestForAll request = new CommonRequestForAll();

        request.setUser_id(preferences.getID());
        request.setAccount_id(preferences.getAccountId());
        request.setSession(preferences.getSESSION());
        request.setDriver_id(driverId);
        request.setStatus("add");
        request.setCompany_id("1076");
        request.setCurrent(UtilityCommon.send_current_date_time());

        try {
            new BaseWrapperClass(context, baseWrapperInterface, "AddDriverFavApiReq").PostAddRemoveDriverFavouriteReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Close button; dismiss hides the dialog without cancelling any request already sent.
     */
    @OnClick(R.id.img_close)
    void closeDialog() {
        dismiss();
    }

    /**
     * Any options item closes the dialog before the default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        dismiss();
        return super.onOptionsItemSelected(item);
    }



    /**
     * Past jobs add the driver to favourites. Every other job type removes, including ongoing and
     * upcoming, where the row is hidden and cannot be tapped.
     */
    @OnClick(R.id.layout_delete)
    public void DeleteAddBtnClick() {
        if(job_type.equalsIgnoreCase(UtilityCommon.ACTIVITY_PAST))
        {
            AddDriverFavourite();
        }
        else {
            RemoveFromDriverList();
        }
    }


    /**
     * Delegates so the call logic can also be invoked directly through the public
     * CallBtnChildClick.
     */
    @OnClick(R.id.tv_call_driver)
    public void CallDriverBtnClick()
    {
        CallBtnChildClick();
    }

    /**
     * More than four characters passes: "1234" is rejected and "12345" is accepted. The SMS opens
     * with an empty body.
     */
    @OnClick(R.id.tv_msg_driver)
    public void MsgDriverBtnClick()
    {
        if (strContactNo != null && strContactNo.length()>4)
        {
            UtilityCommon.sendSMS(context, strContactNo, "");
        }
        else
        {
            Toast.makeText(context, "Phone number not valid.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Without CALL_PHONE permission it only asks for it, with request code 1234, and places no
     * call. Once permission is granted, the user must tap again. The cast requires context to be
     * an Activity.
     */
    public void CallBtnChildClick() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, 1234);
        } else {
            if (strContactNo != null && strContactNo.length()>4)
            {
                // ACTION_CALL dials straight away rather than opening the dialer, which is why the
                // permission check above is needed.
                String uri = "tel:"+strContactNo.trim();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
                context.startActivity(intent);
            }
            else
            {
                Toast.makeText(context, "Phone number not valid.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * One comment row. It inflates its layout into itself and shows "N/A" for a null or empty
     * title or comment.
     */
    class CommentItem extends LinearLayout {

        TextView lbTitle, lbComment;

        public CommentItem(Context context, String title, String comment) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.list_item_commnt_fav_driver, this);

            lbTitle = (TextView) findViewById(R.id.lb_title);
            lbComment = (TextView) findViewById(R.id.lb_comment);

            if(title != null && !title.isEmpty())
            {
                lbTitle.setText(""+ title);
            }
            else
            {
                lbTitle.setText("N/A");
            }

            if(comment != null && !comment.isEmpty())
            {
                lbComment.setText(""+ comment);
            }
            else
            {
                lbComment.setText("N/A");
            }
        }
    }

}
