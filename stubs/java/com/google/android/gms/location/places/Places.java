// Stand-in for Google Play services' Places (play-services-places is not served here): the Geo Data
// API that the app adds to its GoogleApiClient. The app reaches the Places web service itself.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    public static final Api GEO_DATA_API = new Api("Places.GEO_DATA_API");

    private Places() {
    }
}
