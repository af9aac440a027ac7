package com.WelreVio.expandableoption;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A block with a header and content below it. Tapping the header expands or collapses the
 * content; it starts collapsed. Views added to the option, from code or from XML, go into the
 * content. The header layout comes from the subclass, which finds its title view in it; the first
 * title is the android:text attribute.
 */
public abstract class BaseExpandableOption extends LinearLayout {

    protected String titleString;

    private View headerView;
    private LinearLayout contentView;
    private boolean expand;
    private boolean enableAnimation;

    public BaseExpandableOption(Context context) {
        super(context);
        init(context, null);
    }

    public BaseExpandableOption(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BaseExpandableOption(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BaseExpandableOption(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            titleString = typedArray.getString(0);
            typedArray.recycle();
        }

        headerView = LayoutInflater.from(context).inflate(getHeaderLayout(), this, false);
        super.addView(headerView, -1, headerView.getLayoutParams());
        findTitleView(headerView);
        headerView.setOnClickListener(v -> setExpand(!expand));

        contentView = new LinearLayout(context);
        contentView.setOrientation(VERTICAL);
        contentView.setVisibility(GONE);
        super.addView(contentView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @LayoutRes
    protected abstract int getHeaderLayout();

    /**
     * Called once with the inflated header, before any title is set.
     */
    protected abstract void findTitleView(View expandableOptionView);

    /**
     * Called whenever the content is shown or hidden, for the header to follow.
     */
    protected void onExpandChanged(boolean expand) {
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Until init has made the content frame, views go to the option itself.
        if (contentView == null) {
            super.addView(child, index, params);
        } else {
            contentView.addView(child, index, params);
        }
    }

    public void setTitleText(String titleText) {
        titleString = titleText;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
        contentView.setVisibility(expand ? VISIBLE : GONE);
        onExpandChanged(expand);
    }

    /**
     * With animation on, the content fades in and out and the block resizes smoothly, instead of
     * changing at once.
     */
    public void setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        setLayoutTransition(enableAnimation ? new LayoutTransition() : null);
    }

    protected boolean isEnableAnimation() {
        return enableAnimation;
    }
}
