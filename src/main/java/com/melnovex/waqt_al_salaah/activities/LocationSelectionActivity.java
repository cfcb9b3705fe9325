/*
 * Manual location picker. It loads the country and city lists as JSON text through TextFileToJson
 * and parses them with Gson using the two TypeToken subclasses. It then fills a country spinner.
 * Each country selection saves that country and rebuilds the city spinner from the cities whose
 * country field matches the selected code. CityItemSelectedListener handles city selection.
 * Confirm either returns to a fresh MainActivity and refreshes three widget providers, when opened
 * from settings with "location", or continues to LanguageSelectionActivity. The static instance
 * field exposes the most recently created activity to other code.
 */
package com.melnovex.waqt_al_salaah.activities;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.drawable.DrawableCompat;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.adapters.CityListAdapter;
import com.melnovex.waqt_al_salaah.adapters.CountryListAdapter;
import com.melnovex.waqt_al_salaah.databinding.ActivityLocationSelectionBinding;
import com.melnovex.waqt_al_salaah.models.CityModel;
import com.melnovex.waqt_al_salaah.models.CountryModel;
import com.melnovex.waqt_al_salaah.models.CountryWiseCitySizeModel;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.PrayerTimesApplication;
import com.melnovex.waqt_al_salaah.utils.TextFileToJson;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1;
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2;
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.CityItemSelectedListener;

