// Stand-in for Google Maps' OnMapReadyCallback (the pre-AndroidX maps library is not served here).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
