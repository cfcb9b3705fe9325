/*
 * Turns a device position into place names and stores them as preferences. getLastLocation first
 * checks both location permissions. When a GPS or network provider is on, it passes the fused
 * client's last-location task to a MultiRoleHolder2 listener; otherwise it opens the system
 * location settings. getAddressDetail and getAddressDetailOnly reverse-geocode a latitude and
 * longitude in English, keep the result in the static addressList and write place keys through
 * PersistData. applyAddressDetail rewrites the current-location keys from whatever addressList
 * already holds, and cleanAreaName strips administrative words from names before they are stored
 * or returned.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnCompleteListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.MultiRoleHolder2;

public class LocationUtils {
    /**
     * Created lazily by getInstance and then reused by every later call.
     */
    public static LocationUtils instance;
    /**
     * A raw List of Address objects shared by all callers. The geocoding methods replace it and
     * applyAddressDetail reads its first element, so a geocode must run before an apply has
     * anything to write.
     */
    public static List addressList = new ArrayList();
    public String TAG = "WaqtAlSalaah";

    public LocationUtils() {
    }

    public static LocationUtils getInstance() {

        if (instance == null) {
            instance = new LocationUtils();
        }

        return instance;
    }

    /**
     * True only after a geocode has stored at least one address.
     */
    public static Boolean isLocationDataLoaded() {
        return addressList != null && addressList.size() > 0;
    }

    /**
     * Empties the list in place, so isLocationDataLoaded reports false until the next geocode
     * finds an address.
     */
    public static void resetLocationLoadedData() {
        if (addressList != null) {
            addressList.clear();
        }
    }

    /**
     * The MissingPermission suppression covers the fused-client call, which the permission check
     * below guards; if either permission is missing, the method does nothing.
     */
    @SuppressLint("MissingPermission")
    public void getLastLocation(Context context, FusedLocationProviderClient mFusedLocationClient) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            // A null LocationManager, or both providers off, sends the user to the location
            // settings screen instead of querying the fused client.
            if (lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
                // The completed task goes to a MultiRoleHolder2 built with this instance, the
                // context, the client, 9 and false; any result handling happens there.
                mFusedLocationClient.getLastLocation().addOnCompleteListener((OnCompleteListener) new MultiRoleHolder2(this, context, mFusedLocationClient, 9, false));
            } else {
                Log.d("WaqtAlSalaah", "Turn on location");
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, since
                // starting an activity from such a context without it throws.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(myIntent);
            }
        }
    }

    /**
     * Null or blank input returns "", so this never returns null. Example: "Dhaka Division" loses
     * "Division" and the trailing space, giving "Dhaka". Matches are removed anywhere in the text,
     * so "Subdivision Road" becomes "Sub Road".
     */
    public static String cleanAreaName(String areaName) {
        if (areaName == null || areaName.trim().isEmpty()) return "";

        return areaName
                .replaceAll("জেলা", "")     // Remove জেলা
                .replaceAll("(?i)district", "") // Remove 'district', case-insensitive
                .replaceAll("(?i)division", "") // Remove 'division', case-insensitive
                .trim();
    }
    /**
     * Writes the current-location keys from the first entry already in addressList without calling
     * the geocoder; with a null or empty list it writes nothing. Any exception is logged and
     * swallowed, so keys written before it stay written.
     */
    public void applyAddressDetail(Context context) {
        try {
            Log.d(TAG, "Address List: " + addressList);
            if (addressList != null && addressList.size() > 0) {
                // Only the first address is used; both geocoding methods ask for at most one
                // result.
                Address currentAddress = (Address) addressList.get(0);
                for (int i = 0; i < currentAddress.getMaxAddressLineIndex(); i++) {
                    currentAddress.getAddressLine(i);
                }

                for (int i = 0; i < addressList.size(); i++) {
                    Address mAddress = (Address) addressList.get(i);
                    String postCode = currentAddress.getPostalCode();
                    Log.d(TAG, "Location postCode: " +  i + ",," + postCode);
                }

                String countryName = currentAddress.getCountryName();
                String countryCode = currentAddress.getCountryCode();
                String divisionName = currentAddress.getAdminArea();
                String subAdminAreaName = currentAddress.getSubAdminArea();
                String subLocalityName = currentAddress.getSubLocality();
                String localityName = currentAddress.getLocality();
                String postcode = currentAddress.getPostalCode();

                // Fall back to the division when no locality is known
                String correctedDistrict = currentAddress.getLocality();
                if (correctedDistrict == null || correctedDistrict.isEmpty()) {
                    correctedDistrict = divisionName;
                }

                if (divisionName != null && divisionName.equals("")) {
                    divisionName.toLowerCase();
                }
                if (subAdminAreaName != null && subAdminAreaName.equals("")) {
                    subAdminAreaName.toLowerCase();
                }
                if (subLocalityName != null && subLocalityName.equals("")) {
                    subLocalityName.toLowerCase();
                }
                if (countryName != null && countryName.equals("")) {
                    countryName.toLowerCase();
                }

                // Here country_code and thananame_current are stored without cleanAreaName, and a
                // null field goes straight to setStringData.
                PersistData.setStringData(context, "country_name", countryName);
                PersistData.setStringData(context, "country_code", countryCode);
                PersistData.setStringData(context, "divisionname_current", cleanAreaName(divisionName));

                // city_name prefers the cleaned sub-admin area. Only when that is null does it
                // take the locality, or the division when there is no locality, stored uncleaned.
                // Example: subAdminArea null, locality null and adminArea "Dhaka Division" stores
                // "Dhaka Division" as is.
                if (subAdminAreaName == null) {
                    PersistData.setStringData(context, "city_name", correctedDistrict);
                } else {
                    PersistData.setStringData(context, "city_name", cleanAreaName(subAdminAreaName));
                }
                // districtname_current is written even when the sub-admin area is null;
                // cleanAreaName turns that null into "".
                PersistData.setStringData(context, "districtname_current", cleanAreaName(subAdminAreaName));
                PersistData.setStringData(context, "thananame_current", subLocalityName);
                PersistData.setStringData(context, "post_code_current", postcode);

                Log.d(TAG, "Location details from Geocoder for topic: " + countryName + "," + divisionName + "," + subAdminAreaName + "," + subLocalityName + "," + localityName + "," + postcode);
            }
        } catch (Exception e) {
            Log.d(TAG, "Unable connect to Geocoder", e);
        }
    }

    /**
     * Reverse-geocodes one address, writes the same keys as applyAddressDetail plus latitude and
     * longitude, and returns "country, area". The geocoder call blocks until the lookup finishes.
     */
    public String getAddressDetail(Context context, double lat, double lng) {
        String countryName = "";
        String countryCode = "";
        String divisionName = "";
        String subAdminArea = "";
        String localityName = "";
        String postcode = "";

        // Locale.ENGLISH stores English names whatever the device language is;
        // getCityCountryLocationWise uses the device locale instead.
        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

        try {
            // Replaces the shared addressList, so a later applyAddressDetail reuses this result;
            // if the call throws, the previous list stays.
            addressList = geocoder.getFromLocation(lat, lng, 1);
            Log.d(TAG, "Address List: " + addressList);
            if (addressList != null && addressList.size() > 0) {
                Address currentAddress = (Address) addressList.get(0);
                for (int i = 0; i < currentAddress.getMaxAddressLineIndex(); i++) {
                    currentAddress.getAddressLine(i);
                }

                for (int i = 0; i < addressList.size(); i++) {
                    Address mAddress = (Address) addressList.get(i);
                    String postCode = currentAddress.getPostalCode();
                    Log.d(TAG, "Location postCode: " + i + ",," + postCode);
                }

                countryName = currentAddress.getCountryName();
                countryCode = currentAddress.getCountryCode();
                divisionName = currentAddress.getAdminArea();
                subAdminArea = currentAddress.getSubAdminArea();
                String subLocalityName = currentAddress.getSubLocality();
                String locality = currentAddress.getLocality();
                postcode = currentAddress.getPostalCode();
                // Fall back to the division when no locality is known
                localityName = currentAddress.getLocality();
                if (localityName == null || localityName.isEmpty()) {
                    localityName = divisionName;
                }

                if (divisionName != null && divisionName.equals("")) {
                    divisionName.toLowerCase();
                }
                if (subAdminArea != null && subAdminArea.equals("")) {
                    subAdminArea.toLowerCase();
                }
                if (subLocalityName != null && subLocalityName.equals("")) {
                    subLocalityName.toLowerCase();
                }
                if (countryName != null && countryName.equals("")) {
                    countryName.toLowerCase();
                }

                // Unlike applyAddressDetail, this path also cleans country_code, thananame_current
                // and post_code_current, so nulls there become "".
                PersistData.setStringData(context, "country_name", countryName);
                PersistData.setStringData(context, "country_code", cleanAreaName(countryCode));
                PersistData.setStringData(context, "divisionname_current", cleanAreaName(divisionName));

                if (subAdminArea == null) {
                    PersistData.setStringData(context, "city_name", localityName);
                } else {
                    PersistData.setStringData(context, "city_name", cleanAreaName(subAdminArea));
                }
                PersistData.setStringData(context, "districtname_current", cleanAreaName(subAdminArea));
                PersistData.setStringData(context, "thananame_current", cleanAreaName(subLocalityName));
                PersistData.setStringData(context, "post_code_current", cleanAreaName(postcode));

                // Coordinates are stored as decimal strings, so 23.81 becomes "23.81", and only
                // when an address was found.
                PersistData.setStringData(context, "latitude", String.valueOf(lat));
                PersistData.setStringData(context, "longitude", String.valueOf(lng));

                Log.d(TAG, "Location details from Geocoder for topic: " + countryName + "," + divisionName + "," + subAdminArea + "," + subLocalityName + "," + locality + "," + postcode);
            }
        } catch (Exception e) {
            Log.d(TAG, "Unable connect to Geocoder", e);
        }
        // With no address found, or an exception before the fields are read, every local is still
        // "" and the result is ", ". When the sub-admin area is null, the uncleaned locality
        // stands in. Example: country "Bangladesh", subAdminArea null and locality "Savar" return
        // "Bangladesh, Savar".
        if (subAdminArea == null) {
            return countryName + ", " + localityName;
        } else {
            return countryName + ", " + cleanAreaName(subAdminArea);
        }
    }

    /**
     * Stores only temp_country_code and temp_district_name plus latitude and longitude, leaving
     * the current-location keys untouched, and returns the same "country, area" string. Only
     * IOException is caught, so other exceptions reach the caller.
     */
    public String getAddressDetailOnly(Context context, double lat, double lng) {
        String countryName = "";
        String countryCode = "";
        String divisionName = "";
        String subAdminArea = "";
        String localityName = "";
        String postcode = "";

        Geocoder geocoder = new Geocoder(context, Locale.ENGLISH);

        try {
            // This also overwrites the shared addressList, so a following applyAddressDetail
            // writes this lookup into the current-location keys.
            addressList = geocoder.getFromLocation(lat, lng, 1);
            Log.d(TAG, "Address List: " + addressList);
            if (addressList != null && addressList.size() > 0) {
                Address currentAddress = (Address) addressList.get(0);
                for (int i = 0; i < currentAddress.getMaxAddressLineIndex(); i++) {
                    currentAddress.getAddressLine(i);
                }

                for (int i = 0; i < addressList.size(); i++) {
                    Address mAddress = (Address) addressList.get(i);
                    String postCode = currentAddress.getPostalCode();
                    Log.d(TAG, "Location postCode: " + i + ",," + postCode);
                }
                Log.d(TAG, "Location postCode: " + ",," + currentAddress);

                countryName = currentAddress.getCountryName();
                countryCode = currentAddress.getCountryCode();
                divisionName = currentAddress.getAdminArea();
                subAdminArea = currentAddress.getSubAdminArea();
                String subLocalityName = currentAddress.getSubLocality();
                String locality = currentAddress.getLocality();
                postcode = currentAddress.getPostalCode();
                localityName = currentAddress.getLocality();
                if (localityName == null || localityName.isEmpty()) {
                    localityName = divisionName;
                }

                if (divisionName != null && divisionName.equals("")) {
                    divisionName.toLowerCase();
                }
                if (subAdminArea != null && subAdminArea.equals("")) {
                    subAdminArea.toLowerCase();
                }
                if (subLocalityName != null && subLocalityName.equals("")) {
                    subLocalityName.toLowerCase();
                }
                if (countryName != null && countryName.equals("")) {
                    countryName.toLowerCase();
                }

                // cleanAreaName turns a null country code into "" before it is stored.
                PersistData.setStringData(context, "temp_country_code", cleanAreaName(countryCode));

                PersistData.setStringData(context, "latitude", String.valueOf(lat));
                PersistData.setStringData(context, "longitude", String.valueOf(lng));

                // The district choice follows the same rule as city_name in getAddressDetail: the
                // cleaned sub-admin area, or else the uncleaned locality or division.
                if (subAdminArea == null) {
                    PersistData.setStringData(context, "temp_district_name", localityName);
                } else {
                    PersistData.setStringData(context, "temp_district_name", cleanAreaName(subAdminArea));
                }

                Log.d(TAG, "Location details from Geocoder for topic: " + countryName + "," + divisionName + "," + subAdminArea + "," + subLocalityName + "," + locality + "," + postcode);
            }
        } catch (IOException ex) {
            Log.d(TAG, "Unable connect to Geocoder", ex);
        }
        if (subAdminArea == null) {
            return countryName + ", " + localityName;
        } else {
            return countryName + ", " + cleanAreaName(subAdminArea);
        }
    }

    /**
     * Returns "area#country" in the device locale and leaves addressList and preferences alone.
     * The area is the cleaned sub-admin area; when that is null, it is the locality, or the admin
     * area if there is no locality. Example: "Gazipur District" and "Bangladesh" give
     * "Gazipur#Bangladesh"; no result or an exception gives "#".
     */
    public String getCityCountryLocationWise(Context context, double lat, double lng) {
        String countryName = "";
        String divisionName = "";
        String localityName = "";

        Geocoder gcd = new Geocoder(context, Locale.getDefault());

        try {
            List<Address> addresses = gcd.getFromLocation(lat, lng, 1);
            if (addresses != null && addresses.size() > 0) {
                countryName = addresses.get(0).getCountryName();
                divisionName = addresses.get(0).getSubAdminArea();
                localityName = addresses.get(0).getLocality();
                String divisionStateName = addresses.get(0).getAdminArea();
                if (localityName == null || localityName.isEmpty()) {
                    localityName = divisionStateName;
                }
                if (divisionName != null && divisionName.equals("")) {
                    divisionName.toLowerCase();
                }
                if (countryName != null && countryName.equals("")) {
                    countryName.toLowerCase();
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "Unable connect to Geocoder", e);
        }
        if (divisionName == null) {
            return localityName + "#" + countryName;
        } else {
            return cleanAreaName(divisionName) + "#" + countryName;
        }
    }
}
