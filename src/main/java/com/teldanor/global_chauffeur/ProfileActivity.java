/*
 * Shows and edits a passenger's profile: name, photo, home and work addresses, saved payment cards
 * and favourite drivers, and lets the user deactivate the account. Every server call builds a
 * request object from GlobalPassengerPreference values, opens a shared progress dialog and hands
 * the request to BaseWrapperClass with a name tag. The one baseWrapperInterface callback picks its
 * branch by that tag and updates the views. onResume empties the card and driver containers and
 * fetches the profile again, so each return to the screen rebuilds them. Photo and address edits
 * go out to other activities through startActivityForResult; onActivityResult stores what comes
 * back in a field and posts it to the server.
 */
package com.teldanor.global_chauffeur;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.teldanor.Location.SetHomeWorkLocationScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.ProfileHomeWorkAddReq;
import com.teldanor.Model.Request.ProfileRequestGS;
import com.teldanor.Model.Response.GetUpdateAccountAddress;
import com.teldanor.Model.Response.ProfileResponseGS;
import com.teldanor.Model.Response.ProfileResponseGSRecordCards;
import com.teldanor.Model.Response.ProfileResponseGSRecordFavroite_drivers;
import com.teldanor.ReservationListing.DriverDetailDialogNew;
import com.teldanor.Utility.CircleImageView;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class ProfileActivity extends AppCompatActivity {

    /**
     * Circular avatar. It is looked up with findViewById in onCreate rather than bound, and is
     * filled either from the server URL or from a photo the user just picked or took.
     */
    private CircleImageView imgProfile;
    /**
     * Request codes for the home and work address screens. The photo flows use the literals 1
     * (camera capture), 2 (gallery pick and its permission) and 3 (camera-related permissions), so
     * these values must stay clear of those.
     */
    private int PICKUP_ACTIVITY_RESULT = 101, DROPOFF_ACTIVITY_RESULT = 102;
    /**
     * Child index in layoutSavedCard of the card row whose delete icon was last tapped. It is set
     * in the icon's listener and read when a delete succeeds. Being a single int, it holds one row
     * at a time.
     */
    private int Possion = 0;
    /**
     * Base64 text, without line breaks, of the JPEG bytes of the last chosen photo.
     * onActivityResult fills it just before UpdateProfilePic sends it.
     */
    private String imgString = "";
    /**
     * Address objects returned by the address screen: CreateReservPickUp holds the home address
     * and CreateReservDropOff the work address. Each is null until its first result arrives, and
     * each is also passed back to the screen as its starting value.
     */
    private CommonPickUpDropOffStopObj CreateReservDropOff, CreateReservPickUp;

    @BindView(R.id.layout_fav_driver)
    LinearLayout layoutFavDriver;

    @BindView(R.id.txt_first_name)
    TextView lbFirstName;

    @BindView(R.id.lb_fav_view)
    TextView lvFavView;

    /**
     * Bound to the txt_dropoffactive view. That view shows the work address and, through
     * WorkBtnClick, opens the work-address editor.
     */
    @BindView(R.id.txt_dropoffactive)
    TextView lbPickUpAdd;

    /**
     * Bound to the txt_pickupactive view. That view shows the home address and, through
     * HomeBtnClick, opens the home-address editor.
     */
    @BindView(R.id.txt_pickupactive)
    TextView lbDropOffAdd;

    @BindView(R.id.layout_saved_card)
    LinearLayout layoutSavedCard;

    /**
     * Tapping this view goes to DeactivateClick.
     */
    @BindView(R.id.tvDeactivate)
    TextView tvDeactivate;

    /**
     * Session store. Every request reads the session, account, user and booker ids from it, and
     * the deactivation flow clears it.
     */
    private GlobalPassengerPreference preferences = null;

    /**
     * Becomes true once the user picks or takes a photo. From then on, profile responses no longer
     * load the server image over the local one.
     */
    private boolean isProfileImageSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before any @BindView field or @OnClick handler is used. The
        // profile fetch is left to onResume, which also runs on first start.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        preferences = GlobalPassengerPreference.getInstance(this);

        imgProfile = (CircleImageView) findViewById(R.id.profile_image);
        // Tapping the avatar opens the chooser for a camera or gallery photo.
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });
    }


    @Override
    public void onResume() {
        // Android calls onActivityResult before onResume when a picker or the address screen
        // returns, so the fetch below comes after any local change made there.
        super.onResume();

        // setSavedCardData and SetFavDriverDataOnView only append rows, so the containers are
        // emptied first. Without this, each resume would add a second copy of every card and
        // driver.
        if (layoutSavedCard != null) {
            layoutSavedCard.removeAllViewsInLayout();
        }

        if (layoutFavDriver != null) {
            layoutFavDriver.removeAllViewsInLayout();
        }

        try {
            // Closes any progress dialog still showing before getUserProfileInfo opens a new one.
            UtilityCommon.DismissDialogCommon();
        } catch (Exception e) {
            e.printStackTrace();
        }

        getUserProfileInfo();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the toolbar home arrow, closes the screen.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.txt_pickupactive)
    public void HomeBtnClick() {
        // Opens the address screen in home mode, seeded with the last home address returned here
        // (null on first use). The result comes back in onActivityResult under
        // PICKUP_ACTIVITY_RESULT.
        boolean connected = Utility.isConnected(this);
        if (connected) {
            Intent intent = new Intent(this, SetHomeWorkLocationScreen.class);
            intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "homeAddress");
            intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservPickUp);
            startActivityForResult(intent, PICKUP_ACTIVITY_RESULT);
        } else {
            // When offline, only this alert is shown and no screen opens.
            UtilityCommon.showAlertDialog(ProfileActivity.this, "No Internet", "Please check your internet connection.", false);
        }


    }

    @OnClick(R.id.tvDeactivate)
    public void DeactivateClick() {
        // Reuses the password dialog layout as a plain yes/no prompt by hiding its text field and
        // image. Both buttons close the dialog; only the confirm button starts the deactivation
        // request.
        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.dialog_enter_password, null);
        builder.setView(alertLayout);
        // builder.show() both creates and displays the dialog. It returns the dialog so the button
        // listeners below can dismiss it.
        final AlertDialog alertDialog = builder.show();
        EditText editForgotID = alertLayout.findViewById(R.id.edit_forgot_id);
        editForgotID.setVisibility(View.GONE);
        ImageView ivImage = alertLayout.findViewById(R.id.ivImage);
        ivImage.setVisibility(View.GONE);

        TextView lb_header = alertLayout.findViewById(R.id.lb_header);
        lb_header.setText("Account Deactivation");

        TextView lb_title = alertLayout.findViewById(R.id.lb_title);
        lb_title.setText("Do you want to deactivate your account?");

        TextView btnCancel = alertLayout.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        TextView btnYesForgot = alertLayout.findViewById(R.id.btn_forgot);
        btnYesForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
                deactivateAccountWebService();
            }
        });
    }

    @OnClick(R.id.txt_dropoffactive)
    public void WorkBtnClick() {
        // Same flow as HomeBtnClick, in work mode, seeded with CreateReservDropOff; the result
        // comes back under DROPOFF_ACTIVITY_RESULT.
        boolean connected = Utility.isConnected(this);
        if (connected) {
            Intent intent = new Intent(this, SetHomeWorkLocationScreen.class);
            intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "workAddress");
            intent.putExtra(UtilityCommon.EXTRA_PICK_UP_ADD, CreateReservDropOff);
            startActivityForResult(intent, DROPOFF_ACTIVITY_RESULT);
        } else {
            UtilityCommon.showAlertDialog(ProfileActivity.this, "No Internet", "Please check your internet connection.", false);
        }


    }

    @OnClick(R.id.btnBackView)
    public void BackBtn() {
        // Closes the screen without saving anything; each edit has already been sent on its own.
        finish();
    }

    /**
     * One callback shared by every request. The ApiName tag given to each BaseWrapperClass selects
     * the branch, and each branch casts response to the type that request returns. In every branch
     * the statuses success, session_expired and error are handled, and any other status is
     * ignored.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String ApiName) {

            try {
                // Each request opens the shared progress dialog, so each response closes it first,
                // whatever its status.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reply to getUserProfileInfo, which runs on every resume.
            if (ApiName.equalsIgnoreCase("UserProfileApiResponse")) {

                ProfileResponseGS objLoginResponseGS = (ProfileResponseGS) response;


                Picasso.get().setLoggingEnabled(true);

                if (objLoginResponseGS != null) {

                    String status = objLoginResponseGS.getStatus();
                    if (status.equals("success")) {

                        // The home address goes to lbDropOffAdd (the txt_pickupactive view). A
                        // null or empty value shows the add-home hint instead; setHint leaves any
                        // text already in the view unchanged.
                        if (objLoginResponseGS.getRecord().getHome_address() != null && !objLoginResponseGS.getRecord().getHome_address().isEmpty()) {
                            lbDropOffAdd.setText(objLoginResponseGS.getRecord().getHome_address());
                        } else {
                            lbDropOffAdd.setHint(getString(R.string.add_home_address));
                        }

                        // The work address goes to lbPickUpAdd (the txt_dropoffactive view), with
                        // the same null or empty fallback to a hint.
                        if (objLoginResponseGS.getRecord().getWork_address() != null && !objLoginResponseGS.getRecord().getWork_address().isEmpty()) {
                            lbPickUpAdd.setText(objLoginResponseGS.getRecord().getWork_address());
                        } else {
                            lbPickUpAdd.setHint(getString(R.string.add_work_address));
                        }

                        /*Fillup User First name and last name*/
                        try {
                            // WordUtils.capitalize upper-cases the first letter of each
                            // space-separated word, e.g. "first last" becomes "First Last". If the
                            // record is missing, the exception is only logged and the name view
                            // keeps its old text.
                            String firstName = WordUtils.capitalize(objLoginResponseGS.getRecord().getFirst_name() + " " + objLoginResponseGS.getRecord().getLast_name());
                            lbFirstName.setText(firstName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            String Profile_img_url = objLoginResponseGS.getRecord().getProfile_image();
                            try {
                                // An empty URL skips loading. A null URL throws on length(), and
                                // the inner catch then sets the default profile image as the
                                // background. Once isProfileImageSet is true the server image is
                                // not loaded, so the photo the user just chose is not replaced by
                                // the older server copy.
                                if (Profile_img_url.length() > 0) {
                                    if (!isProfileImageSet) {
                                        Picasso.get().load(Profile_img_url)
                                                .placeholder(R.drawable.profile).error(R.drawable.profile)
                                                .into(imgProfile);
                                    }
                                }
                            } catch (Exception e) {
                                imgProfile.setBackgroundResource(R.drawable.profile);
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A null card list skips the section, leaving it empty as onResume cleared
                        // it. An empty list instead adds the no-card row.
                        if (objLoginResponseGS.getRecord().getCards() != null) {
                            setSavedCardData(objLoginResponseGS.getRecord().getCards());
                        }

                        if (objLoginResponseGS.getRecord().getFavroite_drivers() != null) {
                            try {
                                // The driver container is cleared here as well, right before
                                // redrawing, so this response's list is the only one shown.
                                if (layoutFavDriver != null) {
                                    layoutFavDriver.removeAllViewsInLayout();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SetFavDriverDataOnView(objLoginResponseGS.getRecord().getFavroite_drivers());
                        }
                    } else if (status.equals("session_expired")) {
                        // session_expired is passed to UtilityCommon.session_expired, here and in
                        // every other branch.
                        UtilityCommon.session_expired(ProfileActivity.this);
                    } else if (status.equals("error")) {
                        String messageerror = objLoginResponseGS.getMessage();
                        // The error text comes from the server and is shown as is.
                        Toast.makeText(ProfileActivity.this, messageerror, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (ApiName.equalsIgnoreCase("DeletePrefCardApiResponse")) {


                // Reply to DeltePreferdCardWebServie.
                CommonResponseForAll response1 = (CommonResponseForAll) response;


                Picasso.get().setLoggingEnabled(true);

                if (response1 != null) {

                    String status = response1.getStatus();

                    if (status.equals("success")) {

                        // Removes the row at the index captured when its delete icon was tapped.
                        // The profile is not fetched again, so only that row changes.
                        layoutSavedCard.removeViewAt(Possion);
                        Toast.makeText(ProfileActivity.this, response1.getMessage(), Toast.LENGTH_SHORT).show();

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(ProfileActivity.this);
                    } else if (status.equals("error")) {
                        String messageerror = response1.getMessage();
                        Toast.makeText(ProfileActivity.this, messageerror, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (ApiName.equalsIgnoreCase("deactivateAccountWebService")) {

                // Reply to deactivateAccountWebService.
                CommonResponseForAll objLoginResponseGS = (CommonResponseForAll) response;


                Picasso.get().setLoggingEnabled(true);

                if (objLoginResponseGS != null) {

                    String status = objLoginResponseGS.getStatus();
                    if (status.equals("success")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                        LayoutInflater inflater = getLayoutInflater();
                        View alertLayout = inflater.inflate(R.layout.dialog_enter_password, null);
                        builder.setView(alertLayout);
                        // Not cancelable, so back or a tap outside cannot skip the logout below.
                        builder.setCancelable(false);

                        final AlertDialog alertDialog = builder.show();
                        EditText editForgotID = alertLayout.findViewById(R.id.edit_forgot_id);
                        ImageView ivImage = alertLayout.findViewById(R.id.ivImage);

                        editForgotID.setVisibility(View.GONE);
                        ivImage.setVisibility(View.GONE);

                        TextView lb_header = alertLayout.findViewById(R.id.lb_header);
                        lb_header.setText("Account Deactivated");

                        TextView lb_title = alertLayout.findViewById(R.id.lb_title);
                        // The phone number and email come from this response, not from app
                        // resources.
                        lb_title.setText("Your account is now deactivated. For complete account deletion or reactivation please call us at (" + objLoginResponseGS.getPh_no() + ") or email us (" + objLoginResponseGS.getGen_email() + ")");

                        TextView btnCancel = alertLayout.findViewById(R.id.btn_cancel);
                        // With cancel hidden, the confirm button is the only way out of the
                        // dialog.
                        btnCancel.setVisibility(View.GONE);

                        TextView btnYesForgot = alertLayout.findViewById(R.id.btn_forgot);
                        btnYesForgot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                alertDialog.dismiss();
                                // Clears the stored session before opening the login screen.
                                // NEW_TASK with CLEAR_TASK and CLEAR_TOP removes this and every
                                // other activity in the task, so back cannot return to the
                                // profile.
                                preferences.ClearApp();

                                Intent intent = new Intent(ProfileActivity.this, LoginScreen.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();

                            }
                        });


                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(ProfileActivity.this);
                    } else if (status.equals("error")) {
                        String messageerror = objLoginResponseGS.getMessage();
                        Toast.makeText(ProfileActivity.this, messageerror, Toast.LENGTH_SHORT).show();
                    }

                }

            } else if (ApiName.equalsIgnoreCase("ProfilePicApiResponse")) {

                // Reply to UpdateProfilePic. Only a toast follows, because onActivityResult has
                // already shown the new image in the avatar.
                ProfileResponseGS objLoginResponseGS = (ProfileResponseGS) response;


                Picasso.get().setLoggingEnabled(true);

                if (objLoginResponseGS != null) {

                    String status = objLoginResponseGS.getStatus();
                    if (status.equals("success")) {
                        Toast.makeText(ProfileActivity.this, "Profile pic updated successfully.", Toast.LENGTH_SHORT).show();
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(ProfileActivity.this);
                    } else if (status.equals("error")) {
                        String messageerror = objLoginResponseGS.getMessage();
                        Toast.makeText(ProfileActivity.this, messageerror, Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (ApiName.equalsIgnoreCase("ProfileUpdateAddressApiResponse")) {

                // Reply to UpdateHomeWorkAdd.
                GetUpdateAccountAddress objLoginResponseGS = (GetUpdateAccountAddress) response;

                if (objLoginResponseGS != null) {

                    String status = objLoginResponseGS.getStatus();
                    if (status.equals("success")) {

                        try {
                            // Here an address of 3 characters or fewer counts as missing, e.g.
                            // "abc" shows the hint. A null record or address throws; the exception
                            // is only logged and the view is left as it was.
                            if (objLoginResponseGS.getRecord().getHome_address().length() > 3) {
                                lbDropOffAdd.setText(objLoginResponseGS.getRecord().getHome_address());
                            } else {
                                lbDropOffAdd.setHint("Add home address");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            if (objLoginResponseGS.getRecord().getWork_address().length() > 3) {
                                lbPickUpAdd.setText(objLoginResponseGS.getRecord().getWork_address());
                            } else {
                                lbPickUpAdd.setHint("Add work address");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The success toast appears even when one or both addresses fell back to a
                        // hint.
                        Toast.makeText(ProfileActivity.this, "Address has been updated successfully.", Toast.LENGTH_SHORT).show();

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(ProfileActivity.this);
                    } else if (status.equals("error")) {
                        String messageerror = objLoginResponseGS.getMessage();
                        Toast.makeText(ProfileActivity.this, messageerror, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {

            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void deactivateAccountWebService() {

        try {
            // If showing the progress dialog throws, any half-open dialog is dismissed and the
            // request is still sent.
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        ProfileRequestGS objProfileRequest = new ProfileRequestGS();
        // Unlike the other requests, this one sends the same fields for every user type: account,
        // session, user id, current time and company id.
        objProfileRequest.setAccount_id(preferences.getAccountId());
        objProfileRequest.setSession(preferences.getSESSION());
        objProfileRequest.setUser_id(preferences.getID());
        objProfileRequest.setCurrent(UtilityCommon.send_current_date_time());
        objProfileRequest.setCompany_id("1076");


        // The tag "deactivateAccountWebService" routes the reply to the matching branch of
        // baseWrapperInterface.
        BaseWrapperClass objBaseWrapperClass = new BaseWrapperClass(ProfileActivity.this, baseWrapperInterface, "deactivateAccountWebService");
        objBaseWrapperClass.PostDeleteAccountRequest(objProfileRequest);

    }

    private void UpdateHomeWorkAdd() {

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        ProfileHomeWorkAddReq objProfileRequest = new ProfileHomeWorkAddReq();
        objProfileRequest.setSession(preferences.getSESSION());

        // A "pax" user sends is_booker "no" with its own user id. Every other user type sends
        // is_booker "yes" plus the booker id and booker user id.
        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
            objProfileRequest.setIs_booker("no");
            objProfileRequest.setUser_id(preferences.getID());
        } else {
            objProfileRequest.setIs_booker("yes");
            objProfileRequest.setBooker_id(preferences.getBookerID());
            objProfileRequest.setBooker_user_id(preferences.getBookerUserID());
            objProfileRequest.setUser_id(preferences.getID());
            objProfileRequest.setAccount_id(preferences.getAccountId());
        }

        objProfileRequest.setCurrent(UtilityCommon.send_current_date_time());
        objProfileRequest.setCompany_id("1076");
        // The account id is set here for both user types, after the branch.
        objProfileRequest.setAccount_id(preferences.getAccountId());
        // The home address travels in CreateReservPickUp and the work address in
        // CreateReservDropOff, matching the fields set in onActivityResult.
        objProfileRequest.setHome_address(CreateReservPickUp);
        objProfileRequest.setWork_address(CreateReservDropOff);


        BaseWrapperClass objBaseWrapperClass = new BaseWrapperClass(ProfileActivity.this, baseWrapperInterface, "ProfileUpdateAddressApiResponse");
        objBaseWrapperClass.PostUpdateAccountAddress(objProfileRequest);

    }


    private void UpdateProfilePic() {

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        ProfileRequestGS objProfileRequest = new ProfileRequestGS();

        objProfileRequest.setSession(preferences.getSESSION());
        // The image goes inline as Base64 text inside the request object.
        objProfileRequest.setProfile_image(imgString);
        objProfileRequest.setCompany_id("1076");
        objProfileRequest.setAccount_id(preferences.getAccountId());
        objProfileRequest.setCurrent(UtilityCommon.send_current_date_time());

        // Same user-type split as UpdateHomeWorkAdd.
        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
            objProfileRequest.setIs_booker("no");
            objProfileRequest.setUser_id(preferences.getID());
        } else {
            objProfileRequest.setIs_booker("yes");
            objProfileRequest.setBooker_id(preferences.getBookerID());
            objProfileRequest.setBooker_user_id(preferences.getBookerUserID());
            objProfileRequest.setUser_id(preferences.getID());
            objProfileRequest.setAccount_id(preferences.getAccountId());
        }

        BaseWrapperClass objBaseWrapperClass = new BaseWrapperClass(ProfileActivity.this, baseWrapperInterface, "ProfilePicApiResponse");
        objBaseWrapperClass.PostProfilePicReq(objProfileRequest);

    }


    private void DeltePreferdCardWebServie(String paymentID, String password) {
        // Sends the card's payment id together with the password typed in the confirm dialog; the
        // status field is always "prefered". The reply goes to the DeletePrefCardApiResponse
        // branch, which removes the row at Possion.
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        ProfileRequestGS objProfileRequestGS = new ProfileRequestGS();

        objProfileRequestGS.setSession(preferences.getSESSION());
        objProfileRequestGS.setPayment_id(paymentID);
        objProfileRequestGS.setAccount_id(preferences.getAccountId());
        objProfileRequestGS.setPassword(password);
        objProfileRequestGS.setStatus("prefered");
        objProfileRequestGS.setCurrent(UtilityCommon.send_current_date_time());
        objProfileRequestGS.setCompany_id("1076");

        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
            objProfileRequestGS.setIs_booker("no");
            objProfileRequestGS.setUser_id(preferences.getID());
        } else {
            objProfileRequestGS.setIs_booker("yes");
            objProfileRequestGS.setBooker_id(preferences.getBookerID());
            objProfileRequestGS.setBooker_user_id(preferences.getBookerUserID());
            objProfileRequestGS.setUser_id(preferences.getID());
            objProfileRequestGS.setAccount_id(preferences.getAccountId());
        }

        BaseWrapperClass objBaseWrapperClass = new BaseWrapperClass(ProfileActivity.this, baseWrapperInterface, "DeletePrefCardApiResponse");
        objBaseWrapperClass.PostDeletePrefCardReq(objProfileRequestGS);

    }


    //Getting User Profile detail
    private void getUserProfileInfo() {

        // Called from every onResume. The reply drives the UserProfileApiResponse branch, which
        // fills in the name, addresses, photo, cards and favourite drivers again.
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }


        ProfileRequestGS objProfileRequest = new ProfileRequestGS();
        objProfileRequest.setSession(preferences.getSESSION());
        objProfileRequest.setCurrent(UtilityCommon.send_current_date_time());
        objProfileRequest.setCompany_id("1076");
        objProfileRequest.setAccount_id(preferences.getAccountId());

        // Same user-type split as the other requests; the account id is set above for both user
        // types.
        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
            objProfileRequest.setIs_booker("no");
            objProfileRequest.setUser_id(preferences.getID());
        } else {
            objProfileRequest.setIs_booker("yes");
            objProfileRequest.setBooker_id(preferences.getBookerID());
            objProfileRequest.setBooker_user_id(preferences.getBookerUserID());
            objProfileRequest.setUser_id(preferences.getID());
            objProfileRequest.setAccount_id(preferences.getAccountId());
        }

        // Sending the request does not wait for the reply; the view updates happen later in
        // baseWrapperInterface.
        BaseWrapperClass objBaseWrapperClass = new BaseWrapperClass(ProfileActivity.this, baseWrapperInterface, "UserProfileApiResponse");
        objBaseWrapperClass.PostUserProfileReq(objProfileRequest);

    }


    //Fav Driver
    public void SetFavDriverDataOnView(List<ProfileResponseGSRecordFavroite_drivers> objListFavDriverData) {

        // lvFavView, the label for no favourites, is hidden for a non-empty list and shown for a
        // null or empty one.
        if (objListFavDriverData != null) {
            lvFavView.setVisibility(View.GONE);
            if (objListFavDriverData.size() > 0) {

                lvFavView.setVisibility(View.GONE);

                // Rows are appended, so the caller must clear layoutFavDriver first; onResume and
                // the profile branch both do.
                for (int iCounter = 0; iCounter < objListFavDriverData.size(); iCounter++) {

                    ProfileResponseGSRecordFavroite_drivers objProfileResponseGSRecordFavroite_drivers = objListFavDriverData.get(iCounter);

                    // The driver id becomes the row's view id, and the click listener reads it
                    // back. For example, id 57 opens the detail dialog with "57".
                    final int DriverId = objProfileResponseGSRecordFavroite_drivers.getId();

                    String driver_img_url = objProfileResponseGSRecordFavroite_drivers.getImage();
                    String first_name = objProfileResponseGSRecordFavroite_drivers.getFirst_name();
                    String last_name = objProfileResponseGSRecordFavroite_drivers.getLast_name();

                    // The displayed name is first and last name joined by one space.
                    FavDriverItemView objFavDriverItemView = new FavDriverItemView(ProfileActivity.this, first_name + " " + last_name, driver_img_url);
                    objFavDriverItemView.setId(DriverId);
                    objFavDriverItemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The detail dialog gets the driver id as a string, "0" as its second
                            // argument and the profile-screen constant.
                            DriverDetailDialogNew objDriverDetail = new DriverDetailDialogNew(ProfileActivity.this, view.getId() + "", "0", UtilityCommon.ACTIVITY_PROFILE);
                            objDriverDetail.show();

                            // The dialog window is stretched to fill the screen and given a
                            // transparent background after show().
                            objDriverDetail.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            objDriverDetail.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        }
                    });

                    layoutFavDriver.addView(objFavDriverItemView);
                }
            } else {
                lvFavView.setVisibility(View.VISIBLE);
            }
        } else {
            lvFavView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Row view for one favourite driver, showing the driver's name and photo.
     */
    class FavDriverItemView extends LinearLayout {

        private TextView lbFirstName;
        private CircleImageView imgProfile;

        public FavDriverItemView(Context context, String FirstName, String img_url) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflating with this as the root attaches the layout as the row's child, so the
            // findViewById calls below search inside it.
            inflater.inflate(R.layout.layout_fav_view, this);

            lbFirstName = (TextView) findViewById(R.id.txt_driver_name);
            imgProfile = (CircleImageView) findViewById(R.id.driver_image);

            lbFirstName.setText(FirstName);


            try {
                // Picasso shows driver_bg while loading and if the load fails. If the load call
                // itself throws, the same image is set as the background.
                Picasso.get().load(img_url).placeholder(R.drawable.driver_bg).error(R.drawable.driver_bg).into(imgProfile);
            } catch (Exception e) {
                imgProfile.setBackgroundResource(R.drawable.driver_bg);
            }

        }
    }


    //saved card
    class SaveCardItems extends LinearLayout {

        private TextView lbCardName;
        private ImageView imgDelete;

        /**
         * Row for one saved card, or for the no-card placeholder when lb_text is that string.
         */
        public SaveCardItems(Context context, String lb_text) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            inflater.inflate(R.layout.list_item_profile_cards, this);

            lbCardName = (TextView) findViewById(R.id.lb_todler);
            imgDelete = (ImageView) findViewById(R.id.img_delete);

            lbCardName.setText(lb_text);

            // The placeholder is recognised only by its text: a label equal to the no-card string
            // gets no delete icon.
            if (lb_text.equals(getResources().getString(R.string.no_preffered_card_avaliable))) {
                imgDelete.setVisibility(View.GONE);
            }
        }

        /**
         * Lets setSavedCardData attach the delete listener to this row's icon.
         */
        public ImageView getImgDelete() {
            return imgDelete;
        }

    }


    //Setting Card data on view
    public void setSavedCardData(List<ProfileResponseGSRecordCards> cardsList) {
        // Appends one row per card to layoutSavedCard; the caller clears it first, as onResume
        // does. An empty list adds one placeholder row instead.
        if (cardsList.size() > 0) {
            for (int iCard = 0; iCard < cardsList.size(); iCard++) {

                final ProfileResponseGSRecordCards cardGS = cardsList.get(iCard);
                // The label is the card type, a space, then the number field. A null type gives an
                // empty prefix, e.g. type "Visa" with number "x1111" gives "Visa x1111", while a
                // null type gives " x1111".
                String cardName = "";
                if (cardGS.getCc_type() != null) {
                    cardName = cardGS.getCc_type();
                }
                final SaveCardItems objSaveCardItems = new SaveCardItems(ProfileActivity.this, cardName + " " + cardGS.getCc_no());

                objSaveCardItems.getImgDelete().setTag(iCard);
                objSaveCardItems.getImgDelete().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A card with an empty id opens no dialog, so it cannot be deleted from
                        // here.
                        if (cardGS.getId().length() > 0) {

                            // current position, earlier removals shift the children
                            Possion = layoutSavedCard.indexOfChild(objSaveCardItems);

                            AlertDialog.Builder builder = new AlertDialog.Builder(ProfileActivity.this);
                            LayoutInflater inflater = getLayoutInflater();
                            View alertLayout = inflater.inflate(R.layout.dialog_enter_password, null);
                            builder.setView(alertLayout);


                            // Here the dialog keeps its text field visible, and the user types a
                            // password into it.
                            final AlertDialog alertDialog = builder.show();
                            final EditText editForgotID = alertLayout.findViewById(R.id.edit_forgot_id);

                            TextView lb_title = alertLayout.findViewById(R.id.lb_title);
                            // The prompt names the card by its number field alone.
                            lb_title.setText("Do you want to Remove " + cardGS.getCc_no() + " from your preferred list?");

                            TextView btnCancel = alertLayout.findViewById(R.id.btn_cancel);
                            btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });

                            TextView btnYesForgot = alertLayout.findViewById(R.id.btn_forgot);
                            btnYesForgot.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // An empty password keeps the dialog open and shows a toast. A
                                    // non-empty one closes the dialog and sends the delete
                                    // request.
                                    if (editForgotID.getText().toString().length() > 0) {
                                        alertDialog.dismiss();
                                        DeltePreferdCardWebServie(cardGS.getId(), editForgotID.getText().toString());
                                    } else {
                                        Toast.makeText(ProfileActivity.this, "Please enter password first.", Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    }
                });
                layoutSavedCard.addView(objSaveCardItems);
            }
        } else {
            // The placeholder row hides its own delete icon, so it needs no listener.
            SaveCardItems objSaveCardItems = new SaveCardItems(ProfileActivity.this, getResources().getString(R.string.no_preffered_card_avaliable));
            layoutSavedCard.addView(objSaveCardItems);
        }
    }


    private void selectImage() {
        // Options are matched by their text below, so the labels here and the comparisons must
        // change together.
        final CharSequence[] options = {"Take Photo", "Photo Gallery", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ProfileActivity.this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    click_photo();
                } else if (options[item].equals("Photo Gallery")) {

                    // The gallery needs READ_MEDIA_IMAGES on Android 13 (TIRAMISU) and later, and
                    // WRITE_EXTERNAL_STORAGE before that. If it is missing, the request goes out
                    // under code 2 and onRequestPermissionsResult opens the picker once it is
                    // granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        int writePermission = ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 2);
                        } else {

                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Request code 2 sends the picked image to the gallery branch of
                            // onActivityResult.
                            startActivityForResult(intent, 2);

                        }
                    } else {

                        int writePermission = ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {

                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 2);

                        }
                    }

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 2 comes from the gallery path: a grant opens the picker, and a denial does
            // nothing.
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);

                }
                break;

            // Code 3 carries on the camera chain begun in click_photo. Each grant checks the media
            // permission for this Android version again, then either asks for it under code 3 or
            // starts capture with request code 1. For example, with camera granted and storage
            // missing, the first grant asks for storage and the second grant finds it and opens
            // the camera.
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 3);
                        } else {
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                        }
                    } else {

                        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (writePermission != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        } else {
                            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result skips every branch, the address screens included.
        if (resultCode != RESULT_CANCELED) {

            // Camera capture without an output URI returns a small bitmap in the "data" extra. It
            // is saved to MediaStore through getImageUri and loaded into the avatar from that URI,
            // then compressed and Base64-encoded for upload.
            if (requestCode == 1) {
                // Set before the upload so that the profile fetch in the following onResume does
                // not replace the avatar.
                isProfileImageSet = true;
                Bitmap selectedImage = (Bitmap) data.getExtras().get("data");
                Uri tempUri = getImageUri(this, selectedImage);
                Picasso.get().load(tempUri).placeholder(R.drawable.profile).error(R.drawable.profile)
                        .into(imgProfile);
                byte[] byte_arr = getBytesFromBitmap(selectedImage);
                imgString = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
                UpdateProfilePic();
            } else if (requestCode == 2) {
                try {

                    Uri selectedImage = data.getData();
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    // The picked content URI is turned into a file path through its MediaStore
                    // DATA column. The cursor is closed in the finally block even if reading the
                    // row fails.
                    Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                    String picturePath;
                    try {
                        c.moveToFirst();
                        int columnIndex = c.getColumnIndex(filePath[0]);
                        picturePath = c.getString(columnIndex);
                    } finally {
                        c.close();
                    }
                    Bitmap nno = BitmapFactory.decodeFile((picturePath));
                    // Scaled to exactly 500x600 whatever the aspect ratio: a 1000x1000 photo
                    // becomes 500 wide and 600 tall. This caps the pixel count of every upload.
                    nno = Bitmap.createScaledBitmap(nno, 500, 600, true);
                    byte[] byte_arr = getBytesFromBitmap(nno);
                    imgString = Base64.encodeToString(byte_arr, Base64.NO_WRAP);
                    imgProfile.setImageBitmap(nno);

                    isProfileImageSet = true;
                    UpdateProfilePic();

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ProfileActivity.this, "Unable to load the selected image.", Toast.LENGTH_SHORT).show();
                }
            }
            // Address results count only with RESULT_OK. The returned parcel is stored in the
            // matching field, and then both addresses are posted.
            if (requestCode == PICKUP_ACTIVITY_RESULT) {
                if (resultCode == RESULT_OK) {
                    CreateReservPickUp = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                    UpdateHomeWorkAdd();
                }
            } else if (requestCode == DROPOFF_ACTIVITY_RESULT) {
                if (resultCode == RESULT_OK) {
                    CreateReservDropOff = data.getParcelableExtra(UtilityCommon.EXTRA_PICK_UP_ADD);
                    UpdateHomeWorkAdd();
                }
            }
        }
    }


    /**
     * Inserts the bitmap into the device's MediaStore image collection under the title "Title" and
     * returns the content URI it was stored at, which Picasso then loads.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    void click_photo() {
        // Asks for CAMERA first, then for the media or storage permission for this Android
        // version, each under code 3. Capture starts with request code 1 only when both are
        // granted, and onRequestPermissionsResult continues the chain after each grant.
        int camerapermission = ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.CAMERA);
        if (camerapermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                int writePermission = ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.READ_MEDIA_IMAGES);
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 3);
                } else {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                }
            } else {

                int writePermission = ContextCompat.checkSelfPermission(ProfileActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ProfileActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
                }
            }
        }
    }

    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        // Compresses to JPEG at quality 70 out of 100; lower quality values give fewer bytes and
        // more visible artefacts. The caller Base64-encodes the result.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

}
