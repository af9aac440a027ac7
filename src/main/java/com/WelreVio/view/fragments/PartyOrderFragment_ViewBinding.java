/*
 * Connects a PartyOrderFragment to its inflated layout. The constructor looks up ten views by id
 * and stores them in the fragment's fields. It then gives five more views a debounced click
 * listener, and every one of those listeners forwards to the fragment's single onViewClicked
 * handler, passing the clicked view. Those five views have no field on the fragment, so this
 * object keeps them itself; unbind needs them to detach the listeners. unbind may run only once,
 * and after it the fragment's view fields are null.
 */
package com.WelreVio.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.WelreVio.R;
import com.nex3z.flowlayout.FlowLayout;

import fr.ganfra.materialspinner.MaterialSpinner;

public class PartyOrderFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value means the bindings are already
     * released, which is how a second unbind call is detected.
     */
    private PartyOrderFragment target;

    /**
     * These clickable views are held only here so unbind can remove their listeners. Each listener
     * captures the fragment, so a listener left attached would keep the fragment reachable from
     * its view.
     */
    private View occasionDateView;
    private View occasionTimeView;
    private View proceedToPayView;
    private View enquiryView;
    private View callView;

    @UiThread
    public PartyOrderFragment_ViewBinding(final PartyOrderFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, naming the quoted field, when the id is absent
        // from source or the view is not of the given class. A layout change therefore fails at
        // bind time instead of leaving a null field for later.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
        target.spnr_occassion = Utils.findRequiredViewAsType(source, R.id.spnr_occassion, "field 'spnr_occassion'", MaterialSpinner.class);
        target.spnr_occassion_period = Utils.findRequiredViewAsType(source, R.id.spnr_occassion_period, "field 'spnr_occassion_period'", MaterialSpinner.class);
        target.tv_occasion_date = Utils.findRequiredViewAsType(source, R.id.tv_occasion_date, "field 'tv_occasion_date'", TextView.class);
        target.tv_occasion_time = Utils.findRequiredViewAsType(source, R.id.tv_occasion_time, "field 'tv_occasion_time'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.edt_delivery_notes = Utils.findRequiredViewAsType(source, R.id.edt_delivery_notes, "field 'edt_delivery_notes'", EditText.class);
        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        // This one is looked up without a type check, because the field accepts any View.
        target.ll_service_not_available = Utils.findRequiredView(source, R.id.ll_service_not_available, "field 'll_service_not_available'");
        view = Utils.findRequiredView(source, R.id.ll_occassion_date, "method 'onViewClicked'");
        occasionDateView = view;
        // The debouncing listener lets a burst of taps reach onViewClicked once instead of once
        // per tap. All five views share that handler, which tells them apart by the View it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_occassion_time, "method 'onViewClicked'");
        occasionTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_proceed_to_pay, "method 'onViewClicked'");
        proceedToPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enquiry, "method 'onViewClicked'");
        enquiryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and set to null before anything else is cleared. A
        // repeated call therefore hits the exception below instead of touching views that were
        // already released.
        PartyOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.spnr_occassion = null;
        target.spnr_occassion_period = null;
        target.tv_occasion_date = null;
        target.tv_occasion_time = null;
        target.flowLayout = null;
        target.tv_total = null;
        target.edt_delivery_notes = null;
        target.rl_content = null;
        target.ll_service_not_available = null;

        // Each listener is removed before its reference is dropped, so the view no longer holds a
        // listener that captures the fragment.
        occasionDateView.setOnClickListener(null);
        occasionDateView = null;
        occasionTimeView.setOnClickListener(null);
        occasionTimeView = null;
        proceedToPayView.setOnClickListener(null);
        proceedToPayView = null;
        enquiryView.setOnClickListener(null);
        enquiryView = null;
        callView.setOnClickListener(null);
        callView = null;
    }
}
