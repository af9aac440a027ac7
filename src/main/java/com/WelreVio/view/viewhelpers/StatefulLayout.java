package com.WelreVio.view.viewhelpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.WelreVio.R;

/**
 * Holds a screen's content and switches between three states: the content itself, a centred
 * progress spinner, and a centred empty message. The children declared in the layout are moved
 * into an inner content frame, so hiding them leaves their own visibility untouched. The content
 * shows until one of the show methods is called.
 */
public class StatefulLayout extends FrameLayout {

    private FrameLayout contentView;
    private ProgressBar progressView;
    private TextView emptyView;

    public StatefulLayout(Context context) {
        super(context);
        init(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        contentView = new FrameLayout(context);

        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);

        emptyView = new TextView(context);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.stateful_empty_text);
        emptyView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Everything inflated from XML is content.
        while (getChildCount() > 0) {
            View child = getChildAt(0);
            removeViewAt(0);
            contentView.addView(child);
        }
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showContent() {
        contentView.setVisibility(VISIBLE);
        progressView.setVisibility(GONE);
        emptyView.setVisibility(GONE);
    }

    public void showProgress() {
        contentView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }

    public void showEmpty() {
        contentView.setVisibility(GONE);
        progressView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    /**
     * The message shown by showEmpty. It stays until set again.
     */
    public void setEmptyText(String text) {
        emptyView.setText(text);
    }

    public View getEmptyView() {
        return emptyView;
    }
}
