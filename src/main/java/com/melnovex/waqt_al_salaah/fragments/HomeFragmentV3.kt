/*
 * Runs the prayer-time home screen. onCreateView applies the saved language, binds the layout and
 * observes today's times and alarms, plus next-day times when the "suhoor_iftar" preference is on.
 * onViewCreated colours the arcs and labels from stored theme values and may start location
 * tracking. Timers for the past prayer and the next suhoor or iftar tick every intervalInSec; when
 * they finish they recompute themselves or call refreshFragments, which reloads prayer times for
 * the current day and updates three widget providers. A location fix is saved as latitude and
 * longitude before the same reload, and onDestroyView nulls the binding, cancels the timers and
 * removes location updates.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.databinding.FragmentHomeV3Binding
import com.melnovex.waqt_al_salaah.models.PrayerAlarmModel
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.LocaleHelper
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.viewmodels.HomeViewModel
import com.melnovex.waqt_al_salaah.viewmodels.PrayerTimeViewModel
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack
import lolodev.permissionswrapper.wrapper.PermissionWrapper
import unnamed.LiveDataObserver
import unnamed.HomeFragmentClickListener
import unnamed.HomeFragmentCallback
import unnamed.ClickDispatcher
import unnamed.LogFormatter
import unnamed.TextLocationObserver
import unnamed.ClickListener
import unnamed.ResultListener
import unnamed.ScreenSizeTask

    /**
     * Also implements Observer for lists of PrayerAlarmModel through onChanged, so the fragment
     * itself can be registered on an alarm-list LiveData.
     */
    class HomeFragmentV3 : Fragment(), Observer<List<PrayerAlarmModel>?> {
        /**
         * Captured in onCreate and passed to the view model and AppUtils helpers; refreshFragments
         * force-unwraps it, so it must be set before any reload.
         */
        var mActivity: Activity? = null
        /**
         * Created in onCreateView and scoped to this fragment; several methods dereference it with
         * !!, so they must not run before onCreateView.
         */
        var homeViewModel: HomeViewModel? = null
        /**
         * Non-null only between onCreateView and onDestroyView; most view writes go through
         * binding?.apply and are skipped once it is null.
         */
        var binding: FragmentHomeV3Binding? = null
        /**
         * Set in onCreateView before updateClockTheme hands it to the analog clock.
         */
        var calendar: Calendar? = null
        var currentPrayerElapsed = 0
        /**
         * Incremented once per tick of the past-prayer timer and reset to 0 whenever that timer is
         * replaced.
         */
        var pastPrayerElapsed = 0
        var positionInDataSet = 0
        /**
         * All timers are cancelled in onDestroyView; showPastPrayer and updateSuhoorIftar cancel
         * their own previous timer before starting a new one, so only one of each runs.
         */
        var mCurrentPrayerCountDownTimer: CountDownTimer? = null
        var mNextPrayerCountDownTimer: CountDownTimer? = null
        var mPastPrayerCountDownTimer: CountDownTimer? = null
        /**
         * Created in onViewCreated only when the "Automatic_location" preference is on; otherwise
         * it stays null and the safe calls in startLocationUpdates and onDestroyView do nothing.
         */
        private var fusedLocationClient: FusedLocationProviderClient? = null
        private var locationRequest: LocationRequest? = null
        /**
         * Built by getLocationUpdates; startLocationUpdates force-unwraps it together with
         * locationRequest, so getLocationUpdates must run first.
         */
        private var locationUpdatesCallback: LocationCallback? = null
        private var suhoorIftarCountDownTimer: CountDownTimer? = null
        /**
         * Read from the "suhoor_iftar" preference in onCreateView; next-day prayer times are
         * requested and observed only when it is true.
         */
        var suhoorIftarEnabled = false
        /**
         * Day sent to the prayer-time API, formatted as dd-MM-yyyy with Latin digits.
         */
        var date_or_timestamp = ""
        var clockPosition = 0
        /**
         * Tick length of every timer in seconds; the timers multiply it by 1000, so the default 1
         * gives one tick per 1000 ms.
         */
        var intervalInSec: Long = 1

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The activity is already attached when onCreate runs, so this keeps a reference for
            // later callbacks that use mActivity instead of requireActivity.
            mActivity = activity
            // Needed for onPrepareOptionsMenu to be called, which hides the calendar action on
            // this screen.
            setHasOptionsMenu(true)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            // The saved language is applied before the layout is inflated, so strings resolved
            // during inflation follow it; selectedLanguage keeps the same value.
            val language = PersistData.getStringData(requireActivity(), AppUtils.SELECTED_LANGUAGE)
            LocaleHelper.setLocale(requireActivity(), language)
            selectedLanguage = language
            // init runs right after the model is obtained and before any of its LiveData is read
            // below.
            homeViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
            homeViewModel!!.init(mActivity)
            binding = FragmentHomeV3Binding.inflate(inflater, container, false)
            val view = binding!!.root
            // Observers use viewLifecycleOwner, so they stop receiving once the view is destroyed
            // and old ones are not kept when the view is recreated.
            homeViewModel!!.text?.observe(
                viewLifecycleOwner,
                LiveDataObserver(1, TextLocationObserver(2, binding!!.tvLocation, this))
            )
            calendar = Calendar.getInstance()
            // Locale.US keeps the digits Latin whatever the app language is. The value is set here
            // and again on each reload, so a reload asks for the current day.
            date_or_timestamp =
                SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().time)
            suhoorIftarEnabled = PersistData.getBooleanDataV2(context, "suhoor_iftar")
            // Each HomeFragmentCallback gets this fragment and a distinct number: 1 here, 2 for
            // alarms, 3 for next-day times, 4 for the status change and 0 for screen size in
            // onViewCreated.
            homeViewModel!!.responsePrayerTimesLiveData?.observe(
                viewLifecycleOwner,
                LiveDataObserver(1, HomeFragmentCallback(this, 1))
            )
            // Header date: localized weekday from VariousTask.getDayOfWeek plus the date built
            // from date_or_timestamp in the app's current language.
            binding!!.tvDateToday.text =
                AppUtils.getWeekDayLocalV2(
                    requireContext(),
                    VariousTask.getDayOfWeek()
                ) + ", " +
                        AppUtils.getDateAsLanguage(
                            mActivity,
                            AppUtils.getApplicationCurrentLanguage(mActivity),
                            VariousTask.getFormattedDate(date_or_timestamp)
                        )
            homeViewModel!!.getAlarms()?.observe(
                viewLifecycleOwner,
                LiveDataObserver(1, HomeFragmentCallback(this, 2))
            )
            // Must come after calendar is set above, since updateClockTheme passes it to the
            // clock.
            if (isAdded) updateClockTheme(requireContext())
            if (suhoorIftarEnabled) {
                // Next-day times are requested with the same day string; updateSuhoorIftar returns
                // early until both MainActivity.responsePrayerTimes and responseNextDayPrayerTimes
                // are non-null.
                homeViewModel!!.getNextDayPrayerTimesApi(mActivity, date_or_timestamp)
                homeViewModel!!.nextDayResponsePrayerTimesLiveData?.observe(
                    viewLifecycleOwner,
                    LiveDataObserver(1, HomeFragmentCallback(this, 3))
                )
            }
            // sehriIftarStatusChange is a static LiveData on MainActivity, so toggles made
            // elsewhere reach this fragment while its view exists.
            MainActivity.sehriIftarStatusChange.observe(
                viewLifecycleOwner, LiveDataObserver(1, HomeFragmentCallback(this, 4))
            )
            // The next-prayer and suhoor/iftar cards use ClickListener, while the current and past
            // cards and the location label use HomeFragmentClickListener with this fragment and
            // the numbers 1, 2 and 0.
            if (binding != null && binding!!.layNextPrayer != null)
                binding!!.layNextPrayer.setOnClickListener(ClickListener(1))
            if (binding != null && binding!!.layCurrentPrayer != null)
                binding!!.layCurrentPrayer.setOnClickListener(HomeFragmentClickListener(this, 1))
            if (binding != null && binding!!.layPastPrayer != null)
                binding!!.layPastPrayer.setOnClickListener(HomeFragmentClickListener(this, 2))
            if (binding != null && binding!!.laySehriIftarTimes != null)
                binding!!.laySehriIftarTimes.setOnClickListener(ClickListener(0))
            binding!!.tvLocation.setOnClickListener(HomeFragmentClickListener(this, 0))
            return view
        }

        /**
         * binding is cleared before the timers are cancelled; view writes through binding?.apply
         * in a late callback find null and are skipped, and cancel and removeLocationUpdates stop
         * further callbacks.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
            if (mCurrentPrayerCountDownTimer != null) mCurrentPrayerCountDownTimer!!.cancel()
            if (mNextPrayerCountDownTimer != null) mNextPrayerCountDownTimer!!.cancel()
            if (mPastPrayerCountDownTimer != null) mPastPrayerCountDownTimer!!.cancel()
            if (suhoorIftarCountDownTimer != null) suhoorIftarCountDownTimer!!.cancel()
            // Updates are removed only if a callback was built; with automatic location off both
            // fields are null and nothing happens.
            locationUpdatesCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        }

        override fun onPause() {
            super.onPause()
        }

        override fun onPrepareOptionsMenu(menu: Menu) {
            super.onPrepareOptionsMenu(menu)
            // Runs because setHasOptionsMenu(true) was called in onCreate; the calendar action is
            // hidden whenever this fragment prepares the menu.
            menu.findItem(R.id.action_modification_calendar).isVisible = false
        }

        override fun onChanged(alarmList: List<PrayerAlarmModel>?) {
        }

        override fun onResume() {
            super.onResume()
            try {
                // Marks the first bottom-navigation item as checked on every resume so the bar
                // shows home after returning here; any exception is only printed.
                MainActivity.instance?.bottomNavView?.menu?.getItem(0)?.isChecked = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.d("home_clock", "called")
        }

        @SuppressLint("MissingPermission", "SetTextI18n")
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // A second view model scoped to this fragment; only its init is called here.
            val prayerTimeViewModel = ViewModelProvider(
                this
            )[PrayerTimeViewModel::class.java]
            prayerTimeViewModel.init(mActivity)

            binding?.apply {
                cpbPayerTimeLeft.setIndicatorColor(AppUtils.getPrimaryColor(requireContext()))
            }
            // Theme index from preferences; VariousTask.isDarkTheme uses it to pick the dark or
            // light branch below.
            val themeName = PersistData.getIntegerData(activity, "selected_theme")

            val originalWhiteThemeColor =
                ContextCompat.getColor(requireContext(), R.color.white)

            // pClr is the stored accent colour for the current mode, with a fixed default when the
            // stored string is blank; darkThemeColor is the resource colour it is blended toward.
            var pClr: String
            val darkThemeColor: Int
            if (VariousTask.isDarkTheme(activity, themeName)) {
                pClr = PersistData.getStringData(activity, "selected_color_code_dark")
                darkThemeColor = ContextCompat.getColor(requireContext(), R.color.pb_dark_blend_color)
                if (pClr.isBlank()) pClr = "#006A6A"
            } else {
                pClr = PersistData.getStringData(activity, "selected_color_code")
                darkThemeColor = ContextCompat.getColor(requireContext(), R.color.pb_light_blend_color)
                if (pClr.isBlank()) pClr = "#4CDADA"
            }

            val primaryDividerInDark = pClr
            // With ratio 0.75, blendARGB takes 25% of the accent and 75% of darkThemeColor, giving
            // the range arc a muted shade; a stored colour that Color.parseColor cannot read makes
            // it throw here.
            val blended = ColorUtils.blendARGB(
                Color.parseColor(primaryDividerInDark),
                darkThemeColor,
                0.75f
            )
            binding?.apply { cpbPayerTimeRange.setIndicatorColor(blended) }

            // The current-prayer card is tinted with AppUtils.lighten of the primary colour at
            // factor 0.6, while the full primary colour goes to the time-left arc above.
            val lighter = AppUtils.lighten(AppUtils.getPrimaryColor(requireContext()), 0.6)
            binding?.apply { layCurrentPrayer.background?.setTint(lighter) }

            // Reuse the cached screen size if it has already been calculated
            val savedScreenSize = screenSize
            // screenSize lives in the companion object, so it is computed once per process and
            // reused by later instances of this fragment.
            if (savedScreenSize == null) {
                val screenHwInDp = VariousTask.getScreenHwInDp(requireContext())
                binding?.apply {
                    // The ScreenSizeTask is queued with View.post on the clock instead of running
                    // immediately, and receives the screen size in dp and this fragment.
                    analogClockSalah.post(ScreenSizeTask(28, screenHwInDp, this@HomeFragmentV3))

                }
            } else {
                // The cached value is posted straight to screenSizeLiveData, so the observer below
                // receives it without recomputing.
                screenSizeLiveData.postValue(savedScreenSize)
            }
            // Registered after postValue; the value is delivered on the main thread later, and
            // LiveData also hands its latest value to a newly active observer, so it is not
            // missed.
            screenSizeLiveData.observe(
                viewLifecycleOwner,
                LiveDataObserver(1, HomeFragmentCallback(this, 0))
            )
            // Location is used only when "Automatic_location" is on; with GPS enabled, permission
            // is requested, otherwise a settings check runs and a toast asks the user to turn GPS
            // on.
            if (PersistData.getBooleanData(requireContext(), "Automatic_location")) {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(
                    requireContext()
                )
                if (VariousTask.isGPSEnabled(requireContext())) {
                    if (isAdded) requestLocationPermission()
                } else {
                    // This local request shadows the field and only builds the settings check:
                    // one-second intervals at high accuracy.
                    val locationRequest =
                        LocationRequest.create().setInterval(1000).setFastestInterval(1000)
                            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    val builder = LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest)
                    val client =
                        LocationServices.getSettingsClient(requireContext())
                    val task =
                        client.checkLocationSettings(builder.build())
                    // The check's outcome goes to ResultListener with number 1;
                    // locationSettingsLauncher uses ResultListener with 0.
                    task.addOnCompleteListener(ResultListener(this, 1))
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_enable_device_gps),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            Log.e(
                "cityName",
                "home-onCreate---" + PersistData.getStringData(
                    requireContext(),
                    "city_name"
                ) + " "
            )
            val themeName1 = PersistData.getIntegerData(requireContext(), "selected_theme")
            // The theme index is compared with the system night-mode bits of the current
            // configuration.
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            var themeOppositeColor = ""

            // Theme 1 gets the night card backgrounds, with white text only when the system is not
            // in night mode; theme 2 gets the light backgrounds, with near-black text only when it
            // is; any other value leaves the colours to the system and themeOppositeColor empty.
            when (themeName1) {
                1 -> {
                    themeOppositeColor =
                        if (currentNightMode == Configuration.UI_MODE_NIGHT_NO) "#FFFFFFFF" else ""
                    binding?.apply {
                        layNextPrayer.setBackgroundResource(R.drawable.bg_next_prayer_time_night)
                        laySehriIftarTimes.setBackgroundResource(R.drawable.bg_next_prayer_time_night)
                    }

                }

                2 -> {
                    themeOppositeColor =
                        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) "#050505" else ""
                    binding?.apply {
                        layNextPrayer.setBackgroundResource(R.drawable.bg_next_prayer_time)
                        laySehriIftarTimes.setBackgroundResource(R.drawable.bg_next_prayer_time)
                    }
                }
                else -> {
                    Log.e("themeOppositeColor", "system default")
                }
            }

            // An empty string means no override; otherwise the same colour is applied to every
            // label of the past, current, next and suhoor/iftar cards.
            if (themeOppositeColor.isNotEmpty()) {
                binding?.apply { tvPastPrayerName.setTextColor(Color.parseColor(themeOppositeColor)) }
                binding?.apply {
                    tvPastPrayerApiTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvNextPrayerTimeTtl.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvNextPrayerNameTxt.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvNextRemainingPrayerTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvNextPrayerApiTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvCurrentPrayerName.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvRemainingPrayerTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvCurrentPrayerApiTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvSoohrIftarTimeTtl.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvSuhoorIftarTxt.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvSuhoorRemainingTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvSuhoorTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    txtIftarText.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
                binding?.apply {
                    tvIftarTime.setTextColor(
                        Color.parseColor(
                            themeOppositeColor
                        )
                    )
                }
            }
        }

        /**
         * Shows the past-prayer card, hides both progress arcs and fills name and time. It then
         * starts a timer of |diffTime| milliseconds and puts a bell on the name when alarmId
         * matches a stored alarm.
         */
        fun showPastPrayer(
            diffTime: Long,
            prayerName: String,
            prayerTime: String,
            prayerTimeInMills: Long,
            alarmId: Int
        ) {
            // Show past prayer
            binding?.apply { layPastPrayer.visibility = View.VISIBLE }
            binding?.apply { cpbPayerTimeRange.visibility = View.INVISIBLE }
            binding?.apply { cpbPayerTimeLeft.visibility = View.INVISIBLE }

            // Set the past prayer name
            binding?.apply { tvPastPrayerName.text = prayerName }
            (binding?.tvPastPrayerApiTime)!!.setSpannedTime(
                AppUtils.getTimeWithAmPm(
                    mActivity,
                    AppUtils.formatedTime(prayerTime)
                )
            )

            // The minus sign is removed by string replacement, which gives the absolute value:
            // -5400000 becomes 5400000, or 90 minutes of ticks.
            val finalPastDiffTime =
                if (diffTime < 0) diffTime.toString().replace("-", "").toLong() else diffTime
            // Under one second no timer is started, and this early return also skips showAlarmIcon
            // below.
            if (finalPastDiffTime < 1000) {
                return
            }

            if (mPastPrayerCountDownTimer != null) {
                mPastPrayerCountDownTimer!!.cancel()
                pastPrayerElapsed = 0
            }

            // Read once here, so onFinish compares against a string fetched while the fragment is
            // attached.
            val ishaName = resources.getString(R.string.isha)
            val interval = 1000 * intervalInSec
            mPastPrayerCountDownTimer = object : CountDownTimer(finalPastDiffTime, interval) {
                override fun onTick(millisUntilFinished: Long) {
                    pastPrayerElapsed++
                }

                // Finishing triggers a reload only when the past prayer is Isha; for other names
                // the timer just ends.
                override fun onFinish() {
                    if (prayerName == ishaName) {
                        refreshFragments(prayerName)
                    }
                }
            }.start()

            // Uses !! on the binding, so it must run while the view exists.
            showAlarmIcon((binding?.tvPastPrayerName)!!, alarmId)
        }

        /**
         * Chooses the next suhoor or iftar event from MainActivity's static responses for today
         * and the next day, shows both labels and times, and counts down to the first event. When
         * the timer ends it calls itself again to pick the following event; the argument is only
         * logged.
         */
        fun updateSuhoorIftar(continuous: Boolean) {
            Log.d(
                "suhoorIftar",
                (continuous.toString() + "  today: "
                        + MainActivity.responsePrayerTimes?.data?.date?.gregorian?.date
                        ) + "  tomorrow:" + MainActivity.responseNextDayPrayerTimes?.data?.date?.gregorian?.date
            )

            if (MainActivity.responsePrayerTimes == null
                || MainActivity.responseNextDayPrayerTimes == null
            ) return

            val dataToday = MainActivity.responsePrayerTimes!!.data
            val dataNextDay = MainActivity.responseNextDayPrayerTimes!!.data

            // refFromIftar is set in the after-Maghrib branch and passed to the recursive call;
            // isSuhoorNext tells the bell-icon checks which label holds the suhoor.
            var refFromIftar = false
            var isSuhoorNext = true
            var firstEventName = ""
            var secondEventName = ""
            // suhoorTime and iftarTime hold the first and second displayed times, not fixed
            // events: between Imsak and Maghrib, suhoorTime carries Maghrib and iftarTime the next
            // day's Imsak.
            var suhoorTime = ""
            var iftarTime = ""
            var firstEventTime: Long = 0
            var countDownTime: Long = 0
            // Formatting to HH:mm:ss and parsing back against today's date drops milliseconds, so
            // countdowns are whole seconds.
            val currentTimeDate =
                SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().time)
            val currentDate = parseTodayTimeWithSeconds(currentTimeDate)
            Log.d("HomeFrag", Locale.getDefault().toString())

            // Before today's Imsak, Sehri at today's Imsak comes first, then Iftar at today's
            // Maghrib.
            if (currentDate.time < parseTodayTime(dataToday.timings.imsak).time) {
                firstEventName = requireActivity().getString(R.string.sehri)
                firstEventTime = parseTodayTime(dataToday.timings.imsak).time
                suhoorTime = dataToday.timings.imsak
                secondEventName = requireActivity().getString(R.string.iftar)
                iftarTime = dataToday.timings.maghrib

                countDownTime = firstEventTime - currentDate.time
            } else if (currentDate.time < parseTodayTime(dataToday.timings.maghrib).time) {
                // Between today's Imsak and Maghrib, Iftar comes first, followed by the next day's
                // Imsak as Sehri.
                firstEventName = requireActivity().getString(R.string.iftar)
                firstEventTime = parseTodayTime(dataToday.timings.maghrib).time
                suhoorTime = dataToday.timings.maghrib
                secondEventName = requireActivity().getString(R.string.sehri)
                iftarTime = dataNextDay.timings.imsak

                countDownTime = firstEventTime - currentDate.time
                isSuhoorNext = false
            } else if (currentDate.time >= parseTodayTime(dataToday.timings.maghrib).time &&
                currentDate.time <= parseTodayTimeWithSeconds("23:59:59").time
            ) {
                // Example: at 20:00:00 with a next-day Imsak of 04:30, parseTodayTime gives today
                // 04:30; adding 86,400,000 ms makes it tomorrow 04:30, leaving 30,600,000 ms,
                // which the ticks show as 08:30:00.
                refFromIftar = true

                firstEventName = requireActivity().getString(R.string.sehri)
                firstEventTime = parseTodayTime(dataNextDay?.timings?.imsak).time
                suhoorTime = dataNextDay?.timings?.imsak.toString()
                secondEventName = requireActivity().getString(R.string.iftar)
                iftarTime = dataNextDay?.timings?.maghrib.toString()

                // From Maghrib until 23:59:59, refFromIftar is set, and both labels switch to the
                // next day's Imsak and Maghrib; the countdown runs to that Imsak, one day after
                // its time today.
                countDownTime = parseTodayTime(dataNextDay?.timings?.imsak).time + 24 * 3600 * 1000L - currentDate.time

                Log.d(
                    "countDownTimer",
                    "countDownTimer $countDownTime homeViewModel-${homeViewModel!!.nextDayResponsePrayerTimesLiveData?.value?.data}"
                )
            } else {
                // Reached only when none of the ranges above match; the labels are blanked and
                // countDownTime stays 0, so the method returns before starting a timer.
                suhoorTime = ""
                iftarTime = ""
                firstEventName = suhoorTime
                secondEventName = iftarTime
            }

            Log.d(
                "PrayerTimeUpdate-n",
                "firstEventName-" + firstEventName +
                        "  firstEventTime-" + firstEventTime +
                        "   secondEventName-" + secondEventName +
                        "  secondEventTime-" + homeViewModel!!.nextDayResponsePrayerTimesLiveData?.value
            )
            // The first time is drawn with setSpannedTime; the second is plain text built with
            // formatedTimeV2.
            binding?.apply { tvSuhoorIftarTxt.text = firstEventName }
            (binding?.tvSuhoorTime)!!.setSpannedTime(AppUtils.getTimeWithAmPm(
                    mActivity,
                    AppUtils.formatedTime(suhoorTime)
                ))
            binding?.apply { txtIftarText.text = secondEventName }
            binding?.apply {
                tvIftarTime.text = AppUtils.getTimeWithAmPm(
                    mActivity,
                    AppUtils.formatedTimeV2(iftarTime)
                )
            }

            Log.d("refreshFragments", "countDownTimer $countDownTime")
            // A countdown below one second would finish at once and re-enter updateSuhoorIftar, so
            // no timer is started.
            if (countDownTime < 1000) return

            // The previous timer is cancelled first, so two countdowns never write the same label.
            if (suhoorIftarCountDownTimer != null) {
                suhoorIftarCountDownTimer!!.cancel()
            }
            val elapsedTimeToUse = 1000 * intervalInSec
            suhoorIftarCountDownTimer =
                object : CountDownTimer(countDownTime, elapsedTimeToUse) {
                    override fun onTick(millisUntilFinished: Long) {
                        countDownTime = millisUntilFinished
                        // Format example: 30600 seconds gives 30600/3600 = 8, 30600%3600 = 1800
                        // and 1800/60 = 30, then 0, shown as "08:30:00"; hours are not capped.
                        val seconds = millisUntilFinished / 1000
                        binding?.apply {
                            tvSuhoorRemainingTime.text = String.format(
                                Locale.getDefault(),
                                "%02d:%02d:%02d",
                                seconds / 3600,
                                seconds % 3600 / 60,
                                seconds % 60
                            )
                        }
                    }

                    override fun onFinish() {
                        Log.d("refreshFragments", "suhoorIftar finished $firstEventTime")
                        // Re-evaluates from the current clock, so the next event is picked without
                        // a new API call, as long as the MainActivity responses are still present.
                        updateSuhoorIftar(refFromIftar)
                    }
                }.start()

            // The first label gets the bell when its event's alarm flag is set, the suhoor flag if
            // suhoor is first and the iftar flag otherwise; the block below does the same for the
            // second label with the roles swapped.
            if ((PersistData.getBooleanData(
                    requireContext(),
                    "is_suhoor_alarm_set"
                ) && isSuhoorNext) ||
                (PersistData.getBooleanData(requireContext(), "is_iftar_alarm_set") && !isSuhoorNext)
            ) {
                binding?.apply {
                    tvSuhoorIftarTxt.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_notifications_black_16dp,
                        0,
                        0,
                        0
                    )
                }
            }

            if ((PersistData.getBooleanData(
                    requireContext(),
                    "is_suhoor_alarm_set"
                ) && !isSuhoorNext) ||
                (PersistData.getBooleanData(requireContext(), "is_iftar_alarm_set") && isSuhoorNext)
            ) {
                binding?.apply {
                    txtIftarText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_notifications_black_16dp,
                        0,
                        0,
                        0
                    )
                }
            }
        }

        /**
         * Puts a bell on the given label if alarmId equals the alarmId of any entry in
         * homeViewModel.alarmsData; the first match sets it and stops the loop.
         */
        fun showAlarmIcon(view: TextView, alarmId: Int) {
            try {
                // If alarmsData has no value yet, the !! throws, the catch prints the exception
                // and no icon is set.
                val alarmDataList = homeViewModel!!.alarmsData?.value!!
                Objects.requireNonNull(alarmDataList)
                for (i in alarmDataList.indices) {
                    if (alarmId == alarmDataList[i].alarmId) {
                        Log.e("alarmIconInHome", "matched " + alarmDataList[i].title)
                        view.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_notifications_black_16dp,
                            0,
                            0,
                            0
                        )
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Configures the analog clock with the shared calendar, a 400 dp diameter, full opacity,
         * visible seconds and scale 0.8, then picks face, hands and colours from the
         * "selected_clock_position" preference and the app language.
         */
        fun updateClockTheme(context: Context) {
            val lang = AppUtils.getApplicationCurrentLanguage(context)
            binding?.apply { analogClockSalah.setCalendar(calendar)?.setDiameterInDp(400f)?.setOpacity(1f)?.setShowSeconds(true)?.setScale(0.8f) }
            val theme = PersistData.getIntData(context, "selected_clock_position")
            // Values 0 to 4 select a face set; any other value leaves the face unchanged by this
            // method.
            when (theme) {
                0 -> {
                    // The _bn face is the default for every language other than en, ar, hi and ur.
                    var resId = R.drawable.watch_face_bg1_bn
                    when (lang) {
                        "en" -> resId = R.drawable.watch_face_bg1
                        "ar" -> resId = R.drawable.watch_face_bg1_ar
                        "hi" -> resId = R.drawable.watch_face_bg1_hi
                        "ur" -> resId = R.drawable.watch_face_bg1_ur
                    }
                    binding?.apply {
                        analogClockSalah.initializeCustom(
                            resId,
                            R.drawable.watch_face_hour1,
                            R.drawable.watch_face_minute1,
                            R.drawable.watch_face_second1
                        )
                    }
                    binding?.apply {
                        analogClockSalah.setClockFaceColor(
                            AppUtils.getPrimaryColor(context),
                            AppUtils.getPrimaryColor(context)
                        )
                    }
                }
                // Sets 1 and 2 pair the primary colour with white; sets 0, 3 and 4 pass the
                // primary colour twice.
                1 -> {
                    var resId = R.drawable.watch_face_bg2_bn
                    when (lang) {
                        "en" -> resId = R.drawable.watch_face_bg2
                        "ar" -> resId = R.drawable.watch_face_bg2_ar
                        "hi" -> resId = R.drawable.watch_face_bg2_hi
                        "ur" -> resId = R.drawable.watch_face_bg2_ur
                    }
                    binding?.apply {
                        analogClockSalah.initializeCustom(
                            resId,
                            R.drawable.watch_face_hour2,
                            R.drawable.watch_face_minute2,
                            R.drawable.watch_face_second2
                        )
                    }
                    binding?.apply {
                        analogClockSalah.setClockFaceColor(
                            AppUtils.getPrimaryColor(context),
                            Color.WHITE
                        )
                    }
                }
                // Set 2 uses one face for all languages.
                2 -> {
                    binding?.apply {
                        analogClockSalah.initializeCustom(
                            R.drawable.watch_face_bg3,
                            R.drawable.watch_face_hour3,
                            R.drawable.watch_face_minute3,
                            R.drawable.watch_face_second3
                        )
                    }
                    binding?.apply {
                        analogClockSalah.setClockFaceColor(
                            AppUtils.getPrimaryColor(context),
                            Color.WHITE
                        )
                    }
                }
                3 -> {
                    var resId = R.drawable.watch_face_bg4_bn

                    when (lang) {
                        "en" -> resId = R.drawable.watch_face_bg4
                        "ar" -> resId = R.drawable.watch_face_bg4_ar
                        "hi" -> resId = R.drawable.watch_face_bg4_hi
                        "ur" -> resId = R.drawable.watch_face_bg4_ur
                    }
                    binding?.apply {
                        analogClockSalah.initializeCustom(
                            resId,
                            R.drawable.watch_face_hour4,
                            R.drawable.watch_face_minute4,
                            R.drawable.watch_face_second4
                        )
                    }
                    binding?.apply {
                        analogClockSalah.setClockFaceColor(
                            AppUtils.getPrimaryColor(context),
                            AppUtils.getPrimaryColor(context)
                        )
                    }
                }
                4 -> {
                    var resId = R.drawable.watch_face_bg5_bn

                    when (lang) {
                        "en" -> resId = R.drawable.watch_face_bg5
                        "ar" -> resId = R.drawable.watch_face_bg5_ar
                        "hi" -> resId = R.drawable.watch_face_bg5_hi
                        "ur" -> resId = R.drawable.watch_face_bg5_ur
                    }
                    binding?.apply {
                        analogClockSalah.initializeCustom(
                            resId,
                            R.drawable.watch_face_hour5,
                            R.drawable.watch_face_minute5,
                            R.drawable.watch_face_second5
                        )
                    }
                    binding?.apply {
                        analogClockSalah.setClockFaceColor(
                            AppUtils.getPrimaryColor(context),
                            AppUtils.getPrimaryColor(context)
                        )
                    }
                }
            }
            // The clock's click handler receives the context, the language read at the top of this
            // method, and this fragment.
            binding?.apply {
                analogClockSalah.setOnClickListener(
                    ClickDispatcher(
                        context,
                        lang,
                        1,
                        this@HomeFragmentV3
                    )
                )
            }
        }

        /**
         *for location permission
         */
        fun requestLocationPermission() {
            // Fine and coarse location are requested together; startLocationUpdates later accepts
            // either one being granted.
            val strings = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val permissionWrapper = PermissionWrapper.Builder(requireContext())
                .addPermissions(strings)
                .addPermissionRationale("Please allow GPS permission for access your current location")
                .addPermissionsGoSettings(true)
                .addRequestPermissionsCallBack(object : OnRequestPermissionsCallBack {
                    // getLocationUpdates must run before startLocationUpdates, which force-unwraps
                    // the request and callback it builds.
                    override fun onGrant() {
                        getLocationUpdates()
                        startLocationUpdates()
                    }

                    override fun onDenied(permission: String?) {
                    }
                })
                .build()
            // The log line runs right after request() returns; location work continues only in
            // onGrant.
            permissionWrapper.request()
            Log.e("cityName", "home--getting user location--")
        }

        /**
         * Rotates both arcs to where endTime's hour hand points, shifted by minutesOffset.
         * Progress comes from minute counts: the range arc gets the start-to-end minutes plus the
         * offset, and the left arc gets the now-to-end minutes plus the offset.
         */
        fun clockTimeCalculation(startTime: String, endTime: String, minutesOffset: Long) {
            // Skipped when currentTime still equals VariousTask.getCurrentTime() unless the range
            // arc's rotation is exactly 210; with a null binding the rotation is null, so equal
            // times always return.
            if (currentTime.equals(VariousTask.getCurrentTime(), ignoreCase = true)
                && binding?.cpbPayerTimeRange?.rotation != 210f
            ) return
            currentTime = VariousTask.getCurrentTime()
            val timeWithAmPm = AppUtils.getTimeWithAmPm(mActivity, AppUtils.formatedTime(endTime))
            // x[0] is read as the hour and x[2] as the minute, so the formatted time needs at
            // least three space-separated parts.
            val x = timeWithAmPm!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Hour hand angle: 30 degrees per hour and half a degree per minute
            var degree = if (x[0].toInt() > 0) (x[0].toInt() * 30).toDouble() else 0.0
            // Worked example: hour 5 and minute 30 give 150 + 15 = 165 degrees; a minutesOffset of
            // 20 adds 10, so both arcs rotate to 175.
            if (x[2].toInt() > 0) degree += x[2].toInt() * 0.5
            val rotation = 0.5 * minutesOffset + degree
            binding?.apply { cpbPayerTimeRange.rotation = rotation.toFloat() }
            binding?.apply { cpbPayerTimeLeft.rotation = rotation.toFloat() }
            // Both differences come back as strings that toMinutes reads the same way, with hours
            // in part 0 and minutes in part 2.
            val totalDiff = VariousTask.getHoursDiff(parseHourMinute(startTime), parseHourMinute(endTime))
            val leftDiff = VariousTask.getHoursDiff(parseHourMinute(currentTime), parseHourMinute(endTime))
            val totalMinutes = toMinutes(totalDiff)
            val leftMinutes = toMinutes(leftDiff)
            // Example: a 2 h 15 m window with an offset of 20 sets the range progress to 135 + 20
            // = 155.
            binding?.apply { cpbPayerTimeRange.progress = (totalMinutes + minutesOffset).toInt() }
            binding?.apply { cpbPayerTimeLeft.progress = (minutesOffset + leftMinutes).toInt() }
            val rangeProgress = binding?.cpbPayerTimeRange?.progress
            val leftProgress = binding?.cpbPayerTimeLeft?.progress
            Log.e(
                "midnight_final",
                "$minutesOffset $totalMinutes $rangeProgress $leftMinutes $leftProgress"
            )
        }

        fun getLocationUpdates() {
            // Request for the field: 50000 ms interval and fastest interval, updates only after
            // moving 170 m, high accuracy; startLocationUpdates registers it.
            locationRequest = LocationRequest()
            locationRequest!!.setInterval(50000L)
            locationRequest!!.setFastestInterval(50000L)
            locationRequest!!.setSmallestDisplacement(170f)
            locationRequest!!.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            locationUpdatesCallback = object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    // Only the most recent fix of each result is used; a null fix is ignored.
                    val location = locationResult.lastLocation
                    if (location != null) {
                        gotRealLocation(location)
                    }
                }
            }
        }

        fun gotRealLocation(location: Location) {
            try {
                // The preference writes run on Dispatchers.IO; the reload switches to Main because
                // refreshFragments touches the fragment and its views.
                coroutineIOScope.launch {
                    PersistData.setStringData(mActivity, "latitude", location.latitude.toString())
                    PersistData.setStringData(mActivity, "longitude", location.longitude.toString())
                    withContext(Dispatchers.Main) {
                        refreshFragments("location")
                    }
                }
            } catch (e: Exception) {
            }
        }

        /**
         * The day string is rebuilt first, so a reload after midnight asks for the new date;
         * widgets are refreshed only while attached, because their helpers call requireActivity,
         * which throws otherwise.
         */
        fun refreshFragments(reason: String) {
            Log.d("refreshFragments", "refreshFragments_ $reason")
            date_or_timestamp =
                SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Calendar.getInstance().time)
            // mActivity!! throws if this runs before onCreate has stored the activity.
            homeViewModel?.getPrayerTimesApi(mActivity!!, date_or_timestamp)
            if (isAdded) {
                updateWidgetV1()
                updateWidgetV2()
                updateWidgetV3()
            }
        }

        @SuppressLint("MissingPermission")
        fun startLocationUpdates() {
            // Updates start only when either location permission is granted and the fragment is
            // attached; callbacks arrive on the looper of the calling thread.
            if ((ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED) && isAdded
            ) {
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest!!,
                    locationUpdatesCallback!!,
                    Looper.myLooper()
                )
            }
        }

        /**
         * Finds every placed instance of this widget provider and calls onUpdate on a new provider
         * object with those ids; ids is empty when none are placed. V2 and V3 below do the same
         * for their own providers.
         */
        fun updateWidgetV1() {
            val ids = AppWidgetManager
                .getInstance(requireActivity().application)
                .getAppWidgetIds(
                    ComponentName(requireActivity().application,
                        AppPrayerTimeWidgetV1::class.java)
                )
            AppPrayerTimeWidgetV1().onUpdate(
                requireActivity().application,
                AppWidgetManager.getInstance(requireActivity().application), ids
            )
        }

        fun updateWidgetV2() {
            val ids = AppWidgetManager
                .getInstance(requireActivity().application)
                .getAppWidgetIds(
                    ComponentName(requireActivity().application,
                        AppPrayerTimeWidgetV2::class.java)
                )
            AppPrayerTimeWidgetV2().onUpdate(
                requireActivity().application,
                AppWidgetManager.getInstance(requireActivity().application), ids
            )
        }

        fun updateWidgetV3() {
            val ids = AppWidgetManager
                .getInstance(requireActivity().application)
                .getAppWidgetIds(
                    ComponentName(requireActivity().application,
                        AppPrayerTimeWidgetV3::class.java)
                )

            AppPrayerTimeWidgetV3().onUpdate(
                requireActivity().application,
                AppWidgetManager.getInstance(requireActivity().application), ids
            )
        }

        /**
         * Receives the cached screenSize in onViewCreated and is observed there with
         * HomeFragmentCallback number 0.
         */
        val screenSizeLiveData = MutableLiveData<VariousTask.ScreenSize>()
        val coroutineMainScope =
            CoroutineScope(Dispatchers.Main + SupervisorJob())
        /**
         * Used by gotRealLocation; its SupervisorJob keeps the scope usable after a failed child.
         */
        val coroutineIOScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        var selectedLanguage = ""

        /**
         * Registered as a property initializer, so it exists before the fragment is created, as
         * registerForActivityResult requires; results go to ResultListener with number 0.
         */
        val locationSettingsLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                ResultListener(this, 0)
            )

        /**
         * Last time string from VariousTask.getCurrentTime, used by clockTimeCalculation to skip
         * repeated work; it starts as an empty string.
         */
        var currentTime: String? = ""

        /**
         * Same registration rule as above; single-permission results go to ResultListener with
         * number 2.
         */
        private val permissionRequestLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                ResultListener(this, 2)
            )

        companion object {
            var hijriTvDate = ""
            // @JvmField exposes it as a plain static field; it stays set for the life of the
            // process.
            @JvmField
            var screenSize: VariousTask.ScreenSize? = null

            // Converts a dp value to pixels
            fun getValueInDP(context: Context, value: Int): Int {
                // applyDimension returns a float that toInt truncates: 16 at density 2.0 gives 32,
                // and 15 at density 1.5 gives 22.
                return TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    value.toFloat(),
                    context.resources.displayMetrics
                ).toInt()
            }

            // Converts an hours/minutes difference string into total minutes
            fun toMinutes(str: String): Double {
                var min = 0.0
                // Example: parts "2", any, "15" give 120 + 15 = 135.0; zero or negative parts add
                // nothing, fewer than three parts throw an index error, and a non-numeric part 0
                // or 2 throws NumberFormatException.
                val x = str.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (x[0].toInt() > 0) {
                    min += (x[0].toInt() * 60).toDouble()
                }

                if (x[2].toInt() > 0) {
                    min += x[2].toInt().toDouble()
                }
                Log.e("finalMin", "$str-$min")
                return min
            }

            // Splits on spaces and shows fewer than four parts unchanged. Otherwise parts 0 to 2
            // go through LogFormatter.concat at 24 dp and part 3, after a leading space, at 16 dp;
            // any parts after the fourth are dropped.
            fun TextView.setSpannedTime(str: String) {
                val x = str.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (x.size < 4) {
                    text = str
                    return
                }
                val firstText =
                    LogFormatter.concat(x[0], x[1], x[2])
                val lastText =
                    LogFormatter.concat(" ", x[3])

                val firstSpannable = SpannableString(firstText)
                firstSpannable.setSpan(
                    AbsoluteSizeSpan(24, true),
                    0, firstText.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                val secondSpannable = SpannableString(lastText)
                secondSpannable.setSpan(
                    AbsoluteSizeSpan(16, true),
                    0, lastText.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                // TextUtils.concat keeps both size spans while joining them with a plain space.
                text = TextUtils.concat(firstSpannable, " ", secondSpannable)
            }
            // Parses HH:mm in the default locale, leaving the date part at the formatter's
            // default; a ParseException yields the current time instead.
            fun parseHourMinute(date: String?): Date {
                val dateToReturn: Date
                val dateFormat: DateFormat =
                    SimpleDateFormat("HH:mm", Locale.getDefault())
                try {
                    dateToReturn = dateFormat.parse(date)
                    return dateToReturn
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return Date()
            }

            // Prefixes today's dd-MM-yyyy to an HH:mm:ss string and parses both with Locale.US; a
            // parse failure or a null result returns the current time.
            fun parseTodayTimeWithSeconds(date: String?): Date {
                val tempDate = Date()
                val defaultTimezoneDateFormat =
                    SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)

                try {
                    val todayDate =
                        SimpleDateFormat("dd-MM-yyyy", Locale.US).format(
                            tempDate
                        )
                    return defaultTimezoneDateFormat.parse("$todayDate $date") ?: Date()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                return Date()
            }

            // Same as above for HH:mm in the default locale; DateFormat.parse(String) stops after
            // the pattern, so any trailing text after the minutes is ignored.
            fun parseTodayTime(date: String?): Date {
                val tempDate = Date()
                val defaultTimezoneDateFormat: DateFormat =
                    SimpleDateFormat(
                        "dd-MM-yyyy HH:mm", Locale.getDefault()
                    )

                try {
                    val todayDate =
                        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(
                            tempDate
                        )
                    return defaultTimezoneDateFormat.parse("$todayDate $date") ?: Date()
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                return Date()
            }
        }
    }
