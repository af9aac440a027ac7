/*
 * Lets the user pick a start and an end date, both defaulting to tomorrow, and reports each change
 * as formatted strings to the hosting activity. onCreateView sets the shared calendar field to
 * tomorrow. onViewCreated, which the fragment lifecycle runs after it, sends the initial pair and
 * wires both date pickers. The end picker cannot go earlier than the chosen start date or
 * tomorrow, whichever is later.
 */
package com.WelreVio.view.fragments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelreVio.R;
import com.WelreVio.interfaces.DateSettingListener;
import com.WelreVio.utils.AppConstants;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Objects;

public class DateCustomFragment extends Fragment {
    private DateSettingListener stepListener;

    String startDate = "";
    String endDate = "";
    TextView startDateView, endDateView;
    LinearLayout startDateLayout, endDateLayout;

    public DateCustomFragment() {
    }

    public static DateCustomFragment newInstance() {
        Bundle args = new Bundle();
        DateCustomFragment fragment = new DateCustomFragment();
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

        View view = inflater.inflate(R.layout.fragment_date_custom, container, false);

        startDateView = view.findViewById(R.id.tv_startDate);
        endDateView = view.findViewById(R.id.tv_endDate);
        startDateLayout = view.findViewById(R.id.layout_startDate);
        endDateLayout = view.findViewById(R.id.layout_endDate);
        // This field stays at tomorrow for the fragment's life, because the picker callbacks build
        // their own local Calendar.
        calendar = Calendar.getInstance();
        // Earliest selectable date is tomorrow.
        calendar.add(Calendar.DATE, 1);
        startDateView.setText((new SimpleDateFormat("EEEE, MMM dd")).format(calendar.getTime()));
        endDateView.setText((new SimpleDateFormat("EEEE, MMM dd")).format(calendar.getTime()));

        return view;
    }

    int selectedYear;
    int selectedMonth;
    int selectedDay;
    Calendar calendar;
    /**
     * Zero until a start date is picked, so Math.max in the end picker falls back to tomorrow.
     */
    long startDateMillis;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        startDate = AppConstants.sdfDateSettings.format(calendar.getTime());
        endDate = AppConstants.sdfDateSettings.format(calendar.getTime());
        stepListener.stepValues(startDate, endDate);
        startDateLayout.setOnClickListener(v -> {
            // Both pickers open on tomorrow rather than on the date chosen before, because they
            // read the fixed field.
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedDay = calendar.get(Calendar.DATE);
            DatePickerDialog datePicker = new DatePickerDialog(Objects.requireNonNull(getActivity()), R.style.DialogTheme, (datePicker1, year, month, day) -> {
                Calendar calendar = Calendar.getInstance();
                // Calendar.getInstance keeps the current time of day, so startDateMillis carries
                // that time along with the chosen date.
                calendar.set(year, month, day);
                startDate = AppConstants.sdfDateSettings.format(calendar.getTime());
                startDateMillis = calendar.getTimeInMillis();
                startDateView.setText((new SimpleDateFormat("EEEE, MMM dd")).format(calendar.getTime()));
                stepListener.stepValues(startDate, endDate);

            }, selectedYear, selectedMonth, selectedDay);

            datePicker.getDatePicker().setMinDate(calendar.getTimeInMillis());
            datePicker.show();

        });
        endDateLayout.setOnClickListener(v -> {
            selectedYear = calendar.get(Calendar.YEAR);
            selectedMonth = calendar.get(Calendar.MONTH);
            selectedDay = calendar.get(Calendar.DATE);
            DatePickerDialog datePicker = new DatePickerDialog(Objects.requireNonNull(getActivity()), R.style.DialogTheme, (datePicker1, year, month, day) -> {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                endDate = AppConstants.sdfDateSettings.format(calendar.getTime());
                endDateView.setText((new SimpleDateFormat("EEEE, MMM dd")).format(calendar.getTime()));
                stepListener.stepValues(startDate, endDate);

            },selectedYear, selectedMonth, selectedDay);

            // Example: with tomorrow on the 5th and a start picked on the 10th, the end picker's
            // minimum is the 10th; before any start pick it is the 5th.
            datePicker.getDatePicker().setMinDate(Math.max(calendar.getTimeInMillis(), startDateMillis));
            datePicker.show();

        });
    }
}
