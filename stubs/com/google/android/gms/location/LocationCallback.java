// Stand-in for play-services-location's LocationCallback: what the stand-in FusedLocationProviderClient calls
// with each fix.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
