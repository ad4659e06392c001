/*
 * Collects additional passengers for a reservation: the list arrives in the launching Intent, is
 * shown in a RecyclerView through AdditionalPassengersAdapter, and is edited through one form of
 * four fields. The add button doubles as an update button: EditStop fills the form, stores the row
 * index in editPossion and relabels the button, and AddGuestPassDetail then replaces that row
 * instead of appending. Text watchers swap each field's background as it becomes empty or filled.
 * Confirm returns the list under "AddPassData" with RESULT_OK, but only when passengersAdded finds
 * a non-empty list and no first name left unsaved in the form.
 */
package com.teldanor.RideLater;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.limoalliance.elite.R;
import com.teldanor.Adapters.AdditionalPassengersAdapter;
import com.teldanor.Model.Response.GetReservationResponseGSRecordsAdditionalPassanger;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;

public class ReservationPaymentScreen extends AppCompatActivity {
    /**
     * Index of the row being edited; EditStop sets it, and AddGuestPassDetail reads it only while
     * the add button shows the update label.
     */
    private int editPossion = 0;
    @BindView(R.id.lb_back_btn)
    TextView lb_back_btn;
    @BindView(R.id.txt_f_name)
    EditText txtFirstName;
    @BindView(R.id.txt_l_name)
    EditText txtLastName;
    @BindView(R.id.txt_email_add)
    EditText txtEmailAdd;
    @BindView(R.id.txt_phn_no)
    EditText txtPhnNo;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.lb_btn_add)
    TextView lbBtnAdd;
    @BindView(R.id.showFareToDriver)
    CheckBox chkIsShowToDriver;
    @BindView(R.id.mrecyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_guest)
    LinearLayout layoutGuest;
    @BindView(R.id.fakeView)
    TextView fakeView;
    @BindView(R.id.tvHeader)
    TextView tvHeader;
    @BindDrawable(R.drawable.manual_add_feild)
    Drawable no_of_pas_feild;
    @BindDrawable(R.drawable.resrv_green_round)
    Drawable btnAddGusGreen;
    @BindDrawable(R.drawable.rsrv_confirm)
    Drawable confirmBtnGrn;
    @BindDrawable(R.drawable.rsrv_stop_loc_red)
    Drawable rsrv_stop_locRed;
    @BindDrawable(R.drawable.resv_pick_up_date)
    Drawable resv_pick_upDate;
    @BindDrawable (R.drawable.rsrv_pu_loc_gre)
    Drawable rsrvPuDateGreen;
    @BindDrawable(R.drawable.rsrv_pu_loc_red)
    Drawable rsrv_pu_loc_red;
    /**
     * The adapter is given this same list, so changes made here show up after
     * notifyDataSetChanged; the reference must stay shared between the two.
     */
    private ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> passengersList;
    private AdditionalPassengersAdapter passanger_list_adapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_payment_screen);
        // ButterKnife.bind must run before any bound field is used; it fills the views and
        // drawables above through the generated binding class.
        ButterKnife.bind(this);
        lb_back_btn.setText("Add Additional Passenger(s)");
        passengersList = new ArrayList<>();
        // Replaces the empty list created just above with the caller's list, read under
        // UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE.
        passengersList = getIntent().getParcelableArrayListExtra(UtilityCommon.EXTRA_ADD_PASS_DATA_TYPE);

        layoutGuest.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        passanger_list_adapter = new AdditionalPassengersAdapter(this, passengersList);
        mRecyclerView.setAdapter(passanger_list_adapter);
    }

    @OnClick(R.id.lb_back_btn)
    public void BackBtn() {
        finish();
    }

    @OnTextChanged(value = R.id.txt_f_name,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterFnameInput(Editable editable) {
        // Any non-empty text, even a single space, counts as filled: the field gets the
        // resv_pick_upDate drawable and its error is cleared; emptying it sets rsrv_stop_locRed.
        if (editable.length() > 0) {
            txtFirstName.setBackground(resv_pick_upDate);
            txtFirstName.setError(null);
        } else {
            txtFirstName.setBackground(rsrv_stop_locRed);
        }
    }

    @OnTextChanged(value = R.id.txt_l_name,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterLnameInput(Editable editable) {
        if (editable.length() > 0) {
            txtLastName.setBackground(resv_pick_upDate);
            txtLastName.setError(null);
        } else {
            txtLastName.setBackground(rsrv_stop_locRed);
        }
    }

    @OnTextChanged(value = R.id.txt_email_add,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterEmailInput(Editable editable) {
        if (editable.length() > 0) {
            // Loads drawables by resource ID on each change instead of using bound fields; these
            // are the same resources bound to rsrvPuDateGreen and rsrv_pu_loc_red, which the phone
            // watcher uses.
            txtEmailAdd.setBackgroundResource(R.drawable.rsrv_pu_loc_gre);
            txtEmailAdd.setError(null);
        } else {
            txtEmailAdd.setBackgroundResource(R.drawable.rsrv_pu_loc_red);
        }
    }

    @OnTextChanged(value = R.id.txt_phn_no,
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterMobileInput(Editable editable) {
        if (editable.length() > 0) {
            txtPhnNo.setBackground(rsrvPuDateGreen);
            txtPhnNo.setError(null);
        } else {
            txtPhnNo.setBackground(rsrv_pu_loc_red);
        }
    }

    @OnClick(R.id.btn_confirm)
    public void ButtonBook() {
        SetResultDataInObj();
    }

    private void SetResultDataInObj() {
        Utility.hideSoftKeyboard(ReservationPaymentScreen.this);
        // When the check fails, the activity stays open and passengersAdded has already shown an
        // alert.
        if (passengersAdded(passengersList)) {
            Intent i = new Intent();
            i.putParcelableArrayListExtra("AddPassData", passengersList);
            setResult(RESULT_OK, i);
            finish();
        }
    }

    /**
     * Returns false with an alert in two cases: the list is empty, or the first-name field still
     * holds text. Example: two passengers listed and "Ann" typed but not added gives the Add
     * Passenger alert and false. A null list skips the empty check.
     */
    private boolean passengersAdded(ArrayList<GetReservationResponseGSRecordsAdditionalPassanger> passengerArrayList) {
        boolean isAdded = true;
        Boolean result = true;
        if (passengerArrayList != null && passengerArrayList.size() <= 0) {
            isAdded = false;
            UtilityCommon.showAlertDialog(ReservationPaymentScreen.this, null,
                    "Please Enter Passenger Details And Click On Add Passenger Button To Continue", result);
        }

        // A first name still typed in the form means the passenger was not added or updated yet
        if (isAdded && txtFirstName.getText().toString().length() > 0) {
            // The alert names the button by its current label, compared ignoring case, so while
            // editing the message asks for Update instead of Add.
            if (!lbBtnAdd.getText().toString().equalsIgnoreCase(getResources().getString(R.string.update_passenger))) {
                UtilityCommon.showAlertDialog(ReservationPaymentScreen.this,
                        getResources().getString(com.rilixtech.R.string.app_name),
                        "Please click on <b>Add Passenger button</b> to proceed.", result);
            } else {
                UtilityCommon.showAlertDialog(ReservationPaymentScreen.this,
                        getResources().getString(com.rilixtech.R.string.app_name),
                        "Please click on <b>Update Passenger button</b> to proceed.", result);
            }
            isAdded = false;
        }
        return isAdded;
    }

    @OnClick(R.id.lb_btn_add)
    public void AddGuestPassDetail() {
        Utility.hideSoftKeyboard(ReservationPaymentScreen.this);
        // Only first and last name are required; email and phone are stored trimmed even when
        // empty, while names are stored untrimmed.
        if (validateDetails()) {
            tvHeader.setText("Please fill additional passenger details");
            GetReservationResponseGSRecordsAdditionalPassanger addPassangerObj = new GetReservationResponseGSRecordsAdditionalPassanger();
            addPassangerObj.setFirstName(txtFirstName.getText().toString());
            addPassangerObj.setLastName(txtLastName.getText().toString());
            addPassangerObj.setEmail(txtEmailAdd.getText().toString().trim());
            addPassangerObj.setMobile(txtPhnNo.getText().toString().trim());
            // New passengers get id "0"; an edit instead copies the replaced row's id so that row
            // keeps its id.
            addPassangerObj.setPassengerId("0");
            // Update mode is detected from the button label, which EditStop sets and the line
            // below resets; editPossion is read only in this branch.
            if (lbBtnAdd.getText().equals(getResources().getString(R.string.update_passenger))) {
                addPassangerObj.setPassengerId(passengersList.get(editPossion).getPassengerId());
                passengersList.set(editPossion, addPassangerObj);
            } else {
                passengersList.add(addPassangerObj);
            }
            // Resetting the label leaves update mode, so the next click appends.
            lbBtnAdd.setText(getResources().getString(R.string.add_passenger));
            passanger_list_adapter.notifyDataSetChanged();
            txtFirstName.setText("");
            txtLastName.setText("");
            txtPhnNo.setText("");
            txtEmailAdd.setText("");
            txtLastName.setText("");
            // These must follow the setText("") calls: clearing a field fires its text watcher,
            // which sets the empty-field drawable, and this overrides it.
            txtFirstName.setBackground(no_of_pas_feild);
            txtLastName.setBackground(no_of_pas_feild);
            txtEmailAdd.setBackground(no_of_pas_feild);
            txtPhnNo.setBackground(no_of_pas_feild);
            // Moves focus to fakeView so no form field keeps it.
            fakeView.requestFocus();
        }
    }

    /**
     * Checks both names so both errors can show at once, marking each empty one with
     * rsrv_stop_locRed and an error message. Example: first "Ann", last "" flags only the last
     * name and returns false.
     */
    private boolean validateDetails() {
        boolean isValidDetails = false;
        boolean isFirstNameValid = false;
        if (txtFirstName.getText() != null) {
            if (txtFirstName.getText().toString().length() <= 0) {
                txtFirstName.setBackground(rsrv_stop_locRed);
                txtFirstName.setError("Enter valid Name");
            } else {
                isFirstNameValid = true;
            }
        }

        if (txtLastName.getText() != null) {
            if (txtLastName.getText().toString().length() <= 0) {
                txtLastName.setBackground(rsrv_stop_locRed);
                txtLastName.setError("Enter valid Name");
            } else {
                // The result starts false and becomes true only here, and only if the first name
                // also passed.
                isValidDetails = isFirstNameValid;
            }
        }

        return isValidDetails;
    }

    /**
     * Removes the row at the given position, refreshes the list, leaves update mode and clears the
     * form. The backgrounds are not reset here, so the watchers leave each cleared field on its
     * empty-field drawable.
     */
    public void DeleteStop(int position) {
        passengersList.remove(position);
        passanger_list_adapter.notifyDataSetChanged();
        lbBtnAdd.setText(getResources().getString(R.string.add_passenger));
        txtFirstName.setText("");
        txtLastName.setText("");
        txtPhnNo.setText("");
        txtEmailAdd.setText("");
        txtLastName.setText("");
    }

    /**
     * Puts a passenger into the form and switches to update mode, so the next add-button click
     * replaces the entry at this position. Row 0 gets a different header than the rest. Filling
     * the fields fires the watchers, which set the filled backgrounds for non-empty values.
     */
    public void EditStop(GetReservationResponseGSRecordsAdditionalPassanger passanger, int position) {
        if (position == 0) {
            tvHeader.setText("Please fill passenger details");
        } else {
            tvHeader.setText("Please fill additional passenger details");
        }
        editPossion = position;
        // Enables the add button and gives it the resrv_green_round background, whatever state it
        // had before.
        lbBtnAdd.setEnabled(true);
        lbBtnAdd.setBackgroundResource(R.drawable.resrv_green_round);
        txtFirstName.setText(passanger.getFirstName());
        txtLastName.setText(passanger.getLastName());
        txtEmailAdd.setText(passanger.getEmail());
        txtPhnNo.setText(passanger.getMobile());
        lbBtnAdd.setText(getResources().getString(R.string.update_passenger));
    }

    /**
     * Both lifecycle overrides only delegate to the superclass.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
