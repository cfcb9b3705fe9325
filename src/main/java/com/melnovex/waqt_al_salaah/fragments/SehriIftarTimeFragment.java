/*
 * Shows the Suhoor and Iftar times for the current Hijri month and lets the user turn Suhoor and
 * Iftar notifications on or off. onCreateView does the setup in order: it applies the saved
 * language, creates the view model and the binding, and sets the background from the saved theme.
 * It then works out the adjusted Hijri date, picks the data source label, and asks the view model
 * for the times, which come back through observed LiveData. hijriDate is filled there and read
 * again in onViewCreated, so the two must run in that order. The notification dialog and the two
 * permission helpers are entry points for the listener classes that receive this fragment.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.MainActivity;
import com.melnovex.waqt_al_salaah.adapters.SuhootIftarListAdapter;
import com.melnovex.waqt_al_salaah.databinding.FragmentSehriIftarTimeBinding;
import com.melnovex.waqt_al_salaah.models_prayer_response.Data;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.LocaleHelper;
import com.melnovex.waqt_al_salaah.utils.MyCustomDate;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.VariousTask;
import com.melnovex.waqt_al_salaah.viewmodels.SehriIftarViewModel;
import com.kizitonwose.calendarview.model.CustomDate;
import com.kizitonwose.calendarview.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ClickHandler2;
import unnamed.BackButtonListener;
import unnamed.ResponseObserver;
import unnamed.SetNotificationClickListener;

public class SehriIftarTimeFragment extends Fragment {
    public SehriIftarTimeFragment() {
        // Required empty public constructor
    }


    /**
     * Adjusted Hijri date for today, set in onCreateView; onViewCreated reads its month for the
     * header.
     */
    public CustomDate hijriDate;

    public final ArrayList timeItems = new ArrayList<>();

    public int themeMode = 0;


    public final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentSehriIftarTimeBinding binding;
    public Calendar calendar;
    public String sourceName = "";
    public String languageCode = "";
    public final ExecutorService executor = Executors.newFixedThreadPool(2); // create a fixed thread pool
    public FragmentActivity activity;

    public Data prayerData;

    public SehriIftarViewModel viewModel;


    public SuhootIftarListAdapter adapter;


    /**
     * All three launchers are created as field initializers because registerForActivityResult must
     * be called before the fragment reaches CREATED. Their callbacks ignore the result, so callers
     * learn the outcome by checking the permission again.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            });

    // Launcher for the exact alarm permission on Android 14 (API 34) or higher
    public final ActivityResultLauncher<String> exactAlarmLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            });

    // Launcher for the full-screen intent permission on Android 14 (API 34) or higher
    public final ActivityResultLauncher<String> fullScreenIntentLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), result -> {
            });

    /**
     * Builds and shows the notification dialog. Each checkbox starts from its persisted flag, so a
     * false or missing flag leaves the box unchecked.
     */
    public final void showSetNotificationDialog(final Activity activity) {

        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_set_notification);
        // The transparent window background means only what the layout draws is visible, not the
        // dialog's default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        AppCompatCheckBox cbSehri = dialog.findViewById(R.id.cbSehri);
        AppCompatCheckBox cbIftar = dialog.findViewById(R.id.cbIftar);


        Button btnPositive = dialog.findViewById(R.id.btn_positive);
        Button btnNegative = dialog.findViewById(R.id.btn_negative);


        // Check if the alarm already exists and update the UI accordingly
        boolean isSehriAlarmSet = PersistData.getBooleanData(requireContext(), "is_suhoor_alarm_set");
        boolean isIftarAlarmSet = PersistData.getBooleanData(requireContext(), "is_iftar_alarm_set");

        cbSehri.setChecked(isSehriAlarmSet);
        cbIftar.setChecked(isIftarAlarmSet);

        // The listener gets both boxes, the flags as they were when the dialog opened, and the
        // dialog, so it can act on whatever the user changed and then close the dialog.
        btnPositive.setOnClickListener(new SetNotificationClickListener(this, cbSehri, cbIftar, isSehriAlarmSet, isIftarAlarmSet, dialog));

        btnNegative.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        Log.d("stateCheck", "tasbih: onAttach called");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("stateCheck", "tasbih: onCreate called");
        // Without this, onPrepareOptionsMenu is never called and the calendar menu item would stay
        // visible on this page.
        setHasOptionsMenu(true);

        AppUtils.getApplicationCurrentLanguage(requireContext());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The locale is set before inflation so that strings resolved from the layout and from
        // getString below use the chosen language.
        languageCode = PersistData.getStringData(requireActivity(), AppUtils.SELECTED_LANGUAGE);
        LocaleHelper.setLocale(requireActivity(), languageCode);

        activity = getActivity();
        // With the fragment as owner, the view model lasts as long as this fragment, including
        // across configuration changes. init runs on every view creation, not only once.
        viewModel = new ViewModelProvider(this).get(SehriIftarViewModel.class);
        viewModel.init(activity);

        binding = FragmentSehriIftarTimeBinding.inflate(inflater, container, false);
        LinearLayout rootLayout = binding.getRoot();


        MyCustomDate mcd;

        // The shared string is split on "-" and used as [0] sLDay, [1] month, [2] year, [3] day. A
        // string with fewer than four parts throws inside the try and falls back to an empty
        // MyCustomDate. When the string is null, mcd is not assigned.
        String sToday = MainActivity.hijriDateToday;

        if (sToday != null) {
            try {
                String[] tempArray = sToday.split("-");
                String sLDay = tempArray[0];
                String sDay = tempArray[3];
                String sMonth = tempArray[1];
                String sYear = tempArray[2];

                mcd = new MyCustomDate(sLDay, "", sDay, sMonth, sYear, "", "");

            } catch (Exception e) {
                mcd = new MyCustomDate();
            }
        }


        // Read and update theme  //light(2), system(0), dark(1)
        themeMode = PersistData.getIntegerData(requireContext(), "selected_theme");
        // Only 1 and 2 set a fixed colour. Any other value, 0 included, follows the system night
        // mode.
        if (themeMode == 1) {
            binding.laySehriIftar.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_dark_mode));
        } else if (themeMode == 2) {
            binding.laySehriIftar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // If the night bits are UI_MODE_NIGHT_UNDEFINED, neither case matches and the
            // background keeps its layout default.
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            Log.e("WaqtAlSalaah", "currentNightMode Tasbih: " + currentNightMode);
            switch (currentNightMode) {
                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're using the light theme
                    try {
                        binding.laySehriIftar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case Configuration.UI_MODE_NIGHT_YES:
                    // Night mode is active, we're using the dark theme
                    try {
                        binding.laySehriIftar.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_dark_mode));
                    } catch (Exception e) {
                    }
                    break;

            }

        }


        CustomDate date = new CustomDate(CustomDate.HIJRI);
        Preferences preferences = new Preferences(requireContext());
        int adjustment = preferences.getHijriDateAdjustment();
        int adjustmentByUser = preferences.getHijriAdjustByUser();
        // The stored offset and the user's own offset are summed. For example, a stored 1 and a
        // user value of -2 give -1 passed to adjustHijri.
        adjustment = adjustment + adjustmentByUser;
        hijriDate = date.adjustHijri(adjustment);
        String day = hijriDate.getAsHijri().getDayOfMonth();


        String countryCode = PersistData.getStringData(requireContext(), "country_code");
        countryCode = PersistData.getStringData(requireContext(), "country_code").trim();
        String calculationMethodIdString = PersistData.getStringData(requireContext(), "calculation_method_id").trim();
        // An empty stored id becomes 0, which matches neither special method below. A non-numeric
        // id throws NumberFormatException out of onCreateView.
        int calculationMethodId = calculationMethodIdString.isEmpty() ? 0 : Integer.parseInt(calculationMethodIdString);


        // Set the source name
        sourceName = getString(R.string.source_https_aladhan_com);// get the source name;
        // The default label is replaced only for the exact pairs BD with method 101 and AE with
        // method 102. Country codes are compared case-sensitively after trimming.
        if (countryCode.equals("BD") && (calculationMethodId == 101)) {
            sourceName = getString(R.string.source_islamic_foundation);
        } else if (countryCode.equals("AE") && (calculationMethodId == 102)) {
            sourceName = getString(R.string.source_general_authority_of_islamic);
        }


        calendar = Calendar.getInstance();
        // Locale.US keeps the digits ASCII, so the parseInt calls below work whatever the app
        // language is.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar.getTime());
        // The decremented date is read as dd-MM-yyyy, so [1] is the month and [2] the year. For
        // example, "15-02-2024" gives month 2 and year 2024.
        String[] previousMonthDate = VariousTask.INSTANCE.decrementMonth(today).split("-");
        int todaySelectedMonth = Integer.parseInt(previousMonthDate[1]);
        int todaySelectedYear = Integer.parseInt(previousMonthDate[2]);


        // Get data from the view model
        viewModel.getSehriIftarTimesEngBased(activity, Integer.parseInt(hijriDate.getMonthOfYear()), todaySelectedMonth, todaySelectedYear);


        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so responses never reach a binding from an earlier view.
        viewModel.getResponsePrayerTimesLiveData().observe(getViewLifecycleOwner(), new ResponseObserver(0, this));

        // Set Today Date
        binding.tvDateToday.setText(AppUtils.getWeekDayLocalV2(requireContext(), VariousTask.INSTANCE.getDayOfWeek("EEE")) + ", " + AppUtils.getDateAsLanguage(activity, AppUtils.getApplicationCurrentLanguage(activity), VariousTask.INSTANCE.getFormattedDate(today)));


        // Set notification dialog
        binding.llSetNotification.setOnClickListener(new BackButtonListener(10, this));
        // An absent city name shows whatever PersistData returns for a missing key.
        binding.tvLocation.setText(PersistData.getStringData(requireContext(), "city_name"));


        return rootLayout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("stateCheck", "tasbih: onDestroy called");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Log.d("stateCheck", "tasbih: onDestroyView called");


        try {
            handler.removeCallbacks(null);
        } catch (Exception ignored) {
        }


    }

    @Override
    public void onDetach() {
        super.onDetach();

        Log.d("stateCheck", "tasbih: onDetach called");
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.action_modification_calendar);
        // Hiding the item here, rather than in onCreateOptionsMenu, hides it each time the menu is
        // prepared while this fragment is shown.
        item.setVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        VariousTask.INSTANCE.isNetworkConnected(requireContext());
        try {
            // hijriDate must already be set by onCreateView. Any failure here is rethrown
            // unchecked, which crashes instead of showing a blank header.
            binding.tvHijriMonthName.setText(AppUtils.getArabicMonthNameV2(requireContext(), hijriDate.getMonthOfYear(), hijriDate.getMonthName()));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        binding.tvLocation.setOnClickListener(new ClickHandler2(13, this));

    }

    /**
     * Returns true when exact alarms are allowed or the SDK is below 34. Returns false right
     * after opening the system screen that allows them, so callers must check again later.
     */
    public boolean requestAlarmPermission(Context context) {
        // The SDK check short-circuits first, because canScheduleExactAlarms exists only from API
        // 31 (S).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.getSystemService(context, AlarmManager.class).canScheduleExactAlarms()) {
            // Permission already granted
            return true;
        } else {
            // Check if the app is running on Android 14 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Exact alarms are a special permission that only this system screen grants
                context.startActivity(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                // The settings screen opens as a separate activity, and this method does not wait
                // for the user's choice.
                return false;
            } else {
                // This covers API 31 to 33 when exact alarms are not allowed. True is returned
                // without asking.
                return true;
            }


        }
    }

    /**
     * Same return values as requestAlarmPermission, for the full-screen intent permission, which
     * is asked for through its launcher.
     */
    public boolean requestFullScreenIntent(Context context) {
        // If the permission is missing below API 34, true is still returned and nothing is
        // requested.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.USE_FULL_SCREEN_INTENT) == PackageManager.PERMISSION_GRANTED) {
            // Permission already granted
            return true;
        } else {
            // Check if the app is running on Android 14 or higher
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Request the full-screen intent permission using the activity result launcher
                fullScreenIntentLauncher.launch(Manifest.permission.USE_FULL_SCREEN_INTENT);
                return false;
            } else {
                return true;
            }


        }
    }

}
