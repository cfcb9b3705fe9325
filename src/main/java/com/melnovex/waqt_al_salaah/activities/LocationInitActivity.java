/*
 * First location step. The user chooses either automatic detection or manual selection of country
 * and city. Automatic detection first checks whether device location services are on. If they are,
 * it asks for fine and coarse location permissions through PermissionWrapper, and
 * LocationPermissionCallback handles the answer. If they are off, a dialog offers to open the
 * system location settings. Both buttons clear the prayer-time and sehri/iftar responses cached in
 * MainActivity. The manual path passes the settings flag on to LocationSelectionActivity only when
 * it equals "location".
 */
package com.melnovex.waqt_al_salaah.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.databinding.ActivityLocationInitBinding;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import unnamed.NoOpClickListener;
import unnamed.LocationPermissionCallback;
import unnamed.LocationResultCallback;
import unnamed.OpenLocationSettingsClickListener;

public class LocationInitActivity extends AppCompatActivity {
    public static String TAG = "PrayerTime";
    public LocationInitActivity activity;
    public ActivityLocationInitBinding binding;
    public String fromSettingsFlag = "";
    /**
     * Null until onCreate obtains it from LocationServices.
     */
    public FusedLocationProviderClient fusedLocationClient = null;
    public LocationRequest locationRequest = null;
    public LocationResultCallback locationCallback = null;
    public Dialog locationDialog;

    /**
     * On API 28 and above this asks LocationManager directly. Older versions read
     * Settings.Secure.LOCATION_MODE, and a missing value counts as LOCATION_MODE_OFF. Any mode
     * other than off, such as battery-saving or high-accuracy, counts as enabled. The result is a
     * boxed Boolean that callers unbox.
     */
    public static Boolean isLocationEnabled(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        } else {
            int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
            return (mode != Settings.Secure.LOCATION_MODE_OFF);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeColors themeColors = new ThemeColors(this);
        // ThemeColors is constructed before super.onCreate, as in the other screens, and the
        // instance is not used afterwards.
        super.onCreate(savedInstanceState);

        binding = ActivityLocationInitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Set before any listener can run, because the click handlers and isLocationEnabled use
        // this field as their context.
        activity = this;

        if (getIntent().hasExtra("from_settings_activity_flag")) {
            fromSettingsFlag = getIntent().getStringExtra("from_settings_activity_flag");
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        binding.btnAutomaticLocation.setOnClickListener(v -> {
            // Location services are checked before permissions. A user with location switched off
            // sees the settings dialog and never gets a permission prompt.
            if (isLocationEnabled(activity)) {
                // Include the permissions.
                @SuppressLint("InlinedApi") final String[] PERMISSIONS = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION};

                // Requests fine and coarse location together and shows the rationale text. The
                // callback gets this activity so it can act on the permission result.
                new PermissionWrapper.Builder(this)
                        .addPermissions(PERMISSIONS)
                        .addPermissionRationale("Please allow GPS permission for access your current location")
                        .addPermissionsGoSettings(true)
                        .addRequestPermissionsCallBack(new LocationPermissionCallback(this))
                        .build()
                        .request();

            } else {

                // The positive button hands this activity to OpenLocationSettingsClickListener.
                // Cancel uses a listener whose name says it does nothing.
                new AlertDialog.Builder(activity)
                        .setMessage("Your Location Service is disabled. Please enable this to provide prayer times of your location.")
                        .setPositiveButton("Open Location Settings", new OpenLocationSettingsClickListener(this))
                        .setNegativeButton("Cancel", new NoOpClickListener()).show();
            }

            // making homepage updated flag null to reset the homepage
            MainActivity.responsePrayerTimes = null;
            // Runs after either branch, before any permission or settings result arrives. So even
            // cancelling the dialog clears both cached MainActivity responses.
            MainActivity.responseSehriIftarTimes = null;

        });

        binding.btnManualLocation.setOnClickListener(v -> {
            // making homepage updated flag null to reset the homepage
            MainActivity.responsePrayerTimes = null;
            MainActivity.responseSehriIftarTimes = null;

            Intent intent = new Intent(activity, LocationSelectionActivity.class);
            // The flag is passed on only for "location". Any other value is dropped, so the
            // selection screen then follows its first-run path.
            if (fromSettingsFlag.equals("location")) {
                intent.putExtra("from_settings_activity_flag", fromSettingsFlag);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        // set theme and color
        int selectedTheme = PersistData.getIntegerData(activity, "selected_theme");
        // On this screen only the background is recoloured; there is no toolbar colouring as on
        // the other screens.
        if (selectedTheme == 1) {
            // Dark Mode
            binding.rlMainContent.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
        } else if (selectedTheme == 2) {
            // Light Mode
            binding.rlMainContent.setBackgroundColor(getResources().getColor(R.color.main_page_color_white));
        } else {
            // System-Default Mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // Each case only breaks. In the system-default branch the only change comes from
            // setDefaultNightMode above.
            switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    // Night mode is active, the system uses a dark theme.
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, the system uses a light theme.
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        }

    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
