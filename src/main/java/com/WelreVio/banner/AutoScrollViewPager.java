package com.WelreVio.banner;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page by itself every show time while started. Stopping, or
 * leaving the window, cancels the pending move.
 */
public class AutoScrollViewPager extends ViewPager {

    public enum Direction {
        // The pages move left, so the next page comes in from the right.
        LEFT
    }

    private final Handler handler = new Handler();
    private int showTime = 3000;
    private Direction direction = Direction.LEFT;
    private boolean started;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // LEFT, the only direction, moves to the following page. At the last page it
                // starts over from the first.
                int next = getCurrentItem() + 1;
                setCurrentItem(next < getAdapter().getCount() ? next : 0, true);
            }
            handler.postDelayed(this, showTime);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Milliseconds each page stays before the next one.
     */
    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public void start() {
        handler.removeCallbacks(scrollRunnable);
        started = true;
        handler.postDelayed(scrollRunnable, showTime);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scrollRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started)
            start();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(scrollRunnable);
        super.onDetachedFromWindow();
    }
}
