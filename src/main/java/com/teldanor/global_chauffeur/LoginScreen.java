/*
 * On launch it checks the stored login flag and, when it is set, routes straight on from the saved
 * login JSON without showing a layout. Otherwise the same two fields serve login and sign-up, with
 * visibility switching between the modes. Requests go through BaseWrapperClass to one callback
 * that switches on the tag. Login first gets a Firebase messaging token, reusing a stored one or
 * fetching one. On success it saves the login and routes by user type. Sign-up step 1 stores what
 * Register3Activity needs, and forgot password shows the server's message.
 */
package com.teldanor.global_chauffeur;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.teldanor.BookerSection.BookerPassengerListActivity;
import com.teldanor.Model.Request.LoginRequestGS;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The launcher: logs the passenger in with e-mail and password, or goes straight on when a login
 * is stored. Also remembers the e-mail on request and sends the forgot-password mail.
 */
public class LoginScreen extends AppCompatActivity {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.app_version)
    TextView txt_version;
    @BindView(R.id.ll_signup)
    LinearLayout ll_signup;
    @BindView(R.id.txt_username)
    TextInputEditText txtUserName;
    @BindView(R.id.txt_password)
    TextInputEditText txtPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    TextView lbSignUp;
    @BindView(R.id.chk_remeber_me)
    CheckBox chkRemeberMe;

    private GlobalPassengerPreference preference;
    private SharedPreferences rememberMe;
    /**
     * The installed versionName, sent with login and sign-up; it stays empty if the package lookup
     * fails.
     */
    private String version = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = GlobalPassengerPreference.getInstance(this);
        // Checked before setContentView. With a stored login the layout is never bound and the
        // view fields stay null, so nothing below may run.
        if (preference.getLogedIn().equals("yes")) {
            openHome(preference.getLoginData());
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // app_version is a format string that takes the version name.
        txt_version.setText(getString(R.string.app_version, version));
        // The remembered e-mail lives apart from the preferences that log out clears; the
        // password is never stored.
        rememberMe = getSharedPreferences("RememberMe", MODE_PRIVATE);
        // The flag and e-mail are written only after a successful login with the box ticked.
        if (rememberMe.getBoolean("remember", false)) {
            chkRemeberMe.setChecked(true);
            txtUserName.setText(rememberMe.getString("email", ""));
        }
    }

    @OnClick(R.id.btn_login)
    public void LoginBtnClick() {
        String email = txtUserName.getText().toString().trim();
        String password = txtPassword.getText().toString();
        if (email.isEmpty()) {
            UtilityCommon.showAlertDialog(this, getString(R.string.alert), getString(R.string.enter_email), false);
        } else if (password.isEmpty()) {
            UtilityCommon.showAlertDialog(this, getString(R.string.alert), getString(R.string.enter_password), false);
        } else {
            UtilityCommon.showDialog("Please wait, Processing... ", this, false, false);
            // The dialog is dismissed in the callback, or in the token failure listener when no
            // token can be fetched.
            LoginJsonReq(email, password);
        }
    }

    @OnCheckedChanged(R.id.chk_remeber_me)
    public void OnRemeberMeSelected(CompoundButton button, boolean checked) {
        // Unticking wipes the remembered e-mail at once; ticking stores nothing until the next
        // successful login.
        if (!checked) {
            rememberMe.edit().clear().apply();
        }
    }

    @OnClick(R.id.forgotPassword)
    public void ForgotPasswordBtnClick() {
        View view = getLayoutInflater().inflate(R.layout.dialog_enter_password, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        ((TextView) view.findViewById(R.id.lb_title)).setText(R.string.forgot_password);
        final EditText editEmail = view.findViewById(R.id.edit_forgot_id);
        editEmail.setHint(R.string.hint_email);
        // Prefilled with whatever is typed in the login field.
        editEmail.setText(txtUserName.getText());
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.btn_forgot).setOnClickListener(v -> {
            String email = editEmail.getText().toString().trim();
            if (email.isEmpty()) {
                Toast.makeText(LoginScreen.this, R.string.enter_email, Toast.LENGTH_SHORT).show();
                return;
            }
            // Closed only here; the empty-e-mail case above returns and leaves the dialog open.
            dialog.dismiss();
            LoginRequestGS requestObj = new LoginRequestGS();
            requestObj.setCompany_id("1076");
            requestObj.setEmail(email);
            requestObj.setCurrent(UtilityCommon.send_current_date_time());
            UtilityCommon.showDialog("Please wait, Processing... ", LoginScreen.this, false, false);
            // The response shows the server's message whatever its status.
            new BaseWrapperClass(LoginScreen.this, baseWrapperInterface, "ForgotPasswordApiResponse").PostForgotEmailData(requestObj);
        });
        dialog.show();
    }

    /**
     * The first tap turns the screen to sign up; the next one runs sign-up step 1 with the typed
     * e-mail and password, then Register3Activity completes the profile.
     */
    @OnClick(R.id.btn_register)
    public void SignUpBtnClick() {
        // The visibility of the sign-up block is the only record of which mode the screen is in.
        if (ll_signup.getVisibility() != View.VISIBLE) {
            btnLogin.setVisibility(View.GONE);
            chkRemeberMe.setVisibility(View.GONE);
            ll_signup.setVisibility(View.VISIBLE);
            return;
        }
        String email = txtUserName.getText().toString().trim();
        String password = txtPassword.getText().toString();
        if (email.isEmpty()) {
            UtilityCommon.showAlertDialog(this, getString(R.string.alert), getString(R.string.enter_email), false);
        } else if (password.isEmpty()) {
            UtilityCommon.showAlertDialog(this, getString(R.string.alert), getString(R.string.enter_password), false);
        } else {
            LoginRequestGS requestObj = new LoginRequestGS();
            requestObj.setCompany_id("1076");
            requestObj.setEmail(email);
            requestObj.setPassword(password);
            requestObj.setPlatform("android");
            requestObj.setVersion(version);
            // The long standard-time display name of the default time zone, not its id.
            requestObj.setTimezone(Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.LONG));
            requestObj.setCurrent(UtilityCommon.send_current_date_time());
            UtilityCommon.showDialog("Please wait, Processing... ", this, false, false);
            new BaseWrapperClass(this, baseWrapperInterface, "RegisterStep1ApiResponse").PostRegisterStep1Data(requestObj);
        }
    }

    @OnClick(R.id.tvLogin)
    public void tvLoginClick() {
        // Back to login mode; the typed fields are kept.
        ll_signup.setVisibility(View.GONE);
        btnLogin.setVisibility(View.VISIBLE);
        chkRemeberMe.setVisibility(View.VISIBLE);
    }

    /** Same login request as Register3Activity's, with this install's device token. */
    private void LoginJsonReq(String email, String password) {
        final LoginRequestGS requestObj = new LoginRequestGS();
        requestObj.setCompany_id("1076");
        requestObj.setEmail(email);
        requestObj.setPassword(password);
        requestObj.setPlatform("android");
        requestObj.setVersion(version);
        requestObj.setTimezone(Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.LONG));
        requestObj.setCurrent(UtilityCommon.send_current_date_time());
        // A saved token is reused; otherwise the login request waits until a token has been
        // fetched.
        if (preference.getFireBaseToken().length() <= 0) {
            // Listeners bound to the activity are removed if it stops before the task finishes.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, new OnSuccessListener<String>() {
                @Override
                public void onSuccess(String token) {
                    // Saved so that later logins skip the fetch.
                    preference.setFireBaseToken(token);
                    requestObj.setDevice_token(token);
                    new BaseWrapperClass(LoginScreen.this, baseWrapperInterface, "LoginApiResponse").PostLoginData(requestObj);
                }
            }).addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    UtilityCommon.DismissDialogCommon();
                    UtilityCommon.showToast(LoginScreen.this, getString(R.string.server_error));
                }
            });
        } else {
            requestObj.setDevice_token(preference.getFireBaseToken());
            new BaseWrapperClass(LoginScreen.this, baseWrapperInterface, "LoginApiResponse").PostLoginData(requestObj);
        }
    }

    /**
     * As after Register3Activity's login: a passenger goes on to the home screen with the login's
     * profile, a booker to its passengers.
     */
    private void openHome(String loginData) {
        // loginData is the full login JSON saved on success, and its record's user_type picks the
        // route.
        LoginResponse response = new Gson().fromJson(loginData, LoginResponse.class);
        // Only "pax" goes to HomeActivity; every other type goes to the booker's passenger list.
        if (response.getRecord().getUser_type().equals("pax")) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            // HomeActivity reads the support phone and e-mail from this extra.
            intent.putExtra(UtilityCommon.EXTRA_PROFILE_DATA, response);
            startActivity(intent);
        } else {
            startActivity(new Intent(getApplicationContext(), BookerPassengerListActivity.class));
        }
        // Finishing means Back from the next screen does not return here.
        finish();
    }

    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String tag) {
            // Dismissed once for every tag, before the branch runs.
            UtilityCommon.DismissDialogCommon();
            try {
                if (tag.equalsIgnoreCase("LoginApiResponse")) {
                    // Login arrives as a JSONObject, while sign-up and forgot password arrive as
                    // LoginResponse objects.
                    JSONObject mainData = (JSONObject) response;
                    if (mainData.getString("status").equals("success")) {
                        if (chkRemeberMe.isChecked()) {
                            // remove("password") drops any value left under that key in this file.
                            rememberMe.edit().putBoolean("remember", true)
                                    .putString("email", txtUserName.getText().toString().trim())
                                    .remove("password").apply();
                        }
                        preference.setLogedIn("yes");
                        // Saved raw, so a later launch can rebuild the LoginResponse in openHome
                        // without a request.
                        preference.setLoginData(mainData.toString());
                        new UtilityCommon().updateLoginUserPreferences(LoginScreen.this, preference.getLoginData());
                        // A booker books on its own account for the passengers it picks.
                        preference.setBookerID(mainData.getJSONObject("record").getString("account_id"));
                        // Routes from the same text that was just saved.
                        openHome(mainData.toString());
                    } else {
                        UtilityCommon.showAlertDialog(LoginScreen.this, getString(R.string.alert), mainData.getString("message"), false);
                    }
                } else if (tag.equalsIgnoreCase("RegisterStep1ApiResponse")) {
                    LoginResponse loginResponse = (LoginResponse) response;
                    if (loginResponse.getStatus().equals("success")) {
                        // What Register3Activity reads to finish the sign-up and log in.
                        preference.setID(loginResponse.getUser_id());
                        preference.setPASSWORD(txtPassword.getText().toString());
                        // Null server values are stored as empty strings.
                        preference.setGateway(loginResponse.getGateway_id() == null ? "" : loginResponse.getGateway_id());
                        preference.setConnectaPublicKey(loginResponse.getConekta_publickey() == null ? "" : loginResponse.getConekta_publickey());
                        preference.setSquareaApplicationId(loginResponse.getSquareapplicationid() == null ? "" : loginResponse.getSquareapplicationid());
                        startActivity(new Intent(LoginScreen.this, Register3Activity.class));
                    } else {
                        UtilityCommon.showAlertDialog(LoginScreen.this, getString(R.string.alert), loginResponse.getMessage(), false);
                    }
                } else if (tag.equalsIgnoreCase("ForgotPasswordApiResponse")) {
                    LoginResponse loginResponse = (LoginResponse) response;
                    // Shown for success and error alike.
                    UtilityCommon.showAlertDialog(LoginScreen.this, getString(R.string.forgot_password), loginResponse.getMessage(), false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A network failure ends the same way for every tag.
            UtilityCommon.DismissDialogCommon();
            UtilityCommon.showToast(LoginScreen.this, getString(R.string.server_error));
        }
    };
}
