/*
 * Shows a paged list of the user's past (inactive) reservations, optionally narrowed to one picked
 * date. Every full reload goes through initializeAdapter, which resets the page index, list and
 * adapter and then has ReservationListShow post a request. The shared baseWrapperInterface
 * callback builds a new adapter for the first page and appends later pages to it. Scrolling near
 * the end advances pageIndexAll and loads the next page, guarded by isLoading and the last-page
 * flag. Whether the clear label is visible records whether a date search is active, so refresh and
 * paging reuse the same filter. A stop-status request for one row is answered by a stops dialog.
 */
package com.teldanor.ReservationListing;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableRow;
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
import com.teldanor.Adapters.Common_List_Adapter;
import com.teldanor.Model.Request.GetReservationRequestGS;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGS;
import com.teldanor.Model.Response.OnGoingScreenGS.OnGoingResponseGSRecord;
import com.teldanor.Model.RoadShowStops;
import com.teldanor.Model.StopsRecord;
import com.teldanor.ReservationListing.dialog.OnGoingAddStopDialog;
import com.teldanor.Utility.DatePickerFragment;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.NoInternet;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.ConnectivityReceiver;
import com.teldanor.global_chauffeur.MyApplication;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Listens for connectivity changes, which re-run the connection check, and for picked dates, which
 * start a date search.
 */
public class PastListActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityReceiverListener, DatePickerDialog.OnDateSetListener  {

     @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

     @BindView(R.id.tableRow1)
    TableRow talbeRow;

    @BindView(R.id.progressReservation)
    ProgressBar progressBar;

     @BindView(R.id.img_today)
     ImageView img_today;

     @BindView(R.id.img_tomorrow)
     ImageView img_tomorrow;

     @BindView(R.id.img_week)
     ImageView img_week;

    @BindView(R.id.txt_search_date)
     TextView txtSearch;

     @BindView(R.id.lb_clear)
     TextView txtClear;

     @BindView(R.id.img_search)
     RelativeLayout reservation_search;

     @BindView(R.id.btn_back)
      TextView txtBack;


    /**
     * Holds the stops dialog opened by the last stop-status reply, so the next reply can dismiss
     * it before showing its own.
     */
    OnGoingAddStopDialog onGoingAddStopDialog=null;
    private SwipeRefreshLayout swipeContainer;
    /**
     * Backing list handed to the adapter. It is cleared on each full reload and filled from the
     * first page of the reply.
     */
    private List<OnGoingResponseGSRecord> pastReservationList;
    private LinearLayoutManager linearLayoutManager;
    private Common_List_Adapter upcoming_list_adapter;
    /**
     * True while a scroll-triggered page load is in flight. It blocks further page loads, makes
     * ReservationListShow skip the blocking dialog, and tells onFailure to step the page back.
     */
    private boolean isLoading;
    /**
     * Set after each successful list reply and read by the scroll listener. Once true, scrolling
     * asks for no more pages.
     */
    private boolean isLastPageAll;
    /**
     * One-based page number sent with each list request; every full reload resets it to 1.
     */
    private int pageIndexAll = 1;

