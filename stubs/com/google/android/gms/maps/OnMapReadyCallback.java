// Stand-in for play-services-maps' OnMapReadyCallback: what the stand-in SupportMapFragment calls with its map.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
