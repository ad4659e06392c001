/*
 * Keeps a booker's passenger list on screen and handles its logout and deletions. onCreate wires
 * the list, the search box and the logout button, then fetches the list. The fetch, each delete
 * and the logout all report to one shared BaseWrapperInterface, and the tag given to
 * BaseWrapperClass decides how the reply is cast and handled. A successful delete triggers a new
 * fetch. A session_expired reply from any call goes to UtilityCommon.session_expired.
 */
package com.teldanor.BookerSection;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Renladex.BaseWrapperClass;
import com.Renladex.BaseWrapperInterface;
import com.limoalliance.elite.R;
import com.teldanor.Adapters.BookerPaxListAdapter;
import com.teldanor.Model.Common.CommonRequestForAll;
import com.teldanor.Model.Common.CommonResponseForAll;
import com.teldanor.Model.Request.BookerListRequestGS;
import com.teldanor.Model.Response.BookerPassengerListResponseGS;
import com.teldanor.Model.Response.BookerPassengerListResponseGSRecord;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.UtilityCommon;
import com.teldanor.global_chauffeur.LoginScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * A booker's home: the passengers it books for, searchable; a row opens that passenger's
 * dashboard and the delete icon removes the passenger.
 */
public class BookerPassengerListActivity extends AppCompatActivity {

    private GlobalPassengerPreference preference;
    private RecyclerView recyclerView;
    private EditText editSearch;
    private TextView txtNoRecord;
    private BookerPaxListAdapter adapter;
    /**
     * Shared with the adapter by reference and refilled in place, never replaced, so the adapter
     * always filters the current data.
     */
    private final List<BookerPassengerListResponseGSRecord> passengers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booker_passenger_list);
        preference = GlobalPassengerPreference.getInstance(this);
        recyclerView = findViewById(R.id.rv_booker_pax);
        editSearch = findViewById(R.id.edit_search);
        txtNoRecord = findViewById(R.id.txt_no_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookerPaxListAdapter(this, passengers);
        recyclerView.setAdapter(adapter);
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-filters on every keystroke using trimmed text. For example, "  ann " filters
                // by "ann".
                adapter.getFilter().filter(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            CommonRequestForAll request = new CommonRequestForAll();
            // The same fixed company id as bookerRequest uses. Change both together.
            request.setCompany_id("1076");
            request.setSession(preference.getSESSION());
            request.setUser_id(preference.getBookerUserID());
            request.setBooker_id(preference.getBookerID());
            request.setIs_booker("yes");
            request.setCurrent(UtilityCommon.send_current_date_time());
            // Unlike the list and delete calls, no progress dialog is shown. The reply takes the
            // CommonResponseForAll branch because of its tag.
            new BaseWrapperClass(this, baseWrapperInterface, "LogoutApiResponse").PostUserLogoutData(request);
        });
        GetPassengerList();
    }

    /**
     * Holds the fields shared by fetch and delete, stamped with the time at which it is built. A
     * delete adds the passenger's user and account ids on top.
     */
    private BookerListRequestGS bookerRequest() {
        BookerListRequestGS request = new BookerListRequestGS();
        request.setCompany_id("1076");
        request.setSession(preference.getSESSION());
        request.setBooker_id(preference.getBookerID());
        request.setBooker_user_id(preference.getBookerUserID());
        request.setIs_booker("yes");
        request.setCurrent(UtilityCommon.send_current_date_time());
        return request;
    }

    private void GetPassengerList() {
        UtilityCommon.showDialog("Please wait, Processing... ", this, false, false);
        // The tag must match the one tested in onSuccess, ignoring case. Otherwise the reply is
        // cast to CommonResponseForAll.
        new BaseWrapperClass(this, baseWrapperInterface, "BookerListApiResponse").PostBookerListReq(bookerRequest());
    }

    /** Asks before removing the passenger at the row's position. */
    public void CallChild(BookerPassengerListResponseGSRecord passenger, int position) {
        // Nothing is sent unless Yes is pressed. No only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(R.string.confirmation)
                .setMessage(getString(R.string.delete_passenger, passenger.getFirst_name() + " " + passenger.getLast_name()))
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    BookerListRequestGS request = bookerRequest();
                    request.setUser_id(passenger.getUser_id());
                    request.setAccount_id(passenger.getAccount_id());
                    UtilityCommon.showDialog("Please wait, Processing... ", this, false, false);
                    new BaseWrapperClass(this, baseWrapperInterface, "BookerDeletePaxApiResponse").PostBookerPaxDeleteReq(request);
                })
                .show();
    }

    private final BaseWrapperInterface baseWrapperInterface = new BaseWrapperInterface() {
        @Override
        public void onSuccess(Object response, String tag) {
            // Dismissed for every reply, including logout, which opened no dialog.
            UtilityCommon.DismissDialogCommon();
            if (tag.equalsIgnoreCase("BookerListApiResponse")) {
                BookerPassengerListResponseGS list = (BookerPassengerListResponseGS) response;
                // Status values are compared case-sensitively, so "Success" would fall through to
                // the no-record branch.
                if (list.getStatus().equals("success")) {
                    passengers.clear();
                    passengers.addAll(list.getRecord());
                    // Re-applies the current search text after the refill, so the rows still match
                    // what is typed rather than showing everyone.
                    adapter.getFilter().filter(editSearch.getText().toString().trim());
                    // Reflects the full list, not the filtered one. Five passengers with a search
                    // that matches none still hide the label.
                    txtNoRecord.setVisibility(passengers.isEmpty() ? View.VISIBLE : View.GONE);
                } else if (list.getStatus().equals("session_expired")) {
                    UtilityCommon.session_expired(BookerPassengerListActivity.this);
                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                }
            } else {
                CommonResponseForAll common = (CommonResponseForAll) response;
                // && binds tighter than ||, so this reads: session_expired from any call, or a
                // successful logout. A logout that fails with another status goes to the toast
                // branch.
                if (common.getStatus().equals("session_expired") || tag.equalsIgnoreCase("LogoutApiResponse") && common.getStatus().equals("success")) {
                    if (common.getStatus().equals("session_expired")) {
                        UtilityCommon.session_expired(BookerPassengerListActivity.this);
                        return;
                    }
                    // Clears stored data before opening the login screen. The flags clear the task
                    // so Back cannot return here.
                    preference.ClearApp();
                    Intent intent = new Intent(BookerPassengerListActivity.this, LoginScreen.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(BookerPassengerListActivity.this, common.getMessage(), Toast.LENGTH_SHORT).show();
                    // The toast shows for every non-expired reply. A successful delete also
                    // refetches the whole list instead of removing the row locally.
                    if (tag.equalsIgnoreCase("BookerDeletePaxApiResponse") && common.getStatus().equals("success")) {
                        GetPassengerList();
                    }
                }
            }
        }

        @Override
        public void onFailure(Throwable t) {
            // On failure the rows already shown stay as they are, and the label follows whatever
            // list is already held.
            UtilityCommon.DismissDialogCommon();
            Toast.makeText(BookerPassengerListActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            txtNoRecord.setVisibility(passengers.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };
}
