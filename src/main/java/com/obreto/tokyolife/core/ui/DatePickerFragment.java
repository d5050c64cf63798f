/*
 * Shows a date picker whose starting date is parsed from a "dd/MM/yyyy" string, or today when that
 * string is null or empty. onCreateDialog turns the string into a Calendar for DatePickerDialog.
 * onDateSet turns the picked year, month and day back into a Date for the listener.
 */
package com.obreto.tokyolife.core.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.bradevex.base.util.DateUtil;
import com.obreto.tokyolife.R;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    private static final String ARGS_DATE_PICKER_TIME = "ARGS_DATE_PICKER_TIME";
    private DatePickerListener mDatePickerListener;
    private String mTimeSet;

    public static DatePickerFragment newInstance(String timeSet) {
        DatePickerFragment frag = new DatePickerFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_DATE_PICKER_TIME, timeSet);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the given date, or the current date if none, as the default date in the picker
        Bundle args = getArguments();
        if (args != null)
            mTimeSet = args.getString(ARGS_DATE_PICKER_TIME);

        final Calendar c = Calendar.getInstance();
        int year;
        int month;
        int day;
        if (mTimeSet != null && !mTimeSet.equals("")) {
            // The string must match the dd/MM/yyyy pattern; Calendar months are zero-based, so a
            // string with month 12 gives month 11, which is the form DatePickerDialog expects.
            c.setTime(DateUtil.convertStringToDate(mTimeSet, "dd/MM/yyyy"));
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        } else {
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }


        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), R.style.DialogTheme, this, year, month, day);
    }

    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Without a listener the chosen date is dropped.
        if (mDatePickerListener != null) {
            // Starting from the current time means the Date keeps today's hour, minute and second;
            // only year, month and day come from the picker, whose month is zero-based like
            // Calendar's.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            mDatePickerListener.onDateTimeSet(c.getTime());
        }
    }

    public void setDatePickerListener(DatePickerListener listener) {
        this.mDatePickerListener = listener;
    }

    public interface DatePickerListener {
        void onDateTimeSet(Date date);
    }

    /**
     * Only takes effect if no arguments are set, because onCreateDialog overwrites mTimeSet from
     * them.
     */
    public void setTimeSet(String timeSet) {
        this.mTimeSet = timeSet;
    }
}
