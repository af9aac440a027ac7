/*
 * Lets the user pick one of three date ranges (the next seven days, the rest of this week or next
 * week) through three radio buttons, each labelled "MMM dd - MMM dd". Each range method builds its
 * label and also overwrites the shared startDate and endDate fields in the
 * AppConstants.sdfDateSettings format. A checked button recomputes its range and then passes
 * startDate and endDate to the host activity, which must implement DateSettingListener because
 * onAttach casts to it. Between setting up the labels and the first check, the fields hold
 * whichever range was computed last.
 */
package com.WelreVio.view.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.WelreVio.R;
import com.WelreVio.interfaces.DateSettingListener;
import com.WelreVio.utils.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateWeekFragment extends Fragment {

    /**
     * Host context cast in onAttach; it receives each chosen range through stepValues.
     */
    private DateSettingListener stepListener;
    /**
     * Range bounds written by whichever range method ran last; the checked listeners read them
     * right after recomputing.
     */
    String endDate = "", startDate = "";
    AppCompatRadioButton nextSevenDaysButton;
    AppCompatRadioButton thisWeekButton;
    AppCompatRadioButton nextWeekButton;

    /**
     * Walks seven days forward starting tomorrow; the first pass sets startDate and the seventh
     * sets endDate, so if today is the 10th the label runs from the 11th to the 17th. Each pass
     * takes a fresh Calendar.getInstance(), so every day is counted from now and not from the
     * previous pass.
     */
    private String getNextSevenDays() {
        String getNextDate = "";

        try {
            Calendar calNextNeddaysFristDay = null;

            SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM dd");

            for (int i = 1; i <= 7; i++) {
                calNextNeddaysFristDay = Calendar.getInstance();
                calNextNeddaysFristDay.add(Calendar.DATE, i);

                String todayDate = dateFormatter.format(calNextNeddaysFristDay.getTime());

                if (i == 1) {
                    startDate = AppConstants.sdfDateSettings.format(calNextNeddaysFristDay.getTime());
                    getNextDate = todayDate;
                } else if (i == 7) {
                    getNextDate = getNextDate + " - " + todayDate;
                    endDate = AppConstants.sdfDateSettings.format(calNextNeddaysFristDay.getTime());
                }
            }

        } catch (Exception e)
        {
            // On an exception the partly built label is returned and the fields keep whatever was
            // already set.
            e.printStackTrace();
        }

        return getNextDate;
    }

    public static DateWeekFragment newInstance() {
        final Bundle args = new Bundle();
        final DateWeekFragment fragment = new DateWeekFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String nextWeekDays() {

        String getNextWeek = "";

        try {
            Calendar calendar = Calendar.getInstance();
            // Moves to the first day of the current week, then into the following week. Each loop
            // pass after the first adds a day before formatting, so the range covers firstDay
            // through firstDay+6 of that week.
            int week = calendar.get(Calendar.WEEK_OF_MONTH);
            int firstDay = calendar.getFirstDayOfWeek();
            calendar.set(Calendar.DAY_OF_WEEK, firstDay);
            // Calendar.getInstance() is lenient, so a week number past the month's last week rolls
            // into the next month instead of failing.
            calendar.set(Calendar.WEEK_OF_MONTH, week + 1);
            SimpleDateFormat nextWeekDF = new SimpleDateFormat("MMM dd");

            // Only passes 0 and 6 write the label and the fields; the middle passes just advance
            // the day.
            for (int i = 0; i < 7; i++) {
                if (i > 0) {
                    calendar.add(Calendar.DAY_OF_WEEK, 1);
                }
                String nextWeekDay = nextWeekDF.format(calendar.getTime());

                if (i == 0) {
                    startDate = AppConstants.sdfDateSettings.format(calendar.getTime());
                    getNextWeek = nextWeekDay;
                } else if (i == 6) {
                    getNextWeek = getNextWeek + " - " + nextWeekDay;
                    endDate = AppConstants.sdfDateSettings.format(calendar.getTime());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getNextWeek;
    }

    /**
     * Lists the days of the current week after today, always ending on Saturday, because Calendar
     * numbers Sunday as 1 through Saturday as 7.
     */
    private String thisWeekDays(){

        String getThisWeek = "";
        try {
            SimpleDateFormat compareDateFormat = new SimpleDateFormat("dd/MM/yyyy");

            // Formatting and reparsing with "dd/MM/yyyy" strips the time of day, so currentDate is
            // today at midnight and comparisons are by date alone.
            Date currentDate = compareDateFormat.parse(compareDateFormat.format(Calendar.getInstance().getTimeInMillis()));

            Calendar calendar = Calendar.getInstance();
            // Days left until Saturday: a Wednesday (4) gives 3, so Thursday through Saturday; a
            // Sunday gives 6; a Saturday gives 0, so the loop never runs, the label stays empty
            // and the fields are left unchanged.
            int days = 7 - calendar.get(Calendar.DAY_OF_WEEK);

            SimpleDateFormat dateFormatter = new SimpleDateFormat("MMM dd");

            for (int i = 0; i < days; i++) {
                calendar.add(Calendar.DAY_OF_WEEK,1);
                // Same date-only reduction; each pass is one day later than today, so before()
                // holds on each pass.
                Date selectedDate = compareDateFormat.parse(compareDateFormat.format(calendar.getTimeInMillis()));
                if(currentDate.before(selectedDate)){
                    String todayDate = dateFormatter.format(calendar.getTime());
                    // The first day after today becomes the start and the pass at i == days - 1
                    // closes the range; when days is 1 (a Friday) both fall on Saturday.
                    if(getThisWeek.equalsIgnoreCase("")){
                        startDate = AppConstants.sdfDateSettings.format(calendar.getTime());
                        getThisWeek = todayDate;
                    }
                    if (i == days - 1) {
                        getThisWeek = getThisWeek + " - " + todayDate;
                        endDate = AppConstants.sdfDateSettings.format(calendar.getTime());
                    }
                }
            }


            if(endDate == null)
            {
                startDate = endDate;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception yields an empty label, which hides the This Week button in
            // onViewCreated.
            return "";
        }

        return  getThisWeek;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host context does not implement DateSettingListener.
        stepListener = (DateSettingListener) context;
    }

    @Override
    @SuppressLint("RestrictedApi")
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            @Nullable Bundle savedInstanceState) {
        final View dateWeekView = layoutInflater.inflate(R.layout.fragment_date_week, viewGroup, false);
         nextSevenDaysButton = dateWeekView.findViewById(R.id.rb_nextSeven);
        thisWeekButton = dateWeekView.findViewById(R.id.rb_thisWeek);
         nextWeekButton = dateWeekView.findViewById(R.id.rb_nextWeek);


        // Seeds startDate and endDate with the next-seven-days range; the label calls in
        // onViewCreated overwrite them again.
        getNextSevenDays();

        return dateWeekView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each listener acts only on becoming checked. Clearing the other two buttons fires their
        // listeners with false, which do nothing. The range is then recomputed so the listener
        // receives this button's values and not those of the last label computed.
        nextSevenDaysButton.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) {
                nextSevenDaysButton.setChecked(true);
                thisWeekButton.setChecked(false);
                nextWeekButton.setChecked(false);
                getNextSevenDays();
                stepListener.stepValues(startDate, endDate);
            }
        });

        thisWeekButton.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) {
                nextSevenDaysButton.setChecked(false);
                thisWeekButton.setChecked(true);
                nextWeekButton.setChecked(false);
                thisWeekDays();
                stepListener.stepValues(startDate,endDate);
            }
        });

        nextWeekButton.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            if (isChecked) {
                nextSevenDaysButton.setChecked(false);
                thisWeekButton.setChecked(false);
                nextWeekButton.setChecked(true);
                nextWeekDays();
                stepListener.stepValues(startDate,endDate);
            }
        });

        // These three label calls run in turn and each overwrites startDate and endDate, so once
        // they finish the fields hold the next-week range until a button is checked.
        nextSevenDaysButton.setText(Html.fromHtml("<b> Next 7 days </b> <br>"+getNextSevenDays()));
        // An empty This Week label, on a Saturday or after an exception, hides the button;
        // thisWeekDays runs again below to produce the text.
        if( thisWeekDays().equalsIgnoreCase(""))
        {
            thisWeekButton.setVisibility(View.GONE);
        }
        else
        {
            thisWeekButton.setVisibility(View.VISIBLE);
        }
        thisWeekButton.setText(Html.fromHtml("<b> This Week </b><br>"+thisWeekDays()));
        nextWeekButton.setText(Html.fromHtml("<b> Next Week </b><br>"+nextWeekDays()));
    }
}
