package com.WelreVio.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

/**
 * Base of the screens that need the device location. askLocationPermission asks for fine
 * location and then waits for one fix from the GPS and network providers; the fix is kept for
 * getCurrentLocLatitude/getCurrentLocLongitude and the onUpdate listener is told once per ask.
 */
public abstract class LocationUpdateListener extends BaseActivity {

    public interface onUpdate {
        void onUpdate();
    }

    private onUpdate onUpdateListener;
    private LocationManager locationManager;
    private Location currentLocation;
    /**
     * True between an ask and the fix that answers it, so a second provider's fix is not reported
     * again.
     */
    private boolean waitingForFix = false;

    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocationFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public void setOnUpdateListener(onUpdate onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    /**
     * 0 until the first fix arrives.
     */
    public double getCurrentLocLatitude() {
        return currentLocation != null ? currentLocation.getLatitude() : 0;
    }

    public double getCurrentLocLongitude() {
        return currentLocation != null ? currentLocation.getLongitude() : 0;
    }

    /**
     * Nothing happens when the permission is refused.
     */
    public void askLocationPermission() {
        askCompactPermission(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionResult() {
            @Override
            public void permissionGranted() {
                startLocationUpdates();
            }

            @Override
            public void permissionDenied() {
            }

            @Override
            public void permissionForeverDenied() {
            }
        });
    }

    /**
     * Listens on both providers; a last known location, when there is one, answers at once.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        waitingForFix = true;
        Location lastKnown = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.getAllProviders().contains(provider)) {
                locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                    lastKnown = location;
                }
            }
        }
        if (lastKnown != null) {
            onLocationFix(lastKnown);
        }
    }

    private void onLocationFix(Location location) {
        if (!waitingForFix) {
            return;
        }
        waitingForFix = false;
        currentLocation = location;
        locationManager.removeUpdates(locationListener);
        if (onUpdateListener != null) {
            onUpdateListener.onUpdate();
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
