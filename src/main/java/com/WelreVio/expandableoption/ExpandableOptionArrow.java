/*
 * Supplies the header layout for the expandable option and turns the arrow inside it. The base
 * class inflates this layout, then calls findTitleView once, then calls onExpandChanged on every
 * later toggle.
 */
package com.WelreVio.expandableoption;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.WelreVio.R;

/**
 * Expandable option whose header shows the title and an arrow that points down while collapsed
 * and up while expanded.
 */
public class ExpandableOptionArrow extends BaseExpandableOptionText {

    /**
     * Set inside findTitleView, which runs during the base constructor, before this class's field
     * initializers. Giving this field an initializer would overwrite the view that was found.
     */
    private ImageView arrow;

    public ExpandableOptionArrow(Context context) {
        super(context);
    }

    public ExpandableOptionArrow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableOptionArrow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandableOptionArrow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getHeaderLayout() {
        return R.layout.expandable_option_arrow_header;
    }

    @Override
    protected void findTitleView(View expandableOptionView) {
        super.findTitleView(expandableOptionView);
        arrow = expandableOptionView.findViewById(R.id.iv_expand_arrow);
    }

    @Override
    protected void onExpandChanged(boolean expand) {
        // Both angles are absolute, so calling this again with the same state leaves the arrow
        // where it already is.
        float rotation = expand ? 180f : 0f;
        if (isEnableAnimation()) {
            arrow.animate().rotation(rotation);
        } else {
            arrow.setRotation(rotation);
        }
    }
}
