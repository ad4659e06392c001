/*
 * Decides whether a reservation may still be edited, based on an hour limit read from
 * GlobalPassengerPreference. isEditableOnThisTime parses the pickup time and moves it back by that
 * many hours. It then uses isBeforeCurrentDateTime to compare that cutoff with now, and shows an
 * alert dialog through the stored Context once the cutoff has passed.
 */
package com.teldanor.RideLater;

import android.content.Context;

import com.limoalliance.elite.R;
import com.teldanor.Utility.GlobalPassengerPreference;
import com.teldanor.Utility.Utility;
import com.teldanor.Utility.UtilityCommon;

import java.text.ParseException;
import java.util.Date;

public class ReservationValidations {
    private final GlobalPassengerPreference preference;
    private Context context;

    public ReservationValidations(Context context) {
        this.context = context;
        preference = GlobalPassengerPreference.getInstance(context);
    }

    public boolean isEditableOnThisTime(String reservDate) {

        // A null, empty or "0" limit turns the check off, so the method returns true without
        // parsing the date.
        if (preference.getAPP_PERMIT_EDIT_BEFORE() != null && !preference.getAPP_PERMIT_EDIT_BEFORE().isEmpty() &&
                !preference.getAPP_PERMIT_EDIT_BEFORE().equalsIgnoreCase("0")) {

            Date resrvDate = null;
            // The format with seconds is tried first, and the format without seconds is the
            // fallback.
            try {
                resrvDate = Utility.BaseDateTimeSecFormat.parse(reservDate);
            } catch (ParseException e) {
                try {
                    resrvDate = Utility.BaseDateTimeFormat.parse(reservDate);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                e.printStackTrace();
            }
            if (resrvDate == null) {
                return true;
            }
            int getHourBeforeToEdit = Integer.parseInt(preference.getAPP_PERMIT_EDIT_BEFORE());

            // Example: a limit of "2" and a pickup at 10:00 give a cutoff of 08:00. At 07:30
            // editing is allowed; at 08:15 the alert is shown and false is returned.
            resrvDate.setTime(resrvDate.getTime() - (getHourBeforeToEdit * 60 * 60 * 1000));

            String message = null;
            if (preference.getAPP_PERMIT_EDIT_BEFORE_MSG() != null && !preference.getAPP_PERMIT_EDIT_BEFORE_MSG().isEmpty()) {
                message = preference.getAPP_PERMIT_EDIT_BEFORE_MSG();
            } else {
                message = "Reservations can only be modified before " + getHourBeforeToEdit + " hours from pickup time.";
            }
            if(!this.isBeforeCurrentDateTime(new Date() ,resrvDate)){

                UtilityCommon.showAlertDialog(context, context.getResources().getString(R.string.alert),
                        message, false);

                return false;
            }

        }

        return true;
    }

    /**
     * Returns true only when checkDate is strictly later than currentDate; equal times return
     * false.
     */
    public boolean isBeforeCurrentDateTime(Date currentDate, Date checkDate) {
        long diff = checkDate.getTime() - currentDate.getTime();
        return diff > 0;
    }

}
