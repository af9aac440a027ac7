// Stand-in for Google Maps' SupportMapFragment (the pre-AndroidX maps library is not served here): a
// support-library Fragment showing a plain map view (see PlainMapView) in a FrameLayout, and handing
// its GoogleMap to getMapAsync callers once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final List<OnMapReadyCallback> waitingCallbacks = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        PlainMapView mapView = new PlainMapView(inflater.getContext());
        layout.addView(mapView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        map = new GoogleMap(mapView);
        for (OnMapReadyCallback callback : waitingCallbacks)
            deliver(callback);
        waitingCallbacks.clear();
        return layout;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (map == null)
            waitingCallbacks.add(callback);
        else
            deliver(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        GoogleMap readyMap = map;
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(readyMap));
    }
}
