/*
 * Turns the app bar's vertical offset into EXPANDED, COLLAPSED or IDLE, calls onStateChanged only
 * when that state changes, and calls the progress overload of onOffsetChanged on every offset
 * event.
 */
package com.WelreVio.interfaces;

import android.support.design.widget.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Starts as IDLE, so a first offset strictly between the two ends fires no state callback.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            mCurrentState = State.COLLAPSED;
        } else {
            if (mCurrentState != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            mCurrentState = State.IDLE;
        }
        // This is the fraction collapsed: an offset of -150 with a total scroll range of 300 gives
        // 0.5.
        onOffsetChanged(mCurrentState, Math.abs((float) i / (float) appBarLayout.getTotalScrollRange()));
    }

    public abstract void onOffsetChanged(State state,float percentage);
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }
}
