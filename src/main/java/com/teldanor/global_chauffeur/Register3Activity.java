/*
 * Runs the last step of sign-up: it collects the first and last name, an optional company code
 * checked against the server, a payment method, an optional profile photo and acceptance of the
 * terms, then posts the registration. After a successful registration it logs in with the stored
 * password and opens the screen that matches the user type. Every server call goes through
 * BaseWrapperClass with a request-type tag, and baseWrapperInterface picks the response branch by
 * that tag. Callbacks and activity results fill string fields such as acc_comp_id, billingId, the
 * card fields and imgString, and SaveInfo reads them all when the request is built. The payment
 * list arrives asynchronously from getPaymentMethods, so until it arrives a tap on the payment
 * field goes straight to card entry.
 */
package com.teldanor.global_chauffeur;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.teldanor.BookerSection.BookerPassengerListActivity;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Common.VerifyCompanyRequestGS;
import com.teldanor.Model.Request.LoginRequestGS;
import com.teldanor.Model.Request.RegistrationRequestGS;
import com.teldanor.Model.Request.VerificationCommonGS;
import com.teldanor.Model.Response.GetPaymentMethodGS;
import com.teldanor.Model.Response.GetPaymentMethodGSRecord;
import com.teldanor.Model.Response.LoginResponse;
import com.teldanor.Utility.CircleImageView;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;
import com.squareup.picasso.Picasso;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;
import io.conekta.conektasdk.Card;
import io.conekta.conektasdk.Conekta;
import io.conekta.conektasdk.Token;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import sqip.CardDetails;
import sqip.CardEntry;
import sqip.InAppPaymentsSdk;

public class Register3Activity extends AppCompatActivity {

    /**
     * Request code for the card scanner, matched in onActivityResult. It is 100, which keeps it
     * apart from the photo codes 1 and 2 and the card entry code 101.
     */
    private int MY_SCAN_REQUEST_CODE = 100;

    /**
     * These view fields are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have both run.
     */
    @BindView(R.id.btn_cancel_submit)
    Button btnCancel;

    @BindView(R.id.btn_setup_profile_next)
    Button btnNext;

    @BindView(R.id.checkboxPrivacy)
    CheckBox checkboxPrivacy;

    @BindView(R.id.textViewPrivacy)
    TextView textViewPrivacy;


    @BindView(R.id.edit_register_Name)
    EditText edit_firstName;
    @BindView(R.id.edit_register_last_name)
    EditText edit_LastName;

    /**
     * Tapping this view opens the payment picker. It then shows the chosen method or a masked card
     * number, and it gets a red border when the server returns no payment methods.
     */
    @BindView(R.id.txt_card_Number)
    TextView txt_Card_Number;

    @BindView(R.id.edit_register_zip_code)
    EditText txtZip;

    /**
     * Looked up by hand in onCreate rather than bound, though the click handler on the same id is
     * still wired by ButterKnife.
     */
    private CircleImageView profile_Image;

    /**
     * Holds the company code. Any non-empty value must be verified, which sets acc_comp_id, before
     * NextBtnClick allows submission, and the trimmed text is sent as the unique code.
     */
    @BindView(R.id.autocomplete)
    EditText atvPlaces;

    @BindView(R.id.verify_check)
    CheckBox verify_company;

    /**
     * Labels shown in the payment picker, kept in the same order as getPaymentMethodList so that a
     * dialog index points to the matching record in both lists.
     */
    private ArrayList<String> paymentMethod;

    /**
     * Card details shared between the card callbacks and SaveInfo. They start empty, the scanner
     * path or the card entry path fills them, and SaveInfo sends them only when billingId is "2".
     * connectaToken stays empty unless Conekta returns a token, and that decides whether the CVV
     * is sent.
     */
    private String strCardType = "",cardNumber = "", cardHolderName = "", cardcvv = "", cardExpiryDate = "" , connectaToken = "" ,billingId = "",
            square_nounce="", card_brand_square="",last_4_square="", exp_date_square="",is_encrypted="";

    /**
     * imgString is the Base64 JPEG of the profile photo and stays null until a photo is picked or
     * captured. strRegisterMsg keeps the registration reply so it can be shown once the automatic
     * login succeeds.
     */
    private String imgString, strRegisterMsg;

