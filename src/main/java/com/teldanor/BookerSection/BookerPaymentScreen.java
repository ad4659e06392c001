/*
 * Lists a booker's paid payments fetched from a server, filtered by an optional date range and one
 * optional search field, and lets the user email a receipt for any record. onCreate binds the
 * views and requests the first page. The Go button, the date pickers, the clear icons and the
 * spinner only update the fields startTime, endTime, search_in and search_for. passenger_list
 * reads those fields each time it builds a request. Both requests hand their result to
 * baseWrapperInterface with a string tag, and onSuccess picks its branch by that tag, so the tag
 * passed to BaseWrapperClass and the one tested must match. A shared progress dialog is shown
 * before each request and dismissed in both onSuccess and onFailure.
 */
package com.teldanor.BookerSection;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.BookerPaymentListAdapter;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.BookerListRequestGS;
import com.teldanor.Model.Response.BookerPaymentListResponseGS;
import com.teldanor.Model.Response.BookerPaymentListResponseGSRecord;
import com.teldanor.Utility.DatePickerFragment;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Acts as its own OnDateSetListener, so every date picked from showDatePickerDialog arrives in
 * onDateSet, whichever field opened the picker.
 */
public class BookerPaymentScreen extends AppCompatActivity implements DatePickerDialog.OnDateSetListener
{
    @BindView(R.id.lbl_booker_name)         TextView txtBack;
    @BindView(R.id.txt_start_time)          TextView txtStartTime;
    @BindView(R.id.txt_end_time)            TextView txtEndTime;
    @BindView(R.id.txt_search_in)           TextView txtSearchIn;
    @BindView(R.id.txt_search_for)          EditText txtSearchFor;
    @BindView(R.id.img_clear_start)         ImageView imgStartClear;
    @BindView(R.id.img_clear_end)           ImageView imgEndClear;
    @BindView(R.id.img_booker_back)         TextView  imgBack;
    @BindView(R.id.img_go)                  Button imgGo;
    @BindView(R.id.imgdrop)                 ImageView imgDrop;
    @BindView(R.id.layout_search_field)     LinearLayout layoutSearchField;
    @BindView(R.id.layout_search)           RelativeLayout layoutSearch;
    @BindView(R.id.payment_list)            RecyclerView  bookerList;
    @BindView(R.id.spinner_nav)             Spinner  spinner;
    /**
     * Labels shown in the spinner. onSearchInSelected indexes this array by spinner position, so
     * the adapter must be built from this same array for positions to line up.
     */
    @BindArray(R.array.SearchItemList)      String[] SearchList;
    /**
     * Supplies the session and the account, booker and user ids copied into every request.
     */
    private GlobalPassengerPreference mPrefs;
    /**
     * Start and end filters in the form onDateSet builds, or empty once cleared. passenger_list
     * sends them unchanged.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * search_in is set only by onSearchInSelected and search_for only by GoBtnClick. Both persist
     * across loads, so a later request reuses them until they change.
     */
    private String search_in = "";
    private String search_for = "";
    private HashMap<String, String> searchHeap;
    /**
     * True while the search panel is hidden, meaning the next tap opens it; SearchLayoutClick
     * flips it on every tap.
     */
    private boolean isSearchOpen = true;
    /**
     * Page number sent with each list request. The shown code never changes it, so every load asks
     * for page 1.
     */
    private int counter = 1;
    private int checkAgain = 1; // 1 = picking start date, 2 = picking end date
    LinearLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booker_payment_history);
        // Binding must run before any bound field is used; until then every view field is null.
        ButterKnife.bind(this);

        mPrefs = GlobalPassengerPreference.getInstance(this);

        mLayoutManager = new LinearLayoutManager(BookerPaymentScreen.this);
        bookerList.setLayoutManager(mLayoutManager);
        bookerList.setItemAnimator(new DefaultItemAnimator());
        bookerList.setHasFixedSize(true);
        bookerList.addOnScrollListener(recyclerViewOnScrollListener);

        // Maps the spinner label to the field name sent as search_in. Labels are looked up by
        // exact text, so they must match the entries of R.array.SearchItemList, or
        // onSearchInSelected stores null.
        searchHeap = new HashMap<>();
        // The "Search Term" entry is the placeholder meaning no field is chosen;
        // onSearchInSelected clears search_in for it instead of using this value.
        searchHeap.put("Search Term", "");
        searchHeap.put("Amount", "amount");
        searchHeap.put("Name", "first_name");
        searchHeap.put("Booking Id", "conf_id");

        ArrayAdapter<String> searchInAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_dropdown_item,   SearchList);

        spinner.setAdapter(searchInAdapter);

        // Moving focus off the search box onto the back label keeps the keyboard from opening as
        // the screen starts.
        txtSearchFor.clearFocus();
        txtBack.requestFocus();
        txtBack.setCursorVisible(true);
        Utility.hideSoftKeyboard(BookerPaymentScreen.this);

        // First load, sent with no dates, no search field and no term.
        passenger_list(counter);
    }

    @OnClick(R.id.layout_search)
    public void SearchLayoutClick()
    {
        if (isSearchOpen)
        {
            // The dropup icon marks the panel as open; the else branch restores dropdown when it
            // is hidden.
            imgDrop.setBackgroundResource(R.drawable.dropup);
            layoutSearchField.setVisibility(View.VISIBLE);
            isSearchOpen = false;
        } else {
            imgDrop.setBackgroundResource(R.drawable.dropdown);
            layoutSearchField.setVisibility(View.GONE);
            isSearchOpen = true;
        }
    }

    @OnClick(R.id.img_go)
    public void GoBtnClick()
    {
        // A chosen search field with no typed term is rejected. A term with no field passes and is
        // sent with an empty search_in. txtSearchIn holds text only after onSearchInSelected
        // picked a non-placeholder entry.
        if (txtSearchIn.getText().toString().length() > 0 && txtSearchFor.getText().toString().length() <= 0) {
            Toast.makeText(this, "Please add value in search in field.", Toast.LENGTH_LONG).show();
            return;
        }

        // Stored even when empty, so clearing the box and pressing Go drops the term, because
        // passenger_list only sends a non-empty one.
        search_for = txtSearchFor.getText().toString();

        passenger_list(counter);
    }

    @OnClick(R.id.lbl_booker_name)
    public void back() {
        finish();
    }

    @OnClick(R.id.txt_search_in)
    public void SearchInBtnClick() {
        // Opens the spinner from the label tap; the choice comes back through onSearchInSelected.
        spinner.performClick();
    }

    @OnClick(R.id.img_booker_back)
    public void BookerBackBtnClick() {
        BackToBookerDialog();
    }

    @OnClick(R.id.txt_start_time)
    public void StartTimeBtnClick() {
        // checkAgain must be set before the picker opens, because onDateSet reads it only when the
        // user confirms a date.
        checkAgain = 1;
        showDatePickerDialog();
    }

    @OnClick(R.id.txt_end_time)
    public void EndTimeBtnClick() {
        checkAgain = 2;
        showDatePickerDialog();
    }

    @OnClick(R.id.img_clear_start)
    public void StartClearBtnClick() {
        // Clearing both the label and the field makes the next request send an empty start date.
        txtStartTime.setText("");
        startTime = "";
    }

    @OnClick(R.id.img_clear_end)
    public void EndClearBtnClick() {
        txtEndTime.setText("");
        endTime = "";
    }