    private GlobalPassengerPreference preferences = null;
    /**
     * Picked date as year-month-day with a one-based month and no zero padding. It is read only
     * when the mode is search.
     */
    private String search_date = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_list);
        ButterKnife.bind(this);

        // The shared list layout is reused here: the table row is hidden, the header names past
        // reservations and the date search control is shown.
        talbeRow.setVisibility(View.GONE);
        txtBack.setText(R.string.past_reservations);
        swipeContainer = findViewById(R.id.swipeContainer);
        reservation_search.setVisibility(View.VISIBLE);

        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        // Tints the page-load spinner by multiplying its indeterminate drawable with a fixed
        // color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#00AAFF"),
                android.graphics.PorterDuff.Mode.MULTIPLY);

        // Must be set before any request, because every request reads the user id, session and
        // user type from these preferences.
        preferences = GlobalPassengerPreference.getInstance(this);
        // Opens the no-internet screen right away when the device is offline.
        checkConnection();
        // The list has to exist before onResume, which clears it and reloads.
        pastReservationList = new ArrayList<>();

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads with the date filter while a date search is shown.
                // The spinner is cleared at once rather than when the response arrives.
                initializeAdapter(txtClear.getVisibility() == View.VISIBLE ? "search" : "inactive");
                swipeContainer.setRefreshing(false);
            }
        });

    }

    /**
     * Starts a full reload. Nulling the adapter makes the next successful reply build a fresh
     * adapter instead of appending to the old one. The mode is either search or inactive.
     */
    private void initializeAdapter(String mode) {
        pageIndexAll = 1;
        pastReservationList.clear();
        upcoming_list_adapter = null;
        ReservationListShow(mode);
    }

    /**
     * Registers this screen for connectivity changes and reloads the first page, without a date
     * filter, each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
        initializeAdapter("inactive");
    }


    @OnClick(R.id.img_search)
    public void SearchBtnClick() {
        showDatePickerDialog();
    }


    @OnClick(R.id.lb_clear)
    public void ClearBtnClick() {
        // Hiding the label ends search mode, because refresh and paging test its visibility to
        // choose the mode.
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        initializeAdapter("inactive");
    }


    @OnClick(R.id.btn_back)
    public void BackBtn() {
        finish();
    }


    /**
     * Requests the stop status of the reservation at position in pastReservationList, so position
     * must be a valid index there. The reply is handled in baseWrapperInterface under the
     * getStopsStatus tag, which opens the stops dialog. A pax user is sent as a non-booker; any
     * other user type also sends the booker ids.
     */
    public void getStopsStatus(final int position) {
        try {
            // If the wait dialog cannot be shown, the error is logged and any open dialog is
            // dismissed, but the request is still sent.
            UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }
        GetReservationRequestGS requestBody = new GetReservationRequestGS();
        requestBody.setCompany_id("1076");
        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
            requestBody.setIs_booker("no");
        } else {
            requestBody.setIs_booker("yes");
            requestBody.setBooker_id(preferences.getBookerID());
            requestBody.setBooker_user_id(preferences.getBookerUserID());
        }
        requestBody.setUser_id(preferences.getID());
        requestBody.setReservation_id(pastReservationList.get(position).getReservation_id());
        requestBody.setSession(preferences.getSESSION());
        new BaseWrapperClass(this, baseWrapperInterface, "getStopsStatus").PostOnGoingReservationStopsStatusReq(requestBody);
    }


    /**
     * Loads the page already chosen in pageIndexAll, keeping the current date filter. Setting
     * isLoading before the call makes ReservationListShow skip the blocking dialog, so only the
     * progress bar shows.
     */
    private void loadMoreItems() {
        if (progressBar != null) {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
        isLoading = true;
        ReservationListShow(txtClear.getVisibility() == View.VISIBLE ? "search" : "inactive");
    }


    private void setCurrentTablastIndex(boolean status) {
        isLastPageAll = status;
    }

    private boolean getCurrentTablastIndex() {
        return isLastPageAll;
    }

    /**
     * Calls the reservation list API for past (inactive) reservations,
     * optionally filtered to the searched date.
     */
    private void ReservationListShow(String mode) {

        // Only full reloads show the blocking wait dialog. Page loads set isLoading first and show
        // the progress bar instead.
        if (!isLoading) {
            try {
                UtilityCommon.showDialog("Please wait, Processing... ", this, true, true);
            } catch (Exception e) {
                e.printStackTrace();
                UtilityCommon.DismissDialogCommon();
            }
        }


        try {
            GetReservationRequestGS requestBody = new GetReservationRequestGS();
            requestBody.setUser_id(preferences.getID());
            requestBody.setCompany_id("1076");
            requestBody.setAccount_id(preferences.getAccountId());
            requestBody.setSession(preferences.getSESSION());
            // The status is always inactive, so search mode only adds a date on top of the
            // past-reservation filter.
            requestBody.setStatus("inactive");
            requestBody.setPage(pageIndexAll);
            requestBody.setCurrent(UtilityCommon.send_current_date_time());



            if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
                requestBody.setIs_booker("no");
            } else {
                requestBody.setIs_booker("yes");
                requestBody.setBooker_id(preferences.getBookerID());
                requestBody.setBooker_user_id(preferences.getBookerUserID());
            }

            // Parsing search_date and formatting it again zero-pads it: a month of 3 and a day of
            // 5 come back as 03 and 05. If the date fails to parse, ParseException is caught and
            // logged and no request is sent.
            if (mode.equals("search")) {
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = inputFormat.parse(search_date);
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date_ = outputFormat.format(date);
                // The single date type together with from asks for that one day.
                requestBody.setDate_type("single");
                requestBody.setFrom(date_);
            }

            // The tag chooses which branch of baseWrapperInterface handles the reply.
            new BaseWrapperClass(this, baseWrapperInterface, "GetReservationApiResponse").PostReservationReq(requestBody);
        } catch (ParseException e) {
            e.printStackTrace();

        }

}


    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount = linearLayoutManager.getChildCount();
            // Subtracting one starts the next load when the second-to-last item is visible. With
            // 10 items and 4 visible from position 5, 4 + 5 = 9 reaches 10 - 1.
            int totalItemCount = linearLayoutManager.getItemCount() - 1;
            int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // Upward scrolls are ignored. A dy of zero still passes, as on a layout pass with no
            // movement.
            if (dy >= 0) {
                if (!isLoading && !getCurrentTablastIndex()) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && !getCurrentTablastIndex()) {
                        // The page number advances before the request. If the request fails,
                        // it is stepped back and isLoading is cleared so paging can retry.
                        pageIndexAll += 1;
                        loadMoreItems();
                    }
                }
            }
        }
    };


    /**
     * One reply handler for both requests; apiName is the tag given to BaseWrapperClass and
     * selects the branch.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String apiName) {

            try {
                // Each reply first closes the wait dialog and hides the page spinner.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (progressBar != null) {
                if (progressBar.getVisibility() == View.VISIBLE) {

                    progressBar.setVisibility(View.GONE);
                }
            }

            if (apiName.equalsIgnoreCase("GetReservationApiResponse")) {
                // Clearing isLoading here lets scroll paging run again.
                isLoading = false;

                OnGoingResponseGS reservation_res_body = (OnGoingResponseGS) response;
                Picasso.get().setLoggingEnabled(true);
                if (reservation_res_body != null) {

                    String status = reservation_res_body.getStatus();

                    if (status.equals("success")) {

                        // Zero total rows means nothing matched. The list is emptied behind a
                        // fresh adapter, the page resets to 1 and an alert is shown, and the
                        // method returns before the last-page flag is touched.
                        if (reservation_res_body.getTotal_rows() == 0) {
                            pageIndexAll = 1;
                            pastReservationList.clear();
                            upcoming_list_adapter = new Common_List_Adapter(PastListActivity.this, pastReservationList, UtilityCommon.ACTIVITY_PAST,"true");
                            recyclerView.setAdapter(upcoming_list_adapter);
                            upcoming_list_adapter.notifyDataSetChanged();
                            UtilityCommon.showAlertDialog(PastListActivity.this, "Alert", getString(R.string.no_past_jobs), true);
                            return;
                        }
                        else if (reservation_res_body.getRecord() != null) {
                            if (reservation_res_body.getRecord().size() > 0) {

                                // A null adapter marks a full reload started by initializeAdapter;
                                // otherwise this reply is a later page.
                                if (upcoming_list_adapter == null) {
                                    //first page: create the adapter
                                    pastReservationList.addAll(reservation_res_body.getRecord());
                                    upcoming_list_adapter = new Common_List_Adapter(PastListActivity.this, pastReservationList, UtilityCommon.ACTIVITY_PAST, "true");
                                    recyclerView.setAdapter(upcoming_list_adapter);
                                    upcoming_list_adapter.notifyDataSetChanged();
                                } else {
                                    //next pages: append to the adapter
                                    upcoming_list_adapter.updateList(reservation_res_body.getRecord());
                                }

                            } else {
                                UtilityCommon.showAlertDialog(PastListActivity.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);

                            }
                        } else {
                            UtilityCommon.showAlertDialog(PastListActivity.this, getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name), "No record found.", false);
                        }
                        // If the server has more rows than the adapter holds, paging stays open. A
                        // total of 25 with 20 shown sets the flag to false; 20 of 20 sets it to
                        // true. Having no adapter also counts as the last page.
                        if (upcoming_list_adapter != null) {
                            if (reservation_res_body.getTotal_rows() > upcoming_list_adapter.getItemCount()) {
                                setCurrentTablastIndex(false);
                            } else {
                                setCurrentTablastIndex(true);
                            }
                        } else {
                            setCurrentTablastIndex(true);
                        }
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PastListActivity.this);
                    } else if (status.equals("error")) {
                        // An error reply shows its message as a toast, then adds the returned
                        // records to the list behind a new adapter.
                        String message = reservation_res_body.getMessage();
                        Toast.makeText(PastListActivity.this, message, Toast.LENGTH_SHORT).show();

                        pastReservationList.addAll(reservation_res_body.getRecord());
                        upcoming_list_adapter = new Common_List_Adapter(PastListActivity.this, pastReservationList, UtilityCommon.ACTIVITY_PAST, "true");
                        recyclerView.setAdapter(upcoming_list_adapter);
                        upcoming_list_adapter.notifyDataSetChanged();
                    }
                }
            } else if (apiName.equalsIgnoreCase("getStopsStatus")) {
                RoadShowStops reservation_res_body = (RoadShowStops) response;
                if (reservation_res_body != null) {

                    String status = reservation_res_body.getStatus();
                    if (status.equals("success")) {
                        // An open stops dialog is dismissed before it is replaced, so this screen
                        // shows at most one at a time.
                        if (onGoingAddStopDialog != null)
                            onGoingAddStopDialog.dismiss();
                        ArrayList<StopsRecord> record = reservation_res_body.getRecord();
                        onGoingAddStopDialog = new OnGoingAddStopDialog(PastListActivity.this, record);
                        onGoingAddStopDialog.show();
                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(PastListActivity.this);
                    }
                }
            }
        }

        // Only a failed page load is rolled back: the page index goes back to the last loaded
        // page, so the next scroll asks for that page again. A failed full reload leaves the page
        // at 1 and the list empty.
        @Override
        public void onFailure(Throwable error) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            if (isLoading) {
                isLoading = false;
                pageIndexAll -= 1;
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Shows the picker with this activity as the date-set listener, so the picked date arrives in
     * onDateSet.
     */
    public void showDatePickerDialog() {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.init(PastListActivity.this, this, false, true);
        newFragment.show(getSupportFragmentManager(), "date_picker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePicker months are zero-based, hence the plus one. The result is not zero-padded;
        // ReservationListShow pads it when it parses the date again.
        String picked_date = (year + "-" + (month + 1) + "-" + dayOfMonth);
        search_date = (year + "-" + (month + 1) + "-" + dayOfMonth);

        // If formatting the label fails, the label and clear control stay as they were, but the
        // search still runs.
        try {
            String approxDate = Utility.format_Day_As_you_Want(picked_date, Utility.BaseDateFormat, Utility.UpcomingDateFormat);
            txtSearch.setText(approxDate);
            txtClear.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeAdapter("search");
    }

    /**
     * Called on each connectivity change while this activity is the registered listener.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * When online, closes the no-internet screen through its static act reference and ignores any
     * exception from doing so. When offline, starts that screen again on every check.
     */
    private void checkConnection() {
        boolean isConnected = ConnectivityReceiver.isConnected();
        if (isConnected) {

            try {
                NoInternet.act.finish();
            } catch (Exception e) {

            }

        } else {
            Intent intent = new Intent(PastListActivity.this, NoInternet.class);
            startActivity(intent);

        }
    }
}
