/*
 * Adds a transparent, full-size overlay on top of the map view. The overlay reports each touch
 * down and touch up to an optional listener while the event continues through normal dispatch.
 */
package com.WelreVio.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class MySupportMapFragment extends SupportMapFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View layoutView = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        // The overlay is added last, after the map content, so it sits on top and sees touch
        // events at dispatch time.
        TouchableWrapper frameLayout = new TouchableWrapper(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) layoutView).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layoutView;
    }

    /**
     * Called with no arguments, so the receiver learns only that a press started or ended.
     */
    public interface OnTouchListener {
        void onTouch();
    }

    private OnTouchListener mListener;

    /**
     * The listener is read when each touch arrives, so it can be set or replaced after the view
     * exists.
     */
    public void setListener(OnTouchListener listener) {
        mListener = listener;
    }

    public class TouchableWrapper extends FrameLayout {

        public TouchableWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // Only down and up trigger the listener. Moves and cancels pass straight through.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    if (mListener != null) {
                        mListener.onTouch();
                    } else {
                        return super.dispatchTouchEvent(event);
                    }
                    break;
                case MotionEvent.ACTION_UP:

                    if (mListener != null) {
                        mListener.onTouch();
                    } else {
                        return super.dispatchTouchEvent(event);
                    }
                    break;

            }
            // Every path ends in super.dispatchTouchEvent, with or without a listener, so the
            // notification never changes how the event is handled.
            return super.dispatchTouchEvent(event);
        }
    }
}
