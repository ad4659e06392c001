/*
 * Lets the user build an ordered list of extra stops for a ride and returns it to the calling
 * screen. The list arrives as a parcelable extra and is shown in a RecyclerView whose rows can be
 * dragged. Each stop is filled from a location picked on SetLocationScreen, plus notes, special
 * instructions and a wait time chosen in a dialog. One form serves both adding and editing:
 * EditStop switches the add button's label to "Update This Stop", and BtnAddStop and
 * BtnCountinueClick read that label to know which mode they are in. The list goes back to the
 * caller under "StopsData" with every route index rewritten to match the current order.
 */
package com.teldanor.RideLater;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.limoalliance.elite.R;
import com.teldanor.Adapters.Stops_List_Adapter;
import com.teldanor.Location.SetLocationScreen;
import com.teldanor.Model.Common.CommonPickUpDropOffStopObj;
import com.teldanor.Utility.SimpleItemTouchHelperCallback;
import com.teldanor.Utility.StartDragListener;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;

/**
 * Implements StartDragListener so the adapter can ask this screen to start a drag on a row; see
 * requestDrag.
 */
public class AdditionStopsScreen extends AppCompatActivity implements StartDragListener {
    /**
     * The constant EXTRA_STOP_LIST.
     */
    public final static String EXTRA_STOP_LIST = "stopList";
    /**
     * The M recycler view.
     */
    @BindView(R.id.mrecyclerview)
    RecyclerView mRecyclerView;
    /**
     * The Lb stop address.
     */
    @BindView(R.id.txt_stop_loc)
    TextView lbStopAddress;
    /**
     * The Lb notes.
     */
    @BindView(R.id.txt_manual_add)
    TextView lbNotes;
    /**
     * The Lb wait time.
     */
    @BindView(R.id.txt_wait_time)
    TextView lbWaitTime;
    /**
     * The Lb spcl inst.
     */
    @BindView(R.id.txt_spcl_ins)
    EditText lbSpclInst;
    /**
     * The Lb rearange text.
     */
    @BindView(R.id.lb_rearange)
    TextView lbRearangeText;
    /**
     * The Lb stop detail header.
     */
    @BindView(R.id.lb_stop_detail)
    TextView lbStopDetailHeader;
    /**
     * The Btn add stop.
     */
    @BindView(R.id.btn_add_stop)
    Button btnAddStop;
    /**
     * Request code for SetLocationScreen; onActivityResult acts only on a result carrying this
     * code together with RESULT_OK.
     */
    private int STOP_ACTIVITY_RESULT = 103;
    /**
     * Stops in route order. Every change made to it here is followed by notifyDataSetChanged so
     * the rows match.
     */
    private ArrayList<CommonPickUpDropOffStopObj> StopsList;
    /**
     * The stop the form is working on: either the object returned from SetLocationScreen or the
     * row passed to EditStop. BtnAddStop copies the form's wait time, notes and instructions into
     * it before storing it in the list.
     */
    private CommonPickUpDropOffStopObj storedOrCreateReserStopsGloble;
    private Stops_List_Adapter stops_list_adapter;
    /**
     * Created in setUpItemsDrag and used by requestDrag, so drags can only start after onCreate
     * has run that method.
     */
    private ItemTouchHelper touchHelper;
    /**
     * Index of the row being edited; it is read only while the add button reads "Update This
     * Stop".
     */
    private int editPossion = 0;
    /**
     * Zero-padded hour and minute strings filled by the pickers. They are reset to "00" when the
     * dialog opens and after each confirm, so a dialog that is never changed yields a wait of 0.
     */
    private String hr = "00";
    private String min = "00";
    /**
     * Wait in whole minutes. For example, 01:30 gives 1*60+30 = 90. It is reset after each add or
     * delete and loaded from a stop when that stop is edited.
     */
    private int waitTime = 0;
    /**
     * Device position forwarded to SetLocationScreen; both stay 0.0 when the caller passes none.
     */
    private double currentLatitude;
    private double currentLongitude;

