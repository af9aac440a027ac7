/*
 * Maps the Google Play services availability code for the device to either a normal return or one
 * of four checked exceptions, each carrying a localized message from the app's string resources.
 * verifyGooglePlayService keeps no state and queries the current status on every call, so callers
 * can branch on the exception type and call it again later.
 */
package com.WelreVio.notification;

import android.content.Context;

import com.WelreVio.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class RxNotificationUtil {

    public static void verifyGooglePlayService(Context context)
            throws DeviceUnsupportedException, GooglePlayServicesOutDatedException,
            GooglePlayServicesNotInstalledException, UnknownErrorException {

        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(context);

        if (result == ConnectionResult.SUCCESS) {
            return;
        }

        // This check runs before the switch, so any code the user cannot fix becomes
        // DeviceUnsupportedException whatever its value; only resolvable codes reach the specific
        // cases below.
        if (!googleApiAvailability.isUserResolvableError(result)) {
            throw new DeviceUnsupportedException(
                    context.getString(R.string.google_play_service_unsupported_device));
        }

        switch (result) {
            case ConnectionResult.SERVICE_MISSING:
                throw new GooglePlayServicesNotInstalledException(
                        context.getString(R.string.google_play_service_not_installed));
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                throw new GooglePlayServicesOutDatedException(
                        context.getString(R.string.google_play_service_out_date));
            // The remaining resolvable codes are not told apart; the numeric code is passed as a
            // format argument so it shows in the message.
            default:
                throw new UnknownErrorException(
                        context.getString(R.string.google_play_service_unknown_error, result));
        }
    }
}