    private GlobalPassengerPreference preference = null;

    /**
     * Payment records from the server. This is null until the payment method response arrives, and
     * showPaymentMethodType reads it by dialog index.
     */
    private List<GetPaymentMethodGSRecord> getPaymentMethodList;


    /**
     * acc_comp_id and alias_id come from a successful company check and are cleared whenever the
     * check is undone. The gateway id, Conekta public key and Square application id are read from
     * preferences in onCreate. exp_date and exp_year hold the scanned expiry month and year as
     * text.
     */
    private String acc_comp_id = "", alias_id = "" , gateway="", conektaPublicKey="",squareapplicationid="", version="", exp_date="",exp_year="";

    /**
     * Id of the last method chosen in the picker. It is set even before card entry finishes.
     */
    private String selectedPaymentMethod = "";

    /**
     * Matches the request code 1 used when the camera capture intent is started.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_register_step_three);
        // Binding needs the layout inflated first, so this call must come after setContentView.
        ButterKnife.bind(this);
        preference = GlobalPassengerPreference.getInstance(this);
        profile_Image = (CircleImageView) findViewById(R.id.profile_image);

        // When the box is checked and a code is present, old ids are cleared and verification
        // starts. With no code the box is unchecked again, which re-enters this listener on the
        // unchecked branch. Unchecking clears the ids and the code text, so a failed verification
        // also empties the field.
        verify_company.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    if(atvPlaces.getText().toString().trim().length() > 0){
                        acc_comp_id = "";
                        alias_id = "";
                        VerifyCompany(atvPlaces.getText().toString().trim());
                    }else{
                        UtilityCommon.showAlertDialog(Register3Activity.this, "No Input", "Please enter the company code", true);
                        verify_company.setChecked(false);
                    }
                }else{
                    acc_comp_id = "";
                    alias_id = "";
                    atvPlaces.setText("");
                    verify_company.setChecked(false);
                }
            }
        });

        textViewPrivacy.setText(Html.fromHtml("I accept <u><font color=\"#0000ff\">Terms & Privacy Policy</font></u>", Html.FROM_HTML_MODE_LEGACY));
        // Only the label opens the policy page through ACTION_VIEW. Acceptance itself comes from
        // checkboxPrivacy, which this click does not change.
        textViewPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.company.example/privacypolicy/"));
                startActivity(intent);

            }
        });

        paymentMethod = new ArrayList<>();
        // The gateway id decides which card entry flow select_add_Card_type starts and which
        // branch onActivityResult takes for the result.
        gateway = preference.getGateway();
        conektaPublicKey = preference.getConnectaPublicKey();
        squareapplicationid = preference.getSquareaApplicationId();

        // versionName is sent with the registration and login requests. If the lookup fails,
        // version stays empty.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        }catch (Exception ex){}


        // Starts the one payment method fetch. Its reply appends to paymentMethod in the
        // GetPaymentMethodApiResponse branch.
        getPaymentMethods();

    }

    @OnClick(R.id.profile_image)
    public void ProfilePickClick() {
        selectImage();
    }

    @OnClick(R.id.txt_card_Number)
    public void PaymentItemBtnClick() {
        // An empty label list means the methods have not arrived or the server returned none. In
        // either case the user goes straight to the card type choice.
        if (paymentMethod.size() > 0) {
            showPaymentMethodType();
        }else{
            AddType();
        }
    }

    @OnClick(R.id.btn_cancel_submit)
    public void CancelBtnClick() {
        DialogCancelRegistration();
    }

    @OnClick(R.id.btn_setup_profile_next)
    public void NextBtnClick() {

        // Checks run in order and only the first failure is shown. For example, with both names
        // filled, a code typed but not verified and no payment chosen, only the company code alert
        // appears. An empty billingId means no payment method has been completed.
        if (edit_firstName.getText().toString().trim().length() <= 0) {
            UtilityCommon.showAlertDialog(this, getResources().getString(R.string.alert),
                    "Please enter first name.",false);
        } else if (edit_LastName.getText().toString().trim().length() <= 0) {
            UtilityCommon.showAlertDialog(this, getResources().getString(R.string.alert),
                    "Please enter last name.",false);
        } else if (atvPlaces.getText().toString().trim().length() > 0 && acc_comp_id.equals("")) {
            UtilityCommon.showAlertDialog(this, getResources().getString(R.string.alert),
                    "Please verify the company code before submitting.",false);
        }  else if (billingId.isEmpty()) {
            UtilityCommon.showAlertDialog(this, getResources().getString(R.string.alert),
                    "Please select payment to complete the setup.",false);
        }else if (!checkboxPrivacy.isChecked()) {
            UtilityCommon.showAlertDialog(this, getResources().getString(R.string.alert),
                    getResources().getString(R.string.term_condition_validation),false);
        } else {
            if(selectedPaymentMethod.equals("2")) {
                Log.e("","saveInfo==");
                SaveInfo();
            }else{
                Log.e("","saveInfo==");
                SaveInfo();
            }
        }
    }

    /**
     * Builds the dialog from the labels. The chosen index is also used on getPaymentMethodList, so
     * both lists must keep the same order. Id "2" starts card entry and leaves billingId to be set
     * later by the card result. Any other id is used directly as billingId, with its label shown.
     */
    private void showPaymentMethodType(){
        String[] item = new String[paymentMethod.size()];
        CharSequence[] itemArray = paymentMethod.toArray(item);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Make your selection");
        builder.setItems(itemArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                selectedPaymentMethod = getPaymentMethodList.get(item).getId();
                if (getPaymentMethodList.get(item).getId().equals("2")) {
                    AddType();

                } else {
                    billingId = getPaymentMethodList.get(item).getId();
                    txt_Card_Number.setText(paymentMethod.get(item));
                }
            }
        });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * The dialog cannot be dismissed from outside, so only its two buttons close it. Yes closes it
     * first and then sends the cancel request to the server.
     */
    public void DialogCancelRegistration() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_baggage);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView lb_title = (TextView) dialog.findViewById(R.id.lb_title);
        TextView msg = (TextView) dialog.findViewById(R.id.lb_msg);
        lb_title.setVisibility(View.VISIBLE);
        lb_title.setText("Confirmation");
        msg.setText("Do you want to cancel registration process?");
        Button no = (Button) dialog.findViewById(R.id.lb_btn_no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        Button yes = (Button) dialog.findViewById(R.id.lb_btn_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                CancelRequest();
            }
        });
        dialog.show();
    }

    /**
     * Show add Profile pic dailog
     */
    private void selectImage() {
        // Options are matched by their label text, so a change to one of these strings must also
        // be made in the comparisons below. On the gallery path, Android 13 and later need
        // READ_MEDIA_IMAGES and older versions need WRITE_EXTERNAL_STORAGE. Request code 2 is used
        // both for the permission and for the picker result, so onRequestPermissionsResult can
        // open the picker after the permission is granted.
        final CharSequence[] options = {"Take Photo", "Photo Gallery", "Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    click_photo();
                } else if (options[item].equals("Photo Gallery")) {

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(Register3Activity.this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(Register3Activity.this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, 2);
                        }else{
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(intent, 2);
                        }
                    }else{
                        if (ContextCompat.checkSelfPermission(Register3Activity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(Register3Activity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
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

    /**
     * Asks for the camera permission first with code 3, then the media or storage permission also
     * with code 3, and only then starts capture with code 1. When both permissions are missing,
     * the second prompt is chained from onRequestPermissionsResult.
     */
    private void click_photo() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
        } else {

            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(Register3Activity.this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Register3Activity.this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, 3);
                }else{
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 1);
                }
            }else{
                if (ContextCompat.checkSelfPermission(Register3Activity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(Register3Activity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, 1);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled activity returns RESULT_CANCELED, which is 0, so canceled picks, captures and
        // scans are ignored here.
        if (resultCode != 0) {
            if (requestCode == REQUEST_IMAGE_CAPTURE) {
                try {
//                    Inserting the captured Image to the imageView
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    // A capture intent without an output URI returns only a small bitmap in the
                    // "data" extra. That bitmap is written to the media store to get a URI Picasso
                    // can load, and the same bitmap is Base64-encoded for upload. Any exception is
                    // logged and the previous photo is kept.
                    Picasso.get().load(getImageUri(this, bitmap)).into(profile_Image);

//                Converting Bitmap to base64 image
                    imgString = Base64.encodeToString(getBytesFromBitmap(bitmap), Base64.NO_WRAP);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (requestCode == 2) {
                // Resolves the picked content URI to a file path through the DATA column and
                // decodes that file. If the query, the path or the decode fails, the exception is
                // caught, and imgString and the displayed image keep their previous values.
                try {
                    Uri filePath = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(filePath, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String imagepath = cursor.getString(columnIndex);
                    cursor.close();
                    Bitmap bitmap = BitmapFactory.decodeFile(imagepath);

                    //Converting back image to base64
                    imgString = Base64.encodeToString(getBytesFromBitmap(bitmap), Base64.NO_WRAP);
                    profile_Image.setImageBitmap(bitmap);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }else if(requestCode == MY_SCAN_REQUEST_CODE ){
                // Runs only when the scanner returned a card. The month is zero-padded for the
                // combined date: month 3 and year 2027 give "03/2027", and month 11 gives
                // "11/2027". exp_date and exp_year keep the unpadded parts for the separate
                // request fields.
                if(data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)){
                    CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                    cardNumber = scanResult.cardNumber.trim();
                    cardHolderName = scanResult.cardholderName.trim();
                    cardcvv = scanResult.cvv.trim();
                    exp_date = String.valueOf(scanResult.expiryMonth);
                    exp_year = scanResult.expiryYear+"";
                    cardExpiryDate="";
                    if(exp_date.length() == 1){
                        cardExpiryDate = "0"+exp_date+"/"+exp_year;
                    }else{
                        cardExpiryDate = exp_date+"/"+exp_year;
                    }

                    try {
                    // Each required value is checked after trimming, and the first empty one stops
                    // the flow with an alert. billingId then stays as it was.
                    if (cardNumber.length() <= 0) {
                        UtilityCommon.showAlertDialog(this, "Error", "Please enter card number.", false);
                    } else if (cardHolderName.length() <= 0) {
                        UtilityCommon.showAlertDialog(this, "Error", "Please enter card holder name.", false);
                    }else if(cardcvv.length() <= 0){
                        UtilityCommon.showAlertDialog(this,"Error","Please enter card cvv number.",false);
                    }else if(cardExpiryDate.length() <= 0){
                        UtilityCommon.showAlertDialog(this,"Error","Please enter expiry date.",false);
                    }else{
                        // For gateway "194" the card is tokenized with Conekta before it is
                        // accepted. Token creation is asynchronous, so billingId is set only when
                        // the token arrives. The label joins the card type to the last four
                        // digits, for example "Personal**** 4242". If there is no "id" in the
                        // reply, the error is logged and no payment counts as chosen.
                        if(!gateway.isEmpty() && gateway.equalsIgnoreCase("194")){
                            Conekta.setPublicKey(conektaPublicKey);
                            Conekta.setApiVersion("0.3.0");
                            Conekta.collectDevice(this);
                            Card card = new Card(cardHolderName,cardNumber,cardcvv,""+exp_date,""+exp_year);
                            Token token = new Token(this);
                            token.onCreateTokenListener(new Token.CreateToken() {
                                @Override
                                public void onCreateTokenReady(JSONObject data) {
                                    try {
                                        String id = data.getString("id");
                                        connectaToken = id;
                                            String requiredString = cardNumber;
                                            String card_num = strCardType + "**** " +requiredString.substring(requiredString.length() - 4);
                                            txt_Card_Number.setText(card_num);
                                            billingId = "2";
                                    }catch (Exception ex){
                                        ex.printStackTrace();
                                    }
                                }
                            });

                            token.create(card);
                        }else {
                            // Other gateways accept the scanned card at once with no token. The
                            // label shows "**** **** **** " and the last four digits, and SaveInfo
                            // then sends the card number and CVV as entered.
                            String requiredString = cardNumber;
                            String card_num = "**** **** **** " +requiredString.substring(requiredString.length() - 4);
                            txt_Card_Number.setText(card_num);
                            billingId = "2";

                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                }
            }else if(requestCode == 101 && resultCode == Activity.RESULT_OK){
                    CardEntry.handleActivityResult(data, (result) -> {
                          if (result.isSuccess()) {
                                CardDetails cardDetails = result.getSuccessValue();
                                sqip.Card card = cardDetails.getCard();
                                String nounce = cardDetails.getNonce();
                                String exp_date;
                                if(String.valueOf(card.getExpirationMonth()).length() == 1){
                                    exp_date = "0"+card.getExpirationMonth()+"/"+card.getExpirationYear();
                                }else{
                                    exp_date = card.getExpirationMonth()+"/"+card.getExpirationYear();
                                }
                                cardExpiryDate = exp_date;
                                square_nounce = nounce;
                                card_brand_square = card.getBrand().name();
                                last_4_square = card.getLastFourDigits();
                                exp_date_square = exp_date;
                                is_encrypted = "2";
                                billingId = "2";
                                String card_num = "**** **** **** " +last_4_square;
                                txt_Card_Number.setText(card_num);
                            } else if (result.isCanceled()) {
                                Toast.makeText(this,"Canceled",Toast.LENGTH_SHORT).show();
                            }
                        }
                    );
            }
        }
    }

    /**
     * Encodes the bitmap as JPEG at quality 70. These are the bytes sent as the Base64 profile
     * image.
     */
    public byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        return stream.toByteArray();
    }

    /**
     * Writes the bitmap into the shared image store under the title "Title" and returns the
     * content URI given back as a string, which is then used to load the preview.
     */
    public Uri getImageUri(Context context, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                inImage,"Title", null);
        return Uri.parse(path);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up action returns to the login screen and finishes this activity, so the step is
        // left rather than popped.
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, LoginScreen.class);
                startActivity(intent);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back is replaced by an explicit jump to the login screen. The default back behavior is
        // never invoked.
        startActivity(new Intent(getApplicationContext(), LoginScreen.class));
        finish();
    }

    /**
     * The dialog can only be left through one of its options. Business or Personal is stored as
     * strCardType, which is sent with the card and used as the prefix of the Conekta card label.
     */
    private void AddType() {
        final CharSequence[] options = {"Business", "Personal","Cancel"};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("Card Type");
        builder.setCancelable(false);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Personal")) {
                    select_add_Card_type("Personal");
                } else if (options[item].equals("Business")) {
                    select_add_Card_type("Business");
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void select_add_Card_type(String add_type) {
        strCardType = add_type;

        // Gateway "197" opens Square card entry with the postal code collected, and the result
        // arrives under code 101. Every other gateway opens the card scanner, which requires
        // expiry, CVV and cardholder name but not a postal code.
        if(!gateway.isEmpty() && gateway.equalsIgnoreCase("197")){
            InAppPaymentsSdk.setSquareApplicationId(squareapplicationid);
            CardEntry.startCardEntryActivity(
                    this,
                /* collectPostalCode= */ true,
                    101);
        }else {
            Intent intent = new Intent(this, CardIOActivity.class)
                    .putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true)
                    .putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true)
                    .putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
                    .putExtra(CardIOActivity.EXTRA_REQUIRE_CARDHOLDER_NAME, true);
            startActivityForResult(intent, MY_SCAN_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 opens the gallery once access is granted. Code 3 rechecks the media or storage
        // permission after the camera grant: if it is missing it is requested again under code 3,
        // which comes back here, and otherwise capture starts. A denial does nothing, so the user
        // must tap again.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                }
                break;
            }

            case 3: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(Register3Activity.this, android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_MEDIA_IMAGES}, 3);
                        }else{
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, 1);
                        }
                    }else{
                        if (ContextCompat.checkSelfPermission(Register3Activity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 3);
                        } else {
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            startActivityForResult(intent, 1);
                        }
                    }
                }
            }
        }
    }

    /**
     * One listener serves every request. The tag passed to BaseWrapperClass chooses the branch,
     * and each branch casts the response to the type that request returns.
     */
    private BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object commonJson, String requestType) {

            // On success the gateway, Conekta key and step-one preferences are cleared. Login
            // follows only when the reply has a username and a password is stored, and the
            // progress dialog is dismissed only later, in the login branch.
            if (requestType.equalsIgnoreCase("RegisterFinalApiResponse")) {

                CommonResponseForAll commonResponse = (CommonResponseForAll) commonJson;
                if (commonResponse != null) {

                    String status = commonResponse.getStatus();
                    if (status.equals("success")) {
                        strRegisterMsg = commonResponse.getMessage();
                        preference.setGateway("");
                        preference.setConnectaPublicKey("");
                        preference.setRegisterStepOne("");
                        if(commonResponse.getUsername() != null && !commonResponse.getUsername().equalsIgnoreCase("") && preference.getPASSWORD() != null && !preference.getPASSWORD().isEmpty()){
                            LoginJsonReq(commonResponse.getUsername(),preference.getPASSWORD());
                        }

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.DismissDialogCommon();
                        UtilityCommon.session_expired(Register3Activity.this);
                    } else if (status.equals("error")) {
                        UtilityCommon.DismissDialogCommon();
                        String stripeEroor = commonResponse.getMessage();
                        Toast.makeText(Register3Activity.this, stripeEroor, Toast.LENGTH_SHORT).show();
                    }
                }

            } else if (requestType.equalsIgnoreCase("LoginApiResponse")) {
                JSONObject mainData = null;
                try {
                    mainData = (JSONObject) commonJson;
                    if (mainData != null) {
                        String QuestionJson = mainData.toString();
                        final LoginResponse responce = new Gson().fromJson(QuestionJson, LoginResponse.class);
                        final String status = mainData.getString("status");

                        try {
                            UtilityCommon.DismissDialogCommon();
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }

                        if (status.equals("success")) {
                            try {
                                UtilityCommon.showToast(Register3Activity.this, strRegisterMsg);
                                preference.setLogedIn("yes");
                                preference.setLoginData(mainData.toString());
                                new UtilityCommon().updateLoginUserPreferences(Register3Activity.this, preference.getLoginData());
                                if(responce.getRecord().getUser_type().equals("pax")){
                                    Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                                    intent.putExtra(UtilityCommon.EXTRA_PROFILE_DATA, responce);
                                    startActivity(intent);
                                    finish();
                                }else{
                                    Intent intent = new Intent(getApplicationContext(), BookerPassengerListActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (status.equals("session_expired")) {
                            UtilityCommon.DismissDialogCommon();
                            UtilityCommon.session_expired(Register3Activity.this);
                        } else if (status.equals("error")) {
                            UtilityCommon.DismissDialogCommon();
                            Intent intent = new Intent(getApplicationContext(), LoginScreen.class);
                            startActivity(intent);
                            finish();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (requestType.equalsIgnoreCase("VerificationCompanyApiResponse")) {
                try{
                    UtilityCommon.DismissDialogCommon();
                }catch (Exception ex){ex.printStackTrace();}

                CommonResponseForAll commonResponse = (CommonResponseForAll) commonJson;
                if (commonResponse != null) {

                    String status = commonResponse.getStatus();

                     if (status.equals("success")) {
                         Toast.makeText(Register3Activity.this,"Company code verified successfully.",Toast.LENGTH_LONG).show();
                         acc_comp_id = commonResponse.getAcc_comp_id();
                         String company_id = commonResponse.getCompany_id();
                         alias_id = commonResponse.getAlias_id();

                        } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(Register3Activity.this);
                    } else if (status.equals("error")) {
                        Toast.makeText(Register3Activity.this,"Wrong Company code. Please try again",Toast.LENGTH_LONG).show();
                         acc_comp_id = "";
                         alias_id = "";
                         verify_company.setChecked(false);
                    }
                }

            } else if (requestType.equalsIgnoreCase("GetPaymentMethodApiResponse")) {
                try{
                    UtilityCommon.DismissDialogCommon();
                }catch (Exception ex){ex.printStackTrace();}

                GetPaymentMethodGS commonResponse = (GetPaymentMethodGS) commonJson;
                if (commonResponse != null) {

                    String status = commonResponse.getStatus();


                    if (status.equals("success")) {
                        getPaymentMethodList = commonResponse.getRecord();

                        if (getPaymentMethodList.size() > 0) {
                            for (GetPaymentMethodGSRecord item : getPaymentMethodList) {
                                paymentMethod.add(item.getPayment_method());
                            }
                        } else{
                            txt_Card_Number.setBackgroundResource(R.drawable.ractangle_red_border);
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(Register3Activity.this);
                        UtilityCommon.DismissDialogCommon();
                    } else if (status.equals("error")) {
                        Toast.makeText(Register3Activity.this,"Wrong Company code. Please try again",Toast.LENGTH_LONG).show();
                        UtilityCommon.DismissDialogCommon();
                    }
                }

            } else if (requestType.equalsIgnoreCase("CancelRegistrationApiResponse")) {
                try{
                    UtilityCommon.DismissDialogCommon();
                }catch (Exception ex){ex.printStackTrace();}

                CommonResponseForAll commonResponse = (CommonResponseForAll) commonJson;
                if (commonResponse != null) {

                    String status = commonResponse.getStatus();


                    if (status.equals("success")) {

                        preference.ClearApp();
                        Toast.makeText(Register3Activity.this, "Registration canceled.", Toast.LENGTH_SHORT).show();
                        Intent loginintent = new Intent(getApplicationContext(), LoginScreen.class);
                        loginintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginintent);
                        finish();

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(Register3Activity.this);
                    } else if (status.equals("error")) {
                        String stripeEroor = commonResponse.getMessage();
                        Toast.makeText(Register3Activity.this, stripeEroor, Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }

        // A failed call only closes the progress dialog. No field changes, so the same action can
        // be retried.
        @Override
        public void onFailure(Throwable t) {
            try{
                UtilityCommon.DismissDialogCommon();
            }catch (Exception ex){ex.printStackTrace();}
        }
    };

    /**
     * Shows a progress dialog and builds the registration from the fields set earlier. The reply
     * is handled in the RegisterFinalApiResponse branch.
     */
    private void SaveInfo() {

        //create dialog
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        }catch (Exception ex){
            ex.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        RegistrationRequestGS requestObj = new RegistrationRequestGS();
        requestObj.setUser_id(preference.getID());
        requestObj.setCompany_id("1076");
        requestObj.setCurrent(UtilityCommon.send_current_date_time());
        requestObj.setAcc_comp_id(acc_comp_id);
        requestObj.setAlias_id(alias_id);
        requestObj.setFirst_name(edit_firstName.getText().toString().trim());
        requestObj.setLast_name(edit_LastName.getText().toString().trim());

        // Card fields are attached only for a card payment, that is billingId "2". Other methods
        // send just their billing id.
        if (billingId.equals("2")) {
            requestObj.setCard_type(strCardType);
            requestObj.setCard_number(cardNumber);
            requestObj.setCc_name(cardHolderName);
            // A card tokenized by Conekta goes with its token and without its CVV; a saved card
            // asks for its CVV again whenever it is charged.
            requestObj.setCvv_number(connectaToken.isEmpty() ? cardcvv : "");
            // The expiry goes as the combined padded date and also as separate month and year. On
            // the Square path the month and year stay empty and exp_date_square carries the date.
            requestObj.setExpiry_date(cardExpiryDate);
            requestObj.setExpiry_month(exp_date);
            requestObj.setExpiry_year(exp_year);
            requestObj.setConektaToken(connectaToken);
            requestObj.setSquare_nounce(square_nounce);
            requestObj.setCard_brand_square(card_brand_square);
            requestObj.setLast_4_square(last_4_square);
            requestObj.setExp_date_square(exp_date_square);
            requestObj.setIs_encrypted(is_encrypted);
            requestObj.setGateway_id(gateway);
        }
        requestObj.setZip_code("");
        // billingId is "2" for any card path, or else the record id chosen in the picker.
        requestObj.setBilling_type_id(billingId);
        // Stays null when no photo was chosen.
        requestObj.setProfile_image(imgString);
        requestObj.setPlatform("android");
        requestObj.setVersion(version);

        // The trimmed company code, or an empty string when none was typed.
        if(atvPlaces.getText().toString().trim().length() > 0){
            requestObj.setUniquecode(atvPlaces.getText().toString().trim());
        }else{
            requestObj.setUniquecode("");
        }

        new BaseWrapperClass(this, baseWrapperInterface, "RegisterFinalApiResponse").PostRegisterFinalStepData(requestObj);
    }

    /**
     * Asks the server to drop the pending registration for the stored user id. The reply clears
     * the app state in the CancelRegistrationApiResponse branch.
     */
    private void CancelRequest() {

        //create dialog
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        }catch (Exception ex){
            ex.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        VerificationCommonGS requestObj = new VerificationCommonGS();
        requestObj.setUser_id(preference.getID());
        requestObj.setCurrent(UtilityCommon.send_current_date_time());
        requestObj.setCompany_id("1076");

        new BaseWrapperClass(this, baseWrapperInterface, "CancelRegistrationApiResponse").PostCancelUser(requestObj);
    }

    /**
     * Fetches the selectable payment methods. The reply fills paymentMethod and
     * getPaymentMethodList in the GetPaymentMethodApiResponse branch.
     */
    private void getPaymentMethods() {

        //create dialog
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        }catch (Exception ex){
            ex.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        CommonRequestForAll requestObj = new CommonRequestForAll();
        requestObj.setCompany_id("1076");

        new BaseWrapperClass(this, baseWrapperInterface, "GetPaymentMethodApiResponse").PostPaymentMethodData(requestObj);
    }

    /**
     * Sends the typed code for checking. Only the reply sets acc_comp_id and alias_id, and until
     * then submission with a code is blocked.
     */
    private void VerifyCompany(String company_code) {

        //create dialog
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        }catch (Exception ex){
            ex.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        VerifyCompanyRequestGS requestObj = new VerifyCompanyRequestGS();
        requestObj.setCode(company_code);
        requestObj.setCompany_id("1076");

        new BaseWrapperClass(this, baseWrapperInterface, "VerificationCompanyApiResponse").PostVerifyCompanyData(requestObj);
    }

    /**
     * Builds the login from the username given back by registration and the stored password, with
     * the long standard-time name of the device time zone. Without a cached messaging token, the
     * token is fetched first, stored, and only then is the login posted. Only a success listener
     * is attached, and it is tied to this activity, so no login is sent if the fetch fails.
     */
    private void LoginJsonReq(String email, String password) {

        final LoginRequestGS requestObj = new LoginRequestGS();
        requestObj.setCompany_id("1076");
        requestObj.setEmail(email);
        requestObj.setPassword(password);
        requestObj.setPlatform("android");
        requestObj.setVersion(version);
        requestObj.setTimezone(Calendar.getInstance().getTimeZone().getDisplayName(false, TimeZone.LONG));
        requestObj.setCurrent(UtilityCommon.send_current_date_time());
        if (preference.getFireBaseToken().length() <= 0) {
            try {
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(this, new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String instanceIdResult) {
                        String mToken = instanceIdResult.toString();
                        preference.setFireBaseToken(mToken);
                        requestObj.setDevice_token(preference.getFireBaseToken());
                        new BaseWrapperClass(Register3Activity.this, baseWrapperInterface, "LoginApiResponse").PostLoginData(requestObj);
                    }
                });
            }catch (Exception ex){
                ex.printStackTrace();
            }
        } else {
            requestObj.setDevice_token(preference.getFireBaseToken());
            new BaseWrapperClass(Register3Activity.this, baseWrapperInterface, "LoginApiResponse").PostLoginData(requestObj);
        }
    }

    /**
     * Shows a dialog that cannot be dismissed from outside. Continue submits the registration only
     * when its accept box is checked, and Cancel just closes it.
     */
    private void dialogCardCharges(){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_signup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        final CheckBox cbAccept = (CheckBox) dialog.findViewById(R.id.chkAccept);

        Button lb_btn_cancel = (Button) dialog.findViewById(R.id.lb_btn_cancel);
        lb_btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        Button lb_btn_continue = (Button) dialog.findViewById(R.id.lb_btn_continue);
        lb_btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(cbAccept.isChecked()){
                  SaveInfo();
                    Log.e("","saveInfo==");
                    dialog.cancel();
                }else{
                    UtilityCommon.showToast(Register3Activity.this, "Please accept term and conditions.");
                }
            }
        });
        dialog.show();
    }
}
