// Stand-in for Google Maps' GoogleMap (the pre-AndroidX maps library is not served here): the camera
// of the plain map view that SupportMapFragment shows. Moving the camera, from code or by dragging,
// ends with the camera-idle event, as on a real map.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;

public class GoogleMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    private final PlainMapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCameraIdleListener cameraIdleListener;
    private boolean myLocationEnabled;

    GoogleMap(PlainMapView view) {
        this.view = view;
        view.setMap(this);
    }

    public CameraPosition getCameraPosition() {
        return view.getPosition();
    }

    public void moveCamera(CameraUpdate update) {
        view.setPosition(update.position);
        cameraStopped();
    }

    // The idle event comes after the move, from the main loop, to the listener set at that time.
    void cameraStopped() {
        handler.post(() -> {
            if (cameraIdleListener != null)
                cameraIdleListener.onCameraIdle();
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    // The map has loaded once its view is attached and drawn.
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        view.post(callback::onMapLoaded);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    // The plain map draws no markers, shapes or overlays, so clearing leaves just the map.
    public void clear() {
        view.invalidate();
    }
}
