/*
 * Passes a filter-header item click on to a static HomeActivity method. The constructor captures
 * the activity, two layouts, the filter items adapter, an edit text and a text view. Each
 * onItemClick forwards all of them unchanged, with the clicked index added last.
 */
package com.WelreVio.view.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.WelreVio.view.adapters.FilterHeaderAdapter;
import com.WelreVio.view.adapters.FilterItemsAdapter;

public final class _$$Lambda$HomeActivity$GVSg2fD2oGOJ01IFrPqLiq03mE4 implements FilterHeaderAdapter.OnItemClickListener {
    /**
     * All captured references are final, so every click works on the same activity and views that
     * existed when this listener was created.
     */
    private final HomeActivity activity;
    private final FilterItemsAdapter adapter;
    private final EditText editText;
    private final LinearLayout layout;
    private final LinearLayout secondLayout;
    private final TextView textView;

    public _$$Lambda$HomeActivity$GVSg2fD2oGOJ01IFrPqLiq03mE4(HomeActivity homeActivity, LinearLayout linearLayout, LinearLayout secondLinearLayout, FilterItemsAdapter filterItemsAdapter, EditText filterEditText, TextView filterTextView) {
        this.activity = homeActivity;
        this.layout = linearLayout;
        this.secondLayout = secondLinearLayout;
        this.adapter = filterItemsAdapter;
        this.editText = filterEditText;
        this.textView = filterTextView;
    }

    @Override
    public final void onItemClick(int i) {
        // The target method is static, so the activity is passed explicitly as the first argument;
        // the others follow in constructor order, with the clicked index i at the end.
        HomeActivity._lambda$showBottomsheetDialog$4(this.activity, this.layout, this.secondLayout, this.adapter, this.editText, this.textView, i);
    }
}
