/*
 * Lets the user choose one of three interface languages ("en", "bn", "ar") and highlights the one
 * that is active now. A choice goes through LocaleHelper and then moves on. When the screen was
 * opened with the extra "from_settings_activity_flag" set to "language", a choice restarts
 * MainActivity in a fresh task. Otherwise the flow continues to CalculationMethodActivity and this
 * screen stays on the back stack. Toolbar and background colours follow the saved "selected_theme"
 * integer: 1 is dark, 2 is light, and any other value follows the system night mode.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.databinding.ActivityLanguageSelectionBinding;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.LocaleHelper;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.PrayerTimesApplication;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;

public class LanguageSelectionActivity extends AppCompatActivity {
    /**
     * Reference to this activity, set in onCreate. The static helper uses it as the Intent
     * context, so it is null until onCreate has run.
     */
    public LanguageSelectionActivity activity;
    public ActivityLanguageSelectionBinding binding;
    /**
     * An empty string means the normal first-run flow. Only the value "language" takes the
     * settings path in applyLanguageAndNavigate.
     */
    public String fromSettingsFlag = "";

    /**
     * Sets the locale before starting any activity, so the next screen is built in the chosen
     * language. The activity is passed in because this method is static and reads that instance's
     * fromSettingsFlag and activity fields.
     */
    public static void applyLanguageAndNavigate(LanguageSelectionActivity activity, String lang) {
        LocaleHelper.setLocale(activity, lang);

        if (activity.fromSettingsFlag.equals("language")) {
            Intent intent = new Intent(PrayerTimesApplication.getInstance(), MainActivity.class);
            // set the new task and clear flags
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they replace the
            // whole existing task, this screen included, with a single fresh MainActivity that
            // picks up the new locale.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            // Finishes this screen and then sets the slide animation for the transition that was
            // just started.
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        } else {
            // On the first-run path this screen is not finished, so pressing back on the
            // calculation-method screen returns here.
            activity.startActivity(new Intent(activity.activity, CalculationMethodActivity.class));
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onBackPressed() {
        // The slide-left and slide-right pair reverses the animation used for forward navigation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onCreate(Bundle savedInstanceState) {
        // Constructed before super.onCreate and before the layout is inflated. The instance is not
        // used again in this method.
        ThemeColors themeColors = new ThemeColors(this);
        super.onCreate(savedInstanceState);

        // Must be assigned before the click listeners below can fire, because
        // applyLanguageAndNavigate builds its Intent from this field.
        activity = this;

        binding = ActivityLanguageSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Called after setSupportActionBar, so the title appears on the custom toolbar.
        setTitle(R.string.title_activity_language_selection);
        // Retrieve the back arrow drawable
        Drawable upArrow = binding.toolbar.getNavigationIcon();
        if (upArrow != null) {
            // Wrap the drawable to change its color
            Drawable wrappedDrawable = DrawableCompat.wrap(upArrow);
            // mutate() gives this drawable its own state, so the primary-colour tint does not
            // spread to other users of the same icon.
            DrawableCompat.setTint(wrappedDrawable.mutate(), AppUtils.getPrimaryColor(activity));
            binding.toolbar.setNavigationIcon(wrappedDrawable);
        }

        if (getIntent().hasExtra("from_settings_activity_flag")) {
            fromSettingsFlag = getIntent().getStringExtra("from_settings_activity_flag");
        }

        // The check ignores case. Any language other than "bn" or "ar", including an unknown one,
        // highlights English. Only the selected button gets white text; the other two keep their
        // layout colour.
        if(AppUtils.getApplicationCurrentLanguage(activity).equalsIgnoreCase("bn")){
            binding.btnBengali.setBackground(getDrawable(R.drawable.bg_button_fill));
            binding.btnBengali.setTextColor(getResources().getColor(R.color.white));

            binding.btnEnglish.setBackground(getDrawable(R.drawable.bg_button_nofill));
            binding.btnArabic.setBackground(getDrawable(R.drawable.bg_button_nofill));
        }else if(AppUtils.getApplicationCurrentLanguage(activity).equalsIgnoreCase("ar")){
            binding.btnArabic.setBackground(getDrawable(R.drawable.bg_button_fill));
            binding.btnArabic.setTextColor(getResources().getColor(R.color.white));

            binding.btnEnglish.setBackground(getDrawable(R.drawable.bg_button_nofill));
            binding.btnBengali.setBackground(getDrawable(R.drawable.bg_button_nofill));
        }else{
            binding.btnEnglish.setBackground(getDrawable(R.drawable.bg_button_fill));
            binding.btnEnglish.setTextColor(getResources().getColor(R.color.white));

            binding.btnBengali.setBackground(getDrawable(R.drawable.bg_button_nofill));
            binding.btnArabic.setBackground(getDrawable(R.drawable.bg_button_nofill));
        }


        // Each button passes its own language code. All three share the same navigation logic in
        // applyLanguageAndNavigate.
        binding.btnEnglish.setOnClickListener(v -> applyLanguageAndNavigate(LanguageSelectionActivity.this, "en"));
        binding.btnBengali.setOnClickListener(v -> applyLanguageAndNavigate(LanguageSelectionActivity.this, "bn"));
        binding.btnArabic.setOnClickListener(v -> applyLanguageAndNavigate(LanguageSelectionActivity.this, "ar"));

        // set theme and color
        int selectedTheme = PersistData.getIntegerData(activity, "selected_theme");
        // Value 1 means dark and 2 means light. Any other stored value, such as an unset default,
        // takes the system-default branch.
        if (selectedTheme == 1) {
            // Dark Mode
            binding.rlMainContent.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));

        } else if (selectedTheme == 2) {
            // Light Mode
            binding.rlMainContent.setBackgroundColor(getResources().getColor(R.color.main_page_color_white));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.card_color_white));

        } else {
            // System-Default Mode
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // The mask isolates the night bits of uiMode. For UNDEFINED the toolbar keeps its
            // layout colour. In this branch rlMainContent is never recoloured.
            switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    // Night mode is active, the system uses a dark theme.
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, the system uses a light theme.
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.card_color_white));
                    break;
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is sent to onBackPressed, so it closes the screen with the same
        // reverse animation as the back key.
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // to handle back press on activity
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Only delegates to the superclass.
        super.onPostCreate(savedInstanceState);
    }
}
