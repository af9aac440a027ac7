/*
 * Reserves a gap below each list row and paints a rectangle of the chosen colour into it.
 * getItemOffsets decides which rows get the gap and onDraw paints into it, so both must pick the
 * same rows and use the same height, or lines overlap content or leave blank gaps.
 */
package com.WelreVio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.WelreVio.R;

/**
 * Draws a 1dp line under every row of a vertical list except the last. The colour is
 * colorDivider unless another colour resource is given.
 */
public class VerticalDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public VerticalDivider(Context context) {
        this(context, R.color.colorDivider);
    }

    public VerticalDivider(Context context, @ColorRes int color) {
        paint.setColor(ContextCompat.getColor(context, color));
        paint.setStyle(Paint.Style.FILL);
        // Math.max keeps the line at least one pixel tall even if the conversion returns 0.
        height = Math.max(1, Utils.dpToPx(1, context));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION marks a view with no adapter position yet or any longer, and the last index
        // is getItemCount() - 1, so with 5 items only rows 0 to 3 get the gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, height);
        } else {
            // The last row and views with no position get no offset at all.
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Same test as getItemOffsets, so a line is drawn only where space was reserved.
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1)
                continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding bottomMargin and translationY keeps the line under the row while it is offset
            // or moved by an item animation.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
