package com.WelreVio.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;

import permission.auron.com.marshmallowpermissionhelper.PermissionResult;

/**
 * Base of the app's screens. It runs runtime permission requests for its subclasses and, for
 * screens that implement OnceTimeChangeConnection, reports the connection state when they resume.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Implemented by screens that react to the connection state. onChangeConnection is called
     * after the screen has resumed, once with the state found at the first resume and again only
     * when a later resume finds a different state.
     */
    public interface OnceTimeChangeConnection {
        void onChangeConnection(boolean isConnected);
    }

    private static final int KEY_PERMISSION = 200;

    /**
     * Only one request is pending at a time; a new request replaces the callback of the last one.
     */
    private PermissionResult permissionResult;

    /**
     * Null until the state has been reported once.
     */
    private Boolean lastConnectionState;

    /**
     * Runs after the subclass's onResume, so flags the subclass sets there are already in place.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (this instanceof OnceTimeChangeConnection) {
            boolean isConnected = NetworkUtils.isNetworkConnected(this);
            if (lastConnectionState == null || lastConnectionState != isConnected) {
                lastConnectionState = isConnected;
                ((OnceTimeChangeConnection) this).onChangeConnection(isConnected);
            }
        }
    }

    public boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public void askCompactPermission(String permission, PermissionResult permissionResult) {
        askCompactPermissions(new String[]{permission}, permissionResult);
    }

    /**
     * When every permission is already granted, permissionGranted is called at once and no
     * dialog is shown.
     */
    public void askCompactPermissions(String[] permissions, PermissionResult permissionResult) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (!isPermissionGranted(this, permission)) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            permissionResult.permissionGranted();
            return;
        }
        this.permissionResult = permissionResult;
        ActivityCompat.requestPermissions(this, permissions, KEY_PERMISSION);
    }

    /**
     * A denial counts as forever denied when the system would no longer show the rationale for a
     * denied permission, that is when "don't ask again" was chosen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != KEY_PERMISSION || permissionResult == null) {
            return;
        }
        PermissionResult result = permissionResult;
        permissionResult = null;

        boolean granted = grantResults.length > 0;
        boolean foreverDenied = false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    foreverDenied = true;
                }
            }
        }
        if (granted) {
            result.permissionGranted();
        } else if (foreverDenied) {
            result.permissionForeverDenied();
        } else {
            result.permissionDenied();
        }
    }

    /**
     * true moves the content down by the height of an action bar, leaving that band at the top
     * of the screen; false puts the content back at the top.
     */
    public void onSetActionBarHeight(boolean isSet) {
        View content = findViewById(android.R.id.content);
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        if (isSet && getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }
        content.setPadding(content.getPaddingLeft(), actionBarHeight, content.getPaddingRight(), content.getPaddingBottom());
    }
}