    /**
     * On create.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addition_stops_screen);
        // Binding must follow setContentView, because the binding looks up views under the
        // window's decor view.
        ButterKnife.bind(this);

        // Starts empty so the screen still works when no list is passed or reading the extra
        // throws.
        StopsList = new ArrayList<>();
        try {
            if ((getIntent().getSerializableExtra(EXTRA_STOP_LIST) != null))
                StopsList = getIntent().getParcelableArrayListExtra(EXTRA_STOP_LIST);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // 0.0 is treated as "not given", so the longitude is read only when a non-zero latitude
        // arrived; a longitude sent with a zero latitude stays 0.0.
        if (getIntent().getDoubleExtra(UtilityCommon.EXTRA_CURRENT_LAT, 0.0d) != 0.0d) {
            currentLatitude = getIntent().getDoubleExtra(UtilityCommon.EXTRA_CURRENT_LAT, 0.0d);
            if (getIntent().getDoubleExtra(UtilityCommon.EXTRA_CURRENT_LONG, 0.0d) != 0.0d) {
                currentLongitude = getIntent().getDoubleExtra(UtilityCommon.EXTRA_CURRENT_LONG, 0.0d);
            }
        }


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // The adapter is built from StopsList; the handlers below change StopsList and then call
        // notifyDataSetChanged.
        stops_list_adapter = new Stops_List_Adapter(this, StopsList);
        mRecyclerView.setAdapter(stops_list_adapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(stops_list_adapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Attaches the helper that requestDrag uses and registers this activity as the adapter's
        // drag listener.
        setUpItemsDrag();


    }

    /**
     * Back btn.
     */
    @OnClick(R.id.lb_back_btn)
    public void BackBtn() {
        // Back always returns RESULT_OK with the current list, so added and reordered stops are
        // kept; a location picked but not yet added is dropped.
        Intent intent = new Intent();
        renumberStops();
        // The returned list is taken from the adapter's getArrayListBack and cast for
        // putParcelableArrayListExtra.
        intent.putParcelableArrayListExtra("StopsData", (ArrayList<? extends Parcelable>) stops_list_adapter.getArrayListBack());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back action takes the same path as the on-screen back button, so it also
        // returns the list with RESULT_OK.
        BackBtn();
    }

