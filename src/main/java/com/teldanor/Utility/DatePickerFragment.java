package com.teldanor.Utility;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * A date picker that may shut out the days before today (upcoming lists) or after today (past
 * lists and payment history).
 */
public class DatePickerFragment extends DialogFragment {

    private Context context;
    private DatePickerDialog.OnDateSetListener listener;
    private boolean noPastDates;
    private boolean noFutureDates;

    public void init(Context context, DatePickerDialog.OnDateSetListener listener, boolean noPastDates, boolean noFutureDates) {
        this.context = context;
        this.listener = listener;
        this.noPastDates = noPastDates;
        this.noFutureDates = noFutureDates;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, listener, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (noPastDates) {
            dialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        }
        if (noFutureDates) {
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        }
        return dialog;
    }
}
