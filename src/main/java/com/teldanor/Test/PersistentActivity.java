/*
 * Shows a map with a draggable bottom sheet; sheet state changes swap two handle buttons and slide
 * a second panel. onCreate wires the views, requests the map asynchronously and builds the
 * location request. onResume registers for connectivity changes and starts high-accuracy location
 * updates every second, and onPause removes them. Location permission is requested from both
 * onMapReady and startLocationUpdates. A granted first result makes onRequestPermissionsResult
 * request the map again, so onMapReady runs again.
 */
package com.teldanor.Test;

import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.limoalliance.elite.R;
import com.teldanor.Utility.CustomMapFragment;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.MyApplication;

public class PersistentActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Attached to bottom_sheet in onCreate; its callback drives the handle buttons and the panel
     * animation.
     */
    private BottomSheetBehavior sheetBehavior;
    /**
     * One is visible at a time: up while collapsed or dragging, down while expanded.
     */
    private TextView toggalBtnUp, toggalBtnDown;
    /**
     * bottom_sheet is the draggable sheet; bottom_sheet_ride is the layout_payment panel animated
     * on expand and collapse.
     */
    private LinearLayout bottom_sheet, bottom_sheet_ride;
    private FusedLocationProviderClient mFusedLocationClient;
    private CustomMapFragment mapFragment;
    /**
     * Built once in onCreate and reused by every startLocationUpdates call.
     */
    private LocationRequest mLocationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottom_sheet = findViewById(R.id.bottom_sheet);
        // The sheet shows from the start, so it can be dragged open and closed.
        bottom_sheet.setVisibility(View.VISIBLE);
        bottom_sheet_ride = findViewById(R.id.layout_payment);
        toggalBtnUp = findViewById(R.id.handle_btn_up);
        toggalBtnDown = findViewById(R.id.handle_btn_down);
        mFusedLocationClient = new FusedLocationProviderClient(PersistentActivity.this);

        // The cast throws ClassCastException if the map fragment in the layout is not a
        // CustomMapFragment.
        mapFragment = (CustomMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later, once the map is ready.
        mapFragment.getMapAsync(this);

        // Throws IllegalArgumentException if the sheet view does not use BottomSheetBehavior
        // inside a CoordinatorLayout.
        sheetBehavior = BottomSheetBehavior.from(bottom_sheet);
        // Must run here, because onResume, which always follows onCreate, passes mLocationRequest
        // to the location client.
        createLocationRequest();

        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            // Only expanded, dragging and collapsed change the UI; hidden and settling do nothing.
            // Dragging shows the up button even when the drag starts from the expanded state.
            public void onStateChanged(View view, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED: {
                        slideUp(bottom_sheet_ride);
                        toggalBtnUp.setVisibility(View.GONE);
                        toggalBtnDown.setVisibility(View.VISIBLE);
                    }
                    break;
                    case BottomSheetBehavior.STATE_DRAGGING:
                        toggalBtnUp.setVisibility(View.VISIBLE);
                        toggalBtnDown.setVisibility(View.GONE);
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED: {
                        slideDown(bottom_sheet_ride);
                        toggalBtnUp.setVisibility(View.VISIBLE);
                        toggalBtnDown.setVisibility(View.GONE);
                    }
                    break;
                }
            }

            public void onSlide(View view, float slideOffset) {

            }
        });

    }

    /**
     * Makes the view visible, then moves it down by half its height over 500 ms; fillAfter keeps
     * it drawn at the end offset. For example, a height of 401 gives 401 / 2 = 200 px of movement,
     * and a view not yet laid out has height 0, so it does not move.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animate = new TranslateAnimation(0, 0, 0, view.getHeight() / 2);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    /**
     * Reverses slideUp, moving the view from half its height back to its own position, and does
     * not change its visibility.
     */
    public void slideDown(View view) {
        TranslateAnimation animate = new TranslateAnimation(0, 0, view.getHeight() / 2, 0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Map features are set only when at least one location permission is already granted;
        // otherwise permissions are requested and the map is set up again once one is granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // The two permissions are requested separately, with request codes 2 and 1.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            googleMap.setMyLocationEnabled(true);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
            googleMap.getUiSettings().setCompassEnabled(true);
            googleMap.getUiSettings().setRotateGesturesEnabled(true);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.setTrafficEnabled(false);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            // Gives this activity the clicks on the my-location button.
            googleMap.setOnMyLocationButtonClickListener(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant makes onMapReady run again, and this
        // time it takes the setup branch; a denial leaves the map unconfigured.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map keep its default behaviour of moving the camera to the
        // user's location.
        return false;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity for connectivity changes; its handler does nothing.
        MyApplication.getInstance().setConnectivityListener(this);
        // Updates start on every resume and are removed on pause.
        startLocationUpdates();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the callback that startLocationUpdates registers on each resume.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    private void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        // With both intervals at 1000 ms, updates arrive at most once per second.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    private void startLocationUpdates() {
        // After requesting permission the method returns without requesting updates; the next
        // resume tries again.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 2);
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            return;
        }
        // A null Looper delivers callbacks on the calling thread's looper, which here is the main
        // thread, because this is called from onResume.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null /* Looper */);
    }

    /**
     * Initialised when the activity object is constructed, before onCreate, so it exists for both
     * onResume and onPause.
     */
    LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult == null) {
                return;
            }
            // One result can batch several locations; each is converted to a LatLng.
            for (Location location : locationResult.getLocations()) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        }
    };
}
