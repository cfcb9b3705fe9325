/*
 * Home screen of prayer times. It shows an analog clock whose face the user picks, together with
 * cards for the current, next or past prayer, each counting down on its own CountDownTimer. Prayer
 * timings come from HomeViewModel's response LiveData. Each response runs updateCurrentPrayer and
 * updateNextPrayer, which compare today's time of day with the timings and start timers in the
 * unnamed package; those timers call back into this fragment's fields and methods. Screen size is
 * measured once and cached statically. When automatic location is on, location permission or the
 * GPS settings prompt is requested. The timers are cancelled in onPause, and binding is cleared in
 * onDestroyView.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.database.table.Alarm;
import com.melnovex.waqt_al_salaah.databinding.FragmentHomeV2Binding;
import com.melnovex.waqt_al_salaah.models.PrayerAlarmModel;
import com.melnovex.waqt_al_salaah.models_prayer_response.Data;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.VariousTask;
import com.melnovex.waqt_al_salaah.viewmodels.HomeViewModel;
import com.melnovex.waqt_al_salaah.viewmodels.PrayerTimeViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lolodev.permissionswrapper.wrapper.PermissionWrapper;

import unnamed.AlarmsObserver;
import unnamed.ClockSizeRunnable;
import unnamed.CurrentPrayerTimer;
import unnamed.CancelClickListener;
import unnamed.InternetCheckListener;
import unnamed.NextPrayerTimer;
import unnamed.OpenLocationSettingsListener;
import unnamed.PastPrayerTimer;
import unnamed.PendingLocationCallback;
import unnamed.PermissionResultCallback;
import unnamed.ScreenSizeObserver;

public class HomeFragmentV2 extends Fragment implements Observer<List<PrayerAlarmModel>> {
    public HomeViewModel homeViewModel;
    public PrayerTimeViewModel prayerTimeViewModel;
    public FragmentHomeV2Binding binding;
    /**
     * Created in onCreateView and handed to the analog clock each time setupClock runs.
     */
    public Calendar calendar;
    public FragmentActivity activity;
    //Timer for Counting Down
    public CountDownTimer currentPrayerTimer, nextPrayerTimer, pastPrayerTimer;
    /**
     * Multiplied by 1000 to give the one-second tick interval, in milliseconds, for every prayer
     * CountDownTimer.
     */
    public final long tickIntervalSeconds = 1;

    /**
     * Static, so the size measured by the first instance is reused by later fragment views instead
     * of being measured again.
     */
    public static VariousTask.ScreenSize cachedScreenSize;
    /**
     * Fed either with the cached size or, on first use, by ClockSizeRunnable; ScreenSizeObserver
     * reacts to it.
     */
    public final MutableLiveData<VariousTask.ScreenSize> screenSizeLiveData = new MutableLiveData<>();

    public String pendingText = "";
    // position of the clock face currently shown in the picker
    public int clockPosition = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here so onCreateView can pass it to homeViewModel.init before any view exists.
        activity = getActivity();
        // Indicate that our Fragment should provide its own menu
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it outlives view recreation but not the
        // fragment itself.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);


        homeViewModel.init(activity);
        binding = FragmentHomeV2Binding.inflate(inflater, container, false);

        View root = binding.getRoot();


        final TextView locationText = binding.tvLocation;
        // The emitted string is ignored. Each change only triggers a fresh read of the saved
        // "city_name".
        homeViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                String city = PersistData.getStringData(activity, "city_name");
                locationText.setText(city);
            }
        });

        calendar = Calendar.getInstance();
        // Today's date as a dd-MM-yyyy string, used for the placeholder date text and passed to
        // AlarmsObserver.
        String dateIso = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime());


        homeViewModel.getResponsePrayerTimesLiveData().observe(getViewLifecycleOwner(), responsePrayerTimes -> {
            // A null response or null data is treated as no connection: the offline view shows and
            // all three prayer cards are hidden.
            if (responsePrayerTimes != null && responsePrayerTimes.getData() != null) {
                binding.tvDateToday.setText(AppUtils.getDateAsLanguage(activity,
                        AppUtils.getApplicationCurrentLanguage(activity),
                        "" + responsePrayerTimes.getData().getDate().getReadable()));
                binding.lInternetConnectionView.llInternetConnection.setVisibility(View.GONE);
                binding.layNextPrayer.setVisibility(View.VISIBLE);
                binding.layCurrentPrayer.setVisibility(View.VISIBLE);
                // Both updates read the same Data; each one cancels and restarts its own timer, so
                // repeated responses never stack timers.
                updateCurrentPrayer(this, requireContext(), responsePrayerTimes.getData());
                updateNextPrayer(this, requireContext(), responsePrayerTimes.getData());
            } else {
                binding.lInternetConnectionView.llInternetConnection.setVisibility(View.VISIBLE);
                binding.layNextPrayer.setVisibility(View.GONE);
                binding.layCurrentPrayer.setVisibility(View.GONE);
                binding.layPastPrayer.setVisibility(View.GONE);
            }

        });

        // Placeholder shown until a response arrives. The observer above then replaces it with the
        // response's readable date.
        binding.tvDateToday.setText(AppUtils.getDateAsLanguage(activity,
                AppUtils.getApplicationCurrentLanguage(activity), dateIso));
        homeViewModel.getAlarms().observe(getViewLifecycleOwner(), new AlarmsObserver(this, dateIso));

        setupClock(activity);

        return root;
    }

    /**
     * Configures the clock and applies the face stored under "selected_clock_position". It is
     * called on first view creation and again by ClockItemClickListener after a pick.
     */
    public final void setupClock(Context context) {
        binding.analogClockSalah
                .setCalendar(calendar)
                .setDiameterInDp(400)
                .setOpacity(1.0F)
                .setShowSeconds(true)
                .setScale(0.8F);

        int clockPosition = PersistData.getIntData(context, "selected_clock_position");
        // Cases 0 to 4 follow the picker list order. Any other stored value matches no case, so no
        // custom face is applied.
        switch (clockPosition) {
            case 1:
                binding.analogClockSalah.initializeCustom(R.drawable.watch_face_bg2, R.drawable.watch_face_hour2, R.drawable.watch_face_minute2, R.drawable.watch_face_second2);
                // Faces 2 and 3 use white as the second clock colour, while the others use the
                // primary colour for both.
                binding.analogClockSalah.setClockFaceColor(AppUtils.getPrimaryColor(context), Color.WHITE);

                break;

            case 2:
                binding.analogClockSalah.initializeCustom(R.drawable.watch_face_bg3, R.drawable.watch_face_hour3, R.drawable.watch_face_minute3, R.drawable.watch_face_second3);
                binding.analogClockSalah.setClockFaceColor(AppUtils.getPrimaryColor(context), Color.WHITE);

                break;

            case 3:
                binding.analogClockSalah.initializeCustom(R.drawable.watch_face_bg4, R.drawable.watch_face_hour4, R.drawable.watch_face_minute4, R.drawable.watch_face_second4);
                binding.analogClockSalah.setClockFaceColor(AppUtils.getPrimaryColor(context), AppUtils.getPrimaryColor(context));

                break;

            case 4:
                binding.analogClockSalah.initializeCustom(R.drawable.watch_face_bg5, R.drawable.watch_face_hour5, R.drawable.watch_face_minute5, R.drawable.watch_face_second5);
                binding.analogClockSalah.setClockFaceColor(AppUtils.getPrimaryColor(context), AppUtils.getPrimaryColor(context));

                break;

            case 0:
                binding.analogClockSalah.initializeCustom(R.drawable.watch_face_bg1, R.drawable.watch_face_hour1, R.drawable.watch_face_minute1, R.drawable.watch_face_second1);
                binding.analogClockSalah.setClockFaceColor(AppUtils.getPrimaryColor(context), AppUtils.getPrimaryColor(context));
                break;
        }

        // A new picker listener is attached on every call, replacing the previous one on the same
        // view.
        binding.analogClockSalah.setOnClickListener(new ClockSelectionClickListener(this, context));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views die before the fragment does. Any later use of binding, for example from a timer
        // callback, finds null.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timers are cancelled but kept, so the null checks here and the cancel calls in the
        // update methods still work on them afterwards.
        if (currentPrayerTimer != null) {
            currentPrayerTimer.cancel();
        }
        if (nextPrayerTimer != null) {
            nextPrayerTimer.cancel();
        }
        if (pastPrayerTimer != null) {
            pastPrayerTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Hides the calendar action on this screen only; the item must exist in the menu or
        // findItem returns null.
        menu.findItem(R.id.action_modification_calendar).setVisible(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prayerTimeViewModel = new ViewModelProvider(this).get(PrayerTimeViewModel.class);
        // Initialised here, after the view exists, using the activity captured in onCreate.
        prayerTimeViewModel.init(activity);

        // check internet connection
        new AppUtils.InternetCheck(new InternetCheckListener(this));

        binding.cpbPayerTimeLeft.setIndicatorColor(AppUtils.getPrimaryColor(requireContext()));
        // A lighter variant of the primary colour is used for the range ring (factor 0.25) and an
        // even lighter one for the current-prayer card background (factor 0.6).
        int lightenComponent1 = AppUtils.lighten(AppUtils.getPrimaryColor(requireContext()), 0.25);
        binding.cpbPayerTimeRange.setIndicatorColor(lightenComponent1);
        int lightenCurrentPrayerBg = AppUtils.lighten(AppUtils.getPrimaryColor(requireContext()), 0.6);
        binding.layCurrentPrayer.getBackground().setTint(lightenCurrentPrayerBg);

        // measure the screen once, later views reuse the cached size
        VariousTask.ScreenSize screenSize = cachedScreenSize;
        // First measurement is posted to the clock view, so ClockSizeRunnable runs on the UI
        // thread after the current message. Later views simply republish the cached size.
        if (screenSize == null) {
            VariousTask.ScreenSize screenHwInDp = VariousTask.INSTANCE.getScreenHwInDp(requireContext());
            binding.analogClockSalah.post(new ClockSizeRunnable(1, this, screenHwInDp));
        } else {
            screenSizeLiveData.postValue(screenSize);
        }
        // Registering after postValue is fine, because LiveData hands its latest value to a newly
        // active observer.
        screenSizeLiveData.observe(getViewLifecycleOwner(), new ScreenSizeObserver(this));
        // The location client and permission flow only run when the "Automatic_location"
        // preference is set; otherwise locationClient stays null.
        if (PersistData.getBooleanData(requireContext(), "Automatic_location")) {
            locationClient = LocationServices.getFusedLocationProviderClient(requireContext());
            boolean isGPSEnabled = VariousTask.INSTANCE.isGPSEnabled(requireContext());
            if (isGPSEnabled) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                PermissionWrapper permissionWrapper = new PermissionWrapper.Builder(requireContext())
                        .addPermissions(permissions)
                        .addPermissionRationale("Please allow GPS permission for access your current location")
                        .addPermissionsGoSettings(true)
                        .addRequestPermissionsCallBack(new PermissionResultCallback(this)).build();
                // Fine and coarse location are requested together. PermissionResultCallback gets
                // the outcome, and a denial can send the user to app settings.
                permissionWrapper.request();
                Log.e("cityName", "home--getting user location--");
            } else {
                // With GPS off, no permission is requested. The user is instead offered the
                // location settings screen, and a toast is shown as well.
                AlertDialog.Builder locationSettingsBuilder = new AlertDialog.Builder(requireContext());
                locationSettingsBuilder.setMessage("Your Location Service is disabled. Please enable" +
                        " this to provide prayer times of your location.")
                        .setPositiveButton("Open Location Settings", new OpenLocationSettingsListener(this))
                        .setNegativeButton("Cancel", new CancelClickListener())
                        .show();
                Toast.makeText(requireContext(), "Please enable Device GPS", Toast.LENGTH_SHORT).show();
            }
        }
        Log.e("cityName", "home-onCreate---" + PersistData.getStringData(requireContext(), "city_name") + " ");
        // Values 1 and 2 force dark and day themes; any other value follows the system.
        int selectedTheme = PersistData.getIntegerData(requireContext(), "selected_theme");
        String themeOppositeColor = "";
        // Masking uiMode leaves only the night-mode bits, which are compared with
        // UI_MODE_NIGHT_YES or UI_MODE_NIGHT_NO.
        int systemTheme = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (selectedTheme) {
            default:
                Log.e("themeOppositeColor", "system default");
                break;
            // Text is recoloured only when the forced theme disagrees with the system mode. For
            // example, a forced day theme with the system at night gives "#050505", while a forced
            // day theme with the system in day mode leaves the colour empty.
            case 2: // day theme
                if (systemTheme == Configuration.UI_MODE_NIGHT_YES) {
                    themeOppositeColor = "#050505";
                }
                binding.layNextPrayer.setBackgroundResource(R.drawable.bg_next_prayer_time);
                break;
            case 1: // dark theme
                if (systemTheme == Configuration.UI_MODE_NIGHT_NO) {
                    themeOppositeColor = "#FFFFFFFF";
                }
                binding.layNextPrayer.setBackgroundResource(R.drawable.bg_next_prayer_time_night);
                break;

        }
        // An empty string means no override, so Color.parseColor is only reached with one of the
        // two literal colours.
        if (!themeOppositeColor.isEmpty()) {
            int color = Color.parseColor(themeOppositeColor);
            binding.tvPastPrayerName.setTextColor(color);
            binding.tvPastPrayerApiTime.setTextColor(color);
            binding.tvNextPrayerTimeTtl.setTextColor(color);
            binding.tvNextPrayerNameTxt.setTextColor(color);
            binding.tvNextRemainingPrayerTime.setTextColor(color);
            binding.tvNextPrayerApiTime.setTextColor(color);
            binding.tvCurrentPrayerName.setTextColor(color);
            binding.tvRemainingPrayerTime.setTextColor(color);
            binding.tvCurrentPrayerApiTime.setTextColor(color);
        }


    }

    /**
     * Assigned only in the automatic-location branch of onViewCreated.
     */
    public FusedLocationProviderClient locationClient = null;
    public LocationRequest locationRequest = null;

    public PendingLocationCallback pendingLocationCallback = null;

    @Override
    public void onChanged(List<PrayerAlarmModel> prayerAlarmModels) {

    }

    /**
     * Reads the first space-separated token as hours and the third as minutes; the second is
     * skipped. Tokens ["2", "x", "15"] give 2·60 + 15 = 135.0. A token that is zero or negative
     * adds nothing, and a non-numeric token throws NumberFormatException.
     */
    public final double toMinutes(String time) {
        String[] arr = time.split(" ");
        double finalMin = 0;
        if (Integer.parseInt(arr[0]) > 0) {
            finalMin = 60 * Integer.parseInt(arr[0]);
        }
        if (Integer.parseInt(arr[2]) > 0) {
            finalMin += Integer.parseInt(arr[2]);
        }
        Log.e("finalMin", time + "-" + finalMin);
        return finalMin;
    }

    /**
     * The last time string used by updateProgressRings; an equal new value means the rings are
     * already current.
     */
    public String lastUpdateTime = "";
    /**
     * Reset to 0 whenever the past-prayer timer is replaced or the after-midnight Isha case
     * starts.
     */
    public int midnightOffset = 0;

    // date format is HH:MM
    public static void updateProgressRings(HomeFragmentV2 fragment, String startTime, String endTime) {
        // Skips all work while VariousTask's current time string is unchanged. It only advances
        // when that string changes, so repeated timer ticks do not redraw the rings.
        if (!fragment.lastUpdateTime.equalsIgnoreCase(VariousTask.INSTANCE.getCurrentTime())) {
            fragment.lastUpdateTime = VariousTask.INSTANCE.getCurrentTime();
        } else {
            // if update time same then current return no need to update
            return;
        }
        // Rotates both rings like an hour hand pointing at the end time: 30° per hour plus 0.5°
        // per minute. For an end time of 4:30 that is 4·30 + 30·0.5 = 135°. The hour and minute
        // are tokens 0 and 2 of the formatted time.
        String[] arr = AppUtils.getTimeWithAmPm(fragment.activity, AppUtils.formatedTime(endTime)).split(" ");
        double rotation = 0;
        if (Integer.parseInt(arr[0]) > 0) {
            rotation = 30 * Integer.parseInt(arr[0]);
        }
        if (Integer.parseInt(arr[2]) > 0) {
            rotation += (0.5 * Integer.parseInt(arr[2]));
        }
        fragment.binding.cpbPayerTimeRange.setRotation((float) rotation);
        fragment.binding.cpbPayerTimeLeft.setRotation((float) rotation);

        // Both differences go through parseTime, so lastUpdateTime must be in HH:mm form for the
        // remaining-time ring to be measured from now.
        String totalMin = VariousTask.INSTANCE.getHoursDiff(fragment.parseTime(startTime), fragment.parseTime(endTime));
        String minLeft = VariousTask.INSTANCE.getHoursDiff(fragment.parseTime(fragment.lastUpdateTime), fragment.parseTime(endTime));
        double rangeMinute = fragment.toMinutes(totalMin);// in minute
        double remainingMinute = fragment.toMinutes(minLeft);
        // Progress values are whole minutes: the range ring shows the length of the prayer window,
        // and the left ring shows the minutes until it ends.
        fragment.binding.cpbPayerTimeRange.setProgress((int) rangeMinute);
        fragment.binding.cpbPayerTimeLeft.setProgress((int) remainingMinute);// time left
    }

    /**
     * Converts dp to pixels with the display's density and truncates the result. At density 2.0,
     * 16 dp gives 32.
     */
    public static int getValueInDP(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    /**
     * Puts a bell icon before the prayer name when an alarm's title matches it. The icon is never
     * removed here, and any exception, such as a null alarm list, is printed and ignored.
     */
    public final void setAlarmIcon(TextView prayerText, String prayerName) {
        try {
            List<Alarm> alarmList = homeViewModel.getAlarmsData().getValue();
            for (int i = 0; i < alarmList.size(); i++) {
                Alarm alarm = alarmList.get(i);
                // String.matches treats the alarm title as a regular expression that must match
                // the whole prayer name, and the first hit ends the loop.
                if (prayerName.matches(alarm.getTitle())) {
                    Log.e("alarmIconInHome", "matched " + alarm.getTitle());
                    prayerText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_notifications_black_16dp, 0, 0, 0);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Chooses which prayer window the current time falls in, and shows either the current-prayer
     * card with a countdown or the past-prayer card. Every time is parsed by parseTime from HH:mm
     * onto the same base day, so only the time of day is compared.
     */
    public static void updateCurrentPrayer(HomeFragmentV2 fragment, Context context, Data data) {
        // Formatting now as HH:mm and parsing it back drops seconds, so "now" is on the same base
        // day as the timings, truncated to the minute.
        Date date = fragment.parseTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime()));
        String currentPrayerName = "";
        long currentPrayerTime = 0;

        String nextPrayerApiTime = "";
        String currentPrayerApiTime = "";

        // The branches are tried in order, so each later window implicitly starts after the
        // earlier ones. Between Sunrise and Dhuhr, for example, the first test fails and the
        // second one shows Fajr as a past prayer.
        if ((date.getTime() <= fragment.parseTime(data.getTimings().getSunrise()).getTime()) &&
                (date.getTime() >= fragment.parseTime(data.getTimings().getFajr()).getTime())) {
            currentPrayerName = fragment.getResources().getString(R.string.fajr);
            currentPrayerTime = fragment.parseTime(data.getTimings().getFajr()).getTime();

            currentPrayerApiTime = data.getTimings().getFajr();
            nextPrayerApiTime = data.getTimings().getSunrise();

        } else if ((date.getTime() <= fragment.parseTime(data.getTimings().getDhuhr()).getTime())
                && (date.getTime() >= fragment.parseTime(data.getTimings().getFajr()).getTime())) {

            // Milliseconds since Fajr began; this becomes the past timer's duration.
            long currentTime = (date.getTime() - fragment.parseTime(data.getTimings().getFajr()).getTime());

            String prayerName = fragment.getResources().getString(R.string.fajr);
            String prayerTime = data.getTimings().getFajr();
            fragment.showPastPrayer(currentTime, fragment.parseTime(data.getTimings().getFajr()).getTime(), prayerName, prayerTime);
        } else if ((date.getTime() <= fragment.parseTime(data.getTimings().getAsr()).getTime()) &&
                (date.getTime() >= fragment.parseTime(data.getTimings().getDhuhr()).getTime())) {
            currentPrayerName = fragment.getResources().getString(R.string.duhr);
            currentPrayerTime = fragment.parseTime(data.getTimings().getDhuhr()).getTime();
            currentPrayerApiTime = data.getTimings().getDhuhr();
            nextPrayerApiTime = data.getTimings().getAsr();

        } else if ((date.getTime() <= fragment.parseTime(data.getTimings().getMaghrib()).getTime()) &&
                (date.getTime() >= fragment.parseTime(data.getTimings().getAsr()).getTime())) {
            currentPrayerName = fragment.getResources().getString(R.string.asr);
            currentPrayerTime = fragment.parseTime(data.getTimings().getAsr()).getTime();
            currentPrayerApiTime = data.getTimings().getAsr();
            nextPrayerApiTime = data.getTimings().getMaghrib();

        } else if ((date.getTime() <= fragment.parseTime(data.getTimings().getIsha()).getTime()) &&
                (date.getTime() >= fragment.parseTime(data.getTimings().getMaghrib()).getTime())) {
            currentPrayerName = fragment.getResources().getString(R.string.magrib);
            currentPrayerTime = fragment.parseTime(data.getTimings().getMaghrib()).getTime();
            currentPrayerApiTime = data.getTimings().getMaghrib();
            nextPrayerApiTime = data.getTimings().getIsha();

        } else if ((date.getTime() <= fragment.parseTime("23:59").getTime()) &&
                (date.getTime() >= fragment.parseTime(data.getTimings().getIsha()).getTime())) {
            // Isha runs until 23:59 of the same day; "23:59" also serves as its next-prayer time
            // string.
            currentPrayerName = fragment.getResources().getString(R.string.isha);
            currentPrayerTime = fragment.parseTime(data.getTimings().getIsha()).getTime();
            currentPrayerApiTime = data.getTimings().getIsha();
            nextPrayerApiTime = "23:59";

        } else if (date.getTime() <= fragment.parseTime(data.getTimings().getFajr()).getTime()) {
            // Before Fajr, Isha counts as the past prayer. The elapsed time is (23:59 − Isha) plus
            // the time since midnight, so Isha at 20:00 with now at 01:30 gives 3h59m + 1h30m =
            // 5h29m.
            long currentTime = date.getTime() - fragment.parseTime("00:00").getTime();
            // time from isha until 23:59 plus the time elapsed since midnight
            long midNightToFajrDiffTime = (fragment.parseTime("23:59").getTime() - fragment.parseTime(data.getTimings().getIsha()).getTime()) + currentTime;

            fragment.midnightOffset = 0;
            String prayerName = fragment.getResources().getString(R.string.isha);
            String prayerTime = data.getTimings().getIsha();
            fragment.showPastPrayer(midNightToFajrDiffTime, fragment.parseTime(data.getTimings().getIsha()).getTime(), prayerName, prayerTime);

            Log.e("midNightToFajrDiffTime", "" + data.getTimings().getIsha() + " <-> " + data.getTimings().getFajr() + " <-> " + midNightToFajrDiffTime + "->" + VariousTask.INSTANCE.convertLongToTime(midNightToFajrDiffTime));
        }

        Log.e("PrayerTimeUpdate-c", "" + "currentPrayerName-" + currentPrayerName + " _currentPrayerTime-" + currentPrayerTime + "_nextPrayerTime-" + nextPrayerApiTime + "_currentTimeToday-" + date.getTime());
        // An empty name means a past-prayer branch ran; showPastPrayer has already filled and
        // started that card.
        if (!currentPrayerName.isEmpty()) {
            fragment.binding.tvCurrentPrayerName.setText(currentPrayerName);
            fragment.setTimeText(fragment.binding.tvCurrentPrayerApiTime, AppUtils.getTimeWithAmPm(fragment.activity, AppUtils.formatedTime(currentPrayerApiTime)));


            fragment.binding.layCurrentPrayer.setVisibility(View.VISIBLE);
            fragment.binding.layPastPrayer.setVisibility(View.GONE);
            // Now minus the window start, i.e. the time already spent in the current prayer, is
            // passed as the timer's duration. With Dhuhr at 12:30 and now at 13:10 it is 2,400,000
            // ms.
            long curretnPrayerLeftTime = date.getTime() - currentPrayerTime;
            if (fragment.currentPrayerTimer != null) {
                fragment.currentPrayerTimer.cancel();
                // The progress counter restarts only when an old timer is being replaced.
                fragment.currentPrayerProgress = 0;
            }
            fragment.currentPrayerTimer = new CurrentPrayerTimer(fragment, curretnPrayerLeftTime, fragment.tickIntervalSeconds * 1000, context, data, currentPrayerTime, currentPrayerApiTime, nextPrayerApiTime).start();
        } else {
            fragment.binding.layPastPrayer.setVisibility(View.VISIBLE);
            fragment.binding.layCurrentPrayer.setVisibility(View.GONE);
        }
        fragment.binding.cpbPayerTimeRange.setVisibility(View.VISIBLE);
        // Called even when no current prayer was found, with an empty name.
        fragment.setAlarmIcon(fragment.binding.tvCurrentPrayerName, currentPrayerName);
    }

    /**
     * Shows a prayer whose window has passed and starts the past-prayer timer with the elapsed
     * time as its duration. startCalculationTime is the prayer's own start time, which the timer
     * receives for its own calculations.
     */
    public final void showPastPrayer(long timeLeft, long startCalculationTime, String pastPrayerName, String pastPrayerTime) {
        binding.layPastPrayer.setVisibility(View.VISIBLE);
        binding.tvPastPrayerName.setText(pastPrayerName);
        setTimeText(binding.tvPastPrayerApiTime, AppUtils.getTimeWithAmPm(activity, AppUtils.formatedTime(pastPrayerTime)));
        if (timeLeft < 0) {
            // Removing the minus sign from the decimal string gives the absolute value, e.g. -5000
            // becomes 5000.
            timeLeft = Long.parseLong(String.valueOf(timeLeft).replace("-", ""));
        }

        final long currentPrayerLeftTime = timeLeft;
        // Only one past timer runs at a time; replacing it also resets midnightOffset.
        if (pastPrayerTimer != null) {
            pastPrayerTimer.cancel();
            midnightOffset = 0;
        }
        pastPrayerTimer = new PastPrayerTimer(this, currentPrayerLeftTime, tickIntervalSeconds * 1000, startCalculationTime, pastPrayerName, currentPrayerLeftTime).start();
        setAlarmIcon(binding.tvPastPrayerName, pastPrayerName);
    }

    public int currentPrayerProgress = 0;

    /**
     * Finds the first timing at or after now among Fajr, Dhuhr, Asr, Maghrib and Isha, shows its
     * name and time, and restarts the next-prayer countdown. Sunrise is not a candidate.
     */
    public static void updateNextPrayer(HomeFragmentV2 fragment, Context context, Data data) {

        Date date = fragment.parseTime(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime()));

        String nextPrayerName = "";
        long currentTime = date.getTime();
        long nextPrayerTime = 0;

        String nextPrayerApiTime = "";

        // Ties count as "next": at exactly the Fajr time, Fajr is still shown, with zero time
        // left.
        if ((date.getTime() <= fragment.parseTime(data.getTimings().getFajr()).getTime())) {
            nextPrayerName = fragment.getResources().getString(R.string.fajr);
            nextPrayerTime = fragment.parseTime(data.getTimings().getFajr()).getTime();
            nextPrayerApiTime = data.getTimings().getFajr();

        } else if (date.getTime() <= fragment.parseTime(data.getTimings().getDhuhr()).getTime()) {
            nextPrayerName = fragment.getResources().getString(R.string.duhr);
            nextPrayerTime = fragment.parseTime(data.getTimings().getDhuhr()).getTime();
            nextPrayerApiTime = data.getTimings().getDhuhr();

        } else if (date.getTime() <= fragment.parseTime(data.getTimings().getAsr()).getTime()) {
            nextPrayerName = fragment.getResources().getString(R.string.asr);
            nextPrayerTime = fragment.parseTime(data.getTimings().getAsr()).getTime();
            nextPrayerApiTime = data.getTimings().getAsr();

        } else if (date.getTime() <= fragment.parseTime(data.getTimings().getMaghrib()).getTime()) {
            nextPrayerName = fragment.getResources().getString(R.string.magrib);
            nextPrayerTime = fragment.parseTime(data.getTimings().getMaghrib()).getTime();
            nextPrayerApiTime = data.getTimings().getMaghrib();

        } else if (date.getTime() <= fragment.parseTime(data.getTimings().getIsha()).getTime()) {
            nextPrayerName = fragment.getResources().getString(R.string.isha);
            nextPrayerTime = fragment.parseTime(data.getTimings().getIsha()).getTime();
            nextPrayerApiTime = data.getTimings().getIsha();

        } else {
            nextPrayerName = fragment.getResources().getString(R.string.fajr);
            // After Isha, the next Fajr is tomorrow's, so a day in milliseconds (86,400,000) is
            // added. With now at 22:00 and Fajr at 05:00, the time left is 5h + 24h − 22h = 7h.
            nextPrayerTime = fragment.parseTime(data.getTimings().getFajr()).getTime() + (24 * 60 * 60 * 1000);
            nextPrayerApiTime = data.getTimings().getFajr();
        }

        Log.d("PrayerTimeUpdate-n", "" + "nextPrayerName-" + nextPrayerName + " nextPrayerTime-" + nextPrayerTime);
        fragment.binding.tvNextPrayerNameTxt.setText(nextPrayerName);
        fragment.setTimeText(fragment.binding.tvNextPrayerApiTime, AppUtils.getTimeWithAmPm(fragment.activity, AppUtils.formatedTime(nextPrayerApiTime)));


        // The countdown always uses the parsed, minute-truncated now, so the timer starts at a
        // whole minute.
        long nextPrayerLeftTime = nextPrayerTime - date.getTime();
        if (fragment.nextPrayerTimer != null) {
            fragment.nextPrayerTimer.cancel();
        }
        fragment.nextPrayerTimer = new NextPrayerTimer(fragment, nextPrayerLeftTime, fragment.tickIntervalSeconds * 1000, context, data).start();
        fragment.setAlarmIcon(fragment.binding.tvNextPrayerNameTxt, nextPrayerName);
    }

    /**
     * Shows a time like "05 : 30 PM" with the clock digits at 24 dp and the suffix at 16 dp.
     */
    public final void setTimeText(final TextView timeText, String time) {
        // Fewer than four space-separated parts, as in a 24-hour time without a suffix, falls back
        // to plain text.
        String[] parts = time.split(" ");
        if (parts.length < 4) {
            timeText.setText("" + time);
            return;
        }
        // The first three tokens are joined without spaces, so "05", ":", "30" becomes "05:30".
        // The suffix keeps its leading space, so the joined text has two spaces before it.
        String part1 = parts[0] + parts[1] + parts[2];
        String part2 = " " + parts[3];
        Spannable timeString = new SpannableString(part1);
        timeString.setSpan(new AbsoluteSizeSpan(24, true), 0, part1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        Spannable amString = new SpannableString(part2);
        amString.setSpan(new AbsoluteSizeSpan(16, true), 0, part2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        timeText.setText(TextUtils.concat(timeString, " ", amString));
    }

    /**
     * Parses an HH:mm string onto the formatter's base day, so results compare only by time of
     * day.
     */
    public final Date parseTime(String time) {
        Date date = new Date();
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        try {
            // On ParseException, the Date created above, which is the current instant, is returned
            // instead. That instant is not on the same base day as successfully parsed times.
            date = timeFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

}
