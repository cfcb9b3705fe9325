/*
 * Shows the app's settings screen: a list of rows that each open a sub-screen, a system settings
 * page or a theme picker. onCreate reads the stored "selected_theme" code to color the layout,
 * toolbar and cards, tints the up arrow, and then sets each row's click action. Display settings
 * is the only row launched through activityLauncher, so only its result reaches
 * SettingsResultCallback. The static needsRecreate flag is checked in onResume and rebuilds the
 * screen once after a change.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.databinding.ActivitySettingsBinding;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;

import unnamed.SettingsResultCallback;
import unnamed.ThemeChoiceListener;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Holds this same instance, set in onCreate, and used as the Context for preferences and
     * intents, including inside the anonymous click listeners.
     */
    public SettingsActivity settingsActivity;
    public ActivitySettingsBinding binding;
    /**
     * Static, so it outlives any one instance; when it is true, the next onResume clears it and
     * recreates the activity once.
     */
    public static boolean needsRecreate=false;
    /**
     * Registered in a field initializer, so registration happens before the activity is created,
     * as the result API requires; results of launches made through it go to SettingsResultCallback
     * built with this activity.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new SettingsResultCallback(this));

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after super so the closing screen slides out to the right, the reverse of the
        // transition used when a row opens a sub-screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        settingsActivity = SettingsActivity.this;
        // Constructed only for its effect on this activity; the instance is not kept.
        new ThemeColors(this);
        binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.menu_settings);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // Theme codes are 1 for dark and 2 for light; any other value follows the system night
        // mode. The codes match the item indexes in openSingleChoiceDialog, where 0 is System
        // Default.
        int whichTheme = PersistData.getIntegerData(settingsActivity, "selected_theme");
        if (whichTheme == 1) {
            binding.mainLaySetting.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvDS.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvTS.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvLS.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvLNS.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvCMS.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvAS.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvDTS.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
        }else if (whichTheme == 2) {
            binding.mainLaySetting.setBackgroundColor(getResources().getColor(R.color.main_page_color_white));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvDS.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvTS.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvLS.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvLNS.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvCMS.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvAS.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
            binding.cvDTS.setCardBackgroundColor(getResources().getColor(R.color.card_color_white));
        }else{
            // Only this branch resets the default night mode. In system mode the cards keep their
            // layout colors, and the toolbar is turned white only when the system reports light
            // mode.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // Masking uiMode keeps only the night bits, so the result compares directly with
            // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_YES whatever the UI type bits hold.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if(nightModeFlags==Configuration.UI_MODE_NIGHT_NO){
                binding.toolbar.setBackgroundColor(getResources().getColor(R.color.card_color_white));
            }
        }


        //--- tint the navigation icon with the primary color ---//
        Drawable upArrow = binding.toolbar.getNavigationIcon();
        // The toolbar may have no navigation icon. Wrapping and then mutating gives the icon its
        // own tint state, so the primary-color tint does not spread to other users of the same
        // drawable.
        if (upArrow != null) {
            Drawable wrapDrawable = DrawableCompat.wrap(upArrow);
            DrawableCompat.setTint(wrapDrawable.mutate(), AppUtils.getPrimaryColor(settingsActivity));
            binding.toolbar.setNavigationIcon(wrapDrawable);
        }
        binding.toolbar.setTitle(R.string.menu_settings);


        binding.llDisplaySettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent displaySetting = new Intent(settingsActivity, DisplayActivity.class);
                displaySetting.putExtra("from_settings_activity_flag", "display_settings");
                // Launched through activityLauncher rather than startActivity, so the display
                // screen's result is handed to SettingsResultCallback.
                activityLauncher.launch(displaySetting);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        binding.llLocationSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent locationSetting = new Intent(settingsActivity, LocationInitActivity.class);
                locationSetting.putExtra("from_settings_activity_flag", "location");
                startActivity(locationSetting);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        binding.llLanguageSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent languageSetting = new Intent(settingsActivity, LanguageSelectionActivity.class);
                languageSetting.putExtra("from_settings_activity_flag", "language");
                startActivity(languageSetting);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        binding.llCalculationMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent calculationSetting = new Intent(settingsActivity, CalculationMethodActivity.class);
                calculationSetting.putExtra("from_settings_activity_flag", "calculation_method");
                startActivity(calculationSetting);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        binding.llNotificationSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                // The package is given under the plain keys app_package and app_uid as well as the
                // platform EXTRA_APP_PACKAGE, so the system screen can identify this app whichever
                // key it reads.
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
            }
        });

        binding.llAlarmSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent alarmSettings = new Intent(settingsActivity, AlarmSettingsActivity.class);
                startActivity(alarmSettings);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        binding.llDateTimeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system date settings with request code 0; no app screen is involved,
                // so no slide transition is applied.
                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
            }
        });

        binding.llThemeSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSingleChoiceDialog();
            }
        });


    }


    /**
     * Builds a single-choice dialog whose checked row is the stored theme code, so the items must
     * stay in the order System Default, Dark, Light to line up with codes 0, 1 and 2 used in
     * onCreate; the tap is handled by ThemeChoiceListener built with this activity.
     */
    private void openSingleChoiceDialog() {
        final CharSequence[] items = {"System Default", "Dark", "Light"};
        int whichTheme = PersistData.getIntegerData(settingsActivity, "selected_theme");
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle("Select your preferred theme").setSingleChoiceItems(items, whichTheme, new ThemeChoiceListener(this));
        AlertDialog dialog = builder.create();
        // If show throws, the exception is printed and swallowed, and the settings screen stays
        // open without the dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Log.d("WaqtAlSalaah", "Menu item clicked");
        // The toolbar up arrow arrives as android.R.id.home and is routed through onBackPressed,
        // so it gets the same slide-out animation as the Back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("activityResultLauncher", "onResume");
        if (needsRecreate) {
            Log.e("activityResultLauncher", "onResume recreate call " + needsRecreate);
            // Cleared before recreate so that the rebuilt activity's onResume does not trigger
            // another recreate.
            needsRecreate = false;
            recreate();
        }
    }

}
