/*
 * Shows the user's active reservations as a paged list, filtered by today, tomorrow, the next week
 * or a picked date. Every fetch goes through ReservationListShow, which builds a request from the
 * current filter, the page counter and the stored session, then posts it. The shared
 * baseWrapperInterface callback appends the returned records to upcomingReservList and decides
 * whether more pages remain. initializeAdapter resets to page one and runs on resume, on swipe
 * refresh, on each filter change and on each date pick, while the scroll listener raises the page
 * counter for later pages. A reservation's stops can also be fetched and shown in a dialog.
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registers itself as the connectivity listener in onResume and as the date picker's callback, so
 * network changes and date picks both return to this instance.
 */
public class UpcomingListActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, DatePickerDialog.OnDateSetListener {

    /**
     * Assigned by ButterKnife.bind in onCreate; each id is a required lookup, so a layout missing
     * one fails at bind time.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressReservation)
    ProgressBar progressBar;
    @BindView(R.id.img_today)
    ImageView img_today;
    @BindView(R.id.img_tomorrow)
    ImageView img_tomorrow;
    @BindView(R.id.img_week)
    ImageView img_week;
    @BindView(R.id.btn_back)
    TextView txtBack;
    @BindView(R.id.txt_search_date)
    TextView txtSearch;
    @BindView(R.id.lb_clear)
    TextView txtClear;
    @BindView(R.id.img_search)
    RelativeLayout reservation_search;
    @BindView(R.id.tableRow1)
    TableRow tableRow;

    private GlobalPassengerPreference preferences = null;
    /**
     * Rows shown so far across all fetched pages; cleared on every reset and handed to the adapter
     * when it is created.
     */
    private List<OnGoingResponseGSRecord> upcomingReservList;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Null after a reset until the next page with records arrives; while it is null the response
     * handler treats the result as the last page.
     */
    Common_List_Adapter upcoming_list_adapter;
    /**
     * date_filter is one of "", "today", "tomorrow", "week" or "search"; search_date holds the
     * picked day and is read only for "search".
     */
    private String date_filter = "", search_date = "";
    /**
     * isLoading is true only while a scroll-triggered page request is pending; it suppresses the
     * blocking dialog and further page requests. isLastPageAll stops paging once all rows are
     * loaded.
     */
    private boolean isLoading, isLastPageAll;
    /**
     * Passed to the adapter only when the adapter is created, so a value from a later page does
     * not reach an adapter that already exists.
     */
    private String showFareToCustomer = "false", rows;
    private SwipeRefreshLayout swipeContainer;
    /**
     * One-based page number sent with each request; initializeAdapter resets it to 1 and it is
     * raised by one before each load-more.
     */
    private int counter = 1;
    /**
     * Raised on every reset; replies to list requests sent before the latest reset are ignored.
     */
    private int requestGeneration = 0;
    /**
     * Kept so a previous stops dialog can be dismissed before another is shown.
     */
    OnGoingAddStopDialog onGoingAddStopDialog = null;