public class LocationSelectionActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null before the first onCreate and afterwards points to the
     * latest instance.
     */
    public static LocationSelectionActivity instance;
    public LocationSelectionActivity activity;
    public ActivityLocationSelectionBinding binding;
    public List<CountryModel> countryModelArrayList = new ArrayList<>();
    public List<CityModel> cityModelArrayList = new ArrayList<>();
    public String selectedCountryCode = "";
    public String fromSettingsFlag = "";
    public List<CountryWiseCitySizeModel> countryWiseCitySizeModelArrayList = new ArrayList<>();

    public static LocationSelectionActivity getInstance() {
        return instance;
    }

    /**
     * The order matters: parse both lists, attach the country adapter, restore the saved country,
     * then attach the listener. Spinner reports its selection after layout, so the listener still
     * receives the restored country, or index 0 when none is saved, and fills the city spinner
     * from it.
     */
    public void getDataList(Context context) {
        String countryJson = TextFileToJson.getJson(context, "countrylist");
        String cityJson = TextFileToJson.getJson(context, "citylist");
        Type countryListType = new CountryListTypeToken().getType();
        countryModelArrayList = new Gson().fromJson(countryJson, countryListType);
        Type cityListType = new CityListTypeToken().getType();
        // Every city for every country is kept in memory. The per-country lists are derived from
        // it on each selection.
        cityModelArrayList = new Gson().fromJson(cityJson, cityListType);

        Log.d("WaqtAlSalaah", "Countrylist JSON:" + countryJson);
        Log.d("WaqtAlSalaah", "Citylist JSON:" + cityJson);

        CountryListAdapter countryListAdapter = new CountryListAdapter(context, countryModelArrayList);
        binding.spCountryList.setAdapter(countryListAdapter);

        // Restores the saved country only when a code is stored. If the saved code matches the
        // entry at index 3, the spinner starts at 3. If nothing matches, it stays at 0 and that
        // country is saved instead once the listener fires.
        if (!PersistData.getStringData(context, "country_code").equals("")) {
            for (int i = 0; i < countryListAdapter.getCount(); i++) {
                if (countryModelArrayList.get(i).getCode().equals(PersistData.getStringData(context, "country_code"))) {
                    binding.spCountryList.setSelection(i);
                    break;
                }
            }
        }

        binding.spCountryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The code and name are written to PersistData on every selection, including the
                // automatic initial one. The saved country therefore changes before the user
                // presses confirm.
                selectedCountryCode = countryModelArrayList.get(i).getCode();
                PersistData.setStringData(context, "country_code", countryModelArrayList.get(i).getCode());
                PersistData.setStringData(context, "country_name", countryModelArrayList.get(i).getCountry_name());
                Log.d("WaqtAlSalaah", "Selected Country Code: " + selectedCountryCode);
                String country_code = selectedCountryCode;
                ArrayList<CityModel> tmpCityModelArrayList = new ArrayList<CityModel>();
                // A linear filter over all cities that keeps their original order. The filtered
                // list is what the city adapter and listener index into.
                for (CityModel tmp : cityModelArrayList) {
                    if (tmp.getCountry().equals(country_code)) {
                        tmpCityModelArrayList.add(tmp);
                    }
                }
                CityListAdapter cityListAdapter = new CityListAdapter(activity, tmpCityModelArrayList);
                binding.spCityList.setAdapter(cityListAdapter);

                // The city is restored by name, and the first match wins. A saved city from a
                // different country finds no match, so the city spinner stays on its first entry.
                if (!PersistData.getStringData(activity, "city_name").equals("")) {
                    for (int jj = 0; jj < cityListAdapter.getCount(); jj++) {
                        if (tmpCityModelArrayList.get(jj).getName().equals(PersistData.getStringData(activity, "city_name"))) {
                            binding.spCityList.setSelection(jj);
                            break;
                        }
                    }
                }

                // The listener gets the same filtered list as the adapter, so its positions match
                // the spinner items.
                binding.spCityList.setOnItemSelectedListener(new CityItemSelectedListener(activity, tmpCityModelArrayList));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Goes back with the reverse slide animation.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeColors themeColors = new ThemeColors(this);
        super.onCreate(savedInstanceState);
        binding = ActivityLocationSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        activity = this;
        // Published here so getInstance returns this activity once onCreate has run.
        instance = this;

        setSupportActionBar(binding.toolbar);

        setTitle(R.string.title_activity_location_selection);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Retrieve the back arrow drawable
        Drawable upArrow = binding.toolbar.getNavigationIcon();
        if (upArrow != null) {
            // Wrap the drawable to change its color
            Drawable wrappedDrawable = DrawableCompat.wrap(upArrow);
            DrawableCompat.setTint(wrappedDrawable.mutate(), AppUtils.getPrimaryColor(activity));
            binding.toolbar.setNavigationIcon(wrappedDrawable);
        }

        // Loads the lists and sets up the spinners before the settings flag is read. getDataList
        // does not depend on that flag.
        getDataList(activity);

        if (getIntent().hasExtra("from_settings_activity_flag")) {
            fromSettingsFlag = getIntent().getStringExtra("from_settings_activity_flag");
        }

        binding.btnConfirmLocation.setOnClickListener(v -> {
            // Only the settings path with "location" restarts MainActivity. Any other value,
            // including the empty default, continues the first-run flow.
            if (fromSettingsFlag.equals("location")) {
                Intent intent = new Intent(PrayerTimesApplication.getInstance(), MainActivity.class);
                // set the new task and clear flags
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // MainActivity is started first. The widgets are refreshed next, and this screen
                // finishes last.
                startActivity(intent);

                // update the widget
                // Prayer Widget V1
                AppWidgetManager appWidgetManager1 = AppWidgetManager.getInstance(getApplication());
                // Finds the IDs of placed widgets for this provider and calls onUpdate directly on
                // a new provider instance, so the widgets redraw with the new location. When no
                // widget of this kind is placed, the ID array is empty.
                int[] wAppWidgetIds1 = appWidgetManager1.getAppWidgetIds(new ComponentName(getApplication(), AppPrayerTimeWidgetV1.class));
                AppPrayerTimeWidgetV1 myWidget1 = new AppPrayerTimeWidgetV1();
                myWidget1.onUpdate(activity, AppWidgetManager.getInstance(activity), wAppWidgetIds1);

                // Prayer Widget V2
                AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(getApplication());
                int[] wAppWidgetIds2 = appWidgetManager2.getAppWidgetIds(new ComponentName(getApplication(), AppPrayerTimeWidgetV2.class));
                AppPrayerTimeWidgetV2 myWidget2 = new AppPrayerTimeWidgetV2();
                myWidget2.onUpdate(activity, AppWidgetManager.getInstance(activity), wAppWidgetIds2);

                // Prayer Widget V3
                AppWidgetManager appWidgetManager3 = AppWidgetManager.getInstance(getApplication());
                int[] wAppWidgetIds3 = appWidgetManager3.getAppWidgetIds(new ComponentName(getApplication(), AppPrayerTimeWidgetV3.class));
                AppPrayerTimeWidgetV3 myWidget3 = new AppPrayerTimeWidgetV3();
                myWidget3.onUpdate(activity, AppWidgetManager.getInstance(activity), wAppWidgetIds3);

                // Finishing removes this screen from the back stack; the slide animation applies
                // to the MainActivity launch.
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            } else {
                // The first-run path leaves this screen on the back stack, so back from the
                // language screen returns here.
                startActivity(new Intent(activity, LanguageSelectionActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
            // Runs on both paths after navigation has started, and marks the location as chosen by
            // hand rather than detected automatically.
            PersistData.setBooleanData(activity, "Automatic_location", false);
        });

        // The location icon gets a listener whose onClick is empty.
        binding.ivLocation.setOnClickListener(new LocationIconClickListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is sent to onBackPressed, so it behaves like the back key,
        // including the animation.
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
        super.onPostCreate(savedInstanceState);
    }
}
