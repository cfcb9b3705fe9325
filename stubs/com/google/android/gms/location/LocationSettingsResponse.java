// Stand-in for play-services-location's LocationSettingsResponse: the result of a settings check that the
// stand-in SettingsClient found satisfied (its callers read nothing from it).
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