//============================================= Date picker ==================================================================================================================

    public void showDatePickerDialog()
    {
        DatePickerFragment date = new DatePickerFragment();

        boolean past = false;
        boolean future = true;

        date.init(this, this, past, future);
        date.show(getSupportFragmentManager(), "date_picker");
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day)
    {
        String monthString;
        // The picker's month is zero-based, so one is added and a single digit gets a leading
        // zero; the day is never padded. Month 2 with day 5 gives a month part of 03 and a day
        // part of 5, so the string ends in -03-5.
        if ((month + 1) < 10)
            monthString = "0" + (month + 1);
        else
            monthString = (month + 1) + "";

        // Any value other than 1 writes the end date.
        if (checkAgain == 1) {
            startTime = year + "-" + monthString + "-" + day;
            txtStartTime.setText(startTime);
        } else {
            endTime = year + "-" + monthString + "-" + day;
            txtEndTime.setText(endTime);
        }
    }

//============================================  Server API call ===============================================================================================================

    // ------------ Payment list Api call ------------ //

    public void passenger_list(int page)
    {
        // If showing the dialog throws, the shared dialog is dismissed so no half-shown one is
        // left up; the request is still sent.
        try {
            UtilityCommon.showDialog("Please wait, Processing... ", BookerPaymentScreen.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        BookerListRequestGS gs = new BookerListRequestGS();
        gs.setCompany_id("1076");
        gs.setAccount_id(mPrefs.getAccountId());
        gs.setSession(mPrefs.getSESSION());
        gs.setBooker_id(mPrefs.getBookerID());
        gs.setUser_id(mPrefs.getID());
        gs.setBooker_user_id(mPrefs.getBookerUserID());
        gs.setPage(page);
        // The device's current date and time, formatted by UtilityCommon, goes with every request.
        gs.setCurrent(UtilityCommon.send_current_date_time());
        // Asks only for records of type PAID.
        gs.setPtype("PAID");

        gs.setStart_date(startTime);
        gs.setEnd_date(endTime);

        gs.setIs_booker("yes");
        // search_in carries the chosen field name and search_term the typed text.
        gs.setSearch_in(search_in);  // set search_in value

        // An empty term leaves search_term unset on the request instead of sending an empty
        // string.
        if (search_for.length() > 0 )
            gs.setSearch_term(search_for);

        // The reply arrives later in baseWrapperInterface; this tag selects the list branch in
        // onSuccess.
        new BaseWrapperClass(this, baseWrapperInterface, "BookerPaymentListApiResponse")
                .PostBookerPaymentListReq(gs);
    }

    //------------------------------------------------------------//
    // -------------- Share Job Email Api ----------- //

    private void ShareJobRequest(String email, BookerPaymentListResponseGSRecord record) {

        try {
            UtilityCommon.showDialog("Please wait, Processing... ", BookerPaymentScreen.this, true, true);
        } catch (Exception e) {
            e.printStackTrace();
            UtilityCommon.DismissDialogCommon();
        }

        BookerListRequestGS gs = new BookerListRequestGS();
        gs.setCompany_id("1076");
        // The record's id picks the reservation whose invoice is emailed. The typed email text is
        // sent exactly as entered.
        gs.setReservation_id(record.getId());
        gs.setAccount_id(mPrefs.getAccountId());
        gs.setSession(mPrefs.getSESSION());
        gs.setEmail(email);
        gs.setBooker_id(mPrefs.getBookerID());
        gs.setBooker_user_id(mPrefs.getBookerUserID());
        gs.setUser_id(mPrefs.getID());
        gs.setCurrent(UtilityCommon.send_current_date_time());
        gs.setType("invoice");
        gs.setIs_booker("yes");

        // Tagged for the email branch in onSuccess.
        new BaseWrapperClass(this, baseWrapperInterface, "BookerEmailShareApiResponse")
                .PostBookerEmailReq(gs);
    }

    //------------------------------------------------------------//
    /*************************************************************************************************************************/
    /*-----------------------------------------------------Interface methods-----------------------------------------------*/

    BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object result, String WebserviceType) {
            try {
                // Dismissed before any branch so the dialog closes whatever the status turns out
                // to be.
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Tags are compared ignoring case.
            if (WebserviceType.equalsIgnoreCase("BookerPaymentListApiResponse")) {
                BookerPaymentListResponseGS response_gs = (BookerPaymentListResponseGS) result;
                if (response_gs != null) {
                    String status = response_gs.getStatus();
                    if (status.equals("success")) {
                        if (response_gs.getRecord() != null) {
                            // Each reply installs a new adapter rather than appending, so the list
                            // shows only the latest result.
                            if (response_gs.getRecord().size() > 0) {
                                ArrayList<BookerPaymentListResponseGSRecord> recordArrayList = response_gs.getRecord();

                                BookerPaymentListAdapter quoteAdapter = new BookerPaymentListAdapter(BookerPaymentScreen.this, recordArrayList);
                                bookerList.setAdapter(quoteAdapter);
                            }
                            else
                            {
                                // An empty record list installs an empty adapter, which clears
                                // results left from an earlier search.
                                ArrayList<BookerPaymentListResponseGSRecord> recordArrayList = new ArrayList<>();
                                BookerPaymentListAdapter quoteAdapter = new BookerPaymentListAdapter(BookerPaymentScreen.this, recordArrayList);
                                bookerList.setAdapter(quoteAdapter);
                            }
                        } else {
                            // A null record list only shows a toast and keeps the previous
                            // adapter, so old results stay on screen.
                            Toast.makeText(BookerPaymentScreen.this, "No Record found.", Toast.LENGTH_SHORT).show();
                        }

                    } else if (status.equals("session_expired")) {
                        // session_expired is handed to UtilityCommon.session_expired. Any status
                        // other than the three tested is ignored without feedback.
                        UtilityCommon.session_expired(BookerPaymentScreen.this);
                    } else if (status.equals("error")) {
                        String message = response_gs.getMessage();
                        Toast.makeText(BookerPaymentScreen.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (WebserviceType.equalsIgnoreCase("BookerEmailShareApiResponse")) {

                CommonResponseForAll response_gs = (CommonResponseForAll) result;
                if (response_gs != null) {
                    String status = response_gs.getStatus();
                    if (status.equals("success")) {

                        // The server's message is shown in an alert. The string concatenation
                        // turns a null message into the text null.
                        UtilityCommon.showAlertDialog(BookerPaymentScreen.this, "Alert", "" + response_gs.getMessage(), true);

                    } else if (status.equals("session_expired")) {
                        UtilityCommon.session_expired(BookerPaymentScreen.this);
                    } else if (status.equals("error")) {
                        String message = response_gs.getMessage();
                        Toast.makeText(BookerPaymentScreen.this, message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // A failure only dismisses the dialog; no message is shown and the list keeps its
            // current content.
            try {
                UtilityCommon.DismissDialogCommon();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /*************************************************************************************************************************/
    /*---------------------------------------------- "Share Receipt" Dialog box-----------------------------------------------*/

    public void CallChild(BookerPaymentListResponseGSRecord booker_passenger_gs) {

        // Builds a share dialog for one payment record and prefills the input with the record's
        // billing email when it has one.
        AlertDialog.Builder pass_builder = new AlertDialog.Builder(BookerPaymentScreen.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_edit, null);
        pass_builder.setView(view);

        // show() both creates and displays the dialog and returns the instance that both buttons
        // dismiss.
        final AlertDialog alertDialog = pass_builder.show();

        TextView view_all_lbl = view.findViewById(R.id.lbtitle);
        view_all_lbl.setText("Share Receipt");

        final EditText txtPassword = view.findViewById(R.id.edit_forgot_id);

        if (booker_passenger_gs.getBilling_email().equals("")) {
            txtPassword.setHint("Please enter email(s) with,seprator");
        } else {
            txtPassword.setText(booker_passenger_gs.getBilling_email());
            // Moves the cursor to the end of the prefilled address so typing appends to it.
            txtPassword.setSelection(txtPassword.getText().length());
        }

        //get the button views from the view
        Button btnSubmit = view.findViewById(R.id.btn_submit);
        Button btnCancel = view.findViewById(R.id.btn_cancel);

        //Cancel Button on click
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                alertDialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0)
            {
                // The dialog closes before validation, so an empty entry leaves only the toast and
                // the user must reopen the dialog.
                alertDialog.dismiss();

                if (txtPassword.getText().length() > 0) {
                    ShareJobRequest(txtPassword.getText().toString(), booker_passenger_gs);
                }  else {
                    Toast.makeText(BookerPaymentScreen.this, "Please enter email id.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /*************************************************************************************************************************/
    /*--------------------------- "Are you sure you want to go back to passenger list ?" Dialog Box -------------------------*/

    private void BackToBookerDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(BookerPaymentScreen.this);
        // Not cancelable, so only Yes or No closes it.
        builder.setMessage("Are you sure you want to go back to passenger list ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {

                        Intent i = new Intent(BookerPaymentScreen.this, BookerPassengerListActivity.class);
                        // CLEAR_TASK together with NEW_TASK empties the current task before the
                        // passenger list starts, so Back from there cannot return here; finish
                        // then ends this activity as well.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /****************************************** Search-in item select listener method ***************************************************/

    void onSearchInSelected(int position)
    {
        // The position indexes SearchList directly. A Spinner also reports its initial selection,
        // so this runs once as the screen lays out, as well as on each user choice.
        String selInItem = SearchList[position];
        if (!selInItem.equals("Search Term")) {

            txtSearchIn.setText("" + selInItem);
            search_in = searchHeap.get(selInItem);
        } else {
            txtSearchIn.setText("");
            search_in = "";
        }
    }

    /****************************************** Scroll Listener ***************************************************/

    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
}
