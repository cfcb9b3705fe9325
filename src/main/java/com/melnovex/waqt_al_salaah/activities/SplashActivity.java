/*
 * Shows a splash image with a grow animation, applies the saved language and theme background, and
 * seeds a last sync date on first run. After 1.5 seconds it moves on to MainActivity or to
 * LocationSelectionActivityV2, depending on the stored "is_app_initialized" flag. The delayed
 * hand-off is posted before the theme code but only runs after onCreate returns, so the background
 * is set before navigation.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.LocaleHelper;
import com.melnovex.waqt_al_salaah.utils.PersistData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {

    public SplashActivity splashActivity;
    public static String TAG = "PrayerTime";
    public ConstraintLayout rootLayout;
    public Calendar calendar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        splashActivity = SplashActivity.this;
        calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        ImageView imageView = findViewById(R.id.ivSplash);

        String selectedLanguage = PersistData.getStringData(splashActivity, AppUtils.SELECTED_LANGUAGE);
        // English needs no locale change; any other stored code is passed to LocaleHelper.
        if (!selectedLanguage.equals("en")) {
            LocaleHelper.setLocale(SplashActivity.this, selectedLanguage);
        }

        String lastSyncDate = PersistData.getStringData(splashActivity, AppUtils.LAST_SYNC_DATE);
        // On an empty value, yesterday is stored in dd-MM-yyyy form, so the first recorded sync
        // date falls before today. This also leaves the calendar field one day back.
        if (lastSyncDate.isEmpty()) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            PersistData.setStringData(splashActivity, AppUtils.LAST_SYNC_DATE, dateFormat.format(calendar.getTime()));
        }
        rootLayout = findViewById(R.id.rlMainContent);
        imageView.startAnimation(AnimationUtils.loadAnimation(splashActivity, R.anim.grow_from_middle));

        // A Handler built without a Looper posts to the current thread, which here is the main
        // thread. finish() after each startActivity removes the splash from the back stack, so
        // Back from the next screen does not return here.
        new Handler().postDelayed(() -> {
            if (PersistData.getBooleanData(splashActivity, "is_app_initialized")) {
                startActivity(new Intent(splashActivity, MainActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                startActivity(new Intent(splashActivity, LocationSelectionActivityV2.class));
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        }, 1500);


        // Uses the same theme codes as SettingsActivity: 1 dark, 2 light, anything else follows
        // the system. In system mode only UI_MODE_NIGHT_YES changes the background; light mode
        // keeps the layout's own color.
        int whichTheme = PersistData.getIntegerData(splashActivity, "selected_theme");
        if (whichTheme == 1) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
        }else if(whichTheme==2){
            rootLayout.setBackgroundColor(getResources().getColor(R.color.main_page_color_white));
        }else{
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if(nightModeFlags == Configuration.UI_MODE_NIGHT_YES){
                rootLayout.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
                //color for dark mode
            }
        }

    }

    /**
     * These lifecycle overrides only call through to the superclass and add no behavior.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
