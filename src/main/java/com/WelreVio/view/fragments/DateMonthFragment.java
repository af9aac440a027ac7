/*
 * Offers three preset date ranges as radio buttons (the next 30 days, the rest of this month and
 * all of next month) and reports the chosen range's start and end strings to the hosting activity.
 * Each helper returns label text and also overwrites the shared startDate and endDate fields, so
 * the listener call has to follow the helper that matches the checked button. The listeners keep
 * the buttons mutually exclusive by hand. The labels are built once in onViewCreated, which leaves
 * the fields holding next month's range until a button is checked.
 */
package com.WelreVio.view.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Html;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.WelreVio.R;
import com.WelreVio.interfaces.DateSettingListener;
import com.WelreVio.utils.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateMonthFragment extends Fragment {
    private DateSettingListener stepListener;

    String startDate = "";
    String endDate = "";
    AppCompatRadioButton nextSevenRadio, thisWeekRadio, nextWeekRadio;

    public DateMonthFragment() {
    }

    public static DateMonthFragment newInstance() {
        Bundle args = new Bundle();
        DateMonthFragment fragment = new DateMonthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement DateSettingListener; otherwise this cast throws a
        // ClassCastException.
        stepListener = (DateSettingListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_date_week, container, false);

        nextSevenRadio = view.findViewById(R.id.rb_nextSeven);
        thisWeekRadio = view.findViewById(R.id.rb_thisWeek);
        nextWeekRadio = view.findViewById(R.id.rb_nextWeek);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Unchecking the other two buttons fires their listeners with isChecked false, which do
        // nothing, so these listeners do not loop.
        nextSevenRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                nextSevenRadio.setChecked(true);
                thisWeekRadio.setChecked(false);
                nextWeekRadio.setChecked(false);
                getNextThirtyDays();
                stepListener.stepValues(startDate, endDate);
            }

        });
        thisWeekRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                nextSevenRadio.setChecked(false);
                thisWeekRadio.setChecked(true);
                nextWeekRadio.setChecked(false);
                thisMonthDays();
                stepListener.stepValues(startDate, endDate);

            }

        });
        nextWeekRadio.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                nextSevenRadio.setChecked(false);
                thisWeekRadio.setChecked(false);
                nextWeekRadio.setChecked(true);
                nextMonthDays();
                stepListener.stepValues(startDate, endDate);

            }

        });

        // This label shows the day range itself. Example: on the 1st of a 30-day month it runs
        // from the 2nd to the 1st of the following month.
        nextSevenRadio.setText(Html.fromHtml("<b> Next 30 days </b> <br>" + getNextThirtyDays()));
        // On the month's last day no day is left in it, so the option is hidden.
        String thisMonth = thisMonthDays();
        thisWeekRadio.setVisibility(thisMonth.isEmpty() ? View.GONE : View.VISIBLE);
        // These two labels carry only the month name, because both helpers return that rather than
        // the day range.
        thisWeekRadio.setText(Html.fromHtml("<b> This Month </b><br>" + thisMonth));
        nextWeekRadio.setText(Html.fromHtml("<b> Next Month </b><br>" + nextMonthDays()));


    }

    private String getNextThirtyDays() {
        String range = "";
        try {
            SimpleDateFormat df = new SimpleDateFormat("MMM dd");
            // Only i == 1 and i == 30 are used: tomorrow becomes startDate and the day 30 days
            // from today becomes endDate. A fresh Calendar on each pass keeps the offsets from
            // adding up.
            for (int i = 1; i < 31; i++) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, i);
                String output = df.format(c.getTime());

                if (i == 1) {
                    range = output;
                    startDate = AppConstants.sdfDateSettings.format(c.getTime());
                }
                if (i == 30) {
                    range += " - " + output;
                    endDate = AppConstants.sdfDateSettings.format(c.getTime());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return range;
    }

    // Returns the month name; the day range is built but not returned.
    private String thisMonthDays() {
        String monthName = "";
        String range = "";
        try {
            Calendar cal = Calendar.getInstance();
            int totalDaysMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Counts the days left after today. For example, the 28th of a 30-day month gives 2,
            // covering the 29th and 30th. On the last day of the month it is 0: the loop is
            // skipped, "" is returned, and startDate and endDate stay empty (no range), which
            // hides the option.
            startDate = "";
            endDate = "";
            int daysLeft = totalDaysMonth - Integer.parseInt(String.valueOf(DateFormat.format("dd", cal)));
            SimpleDateFormat df = new SimpleDateFormat("MMM dd");
            SimpleDateFormat df2 = new SimpleDateFormat("MMMM");
            for (int i = 0; i < daysLeft; i++) {
                // cal moves forward before it is formatted, so the first day written is tomorrow
                // and the last is the month's final day; monthName ends as this month's name.
                cal.add(Calendar.DATE, 1);
                String output = df.format(cal.getTime());
                Log.i("Date", output);
                monthName = df2.format(cal.getTime());
                if (i == 0) {
                    range = output;
                    startDate = AppConstants.sdfDateSettings.format(cal.getTime());
                }
                if (i == daysLeft - 1) {
                    range += " - " + output;
                    endDate = AppConstants.sdfDateSettings.format(cal.getTime());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthName;
    }

    // Returns the month name; the day range is built but not returned.
    private String nextMonthDays() {
        String monthName = "";
        String range = "";
        try {
            Calendar cal = Calendar.getInstance();
            // In December, month + 1 rolls into January of the next year, because the calendar is
            // lenient by default.
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1);
            cal.set(Calendar.DATE, 1);
            int total_days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            SimpleDateFormat df = new SimpleDateFormat("MMM dd");
            SimpleDateFormat df2 = new SimpleDateFormat("MMMM");
            // Runs total_days + 1 passes because the first two both read day 1: pass 0 reads day 1
            // and then sets day 1 again, and each later pass reads the day the previous pass set.
            // For a 30-day month, startDate is day 1 and endDate is day 30, read at i == 30.
            for (int i = 0; i <= total_days; i++) {
                String output = df.format(cal.getTime());
                monthName = df2.format(cal.getTime());
                if (i == 0) {
                    range = output;
                    startDate = AppConstants.sdfDateSettings.format(cal.getTime());
                }
                if (i == total_days) {
                    range += " - " + output;
                    endDate = AppConstants.sdfDateSettings.format(cal.getTime());
                }
                cal.set(Calendar.DATE, i + 1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return monthName;
    }
}
