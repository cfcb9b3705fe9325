/*
 * Shows one day's prayer times, a Hijri date and three voluntary-prayer times, and lets the user
 * switch a reminder alarm on or off for each row. onCreateView wires the view model: a
 * prayer-times response is stored in prayerData and an alarm list in dbAlarmList, and either
 * emission re-runs showPrayerData and showNaflTimes, so the rows reflect both the day's times and
 * which alarm ids are stored. Those two methods rebuild the row lists, hand them to the adapters
 * and attach row listeners. The listeners check notification or exact-alarm permission and call
 * togglePrayerAlarm or toggleNaflAlarm, which flip a row and ask the view model to set or remove
 * its alarm. The previous, next and today controls move calendar and request that day's times
 * again, so the observers redraw everything.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.NaflPrayerListAdapter
import com.melnovex.waqt_al_salaah.adapters.PrayerListAdapter
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.databinding.FragmentPrayerTimeBinding
import com.melnovex.waqt_al_salaah.models.PrayerTimeRecyclerModel
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.LocaleHelper
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.viewmodels.PrayerTimeViewModel
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.utils.Preferences
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Suppress("DEPRECATION")
class PrayerTimeFragment : Fragment() {
    private var binding: FragmentPrayerTimeBinding? = null
    /**
     * The day being shown. It is moved one day at a time by the arrow buttons and reset to now by
     * tvToday; dateString is always formatted from it before a request.
     */
    var calendar: Calendar? = null
    private var dateString: String? = null
    /**
     * Replaced with a fresh list on every alarms emission, with null entries dropped.
     * isAlarmActivatedV2 reads it to decide each row's initial switch state.
     */
    var dbAlarmList: ArrayList<Alarm>? = ArrayList<Alarm>()
    var mViewModel: PrayerTimeViewModel? = null
    /**
     * The last loaded day's data. It stays null until the first response and becomes null again if
     * a response or its data is null, in which case both render methods return early.
     */
    private var prayerData: Data? = null
    var mActivity: Activity? = null
    private var mContext: Context? = null
    var mAdapterNafl: NaflPrayerListAdapter? = null
    var mAdapterPrayer: PrayerListAdapter? = null
    private var flag = false
    private var counter = 0
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Voluntary rows in display order with alarm ids 9, 10 and 11. Positions passed to
     * toggleNaflAlarm index into this list.
     */
    var prayerTimeRecyclerModelArrayListNafl = ArrayList<PrayerTimeRecyclerModel>()
    /**
     * Obligatory rows with alarm ids 1 to 7, cleared and refilled by showPrayerData. Positions
     * passed to togglePrayerAlarm index into this list.
     */
    var prayerTimeRecyclerModelArrayList = ArrayList<PrayerTimeRecyclerModel>()

    // Create a new coroutine scope
    val coroutineMainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * All four launchers are registered as fields because registerForActivityResult must be called
     * before the fragment reaches STARTED. Their result callbacks do nothing, so a grant or denial
     * is only noticed the next time a check runs.
     */
    private val naflPostNotifyLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    private val postNotifyLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    private val exactAlarmLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    private val fullScreenLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        }

    /**
     * Only logs the request and result codes; no result is acted on here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            "WaqtAlSalaah",
            "onActivityResult called, requestCode: $requestCode,, resultCode:$resultCode"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity and context are cached here and used later by the view model calls and
        // the AppUtils formatting helpers.
        mActivity = getActivity()
        // Publishes this fragment through the companion so it can be reached from outside;
        // onDestroy clears it.
        instance = this
        mContext = requireContext()
        // Without this, onPrepareOptionsMenu would not be called and the calendar-modification
        // item would stay visible.
        setHasOptionsMenu(true)
        AppUtils.getApplicationCurrentLanguage(mContext)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The saved language is applied before the binding is inflated, so strings resolved during
        // inflation use the chosen locale.
        val langCode = PersistData.getStringData(requireActivity(), AppUtils.SELECTED_LANGUAGE)
        LocaleHelper.setLocale(requireActivity(), langCode)

        mViewModel = ViewModelProvider(this).get(PrayerTimeViewModel::class.java)
        // The view model is initialised with the activity before any of its LiveData is observed
        // or any request is made.
        mViewModel!!.init(mActivity)

        binding = FragmentPrayerTimeBinding.inflate(inflater, container, false)
        val root: View = binding!!.root

        val tvLocation = binding!!.tvLocation
        // The location label follows the view model's text; observing with viewLifecycleOwner
        // stops updates once the view is destroyed.
        mViewModel!!.text.observe(viewLifecycleOwner, Observer<String>(tvLocation::setText))

        mAdapterPrayer = PrayerListAdapter()
        mAdapterNafl = NaflPrayerListAdapter()

        // When stored alarms change, the row lists are rebuilt so the switches match the database.
        // This is skipped until prayer data has arrived, because there are no times to show yet.
        mViewModel!!.alarms.observe(
            viewLifecycleOwner, Observer { alarms: MutableList<Alarm?>? ->
                dbAlarmList = java.util.ArrayList<Alarm>()
                (dbAlarmList as java.util.ArrayList<Alarm>).addAll(alarms!!.filterNotNull())
                // Covers alarms arriving after the prayer response. The response observer covers
                // the opposite order.
                if (prayerData != null) {
                    showPrayerData(prayerData)
                    showNaflTimes(prayerData)
                }
            }
        )

        // Each response replaces prayerData and redraws both lists. A null response or null data
        // leaves the screen as it was, because both render methods return on null.
        mViewModel!!.getResponsePrayerTimesLiveData().observe(
            viewLifecycleOwner,
            Observer { response: ResponsePrayerTimes? ->
                prayerData = response?.data
                showPrayerData(prayerData)
                showNaflTimes(prayerData)
            }
        )

        calendar = Calendar.getInstance()
        // Locale.US keeps the request date in ASCII digits whatever app language is set, so day 7
        // of month 3 is sent as "07-03-" followed by the year.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        dateString = sdf.format(calendar?.time)

        // The first load is for the device's current date; later loads come from the three date
        // controls below.
        mViewModel!!.getPrayerTimesApi(mActivity, dateString)

        binding!!.ibNextPrayerTime.setOnClickListener {
            Log.e("WaqtAlSalaah", "btnNext clicked")
            if (calendar == null) return@setOnClickListener
            // Calendar.add rolls over month and year boundaries, so adding one day to the last day
            // of a month gives the first day of the next.
            calendar!!.add(Calendar.DAY_OF_MONTH, 1)
            dateString = sdf.format(calendar!!.time)
            mViewModel!!.getPrayerTimesApi(mActivity, dateString)
        }
        binding!!.ibPreviousPrayerTime.setOnClickListener {
            Log.e("WaqtAlSalaah", "btnPrevious clicked")
            if (calendar == null) return@setOnClickListener
            calendar!!.add(Calendar.DAY_OF_MONTH, -1)
            dateString = sdf.format(calendar!!.time)
            mViewModel!!.getPrayerTimesApi(mActivity, dateString)
        }
        // A new Calendar instance discards the arrow-button offset and returns to the current
        // date.
        binding!!.tvToday.setOnClickListener {
            calendar = Calendar.getInstance()
            dateString = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(calendar?.time)
            mViewModel!!.getPrayerTimesApi(mActivity, dateString)
        }

        return root
    }

    /**
     * Clearing binding releases the destroyed view. Any later code that dereferences binding!!
     * before a new view exists would throw.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        val task: Runnable? = null
        try {
            mainHandler.removeCallbacks(task!!)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer fragment from losing its reference when an older one is
        // destroyed after it.
        if (instance === this) instance = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the calendar-modification action while this screen is shown.
        menu.findItem(R.id.action_modification_calendar).isVisible = false
    }

    /**
     * Flips the voluntary row at the given position and asks the view model to add or remove its
     * alarm. The time's first two characters are read as the hour and its last two as the minute,
     * so "04:37" gives 4 and 37.
     */
    fun toggleNaflAlarm(naflRowPosition: Int) {
        val time = prayerTimeRecyclerModelArrayListNafl[naflRowPosition].time
        val naflRow = prayerTimeRecyclerModelArrayListNafl[naflRowPosition]
        if (instance != null) {
            try {
                // The row is flipped before parsing. If parsing throws, the exception is only
                // printed and the row keeps its new state.
                naflRow.alarmSet = !naflRow.alarmSet //reverse value of previous state
                mViewModel!!.alarmSetOrRemove(
                    requireContext(),
                    naflRow.alarmId,
                    naflRow.name,
                    time!!.substring(0, 2).toInt(),
                    time.substring(time.length - 2).toInt(),
                    naflRow.alarmSet,
                    true
                )
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
        // The row is redrawn whether or not the alarm call was made, so the switch shows the
        // model's current alarmSet.
        mAdapterNafl!!.notifyItemChanged(naflRowPosition)
    }

    /**
     * Builds the nafl prayer rows (tahajjud, ishraq, chasht) from the given prayer times.
     */
    fun showNaflTimes(prayerTimes: Data?) {
        // Every nafl time is derived from timings values turned into numbers that the 15 * 60 *
        // 1000 offset treats as milliseconds.
        if (prayerTimes == null) return;
        var lastThird = VariousTask.stringToTime(prayerTimes.timings.lastthird).time;
        // Ishraq is sunrise plus 15 minutes, that is 900000 ms.
        var ishraq = VariousTask.stringToTime(prayerTimes.timings.sunrise).time +15 * 60 * 1000;
        // chasht = (sunset - sunrise) / 4 + sunrise
        var sunset = VariousTask.stringToTime(prayerTimes.timings.sunset).time;
        var sunrise = VariousTask.stringToTime(prayerTimes.timings.sunrise).time;
        var time = sunset - sunrise;
        // With sunrise at 06:00 and sunset at 18:00 the span is 12 hours, a quarter of that is 3
        // hours, and chasht comes out at 09:00.
        var chashta = VariousTask.stringToTime(prayerTimes.timings.sunrise).time + time / 4;

        // The list is rebuilt from scratch, so repeated calls never add duplicate rows.
        prayerTimeRecyclerModelArrayListNafl.clear()
        var name = resources.getString(R.string.tahjjud)
        var time1 = VariousTask.convertLongToTimes(lastThird)
        // Ids 9, 10 and 11 are both the lookup keys into dbAlarmList and the alarm ids later
        // passed to alarmSetOrRemove, so they must stay in step.
        var alarmSet: Boolean = mViewModel!!.isAlarmActivatedV2(9, dbAlarmList)
        prayerTimeRecyclerModelArrayListNafl.add(
            PrayerTimeRecyclerModel(
                9,
                name,
                time1,
                alarmSet
            )
        )
        name = resources.getString(R.string.ishraq)
        time1 = VariousTask.convertLongToTimes(ishraq)
        alarmSet = mViewModel!!.isAlarmActivatedV2(10, dbAlarmList)
        prayerTimeRecyclerModelArrayListNafl.add(
            PrayerTimeRecyclerModel(
                10,
                name,
                time1,
                alarmSet
            )
        )
        name = resources.getString(R.string.chasht)
        time1 = VariousTask.convertLongToTimes(chashta)
        alarmSet = mViewModel!!.isAlarmActivatedV2(11, dbAlarmList)
        prayerTimeRecyclerModelArrayListNafl.add(
            PrayerTimeRecyclerModel(
                11,
                name,
                time1,
                alarmSet
            )
        )



        // Adapter and listeners are set again on every redraw, each time replacing the previous
        // listener.
        binding!!.rvNaflPrayerList.setAdapter(mAdapterNafl)
        mAdapterNafl!!.load(prayerTimeRecyclerModelArrayListNafl, false)

        // A row tap does not toggle anything. It only checks exact-alarm permission if the row is
        // already on, or notification permission if it is off.
        mAdapterNafl!!.setListener { item ->
            if (item!!.alarmSet) {
                requestAlarmPermission(requireContext())
            } else {
                requestPostNotifyForNafl(requireContext())
            }
        }
        // The alarm switch finds the item's position by equality and toggles the first match. An
        // item not in the list does nothing.
        mAdapterNafl!!.setAlarmListener { item ->
            for (i in prayerTimeRecyclerModelArrayListNafl.indices) {
                if (item == prayerTimeRecyclerModelArrayListNafl[i]) {
                    toggleNaflAlarm(i)
                    return@setAlarmListener
                }
            }
        }
    }

    /**
     * Same flip-and-schedule flow as toggleNaflAlarm, for the obligatory rows. Any exception,
     * including a bad position or a parse failure, is caught and printed, and then the row is not
     * redrawn.
     */
    fun togglePrayerAlarm(prayerRowPosition: Int) {
        try {
            val prayRemoteMdl = prayerTimeRecyclerModelArrayList[prayerRowPosition]
            val text = prayRemoteMdl.time
            //Pull the value of alarm state(on/off)
            prayRemoteMdl.alarmSet = !prayRemoteMdl.alarmSet

            mViewModel!!.alarmSetOrRemove(
                requireContext(),
                prayRemoteMdl.alarmId,
                prayRemoteMdl.name,
                text!!.substring(0, 2).toInt(),
                text.substring(text.length - 2).toInt(),
                prayRemoteMdl.alarmSet,
                true
            )

            // Only redrawn once alarmSetOrRemove returns without throwing.
            prayerAdapterNotify(prayerRowPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun prayerAdapterNotify(prayerRowPosition: Int) {
        mAdapterPrayer!!.notifyItemChanged(prayerRowPosition)
    }

    /**
     * Renders the Hijri date, weekday, Gregorian date and the seven obligatory rows for one day,
     * then hooks up the row listener. Null data leaves the screen unchanged.
     */
    fun showPrayerData(data: Data?) {

        if (data == null) {
            return
        }
        Log.d("WaqtAlSalaah", " data date:" + data.date.readable)

        val preferences = Preferences(requireContext())
        val delta: Int = preferences.hijriDateAdjustment
        val adjustByUser: Int = preferences.hijriAdjustByUser
        val start: CustomDate =
            CustomDate.of(
                LocalDate.of(
                    data.date.gregorian.year.toInt(),
                    data.date.gregorian.month.number,
                    data.date.gregorian.day.toInt()
                )
            )
        // The Hijri date is shifted by the sum of the two stored adjustments. For example, a delta
        // of 1 and a user adjustment of -2 moves it back one day.
        val finish: CustomDate = start.adjustHijri(delta + adjustByUser)

        // Each language branch converts the day and year into that language's digits. The month
        // name comes from getArabicMonthNameV2 in every branch, and "bn" and "ar" are matched
        // ignoring case while "ur" and "hi" must match exactly.
        if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("bn", true)) {
            binding!!.tvHijriDate.text = AppUtils.getNumericBangla(finish.asHijri.dayOfMonth) + " " + AppUtils.getArabicMonthNameV2(
                mActivity,
                finish.asHijri.monthOfYear,
                finish.asHijri.monthName
            ) + " " + AppUtils.getNumericBangla(
                finish.asHijri.year
            )
        } else if (AppUtils.getApplicationCurrentLanguage(
                mActivity
            ).equals("ar", true)
        ) {
            binding!!.tvHijriDate.text = AppUtils.getArabicFromEnglish(finish.asHijri.dayOfMonth) + " " + AppUtils.getArabicMonthNameV2(
                mActivity,
                finish.asHijri.monthOfYear,
                finish.asHijri.monthName
            ) + " " + AppUtils.getArabicFromEnglish(
                finish.asHijri.year
            )

        } else if (AppUtils.getApplicationCurrentLanguage(mActivity) == "ur") {
            binding!!.tvHijriDate.text = AppUtils.getNumericUrdu(finish.asHijri.dayOfMonth) + " " + AppUtils.getArabicMonthNameV2(
                mActivity,
                finish.asHijri.monthOfYear,
                finish.asHijri.monthName
            ) + " " + AppUtils.getNumericUrdu(finish.asHijri.year)
        } else if (AppUtils.getApplicationCurrentLanguage(mActivity) == "hi") {
            binding!!.tvHijriDate.text = AppUtils.getHindiFromEnglishV2((finish.asHijri.dayOfMonth)) + " " + AppUtils.getArabicMonthNameV2(
                mActivity,
                finish.asHijri.monthOfYear,
                finish.asHijri.monthName
            ) + " " + AppUtils.getHindiFromEnglishV2(
                finish.asHijri.year
            )
        } else {
            // Any other language shows plain Int digits for day and year.
            binding!!.tvHijriDate.text = finish.asHijri.dayOfMonth.toString() + " " + AppUtils.getArabicMonthNameV2(
                mActivity,
                finish.asHijri.monthOfYear,
                finish.asHijri.monthName
            ) + " " + finish.asHijri.year
        }

        // Only the first three letters of the English weekday are passed on, so "Monday" becomes
        // "Mon"; an empty name is passed through as empty.
        val weekdayEn = data.date.gregorian.weekday.en
        binding!!.tvDateToday.text = AppUtils.getWeekDayLocalV2(
            mActivity,
            if (weekdayEn.isEmpty()) "" else weekdayEn.substring(
                0,
                3
            )
        ) + ", " + AppUtils.getDateAsLanguage(
            mActivity,
            AppUtils.getApplicationCurrentLanguage(mActivity),
            data.date.readable
        )

        // tvDayOfWeek gets the localised form of the full English weekday name.
        binding!!.tvDayOfWeek.text =
            AppUtils.getWeekDayLocal(mActivity, data.date.gregorian.weekday.en)
        // Rows are built in display order with ids 1 to 7; each id also selects the row's stored
        // alarm state.
        prayerTimeRecyclerModelArrayList.clear()
        var name = resources.getString(R.string.fajr)
        var time = data.timings.fajr
        var alarmSet: Boolean = mViewModel!!.isAlarmActivatedV2(1, dbAlarmList)
        prayerTimeRecyclerModelArrayList.add(
            PrayerTimeRecyclerModel(
                1,
                name,
                time,
                alarmSet
            )
        )
        name = resources.getString(R.string.sunrise)
        time = data.timings.sunrise
        alarmSet = mViewModel!!.isAlarmActivatedV2(2, dbAlarmList)
        prayerTimeRecyclerModelArrayList.add(
            PrayerTimeRecyclerModel(
                2,
                name,
                time,
                alarmSet
            )
        )
        name = resources.getString(R.string.duhr)
        time = data.timings.dhuhr
        alarmSet = mViewModel!!.isAlarmActivatedV2(3, dbAlarmList)
        prayerTimeRecyclerModelArrayList.add(
            PrayerTimeRecyclerModel(
                3,
                name,
                time,
                alarmSet
            )
        )
        name = resources.getString(R.string.asr)
        time = data.timings.asr
        alarmSet = mViewModel!!.isAlarmActivatedV2(4, dbAlarmList)
        prayerTimeRecyclerModelArrayList.add(
            PrayerTimeRecyclerModel(
                4,
                name,
                time,
                alarmSet
            )
        )
        name = resources.getString(R.string.magrib)
        time = data.timings.maghrib
        alarmSet = mViewModel!!.isAlarmActivatedV2(5, dbAlarmList)
        prayerTimeRecyclerModelArrayList.add(
            PrayerTimeRecyclerModel(
                5,
                name,
                time,
                alarmSet
            )
        )
        name = resources.getString(R.string.isha)
        time = data.timings.isha
        alarmSet = mViewModel!!.isAlarmActivatedV2(6, dbAlarmList)
        prayerTimeRecyclerModelArrayList.add(
            PrayerTimeRecyclerModel(
                6,
                name,
                time,
                alarmSet
            )
        )
        name = resources.getString(R.string.mid_night)
        //The MidNight time
        time = data.timings.calculatedMidNight()
        alarmSet = mViewModel!!.isAlarmActivatedV2(7, dbAlarmList)
        prayerTimeRecyclerModelArrayList.add(
            PrayerTimeRecyclerModel(
                7,
                name,
                time,
                alarmSet
            )
        )

        binding!!.rvPrayerList.setAdapter(mAdapterPrayer)

        mAdapterPrayer!!.load(prayerTimeRecyclerModelArrayList, false)


        // A tap first checks notification permission. Without it nothing is toggled, and on API
        // 33+ the request dialog is shown, so the user has to tap again after granting.
        mAdapterPrayer!!.setListener { item, _ ->
            val hasNotificationPermission = requestPostNotify(requireContext())

            Log.i("WaqtAlSalaah", "onRowLongClicked: ")

            // The row position is found by equality with the tapped item and then used as the
            // index for togglePrayerAlarm.
            for (i in prayerTimeRecyclerModelArrayList.indices) {
                if (item == prayerTimeRecyclerModelArrayList[i]) {
                    if (hasNotificationPermission) {
                        // Exact-alarm permission is requested only when the row is currently unset.
                        // Its result is not awaited before toggling.
                        if (!item!!.alarmSet) {
                            Log.i("WaqtAlSalaah", "2,setAlarmListener Pos: $i")
                            requestAlarmPermission(requireContext())
                        }
                        togglePrayerAlarm(i)
                    }

                    return@setListener
                }
            }
        }
    }

    /**
     * Returns true only when POST_NOTIFICATIONS is already granted. Otherwise it returns false,
     * and it launches the request dialog only on API 33 and above, where that runtime permission
     * exists.
     */
    fun requestPostNotify(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Launch the permission request dialog
                postNotifyLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            return false
        }
    }



    /**
     * Same check as requestPostNotify, but it uses the launcher kept for the voluntary rows.
     */
    fun requestPostNotifyForNafl(context: Context): Boolean {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }
        else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Launch the permission request dialog
                naflPostNotifyLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }

            return false
        }
    }

    /**
     * Below API 31 or when exact alarms are already allowed, it returns true. On API 34+ without
     * access, it opens the system screen and returns false. On API 31 to 33 without access, it
     * returns true without opening anything.
     */
    fun requestAlarmPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.getSystemService(AlarmManager::class.java).canScheduleExactAlarms()
        ) {
            true
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            context.startActivity(Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
            false
        } else {
            true
        }
    }

    /**
     * Returns true when USE_FULL_SCREEN_INTENT is granted or the device is below API 34. On API
     * 34+ without it, it launches a request and returns false.
     */
    fun requestFullScreenIntent(
        context: Context
    ): Boolean {
        return if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.USE_FULL_SCREEN_INTENT
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            fullScreenLauncher.launch(
                Manifest.permission.USE_FULL_SCREEN_INTENT
            )
            false
        } else {
            true
        }
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the location label redraws only the voluntary rows from the last loaded data.
        binding!!.tvLocation.setOnClickListener {
            showNaflTimes(prayerData)
        }

        // canScheduleExactAlarms exists only from API 31. The null check covers
        // ContextCompat.getSystemService returning no AlarmManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val alarmManager = ContextCompat.getSystemService(
                requireContext(),
                AlarmManager::class.java
            )
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                // Exact alarms not allowed yet: open the system screen to allow them
                val intent = Intent()
                intent.action = android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                // This runs every time the view is created while access is missing, so the
                // settings screen can reappear on each return to this fragment.
                requireContext().startActivity(intent)
            }
        }
    }

    companion object {
        /**
         * Holds the current fragment from onCreate until its onDestroy; it is null before then and
         * after.
         */
        var instance: PrayerTimeFragment? = null
    }

}
