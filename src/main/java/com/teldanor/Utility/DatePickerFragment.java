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

    public void init(Context context, DatePickerDialog.OnDateSetListener listener, boolean noPastDates, boolean noFutureDates) {
        this.context = context;
        this.listener = listener;
        Bundle limits = new Bundle();
        limits.putBoolean("noPastDates", noPastDates);
        limits.putBoolean("noFutureDates", noFutureDates);
        setArguments(limits);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rebuilt after a rotation or a restore, the fragment has not been through init: the
        // limits come back from its arguments, and the activity that shows it is the listener.
        if (context == null) {
            context = requireActivity();
            listener = (DatePickerDialog.OnDateSetListener) requireActivity();
        }
        boolean noPastDates = requireArguments().getBoolean("noPastDates");
        boolean noFutureDates = requireArguments().getBoolean("noFutureDates");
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
