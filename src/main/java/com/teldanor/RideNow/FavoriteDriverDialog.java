/*
 * Shows a dialog-styled activity that lists favourite drivers with their road travel time to the
 * pickup point, and returns the drivers the user ticks. onCreate reads the driver list and the
 * pickup LatLng from the launching Intent and starts one GetDuration task per driver. Each task's
 * result fills in durations on the shared list and raises isSizeSame, and the adapter is set only
 * once every driver has been counted. The select-all box and the Done button read the row
 * checkboxes through the ListView's children. Done returns the chosen drivers and their highest
 * fare via setResult.
 */
package com.teldanor.RideNow;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.FavouriteDriverCustomAdapter;
import com.teldanor.Model.Common.DirectionModel;
import com.teldanor.Model.Response.GetCarListResponse;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.Collections;

public class FavoriteDriverDialog extends AppCompatActivity {
    private ListView listView;
    private ArrayList<GetCarListResponse> getFavouriteDriverList;
    private LatLng pickUpLatLng;
    /**
     * Counts the drivers that have received a duration; it is compared with the list size to
     * decide when to show the list.
     */
    private int isSizeSame = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_fav_driver);
        ButterKnife.bind(this);
        listView = findViewById(R.id.fav_list);
        getFavouriteDriverList = new ArrayList<>();
        if (getIntent() != null) {
            if (getIntent().getExtras().getParcelableArrayList(UtilityCommon.EXTRA_CAR_LIST_DATA) != null) {
                getFavouriteDriverList = getIntent().getExtras().getParcelableArrayList(UtilityCommon.EXTRA_CAR_LIST_DATA);
            }
            if (getIntent().getParcelableExtra(UtilityCommon.EXTRA_DATA) != null) {
                pickUpLatLng = getIntent().getExtras().getParcelable(UtilityCommon.EXTRA_DATA);
            }
        }
        for (int i = 0; i < getFavouriteDriverList.size(); i++) {
            GetCarListResponse data = getFavouriteDriverList.get(i);
            LatLng latLng = new LatLng(Double.valueOf(data.getLatitude()), Double.valueOf(data.getLongitude()));

            // The tasks run separately, so results can arrive in any order; onPostExecute matches
            // them to drivers by the list index each task carries.
            new GetDuration(i).execute(pickUpLatLng, latLng);
        }

    }

    /**
     * Sets every driver, and the checkbox of each row on screen, to the same state as the
     * select-all box.
     */
    @OnCheckedChanged(R.id.chk_select_Driver_all)
    void onSelectAllChanged(CompoundButton button, boolean checked) {
        for (GetCarListResponse data : getFavouriteDriverList) {
            data.setChecked(checked);
        }
        if (checked) {
            // check every driver row
            for (int i = 0; i < listView.getChildCount(); i++) {
                View view = listView.getChildAt(i);
                CheckBox checkBox = view.findViewById(R.id.chk_select_Driver);
                checkBox.setChecked(true);
            }
        } else {
            // uncheck every driver row
            for (int i = 0; i < listView.getChildCount(); i++) {
                View view = listView.getChildAt(i);
                CheckBox checkBox = view.findViewById(R.id.chk_select_Driver);
                checkBox.setChecked(false);
            }
        }

    }

    @OnClick(R.id.txt_dialog_done)
    public void btnDoneClicked() {
        ArrayList<GetCarListResponse> filterData = new ArrayList<>();
        ArrayList<Float> fareList = new ArrayList<>();
        for (int i = 0; i < getFavouriteDriverList.size(); i++) {

            GetCarListResponse data = getFavouriteDriverList.get(i);
            if (data.isChecked()) {
                filterData.add(data);

                // The grand total strings are parsed to Float so Collections.max can pick the
                // highest fare among the selected drivers.
                fareList.add(Float.parseFloat(data.getGrand_total()));
            }
        }
        String maxFare;
        if (fareList.size() > 0) {
            // Example: selected fares "25.5" and "40" give maxFare "40.0". If every selected fare
            // is zero, the string is "0.0" and the ride is refused below.
            maxFare = String.valueOf(Collections.max(fareList));
        } else {
            maxFare = "";
        }

        if (filterData.size() > 0) {
            if (maxFare.length() > 0) {
                if (maxFare.equalsIgnoreCase("0.0")) {
                    Toast.makeText(this, "This car is not available for ride.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // The caller receives RESULT_OK, the selected drivers under
                    // "FavDriverListData", and the highest fare as a string under
                    // "FavDriverMaxFare".
                    intent.putExtra("FavDriverListData", filterData);
                    intent.putExtra("FavDriverMaxFare", maxFare);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else {
                Toast.makeText(this, "This car is not available for ride.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Please select at least one driver", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.txt_dialog_cancel)
    public void btnDismissClicked() {
        finish();
    }

    class GetDuration extends AsyncTask<LatLng, LatLng, DirectionModel> {
        private final int index;

        GetDuration(int index) {
            this.index = index;
        }

        @Override
        protected DirectionModel doInBackground(LatLng... latLngs) {
            LatLng pickup = latLngs[0];
            LatLng destination = latLngs[1];
            DirectionModel directionModel = null;
            try {
                // Runs the road-distance lookup off the main thread and tags the result with the
                // driver's position.
                directionModel = UtilityCommon.getDistanceOnRoad(FavoriteDriverDialog.this, pickup.latitude, pickup.longitude, destination.latitude, destination.longitude);
                directionModel.setDistnationLatLng(destination);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return directionModel;
        }

    @Override
    protected void onPostExecute(DirectionModel response) {
        super.onPostExecute(response);
        // the task's index identifies the driver; a failed lookup still counts so the list is shown
        if (response != null) {
            getFavouriteDriverList.get(index).setDuration(response.getDuration());
        }
        getFavouriteDriverList.get(index).setChecked(false);
        isSizeSame = isSizeSame + 1;

        // show the list once every driver has its duration
        if (isSizeSame == getFavouriteDriverList.size()) {
            // Example: with three drivers, only the callback that brings the count to three sets
            // the adapter; earlier callbacks just update the shared list.
            FavouriteDriverCustomAdapter customAdapter = new FavouriteDriverCustomAdapter(FavoriteDriverDialog.this, getFavouriteDriverList);
            listView.setAdapter(customAdapter);
        }
    }

    }
}