    /**
     * Btn countinue click.
     */
    @OnClick(R.id.btn_continue)
    public void BtnCountinueClick() {
        // A non-empty address field means a location was picked but not yet saved with the add or
        // update button, so the user is told to press it instead of leaving.
        if (lbStopAddress.getText().toString().length() > 0) {
            // The label tells which mode the form is in; "Update This Stop" means an edit is
            // pending.
            if (!btnAddStop.getText().toString().equals("Update This Stop")) {
                UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please click on <b>Add This Stop button</b> to proceed.", true);
            } else {
                UtilityCommon.showAlertDialog(this, getResources().getString(com.rilixtech.R.string.app_name), "Please click on <b>Update This Stop button</b> to Update this place as your stop.", true);
            }
        } else if (StopsList.size() <= 0) {
            // With nothing pending and no stops at all, continuing is refused and the address
            // field is marked red.
            lbStopAddress.setBackgroundResource(R.drawable.rsrv_pu_loc_red);
            lbStopAddress.setError("Please add stop location.");
            Toast.makeText(this, "Please add stop location.", Toast.LENGTH_SHORT).show();
        } else {
            renumberStops();
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("StopsData", (ArrayList<? extends Parcelable>) stops_list_adapter.getArrayListBack());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Btn add stop.
     */
    @OnClick(R.id.btn_add_stop)
    public void BtnAddStop() {
        Utility.hideSoftKeyboard(AdditionStopsScreen.this);
        // TextView.length() is the length of its text, so an empty address means no location has
        // been picked since the form was last cleared.
        if (lbStopAddress.length() <= 0) {
            lbStopAddress.setBackgroundResource(R.drawable.rsrv_pu_loc_red);
            lbWaitTime.setBackgroundResource(R.drawable.rsrv_pu_loc_red);
            lbStopAddress.setError("Please add stop location.");
            Toast.makeText(this, "Please add stop location.", Toast.LENGTH_SHORT).show();
        } else {
            lbStopAddress.setBackgroundResource(R.drawable.booker_searchin);
            lbWaitTime.setBackgroundResource(R.drawable.booker_searchin);
            lbStopAddress.setError(null);


            // Every stop saved here gets the type "Address".
            storedOrCreateReserStopsGloble.setType("Address");
            // Wait time is stored as text in whole minutes, so a 00:45 choice is stored as "45".
            storedOrCreateReserStopsGloble.setWait_time("" + waitTime);
            storedOrCreateReserStopsGloble.setNotes(lbNotes.getText().toString());
            storedOrCreateReserStopsGloble.setCross_road(lbSpclInst.getText().toString());
            // The route index is the list size at the moment of adding, or the edited position on
            // an update. Stops are renumbered before the list is returned, so dragging is kept.
            storedOrCreateReserStopsGloble.setRouteindex(btnAddStop.getText().equals("Update This Stop") ? editPossion : StopsList.size());
            // In update mode the stop replaces the entry at editPossion; otherwise it is appended
            // at the end.
            if (btnAddStop.getText().equals("Update This Stop"))
                StopsList.set(editPossion, storedOrCreateReserStopsGloble);
            else {
                StopsList.add(storedOrCreateReserStopsGloble);
            }

            // Resetting the label leaves update mode, so the next save appends.
            btnAddStop.setText("Add This Stop");
            stops_list_adapter.notifyDataSetChanged();

            if (StopsList.size() >= 1) {
                lbRearangeText.setVisibility(View.VISIBLE);
                lbStopDetailHeader.setVisibility(View.VISIBLE);
            } else {
                lbRearangeText.setVisibility(View.GONE);
                lbStopDetailHeader.setVisibility(View.GONE);
            }
            // The form is cleared for the next stop, including waitTime.
            waitTime = 0;
            lbWaitTime.setText("");
            lbStopAddress.setText("");
            lbNotes.setText("");
            lbSpclInst.setText("");
        }
    }

    /**
     * Wait time.
     */
    @OnClick(R.id.txt_wait_time)
    public void WaitTime() {
        showWaitTimeDialog();
    }

    /**
     * Pick up address call.
     */
    @OnClick(R.id.txt_stop_loc)
    public void PickUpAddressCall() {
        // Opens the location picker in "stops" mode and passes the device position as strings,
        // which are "0.0" when no position was given.
        Intent intent = new Intent(this, SetLocationScreen.class);
        intent.putExtra(UtilityCommon.EXTRA_ADDRESS_TYPE, "stops");
        intent.putExtra(UtilityCommon.EXTRA_PICKUP_LAT, "" + currentLatitude);
        intent.putExtra(UtilityCommon.EXTRA_PICKUP_LONG, "" + currentLongitude);

        startActivityForResult(intent, STOP_ACTIVITY_RESULT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == STOP_ACTIVITY_RESULT && resultCode == RESULT_OK) {
            // The picked location replaces whatever stop the form held, including one loaded by
            // EditStop; in update mode this new object is what BtnAddStop writes at editPossion.
            storedOrCreateReserStopsGloble = data.getParcelableExtra("LocationData");
            String address = storedOrCreateReserStopsGloble.getAddress();
            lbStopAddress.setText(address);
            // Green marks the address as filled, while the wait time is marked red until one is
            // chosen.
            lbStopAddress.setBackgroundResource(R.drawable.rsrv_pu_loc_gre);
            lbWaitTime.setBackgroundResource(R.drawable.rsrv_pu_loc_red);
            lbStopAddress.setError(null);
        }
        // The superclass gets every result, including the ones not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delete stop.
     *
     * @param bookingStop the booking stop
     * @param pos         the pos
     */
    public void DeleteStop(CommonPickUpDropOffStopObj bookingStop, int pos) {
        // Removes the row at pos; ArrayList.remove throws IndexOutOfBoundsException if pos is
        // outside the list.
        StopsList.remove(pos);
        stops_list_adapter.notifyDataSetChanged();
        // Later rows shift down by one after the removal, so a pending edit is dropped and the
        // form is cleared rather than left pointing at a different stop.
        btnAddStop.setText("Add This Stop");
        if (StopsList.size() <= 0) {
            lbStopDetailHeader.setVisibility(View.GONE);
            lbRearangeText.setVisibility(View.GONE);
        }
        waitTime = 0;
        lbWaitTime.setText("");
        lbStopAddress.setText("");
        lbNotes.setText("");
        lbSpclInst.setText("");
    }

    /**
     * Edit stop.
     *
     * @param stop the stop
     * @param pos  the pos
     */
    public void EditStop(CommonPickUpDropOffStopObj stop, int pos) {
        editPossion = pos;
        storedOrCreateReserStopsGloble = new CommonPickUpDropOffStopObj();
        // The passed object itself is kept, not a copy, so BtnAddStop writes the form values into
        // it before StopsList.set.
        storedOrCreateReserStopsGloble = stop;
        lbStopAddress.setText(storedOrCreateReserStopsGloble.getAddress());
        lbNotes.setText(storedOrCreateReserStopsGloble.getNotes());
        lbWaitTime.setText(storedOrCreateReserStopsGloble.getWait_time());
        try {
            // The wait is stored as minute text; anything Integer.parseInt rejects, including
            // null, gives 0.
            waitTime = Integer.parseInt(storedOrCreateReserStopsGloble.getWait_time());
        } catch (NumberFormatException e) {
            waitTime = 0;
        }
        lbSpclInst.setText(storedOrCreateReserStopsGloble.getCross_road());
        btnAddStop.setText("Update This Stop");

    }

    /**
     * Show wait time dialog.
     */
    public void showWaitTimeDialog() {
        // A new dialog is built on every tap, and its pickers start at 00:00 rather than at the
        // stop's current wait.
        Dialog dialog = new Dialog(AdditionStopsScreen.this);
        dialog.setContentView(R.layout.dialog_wait_time);
        dialog.show();

        TextView title_name = (TextView) dialog.findViewById(R.id.title_name);
        TextView btnSetDT = (TextView) dialog.findViewById(R.id.btnSetDT);

        // Tapping the title closes the dialog without changing waitTime or the label.
        title_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        NumberPicker picker_hours = dialog.findViewById(R.id.picker_hours);
        NumberPicker picker_min = dialog.findViewById(R.id.picker_min);
        // The hours picker allows 0 to 50. Minutes allow 0 to 59.
        picker_hours.setMaxValue(50);
        picker_hours.setMinValue(0);
        picker_hours.setValue(0);

        picker_min.setMaxValue(59);
        picker_min.setMinValue(0);
        picker_min.setValue(0);
        hr = "00";
        min = "00";

        picker_hours.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                // i1 is the new value; a single digit is padded, so 7 becomes "07" while 12 stays
                // "12".
                if (i1 < 10)
                    hr = "0" + i1;
                else
                    hr = "" + i1;
            }
        });

        picker_min.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {
                if (i1 < 10)
                    min = "0" + i1;
                else
                    min = "" + i1;
            }
        });

        btnSetDT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 00:00 gets the plain field background, and any other time gets the green one.
                if (hr.equals("00") && min.equals("00")) {
                    lbWaitTime.setBackgroundResource(R.drawable.manual_add_feild);
                } else {
                    lbWaitTime.setBackgroundResource(R.drawable.rsrv_pu_loc_gre);
                }
                lbWaitTime.setText(hr + ":" + min);
                // For example, 12 hours and 5 minutes shows "12:05" and gives 12*60+5 = 725; the
                // largest possible value is 50*60+59 = 3059.
                waitTime = (Integer.parseInt(hr) * 60) + Integer.parseInt(min);
                hr = "00";
                min = "00";
                dialog.dismiss();
            }
        });


    }

    /**
     * Sets up items drag.
     */
    private void setUpItemsDrag() {
        //Attach itemTouchHelper
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(stops_list_adapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mRecyclerView);

        //Set ItemDrag listener
        stops_list_adapter.setOnDragListener(this);
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter through the listener registered in setUpItemsDrag.
        touchHelper.startDrag(viewHolder);
    }

    /**
     * Route indexes become 0 to n-1 in the list's current order; for example, after the third of
     * three stops is dragged to the top it gets 0, and the other two get 1 and 2.
     */
    private void renumberStops() {
        for (int i = 0; i < StopsList.size(); i++) {
            StopsList.get(i).setRouteindex(i);
        }
    }

}