    // Loads the next page once the list is scrolled to its end
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            int visibleItemCount = linearLayoutManager.getChildCount();
            int totalItemCount = linearLayoutManager.getItemCount();
            int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
            // A dy of zero also counts, so a layout pass that leaves the list too short to scroll
            // can still request the next page.
            if (dy >= 0) {
                if (!isLoading && getCurrentTablastIndex() != true) {
                    // True when the last item is on screen. With 10 items, first visible position
                    // 4 and 6 children on screen, 6 + 4 >= 10 triggers a load.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (getCurrentTablastIndex() != true) {
                            // The counter is raised before the request is built, so
                            // ReservationListShow sends the next page number.
                            counter++;
                            loadMoreItems();
                        }
                    }
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reservation_list);
        // Binds the annotated fields and click handlers; it must run before txtBack or any other
        // bound view is used below.
        ButterKnife.bind(this);
        txtBack.setText(R.string.upcomings_jobs);
        swipeContainer = findViewById(R.id.swipeContainer);
        reservation_search.setVisibility(View.VISIBLE);
        tableRow.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(recyclerViewOnScrollListener);
        preferences = GlobalPassengerPreference.getInstance(this);

        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#00AAFF"), PorterDuff.Mode.MULTIPLY);
        // Opens the no-internet screen at once if the device is offline.
        checkConnection();
        // The list is only created here; the first fetch happens in onResume.
        upcomingReservList = new ArrayList<>();
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh discards the loaded pages and refetches page one. The swipe
                // spinner stops at once, and the blocking dialog shows progress instead.
                initializeAdapter();
                swipeContainer.setRefreshing(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here routes connectivity changes to onNetworkConnectionChanged while this
        // screen is in front.
        MyApplication.getInstance().setConnectivityListener(this);
        // Rebuilds the list from page one on every resume, including the first start.
        initializeAdapter();
    }

    @OnClick(R.id.img_today)
    public void TodayBtnClick() {
        // A preset filter puts the search label back to its default, hides the clear link and
        // highlights only the chosen icon.
        date_filter = "today";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        img_today.setBackgroundResource(R.drawable.todayhover);
        img_tomorrow.setBackgroundResource(R.drawable.tomorrow);
        img_week.setBackgroundResource(R.drawable.week);
        initializeAdapter();
    }

    @OnClick(R.id.img_tomorrow)
    public void TomorrowBtnClick() {
        date_filter = "tomorrow";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        img_today.setBackgroundResource(R.drawable.today);
        img_tomorrow.setBackgroundResource(R.drawable.tomorrowhover);
        img_week.setBackgroundResource(R.drawable.week);
        initializeAdapter();
    }

    @OnClick(R.id.img_week)
    public void WeekBtnClick() {
        date_filter = "week";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        img_today.setBackgroundResource(R.drawable.today);
        img_tomorrow.setBackgroundResource(R.drawable.tomorrow);
        img_week.setBackgroundResource(R.drawable.weekhover);
        initializeAdapter();
    }

    @OnClick(R.id.img_search)
    public void SearchBtnClick() {
        showDatePickerDialog();
    }

    @OnClick(R.id.lb_clear)
    public void ClearBtnClick() {
        // Clearing drops the filter, so the request falls back to the current date-time as from,
        // with an empty date type. The icon highlights are left unchanged.
        date_filter = "";
        txtClear.setVisibility(View.INVISIBLE);
        txtSearch.setText(getResources().getString(R.string.search_by_date));
        initializeAdapter();
    }

    @OnClick(R.id.btn_back)
    public void BackBtn() {
        finish();
    }

    /**
     * Resets paging to page one and empties the list before fetching. Nulling the adapter makes
     * setAdapter build a fresh one for the new result set.
     */
    private void initializeAdapter() {
        counter = 1;
        requestGeneration++;
        upcomingReservList.clear();
        if (upcoming_list_adapter != null) {
            upcoming_list_adapter.notifyDataSetChanged();
        }
        upcoming_list_adapter = null;
        ReservationListShow();
    }

    private void loadMoreItems() {
        // Page loads show the footer spinner instead of the blocking dialog; onSuccess hides it.
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Set before the request so that ReservationListShow skips the dialog and the scroll
        // listener does not ask for a page again.
        isLoading = true;
        ReservationListShow();
    }

    private void setCurrentTablastIndex(boolean lastpage) {
        this.isLastPageAll = lastpage;
    }

    private boolean getCurrentTablastIndex() {
        return this.isLastPageAll;
    }

    /**
     * Builds one reservation request for the current page and filter and posts it; the response
     * arrives in baseWrapperInterface under the tag GetReservationApiResponse.
     */
    private void ReservationListShow() {
        // Only full reloads get the blocking dialog; load-more relies on the footer spinner.
        if (!isLoading) {
            try {
                UtilityCommon.showDialog("Please wait, Processing... ", UpcomingListActivity.this, true, true);
            } catch (Exception e) {
                e.printStackTrace();
                UtilityCommon.DismissDialogCommon();
            }
        }
        try {
            GetReservationRequestGS mGetReservationRequestGS = new GetReservationRequestGS();
            mGetReservationRequestGS.setCompany_id("1076");
            mGetReservationRequestGS.setStatus("active");
            mGetReservationRequestGS.setPage(counter);
            // Defaults for no filter: from is the current date-time, while to and the date type
            // stay empty. The branches below override them.
            mGetReservationRequestGS.setCurrent(UtilityCommon.send_current_date_time());
            mGetReservationRequestGS.setDate_type("");
            mGetReservationRequestGS.setFrom(UtilityCommon.send_current_date_time());
            mGetReservationRequestGS.setTo("");
            mGetReservationRequestGS.setSession(preferences.getSESSION());
            // The week covers seven days inclusive: from is today and to is six days later.
            if (date_filter.equals("week")) {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String from = df.format(c.getTime());
                c.add(Calendar.DAY_OF_YEAR, 6);
                String to = df.format(c.getTime());
                mGetReservationRequestGS.setDate_type("week");
                mGetReservationRequestGS.setFrom(from);
                mGetReservationRequestGS.setTo(to);
            } else if (date_filter.equals("today")) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd");
                String today = simpleformat.format(calendar.getTime());
                mGetReservationRequestGS.setDate_type("single");
                mGetReservationRequestGS.setFrom(today);
            } else if (date_filter.equals("tomorrow")) {
                Calendar calendar1 = Calendar.getInstance();
                calendar1.add(Calendar.DAY_OF_YEAR, 1);
                Date tomorrow = calendar1.getTime();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String tomorrow_ = dateFormat.format(tomorrow);
                mGetReservationRequestGS.setDate_type("single");
                mGetReservationRequestGS.setFrom(tomorrow_);
            } else if (date_filter.equals("search")) {
                SimpleDateFormat break_sdf = new SimpleDateFormat("yyyy-MM-dd");
                String today = break_sdf.format(break_sdf.parse(search_date));
                mGetReservationRequestGS.setDate_type("single");
                mGetReservationRequestGS.setFrom(today);
            }

            // Booker accounts send only the booker ids. All other users send their user and
            // account ids, and non-pax users also send is_booker yes with the booker ids.
            if (!preferences.getBookerAccountType().isEmpty() &&
                    preferences.getBookerAccountType().equalsIgnoreCase(UtilityCommon.ACTIVITY_FROM_BOOKER)) {
                mGetReservationRequestGS.setBooker_id(preferences.getBookerID());
                mGetReservationRequestGS.setBooker_user_id(preferences.getBookerUserID());
                BaseWrapperClass b1 = new BaseWrapperClass(UpcomingListActivity.this, currentRequestCallback(), "GetReservationApiResponse");
                b1.PostReservationReq(mGetReservationRequestGS);
            } else {
                mGetReservationRequestGS.setUser_id(preferences.getID());
                mGetReservationRequestGS.setAccount_id(preferences.getAccountId());
                if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
                    mGetReservationRequestGS.setIs_booker("no");
                } else {
                    mGetReservationRequestGS.setIs_booker("yes");
                    mGetReservationRequestGS.setBooker_id(preferences.getBookerID());
                    mGetReservationRequestGS.setBooker_user_id(preferences.getBookerUserID());
                }
                BaseWrapperClass b1 = new BaseWrapperClass(UpcomingListActivity.this, currentRequestCallback(), "GetReservationApiResponse");
                b1.PostReservationReq(mGetReservationRequestGS);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private BaseWrapperInterface currentRequestCallback() {
        final int generation = requestGeneration;
        return new BaseWrapperInterface() {
            @Override
            public void onSuccess(Object body, String tag) {
                if (generation == requestGeneration) {
                    baseWrapperInterface.onSuccess(body, tag);
                }
            }

            @Override
            public void onFailure(Throwable mThrowable) {
                if (generation == requestGeneration) {
                    baseWrapperInterface.onFailure(mThrowable);
                }
            }
        };
    }

    /**
     * Fetches the stops of the reservation at position in upcomingReservList, so position must
     * index the list currently shown. The reply comes back under the tag getStopsStatus.
     */
    public void getStopsStatus(int position) {
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", UpcomingListActivity.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        GetReservationRequestGS mStopStatusRequestGS = new GetReservationRequestGS();
        mStopStatusRequestGS.setCompany_id("1076");
        if (preferences.getUSER_TYPE().equalsIgnoreCase("pax")) {
            mStopStatusRequestGS.setIs_booker("no");
        } else {
            mStopStatusRequestGS.setIs_booker("yes");
            mStopStatusRequestGS.setBooker_id(preferences.getBookerID());
            mStopStatusRequestGS.setBooker_user_id(preferences.getBookerUserID());
        }
        mStopStatusRequestGS.setUser_id(preferences.getID());
        mStopStatusRequestGS.setReservation_id(upcomingReservList.get(position).getReservation_id());
        mStopStatusRequestGS.setSession(preferences.getSESSION());
        BaseWrapperClass b1 = new BaseWrapperClass(UpcomingListActivity.this, baseWrapperInterface, "getStopsStatus");
        b1.PostOnGoingReservationStopsStatusReq(mStopStatusRequestGS);
    }

    /**
     * One callback serves both requests. The tag string given to BaseWrapperClass picks the
     * branch, so it must match one compared below, ignoring case.
     */
    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object body, String tag) {

            // Dismissed for either tag, whether or not this request showed a dialog.
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (progressBar != null) {
                if (progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            if (tag.equalsIgnoreCase("GetReservationApiResponse")) {
                // Cleared here so the scroll listener may ask for the next page.
                isLoading = false;
                OnGoingResponseGS mOnGoingResponseGS = (OnGoingResponseGS) body;
                Picasso.get().setLoggingEnabled(true);
                if (mOnGoingResponseGS != null) {
                    String status = mOnGoingResponseGS.getStatus();

                    if (status.equals("success")) {
                        // Zero total rows means nothing matches the filter, so the list is emptied
                        // and shown empty before the alert.
                        if (mOnGoingResponseGS.getTotal_rows() == 0) {
                            upcomingReservList.clear();
                            setAdapter(upcomingReservList);
                            UtilityCommon.showAlertDialog(UpcomingListActivity.this, "Alert",
                                    getString(R.string.no_upcoming_jobs), true);

                        } else {
                            showFareToCustomer = mOnGoingResponseGS.getShowFareToCustomer();
                            if (mOnGoingResponseGS.getRecord() != null) {
                                if (mOnGoingResponseGS.getRecord().size() > 0) {
                                    // Pages are appended, so page two's rows follow page one's in
                                    // the same list.
                                    upcomingReservList.addAll(mOnGoingResponseGS.getRecord());
                                    setAdapter(upcomingReservList);
                                } else {
                                    UtilityCommon.showAlertDialog(UpcomingListActivity.this,
                                            getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name),
                                            "No record found.", false);
                                }

                            } else {
                                UtilityCommon.showAlertDialog(UpcomingListActivity.this,
                                        getApplicationContext().getResources().getString(com.rilixtech.R.string.app_name),
                                        "No record found.", false);

                            }

                            // More pages remain while the server total exceeds the rows the
                            // adapter holds. With 25 total and pages of 10, counts of 10 and 20
                            // keep paging and 25 stops it. A null adapter means no records were
                            // added, so paging stops.
                            if (upcoming_list_adapter != null) {
                                if (mOnGoingResponseGS.getTotal_rows() > upcoming_list_adapter.getItemCount()) {
                                    setCurrentTablastIndex(false);
                                } else {
                                    setCurrentTablastIndex(true);
                                }
                            } else {
                                setCurrentTablastIndex(true);
                            }
                        }

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(UpcomingListActivity.this);
                    } else if (status.equals("error")) {
                        // An error shows the server's message and empties the list.
                        String msg = mOnGoingResponseGS.getMessage();
                        Toast.makeText(UpcomingListActivity.this, msg, Toast.LENGTH_SHORT).show();
                        upcomingReservList.clear();
                        setAdapter(upcomingReservList);
                    }
                }

            } else if (tag.equalsIgnoreCase("getStopsStatus")) {

                RoadShowStops mRoadShowStops = (RoadShowStops) body;
                if (mRoadShowStops != null) {
                    String status = mRoadShowStops.getStatus();

                    if (status.equals("success")) {

                        // Closing the previous dialog first keeps only one stops dialog open.
                        if (onGoingAddStopDialog != null) {
                            onGoingAddStopDialog.dismiss();
                        }

                        ArrayList<StopsRecord> list = mRoadShowStops.getRecord();
                        onGoingAddStopDialog = new OnGoingAddStopDialog(UpcomingListActivity.this, list);
                        onGoingAddStopDialog.show();

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(UpcomingListActivity.this);
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable mThrowable) {
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isLoading) {
                isLoading = false;
                counter--;
            }
            if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
        }
    };


    /**
     * Creates the adapter for the first page after a reset and afterwards only notifies it,
     * because later pages are added to the list it was first given.
     */
    private void setAdapter(List<OnGoingResponseGSRecord> data) {
        if (upcoming_list_adapter != null) {
            upcoming_list_adapter.notifyDataSetChanged();
        } else {
            upcoming_list_adapter = new Common_List_Adapter(UpcomingListActivity.this, data, UtilityCommon.ACTIVITY_UPCOMING, showFareToCustomer);
            recyclerView.setAdapter(upcoming_list_adapter);
        }

    }

    public void showDatePickerDialog() {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.init(this, this, true, false);
        fragment.show(getSupportFragmentManager(), "date_picker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, hence month + 1. The day string is left unpadded, so
        // month index 2 and day 5 give year-3-5.
        search_date = year + "-" + (month + 1) + "-" + dayOfMonth;
        date_filter = "search";
        // If formatting the label fails, the label keeps its old text, but the search filter is
        // still applied and fetched.
        try {
            String date_to_display = Utility.format_Day_As_you_Want(search_date, Utility.BaseDateFormat, Utility.UpcomingDateFormat);
            txtSearch.setText(date_to_display);
            txtClear.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initializeAdapter();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        checkConnection();
    }

    /**
     * When online, closes the no-internet screen through its static act field, and the empty catch
     * ignores any failure of that call. When offline, opens that screen.
     */
    private void checkConnection() {
        if (ConnectivityReceiver.isConnected()) {
            try {
                NoInternet.act.finish();
            } catch (Exception e) {
            }
        } else {
            Intent start = new Intent(UpcomingListActivity.this, NoInternet.class);
            startActivity(start);
        }
    }

}
