/*
 * Runs the settings screen for the prayer time calculation method and the school. getDataList
 * loads the method list from a language-specific JSON asset and fills both spinners. It restores
 * earlier picks from the PersistData keys calculation_method_id and mahdab_or_school_id; when no
 * school is saved, it falls back on the saved country_name. The spinner listeners write those keys
 * back. The confirm handler then acts on what is stored, not on this screen's lists. onCreate also
 * clears MainActivity's static cached responses, which is shared state with that screen.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.adapters.CalculationMethodAdapter;
import com.melnovex.waqt_al_salaah.adapters.MahdabAdapter;
import com.melnovex.waqt_al_salaah.databinding.ActivityCalculationMethodBinding;
import com.melnovex.waqt_al_salaah.models.CalculationMethodModel;
import com.melnovex.waqt_al_salaah.models.MahdabModel;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.TextFileToJson;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;
import com.melnovex.waqt_al_salaah.utils.VariousTask;
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1;
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2;
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lets the user choose a prayer time calculation method and a school (mahdab). Each spinner choice
 * is saved as soon as it is selected. Confirm marks the app initialized, drops the times saved for
 * the old method, reopens MainActivity and refreshes the widgets.
 */
public class CalculationMethodActivity extends AppCompatActivity {
    public ActivityCalculationMethodBinding binding;
    public CalculationMethodActivity activityRef;
    public List<CalculationMethodModel> calculationMethodModelArrayList = new ArrayList<>();
    public List<MahdabModel> mahdabModelArrayList = new ArrayList<>();
    /**
     * Filled in onCreate before getDataList runs; getDataList reads it only when no school has
     * been saved yet.
     */
    public String countryNames[];

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Applies the slide-to-the-right exit animation when leaving by back or the up arrow.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The object is discarded; it is built only for its constructor's effect on this activity,
        // and that has to happen before super.onCreate inflates anything.
        new ThemeColors(this);
        super.onCreate(savedInstanceState);
        // Each time this screen is created, it clears MainActivity's static prayer-time and
        // sehri/iftar responses.
        MainActivity.responsePrayerTimes = null;
        MainActivity.responseSehriIftarTimes = null;
        activityRef = this;
        binding = ActivityCalculationMethodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        setTitle(R.string.title_activity_calculation_method);
        ActionBar actionBar = getSupportActionBar();

        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // wrap and mutate give the icon its own drawable state, so tinting it with the primary
        // colour does not tint other users of the same shared drawable.
        Drawable back = binding.toolbar.getNavigationIcon();
        if (null != back) {
            back = DrawableCompat.wrap(back);
            DrawableCompat.setTint(back.mutate(), AppUtils.getPrimaryColor(activityRef));
            binding.toolbar.setNavigationIcon(back);
        }
        // Countries whose users default to the Hanafi school
        countryNames = new String[]{
                "Kazakhstan", "Turkmenistan", "Kyrgyzstan", "Afghanistan", "Pakistan", "Bangladesh", "India", "Iraq", "Azerbaijan", "Turkey", "Egypt", "Tajikistan", "Maldives", "Syria", "Jordan", "Uzbekistan"
        };
        // Must run after setContentView, because it attaches adapters and listeners to the
        // binding's spinners.
        getDataList(activityRef);
        if (getIntent().hasExtra("from_settings_activity_flag")) {
            getIntent().getStringExtra("from_settings_activity_flag");
        }

