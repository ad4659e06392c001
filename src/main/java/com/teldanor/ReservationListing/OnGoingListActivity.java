/*
 * Shows the signed-in user's ongoing reservations in a paged list, fetched page by page from a web
 * service whose replies come back through one shared callback object. onResume resets to page 1
 * and sends the first request. Scrolling near the end raises counter and requests the next page,
 * while swipe-to-refresh and a status broadcast clear the list and start again at page 1. The
 * success callback appends records and sets the last-page flag from the server's total row count,
 * and the failure callback steps the page counter back. The same callback also handles the
 * per-reservation stops lookup, which opens a stops dialog, and connectivity changes open or close
 * a separate no-internet screen.
 */
package com.teldanor.ReservationListing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.OnGoing_List_Adapter;
import com.teldanor.Model.Request.GetReservationRequestGS;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGS;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGSRecord;
import com.teldanor.Model.RoadShowStops;
import com.teldanor.Model.StopsRecord;
import com.teldanor.ReservationListing.dialog.OnGoingAddStopDialog;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.MyApplication;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives connectivity changes through MyApplication, which is pointed at this activity again on
 * every resume.
 */
public class OnGoingListActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Kept as a field so the scroll listener can read the child count, item count and first
     * visible position.
     */
    private LinearLayoutManager linearLayoutManager;
    private SwipeRefreshLayout swipeContainer;
    /**
     * True while a scroll-triggered page request is in flight; it blocks further page requests
     * from scrolling and makes OnGoingReservationListRq skip its blocking progress dialog.
     */
    private boolean isLoading;
    /**
     * Set after each successful list response that has rows; it becomes true once the adapter
     * holds at least as many items as the server's total row count, which stops scrolling from
     * asking for more.
     */
    private boolean isLastPageAll;
    @BindView(R.id.btn_back)
    TextView txtBack;
    @BindView(R.id.txt_search_date)
    TextView txtSearch;
    @BindView(R.id.img_search)
    RelativeLayout reservation_search;
    @BindView(R.id.img_today)
    ImageView img_today;
    @BindView(R.id.img_tomorrow)
    ImageView img_tomorrow;
    @BindView(R.id.img_week)
    ImageView img_week;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressReservation)
    ProgressBar progressBar;
    /**
     * Name of the string extra the status receiver reads; only the value "status_updated" triggers
     * a reload.
     */
    public static String INTENT_VALUE = "intent_value";
    public static String JOB_BROADCAST = "job_broadcast";

    private List<OnGoingResponseGSRecord> onGoingResvList;
    private OnGoing_List_Adapter onGoingListAdapter;
    private GlobalPassengerPreference preferences = null;
    /**
     * Page number sent with each list request; it starts at 1, goes up before each
     * scroll-triggered load and goes back down if that load fails.
     */
    private int counter = 1;
    /**
     * Holds the stops dialog currently shown, so a newer stops response can dismiss it before
     * opening another.
     */
    OnGoingAddStopDialog onGoingAddStopDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_list);
        // Binding must run before any annotated view field is touched; until then those fields are
        // null.
        ButterKnife.bind(this);
        txtBack.setText(R.string.ongoing_reservation);
        reservation_search.setVisibility(View.GONE);
        swipeContainer = findViewById(R.id.swipeContainer);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        // Tints the indeterminate spinner by multiplying its drawable with a fixed colour.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#00AAFF"), android.graphics.PorterDuff.Mode.MULTIPLY);
        preferences = GlobalPassengerPreference.getInstance(this);

        // Runs once at creation so an offline start opens the no-internet screen straight away.
        checkConnection();

        onGoingResvList = new ArrayList<>();
        // Refresh clears the current list in place, resets to page 1 and re-requests;
        // setRefreshing(false) runs right after the request is sent, so the swipe spinner does not
        // wait for the reply.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                onGoingResvList.clear();
                onGoingListAdapter.notifyDataSetChanged();
                counter = 1;
                OnGoingReservationListRq();
                swipeContainer.setRefreshing(false);
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void BackBtn() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.unitedcoders.android.broadcasttest.STATUS");
        // The receiver is registered in onStart and unregistered in onStop. The two calls must stay
        // paired, or unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
        // The list and adapter are rebuilt on every resume, and counter goes back to page 1. The
        // request sent here starts again from the first page.
        counter = 1;
        onGoingResvList = new ArrayList<>();
        onGoingListAdapter = new OnGoing_List_Adapter(OnGoingListActivity.this, onGoingResvList);
        recyclerView.setAdapter(onGoingListAdapter);
        onGoingListAdapter.notifyDataSetChanged();
        OnGoingReservationListRq();
    }

    @Override
    protected void onStop() {
        // The receiver is removed before super.onStop, matching its registration in onStart.
        unregisterReceiver(receiver);
        super.onStop();
    }

    //   For Pagination
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        // Loads the next page only when the scroll is downward or zero, no page is loading, the
        // last page has not been reached and the last visible row is within four rows of the end.
        // For example, with 5 rows visible from position 12 and 20 items, 5 + 12 = 17 is at least
        // 20 - 4 = 16, so counter goes up and the next page is requested.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (dy >= 0)
                if (isLoading) {
                } else if (!getCurrentTablastIndex()) // if false means not last pages
                    if ((visibleItemCount + firstVisibleItemPosition) >= (totalItemCount - 4) && !getCurrentTablastIndex()) {
                        counter++;
                        loadMoreItems();
                    }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }
    };

    // load more scroll recycler
    private void loadMoreItems() {
        // Load-more progress shows in the inline bar; isLoading is set before the request so
        // OnGoingReservationListRq skips the blocking dialog for this page.
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        isLoading = true;
        OnGoingReservationListRq();
    }

    private void setCurrentTablastIndex(boolean b) {
        isLastPageAll = b;
    }

    private boolean getCurrentTablastIndex() {
        return isLastPageAll;
    }

    /**
     * One callback object serves both requests; the tag string given to BaseWrapperClass comes
     * back as webservices and decides which response type commonResponse is cast to.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object commonResponse, String webservices) {
            try {
                // The dialog dismissal and bar hiding run for every reply, before the tag is
                // checked.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            if (webservices.equalsIgnoreCase("OnGoingListApiResponse")) {
                // isLoading is cleared here for list responses. The failure callback also clears
                // it and steps counter back, so scrolling can request the failed page again.
                isLoading = false;
                OnGoingResponseGS onGoingResponseGS = (OnGoingResponseGS) commonResponse;
                Picasso.get().setLoggingEnabled(true);
                if (onGoingResponseGS != null) {
                    String status = onGoingResponseGS.getStatus();
                    if (status.equals("success")) {
                        // With zero total rows the list is replaced by a fresh empty one, paging
                        // returns to page 1 and an alert is shown; the early return leaves the
                        // last-page flag as it was.
                        if (onGoingResponseGS.getTotal_rows() == 0) {
                            onGoingResvList = new ArrayList<>();
                            counter = 1;
                            onGoingListAdapter = new OnGoing_List_Adapter(OnGoingListActivity.this, onGoingResvList);
                            recyclerView.setAdapter(onGoingListAdapter);
                            onGoingListAdapter.notifyDataSetChanged();
                            UtilityCommon.showAlertDialog(OnGoingListActivity.this, "Alert", getString(R.string.no_ongoing_job_found), true);
                            return;
                        }
                        if (onGoingResponseGS.getRecord() != null) {
                            if (onGoingResponseGS.getRecord().size() > 0) {
                                // Records are appended, so each page adds to the rows already
                                // shown from earlier pages.
                                onGoingResvList.addAll(onGoingResponseGS.getRecord());
                                onGoingListAdapter.notifyDataSetChanged();
                            } else
                                UtilityCommon.showAlertDialog(OnGoingListActivity.this, getApplicationContext().getResources().getString(R.string.app_name), "No record found.", false);
                        } else
                            UtilityCommon.showAlertDialog(OnGoingListActivity.this, getApplicationContext().getResources().getString(R.string.app_name), "No record found.", false);
                        // More pages remain while the server's total exceeds what the adapter
                        // holds: total 45 with 20 loaded keeps paging on, total 45 with 45 loaded
                        // marks the last page.
                        if (onGoingListAdapter != null) {
                            if (onGoingResponseGS.getTotal_rows() > onGoingListAdapter.getItemCount())
                                setCurrentTablastIndex(false);
                            else
                                setCurrentTablastIndex(true);
                        } else
                            setCurrentTablastIndex(true);
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(OnGoingListActivity.this);
                    } else if (status.equals("error")) {
                        // An error status shows the server message and swaps in a new empty list
                        // and adapter; counter and the last-page flag are not changed here.
                        String message = onGoingResponseGS.getMessage();
                        Toast.makeText(OnGoingListActivity.this, message, Toast.LENGTH_SHORT).show();
                        onGoingResvList = new ArrayList<>();
                        onGoingListAdapter = new OnGoing_List_Adapter(OnGoingListActivity.this, onGoingResvList);
                        recyclerView.setAdapter(onGoingListAdapter);
                        onGoingListAdapter.notifyDataSetChanged();
                    }
                }
            } else if (webservices.equalsIgnoreCase("getStopsStatus")) {
                RoadShowStops stops = (RoadShowStops) commonResponse;
                if (stops != null) {
                    String status = stops.getStatus();
                    if (status.equals("success")) {
                        // Any stops dialog still open is dismissed first, so only the newest one
                        // stays on screen.
                        if (onGoingAddStopDialog != null)
                            onGoingAddStopDialog.dismiss();
                        onGoingAddStopDialog = new OnGoingAddStopDialog(OnGoingListActivity.this, stops.getRecord());
                        onGoingAddStopDialog.show();
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(OnGoingListActivity.this);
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
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            // Only a failed scroll-triggered load steps counter back: a failed page 3 request
            // leaves counter at 2, so the next qualifying scroll asks for page 3 again. A failed
            // first-page request leaves counter unchanged.
            if (isLoading) {
                isLoading = false;
                counter--;
            }
        }
    };

    /**
     * Builds the list request for the current counter page and posts it. The blocking dialog
     * appears only when isLoading is false, that is for first-page loads and reloads, not for
     * scroll-triggered pages.
     */
    private void OnGoingReservationListRq() {
        if (isLoading) {
        } else {
            try {
                UtilityCommon.showDialog("Please wait, Processing... ", OnGoingListActivity.this, true, true);
            } catch (Exception e) {
                e.printStackTrace();
                UtilityCommon.DismissDialogCommon();
            }
        }
        try {
            GetReservationRequestGS getReservationRequest = new GetReservationRequestGS();
            getReservationRequest.setPage(counter);
            // The same fixed company id is sent here and in getStopsStatus.
            getReservationRequest.setCompany_id("1076");
            getReservationRequest.setCurrent(UtilityCommon.send_current_date_time());
            getReservationRequest.setSession(preferences.getSESSION());
            // Booker accounts send only the booker ids; other accounts send account and user ids,
            // plus the booker ids when the user type is not pax.
            if (!preferences.getBookerAccountType().isEmpty() && preferences.getBookerAccountType().equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_BOOKER)) {
                getReservationRequest.setBooker_id(preferences.getBookerID());
                getReservationRequest.setBooker_user_id(preferences.getBookerUserID());
                new BaseWrapperClass(OnGoingListActivity.this, baseWrapperInterface, "OnGoingListApiResponse").PostOnGoingReservationReq
                        (getReservationRequest);
            } else {
                getReservationRequest.setAccount_id(preferences.getAccountId());
                getReservationRequest.setUser_id(preferences.getID());
                if (preferences.getUSER_TYPE().equalsIgnoreCase("pax"))
                    getReservationRequest.setIs_booker("no");
                else {
                    getReservationRequest.setIs_booker("yes");
                    getReservationRequest.setBooker_id(preferences.getBookerID());
                    getReservationRequest.setBooker_user_id(preferences.getBookerUserID());
                }
                new BaseWrapperClass(OnGoingListActivity.this, baseWrapperInterface, "OnGoingListApiResponse").PostOnGoingReservationReq(getReservationRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * NoInternet.act is read as a static reference to the offline screen; when the connection is
     * back, finishing it closes that screen if one is open.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {
            try {
                if (NoInternet.act != null)
                    NoInternet.act.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // When offline, the no-internet screen is started on top of this activity.
            startActivity(new Intent(this, NoInternet.class));
        }
    }

    /**
     * Reloads from page 1 when the extra named by INTENT_VALUE equals "status_updated". A missing
     * extra gives null, and the exception from calling equals on it is caught, so nothing reloads.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String data = intent.getStringExtra(INTENT_VALUE);
                if (data.equals("status_updated")) {
                    onGoingResvList.clear();
                    onGoingListAdapter.notifyDataSetChanged();
                    counter = 1;
                    OnGoingReservationListRq();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks the server for the stops of the reservation at adapterPosition in onGoingResvList; the
     * position must be a valid index into that list, or get throws before any request is sent. The
     * reply arrives in onSuccess under the getStopsStatus tag.
     */
    public void getStopsStatus(int adapterPosition) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", OnGoingListActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        GetReservationRequestGS getReservationRequest = new GetReservationRequestGS();
        getReservationRequest.setCompany_id("1076");
        // Unlike the list request, this one does not check the booker account type; only the user
        // type decides the booker fields.
        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax"))
            getReservationRequest.setIs_booker("no");
        else {
            getReservationRequest.setIs_booker("yes");
            getReservationRequest.setBooker_id(preferences.getBookerID());
            getReservationRequest.setBooker_user_id(preferences.getBookerUserID());
        }
        getReservationRequest.setUser_id(preferences.getID());
        getReservationRequest.setReservation_id(onGoingResvList.get(adapterPosition).getReservation_id());
        getReservationRequest.setSession(preferences.getSESSION());
        new BaseWrapperClass(OnGoingListActivity.this, baseWrapperInterface, "getStopsStatus").PostOnGoingReservationStopsStatusReq(getReservationRequest);
    }
}