        // Confirm calculation method button listener
        binding.btnConfirmCalculationMethod.setOnClickListener(v -> {
            // The confirm order is: mark the app initialized, drop the saved responses, start
            // MainActivity, push a widget update, and finish.
            PersistData.setBooleanData(activityRef, "is_app_initialized", true);
            VariousTask.INSTANCE.deleteSavedResponses(activityRef);
            Intent nextActivityIntent = new Intent(CalculationMethodActivity.this, MainActivity.class);
            // CLEAR_TASK together with NEW_TASK makes MainActivity the root of a fresh task, so
            // back from it cannot return to this screen or to anything that was under it.
            nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            nextActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(nextActivityIntent);
            // Update widgets
            ComponentName thisWidgetV1 = new ComponentName(CalculationMethodActivity.this.getApplication(), AppPrayerTimeWidgetV1.class);
            // For each of the three widget providers, this looks up the placed widget ids and
            // calls onUpdate directly on a new provider instance. An empty id array just means no
            // widget of that kind is placed.
            int[] appWidgetIds = AppWidgetManager.getInstance(CalculationMethodActivity.this.getApplication()).getAppWidgetIds(thisWidgetV1);
            AppPrayerTimeWidgetV1 myWidget = new AppPrayerTimeWidgetV1();
            myWidget.onUpdate(CalculationMethodActivity.this, AppWidgetManager.getInstance(CalculationMethodActivity.this), appWidgetIds);

            ComponentName thisWidgetV2 = new ComponentName(CalculationMethodActivity.this.getApplication(), AppPrayerTimeWidgetV2.class);
            int[] appWidgetIds2 = AppWidgetManager.getInstance(CalculationMethodActivity.this.getApplication()).getAppWidgetIds(thisWidgetV2);
            AppPrayerTimeWidgetV2 myWidget2 = new AppPrayerTimeWidgetV2();
            myWidget2.onUpdate(CalculationMethodActivity.this, AppWidgetManager.getInstance(CalculationMethodActivity.this), appWidgetIds2);

            ComponentName thisWidgetV3 = new ComponentName(CalculationMethodActivity.this.getApplication(), AppPrayerTimeWidgetV3.class);
            int[] appWidgetIds3 = AppWidgetManager.getInstance(CalculationMethodActivity.this.getApplication()).getAppWidgetIds(thisWidgetV3);
            AppPrayerTimeWidgetV3 myWidget3 = new AppPrayerTimeWidgetV3();
            myWidget3.onUpdate(CalculationMethodActivity.this, AppWidgetManager.getInstance(CalculationMethodActivity.this), appWidgetIds3);


            // Uses the slide-to-the-left animation, the opposite direction from leaving by back.
            finish();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });
        // Theme 1 gives the dark colours and 2 gives the light ones. Any other value follows the
        // system; in that case only the toolbar colour is set, and the main content keeps its
        // layout colour.
        int selectedTheme = PersistData.getIntegerData(activityRef, "selected_theme");
        if (selectedTheme == 1) {
            binding.rlMainContent.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
        } else if (selectedTheme == 2) {
            binding.rlMainContent.setBackgroundColor(getResources().getColor(R.color.main_page_color_white));
            binding.toolbar.setBackgroundColor(getResources().getColor(R.color.card_color_white));
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // The mask keeps only the night bits. For example, a uiMode of 0x21 & 0x30 gives 0x20,
            // which is UI_MODE_NIGHT_YES, so the dark toolbar colour is used.
            int currentNightMode = getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK;
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.card_color_white));
                    break;  // Day mode!
                case Configuration.UI_MODE_NIGHT_YES:
                    binding.toolbar.setBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
                    break; // Night mode!
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    break;  // We don't know what mode we're in
            }
        }
    }

    public void getDataList(Context context) {
        String jsonFileString;
        // Bengali and Arabic each have their own asset name passed to TextFileToJson, and every
        // other language uses the default one. The lookup is case-insensitive, so "BN" also picks
        // the Bengali file.
        if (AppUtils.getApplicationCurrentLanguage(this).equalsIgnoreCase("bn")) {
            jsonFileString = TextFileToJson.getJson(context, "calculation_methods_bn");
        } else if (AppUtils.getApplicationCurrentLanguage(this).equalsIgnoreCase("ar")) {
            jsonFileString = TextFileToJson.getJson(context, "calculation_methods_ar");
        } else {
            jsonFileString = TextFileToJson.getJson(context, "calculation_methods");
        }
        Gson gson = new Gson();
        // Generic types are erased at runtime, so the TypeToken subclass is what tells Gson to
        // build a list of CalculationMethodModel.
        Type listUserType = new CalculationMethodTypeToken().getType();
        calculationMethodModelArrayList = gson.fromJson(jsonFileString, listUserType);
        Log.d("WaqtAlSalaah", "calculationMethodList JSON:" + jsonFileString);


        CalculationMethodAdapter methodAdapter = new CalculationMethodAdapter(context, calculationMethodModelArrayList);
        binding.spCalculationMethod.setAdapter(methodAdapter);

        //set the selected method if exists
        if (!PersistData.getStringData(context, "calculation_method_id").equals("")) {
            // An empty saved id means no method was chosen before, and the spinner stays on its
            // first item. The loop counts by the adapter but reads this list, so the two are
            // expected to be the same size; if the saved id is not found, nothing is selected
            // explicitly.
            for (int i = 0; i < methodAdapter.getCount(); i++) {
                if (calculationMethodModelArrayList.get(i).getId().equals(PersistData.getStringData(context, "calculation_method_id"))) {
                    binding.spCalculationMethod.setSelection(i);
                    break;
                }
            }
        }
        // Spinner reports its selection once after layout, so this listener also fires when the
        // screen opens and writes back the restored method, or the first one if none was saved.
        binding.spCalculationMethod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // This reads the spinner's current position, which here is the same as the
                // position argument.
                int currentSelectedMethodPosition = binding.spCalculationMethod.getSelectedItemPosition();
                String methodId = calculationMethodModelArrayList.get(currentSelectedMethodPosition).getId();
                PersistData.setStringData(context, "calculation_method_id", methodId);
                Log.d("WaqtAlSalaah", "Selected Method Name: " + calculationMethodModelArrayList.get(currentSelectedMethodPosition).getMethod_name());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        //Mahdab setup
        if (AppUtils.getApplicationCurrentLanguage(this).equalsIgnoreCase("bn")) {
            // Only the labels change with the language. The ids must stay "0" and "1" at list
            // positions 0 and 1, because the school listener saves the position itself as the id.
            mahdabModelArrayList.add(new MahdabModel("0", "\u09b6\u09be\u09ab\u09bf/\u09ae\u09be\u09b2\u09bf\u0995\u09bf/\u09b9\u09be\u09ae\u09cd\u09ac\u09b2\u09c0"));
            mahdabModelArrayList.add(new MahdabModel("1", "হানাফী"));
        } else if (AppUtils.getApplicationCurrentLanguage(this).equalsIgnoreCase("ar")) {
            mahdabModelArrayList.add(new MahdabModel("0", "الشافعي/المالكي/الحنابلة"));
            mahdabModelArrayList.add(new MahdabModel("1", "حنفي"));
        } else {
            mahdabModelArrayList.add(new MahdabModel("0", "Shafii/Maliki/Hanbali"));
            mahdabModelArrayList.add(new MahdabModel("1", "Hanafi"));
        }

        // The list is appended to, not replaced, so this assumes getDataList runs once per
        // activity instance.
        MahdabAdapter mahdabAdapter = new MahdabAdapter(context, mahdabModelArrayList);
        binding.spMahdabName.setAdapter(mahdabAdapter);

        //set the selected mahdab if exists, else default by country
        if (!PersistData.getStringData(context, "mahdab_or_school_id").equals("")) {
            // A saved id other than "0" or "1" sets no selection explicitly.
            if (PersistData.getStringData(context, "mahdab_or_school_id").equals("0")) {
                binding.spMahdabName.setSelection(0);
            } else if (PersistData.getStringData(context, "mahdab_or_school_id").equals("1")) {
                binding.spMahdabName.setSelection(1);
            }
        } else {
            // The match is an exact, case-sensitive comparison against the English names. For
            // example, a saved "Pakistan" selects position 1 (Hanafi), while "pakistan" or
            // "France" selects 0.
            if(Arrays.asList(countryNames).contains(PersistData.getStringData(context,"country_name"))){
                binding.spMahdabName.setSelection(1);
            }else{
                binding.spMahdabName.setSelection(0);
            }
        }
        binding.spMahdabName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                // Saves the position as the school id, which relies on the list order set above;
                // for example, picking the second row stores "1".
                String PosId = String.valueOf(position);
                PersistData.setStringData(context, "mahdab_or_school_id", PosId);
                Log.d("WaqtAlSalaah", "Selected Mahdab Name: " + binding.spMahdabName.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed, so it gets the same exit animation as the back
        // key.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

}
