/*
 * Shows a scrollable month calendar that can switch between Hijri and Gregorian display, lists
 * upcoming events for the chosen date and requests prayer times for a tapped day. onCreateView
 * fetches both view models, stores the prayer-time one in the companion and binds the event list.
 * onViewCreated then sets the calendar window, the day and month-header binders, the month scroll
 * listener and the click handlers. A tap on a current-month cell records selectedDate, refreshes
 * events and goes through onDateSelected, which asks the calendar to rebind its cells so the
 * binder can repaint the highlight. isHijriMode, selectedDate and selectedDayCard are shared
 * between the click handlers and the day binder.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.StarterActivity
import com.melnovex.waqt_al_salaah.adapters.AdapterEventList
import com.melnovex.waqt_al_salaah.adapters.ModelEvents
import com.melnovex.waqt_al_salaah.adapters.NaflPrayerListAdapter
import com.melnovex.waqt_al_salaah.calendar.TimeAdjustDialog
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.databinding.CalendarWeekDayLegendBinding
import com.melnovex.waqt_al_salaah.databinding.CalenderDayBinding
import com.melnovex.waqt_al_salaah.databinding.FragmentHijriCalenderV3Binding
import com.melnovex.waqt_al_salaah.models.PrayerAlarmModel
import com.melnovex.waqt_al_salaah.models.PrayerTimeRecyclerModel
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.LocaleHelper
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.viewmodels.HijriCalenderFragmentV2ViewModel
import com.melnovex.waqt_al_salaah.viewmodels.PrayerTimeViewModel
import com.google.android.material.card.MaterialCardView
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.OnDateSelectedListener
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.CalendarDay
import com.kizitonwose.calendarview.model.CalendarDay as CalendarDayModel
import com.kizitonwose.calendarview.utils.daysOfWeekFromLocale

import java.time.DayOfWeek
import java.time.ZoneId
import java.time.format.TextStyle

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import unnamed.CacheWarmer
import unnamed.LiveDataObserver
import unnamed.LogFormatter

class HijriCalenderFragmentV3 : Fragment(), OnDateSelectedListener, View.OnClickListener, Observer<List<PrayerAlarmModel>> {
    lateinit var binding: FragmentHijriCalenderV3Binding
    var mActivity: Activity? = null
    var hijriCalenderFragmentV2ViewModel: HijriCalenderFragmentV2ViewModel? = null
    /**
     * Null means no day has been tapped since the view was set up or since Today was pressed; the
     * binder then reads events for the day being bound.
     */
    var selectedDate: CustomDate? = null
    private var selectedTheme = 0
    var mAdapterNafl: NaflPrayerListAdapter? = null
    private lateinit var mAdapterEventList: AdapterEventList
    var globalMenu: Menu? = null
    /**
     * The card most recently painted as selected, so the next selected bind can clear its
     * background first; onDateSelected resets it to null before each rebind.
     */
    var selectedDayCard: MaterialCardView? = null
    var clickedPos = 0
    var dbAlarmList = ArrayList<Alarm>()
    /**
     * Captured once when the fragment instance is constructed; the binder compares its gregory
     * value against each cell to find today.
     */
    private val todayDate = CustomDate()
    /**
     * Overwritten at the end of onViewCreated from CalendarView.calType, so this default only
     * matters before the view exists.
     */
    private var isHijriMode = true  // Assume Hijri mode as default

    // nafl prayer times
    private val naflPrayerTimes: ArrayList<PrayerTimeRecyclerModel> = ArrayList()
    private val naflItemList = ArrayList<Any>()
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var adjustedDaysCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Returns the live list itself, so a caller that changes it also changes the fragment's nafl
     * data.
     */
    fun getPrayerTimeRecyclerModelArrayListNafl(): ArrayList<PrayerTimeRecyclerModel> {
        return naflPrayerTimes
    }

    // Theme 0 follows the system night mode, theme 1 is always dark.
    private fun isAppInDarkMode(): Boolean {
        // Masks out everything but the night bits of uiMode, so the check follows only the system
        // dark setting; any stored theme other than 0 or 1 counts as light.
        val isSystemNight = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        return when (selectedTheme) {
            0 -> isSystemNight
            1 -> true
            else -> false
        }
    }

    /**
     * Writes a two-year Hijri span into tvHijriDate, using the event list's first date for the
     * full year and the last date for the short year, then converts digits to the app language's
     * script and appends that language's fixed suffix. For example, a year of 1445 and a yearShort
     * of 46 give "1445-46 Hijri" in the fallback branch.
     */
    private fun setupPayerTimeHijriDate(firstEvent: CustomDate, lastEvent: CustomDate) {
        if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("bn", ignoreCase = true)) {
            binding.tvHijriDate.text = AppUtils.getNumericBangla(firstEvent.asHijri.year.toString() + "-" + lastEvent.asHijri.yearShort) + " " + "হিজরি"
        } else if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("ar", ignoreCase = true)) {
            binding.tvHijriDate.text = AppUtils.getArabicFromEnglish(firstEvent.asHijri.year.toString() + "" + "-" + lastEvent.asHijri.yearShort) + " " + "هجري"
        } else if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("ur", ignoreCase = true)) {
            binding.tvHijriDate.text = AppUtils.getNumericUrdu(firstEvent.asHijri.year.toString() + "-" + lastEvent.asHijri.yearShort) + " " + "ہجری"
        } else if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("hi", ignoreCase = true)) {
            binding.tvHijriDate.text = AppUtils.getNumericHindi(firstEvent.asHijri.year.toString() + "-" + lastEvent.asHijri.yearShort) + " " + "हिजरी"
        } else {
            binding.tvHijriDate.text = "" + firstEvent.asHijri.year.toString() + "-" + lastEvent.asHijri.yearShort + " " + "Hijri"
        }
    }

    /**
     * One handler serves every clickable header view; it compares identity against the binding's
     * views, so it must only be registered after binding is inflated.
     */
    override fun onClick(view: View?) {
        if (view == binding.tvToday) {
            // Clearing the selection before the rebuild lets the binder fall back to the bound day
            // when it reads events.
            selectedDate = null
            val date = CustomDate()
            // Rebuilds the calendar with the same window and Friday/Saturday list that
            // onViewCreated uses, then scrolls back to the current month and requests prayer times
            // for today.
            binding.calender.setup(date.minus(12), date.plus(12), arrayListOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY))
            binding.calender.scrollToMonth(date)
            prayerTimeViewModel.getPrayerTimesApi(mActivity, VariousTask.getDateToday())

        } else if (view == binding.tvGregory) {

            // The isHijriMode guard turns a tap on the type already active into a no-op.
            if (isHijriMode) {
                // The selection is switched first, so the scrollToMonth that follows looks up the
                // chosen day in the new calendar type.
                selectedDate?.setCalenderType?.invoke(CustomDate.GREGORIAN)
                isHijriMode = false
                binding.calender.changeCalenderType(CustomDate.GREGORIAN) // Switch to Gregorian calendar
                selectedDate?.let { binding.calender.scrollToMonth(it) }
                // Called after isHijriMode changes, so the filled half of the toggle matches the
                // calendar now shown.
                updateCalendarToggle(isHijriMode)
            }
        } else if (view == binding.tvHijri) {
            if (!isHijriMode) {
                selectedDate?.setCalenderType?.invoke(CustomDate.HIJRI)
                isHijriMode = true
                binding.calender.changeCalenderType(CustomDate.HIJRI) // Switch to Hijri calendar
                selectedDate?.let { binding.calender.scrollToMonth(it) }
                updateCalendarToggle(isHijriMode)
            }
        } else if (view == binding.tvAdjust) {

            // The callback rebinds all cells once the dialog reports an adjustment, so shifted
            // Hijri dates show without a scroll.
            val dialog = TimeAdjustDialog.newInstance { binding.calender.notifyCalendarChanged() }
            dialog.show(childFragmentManager, dialog.toString())
        } else if (view == binding.ivArrowRight) {
            // Null while no month is laid out; the let then makes the arrow tap do nothing.
            val currentMonth = binding.calender.findFirstVisibleMonth()

            currentMonth?.let {
                // Navigate to the next month
                val nextMonth = it.yearMonth.next
                binding.calender.smoothScrollToMonth(nextMonth)
            }
        } else if (view == binding.ivArrowLeft) {
            val currentMonth = binding.calender.findFirstVisibleMonth()

            currentMonth?.let {
                // Navigate to the previous month
                val previousMonth = it.yearMonth.previous
                binding.calender.smoothScrollToMonth(previousMonth)
            }

        } else if (view == binding.ivArrowOpt) {

        }
    }

    /**
     * Exactly one half of the toggle gets a filled drawable and the accent text colour, while the
     * other half loses its background (resource 0) and gets dark text. Gregorian uses the
     * left-rounded shape and Hijri the right-rounded one.
     */
    fun updateCalendarToggle(isHijri: Boolean) {
        if (isHijri) {
            binding.tvHijri.setBackgroundResource(R.drawable.bg_calendar_type_fill_right)
            binding.tvHijri.setTextColor(ContextCompat.getColor(requireContext(), R.color.shar_iftar_item))
            binding.tvGregory.setTextColor(ContextCompat.getColor(requireContext(), R.color.not_pure_black))
            binding.tvGregory.setBackgroundResource(0)
        } else {
            binding.tvGregory.setBackgroundResource(R.drawable.bg_calendar_type_fill_left)
            binding.tvGregory.setTextColor(ContextCompat.getColor(requireContext(), R.color.shar_iftar_item))
            binding.tvHijri.setTextColor(ContextCompat.getColor(requireContext(), R.color.not_pure_black))
            binding.tvHijri.setBackgroundResource(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = getActivity()

        Log.e(
            "onCreate",
            " welcome HijriCalenderFragmentV3"

        )
        // Without this the options callbacks below are never called, and the calendar correction
        // item would not be shown.
        setHasOptionsMenu(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val selectedLanguage = PersistData.getStringData(requireActivity(), AppUtils.SELECTED_LANGUAGE)
        // Runs before inflation, so the layout is inflated only after the stored language has been
        // applied.
        LocaleHelper.setLocale(requireActivity(), selectedLanguage)
        // This must be read before any cell is bound, because isAppInDarkMode uses it in bind().
        selectedTheme = PersistData.getIntegerData(context, "selected_theme")
        binding = FragmentHijriCalenderV3Binding.inflate(inflater, container, false)
        // Assigns the companion's shared reference; onViewCreated, onClick and onDateSelected all
        // call it, so this assignment has to happen first.
        prayerTimeViewModel = ViewModelProvider(this).get(PrayerTimeViewModel::class.java)
        val isDarkTheme = VariousTask.isDarkTheme(requireActivity(), selectedTheme);

        hijriCalenderFragmentV2ViewModel = ViewModelProvider(this).get(HijriCalenderFragmentV2ViewModel::class.java)

        val eventList: List<ModelEvents> = hijriCalenderFragmentV2ViewModel!!.mEventList
        // The adapter is given the view model's mEventList; each updateEvents signal tells it to
        // redraw every row, and the observer is tied to the view lifecycle, so it stops when the
        // view is destroyed.
        mAdapterEventList = AdapterEventList(isDarkTheme, eventList)
        binding.rvEventList.setAdapter(mAdapterEventList)
        hijriCalenderFragmentV2ViewModel?.updateEvents?.observe(viewLifecycleOwner, LiveDataObserver(0) {
            mAdapterEventList.notifyDataSetChanged()
        })
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prayerTimeViewModel.init(mActivity)
        PersistData.getStringData(mActivity, "hijri_date_today")
        CacheWarmer.warmUp()
        val calender = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val dateNow = dateFormat.format(calender.time)
        // The date is formatted with Locale.US, so the string keeps ASCII digits whatever language
        // the app uses, for example "05-03-2024".
        prayerTimeViewModel.getPrayerTimesApi(requireContext(), dateNow)

        adjustedDaysCallback = object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {

                LogFormatter.log(propertyId, "onCreate: observing ", StarterActivity.TAG)

            }
        }
        // Registered on an Observable rather than LiveData, so it is not lifecycle-aware;
        // onDestroyView removes it to keep callbacks from piling up across view recreations.
        hijriCalenderFragmentV2ViewModel!!.hijriAdjustedDays.addOnPropertyChangedCallback(adjustedDaysCallback!!)

        hijriCalenderFragmentV2ViewModel!!.adjustDays.observe(viewLifecycleOwner, LiveDataObserver(0) {
        })
        val daysOfWeek = arrayListOf(DayOfWeek.FRIDAY, DayOfWeek.SATURDAY)

        // SATURDAY.plus(1) wraps to SUNDAY, which is passed as the week's first day; the header
        // binder picks names from weekDays by column index.
        val weekDays = daysOfWeekFromLocale(daysOfWeek.last().plus(1))

        val currentMonth = CustomDate()  // Use the current month
        // The calendar is set up before it is scrolled, since scrollToMonth needs the month range
        // to exist.
        binding.calender.setup(
            currentMonth.minus(12),
            currentMonth.plus(12),
            daysOfWeek
        )
        binding.calender.scrollToMonth(currentMonth) // Start with the current month



        // Cells are recycled, so bind sets every property it depends on (text, listener,
        // visibility, background) on each call instead of relying on earlier state.
        binding.calender.setDayBinder(object : DayBinder<DayViewContainer> {

            override fun create(view: View) = DayViewContainer(view)

            @SuppressLint("SetTextI18n")
            override fun bind(container: DayViewContainer, data: CalendarDayModel) {
                container.apply {
                    day = data
                    // The listener is replaced on every bind so a recycled cell reports its new
                    // day; taps on leading or trailing days of other months are ignored.
                    listener = { day: CalendarDayModel ->
                        if (day.owner == DayOwner.THIS_MONTH) {
                            selectedDate = day.date
                            hijriCalenderFragmentV2ViewModel?.getUpcomingEvents(day.date)
                            // Converts the Gregorian date to midnight in the system zone to build
                            // the CalendarDay that onDateSelected expects.
                            onDateSelected(this@HijriCalenderFragmentV3.binding.calender, CalendarDay(Date.from(day.date.gregory.atStartOfDay(ZoneId.systemDefault()).toInstant())), true)
                        }
                    }

                    binding.dayText2.text = data.day2
                    val tv: TextView = binding.dayText

                    tv.text = AppUtils.getDigitAsLanguageV2(
                        requireContext(),
                        data.day1
                    )
                    when (data.owner) {
                        DayOwner.THIS_MONTH -> {
                            binding.bgColorCard.visibility = View.VISIBLE

                            // Today is matched before the selection check, so if today is also
                            // selected it keeps the today styling rather than the selected one.
                            if (data.date.gregory == todayDate.gregory) {

                                try {
                                    // Events are refreshed for the selected date, or this day when
                                    // none is selected, before the first and last event dates are
                                    // read.
                                    hijriCalenderFragmentV2ViewModel?.getUpcomingEvents(selectedDate ?: data.date)
                                    // first() and last() throw on an empty event list; the catch
                                    // logs that and skips the background and dark-mode text for
                                    // this cell.
                                    val firstEvent = hijriCalenderFragmentV2ViewModel!!.mEventList.first().eventDate

                                    val lastEvent = hijriCalenderFragmentV2ViewModel!!.mEventList.last().eventDate

                                    setupPayerTimeHijriDate(firstEvent, lastEvent)

                                    binding.bgColorCard.setBackgroundResource(R.drawable.selector)

                                    if (isAppInDarkMode()) {
                                        binding.dayText.setTextColor(ContextCompat.getColor(requireContext(), R.color.not_pure_white_color))
                                    }

                                } catch (e: Exception) {

                                    Log.d("mEventList", e.toString())
                                }

                            } else if (selectedDate == data.date) {
                                // Clears the card remembered from earlier in this bind pass before
                                // marking this one, then remembers it, so only one card carries
                                // the selected background.
                                selectedDayCard?.setBackgroundColor(Color.TRANSPARENT)
                                binding.bgColorCard.setBackgroundResource(R.drawable.selected_day)
                                selectedDayCard = binding.bgColorCard

                                val firstEvent = hijriCalenderFragmentV2ViewModel!!.mEventList.first().eventDate

                                val lastEvent = hijriCalenderFragmentV2ViewModel!!.mEventList.last().eventDate

                                setupPayerTimeHijriDate(firstEvent, lastEvent)
                                // Once another day is selected, the header's today area is given
                                // the plain calendar-type background.
                                this@HijriCalenderFragmentV3.binding.layToday.setBackgroundResource(R.drawable.bg_calendar_type)
                            } else if (data.isWeekend) {
                                // The light weekend background is set first; in dark mode the dark
                                // background and dimmed text override it.
                                binding.bgColorCard.setBackgroundResource(R.drawable.active_day_bg)

                                if (isAppInDarkMode()) {
                                    binding.bgColorCard.setBackgroundResource(R.drawable.bg_dark_calendar)
                                    binding.dayText.setTextColor(resources.getColor(R.color.white_60_percent))
                                }
                            } else {

                                if (isAppInDarkMode()) {
                                    binding.bgColorCard.setBackgroundResource(R.drawable.bg_dark_calendar)
                                    binding.dayText.setTextColor(resources.getColor(R.color.white_60_percent))
                                } else {

                                    binding.bgColorCard.setBackgroundResource(R.drawable.active_day_bg)
                                }
                            }
                        }

                        else -> {
                            // INVISIBLE rather than GONE keeps the cell's space, so days of other
                            // months still hold their grid positions.
                            binding.bgColorCard.visibility = View.INVISIBLE
                            binding.bgColorCard.setBackgroundResource(R.drawable.inactive_day_bg_light)

                            if (data.isWeekend) {
                                // Weekend days outside the month get the primary colour at 12%
                                // alpha; other such days keep whatever text colour the cell
                                // already had.
                                tv.setTextColor(
                                    AppUtils.getColorWithAlpha(
                                        AppUtils.getPrimaryColor(context),
                                        0.12f
                                    )
                                )
                                if (isAppInDarkMode()) {
                                    binding.bgColorCard.setBackgroundResource(R.drawable.bg_dark_calendar)
                                    binding.dayText.setTextColor(resources.getColor(R.color.ash))
                                }
                            }
                        }
                    }
                }

            }
        }
        )



        // The header binder calls requireContext, so it is only installed while the fragment is
        // attached.
        if (isAdded) {
            binding.calender.setMonthHeaderBinder(object : MonthHeaderFooterBinder<MonthViewContainer> {
                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    // Setup each header day text if we have not done that already.
                    if (container.legendLayout.tag == null) {
                        container.legendLayout.tag = data.yearMonth
                        container.legendLayout.children.map { it as LinearLayoutCompat }.forEachIndexed { index, linearLayout ->
                            linearLayout.children.map { it as TextView }.forEach { tv ->
                                tv.text = AppUtils.getWeekDayLocalV2(requireContext(), weekDays[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH))
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
                            }
                        }
                    }
                }

                override fun create(view: View) = MonthViewContainer(view)
            })
        }
        // Runs each time the visible month changes; it reloads events for that month and rewrites
        // the year-month header.
        binding.calender.setMonthScrollListener {

            //displaying current month in header

            val yearMonth = it.yearMonth

            // The second day of the month stands in for the whole month when converting to
            // CustomDate and loading events.
            val firstDayOfMonth = yearMonth.atDay(2)

            // Convert LocalDate to CustomDate
            val customDate = CustomDate(firstDayOfMonth)

            hijriCalenderFragmentV2ViewModel?.getUpcomingEvents(customDate)

            val textViewArray = arrayOf(binding.yearMonth)
            for (textView in textViewArray) {

                val eventDate = customDate

                if (eventDate != null) {
                    // Same language dispatch as setupPayerTimeHijriDate, but it shows one Hijri
                    // year and short month name, both converted to the language's digits.
                    if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("bn", ignoreCase = true)) {
                        textView.text = "" + AppUtils.getNumericBangla(eventDate.asHijri.year.toString()) + "-" + AppUtils.getNumericBangla(eventDate.asHijri.monthShort)
                    } else if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("ar", ignoreCase = true)) {
                        textView.text = "" + AppUtils.getArabicFromEnglish(eventDate.asHijri.year.toString()) + "-" + AppUtils.getArabicFromEnglish(eventDate.asHijri.monthShort)
                    } else if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("ur", ignoreCase = true)) {
                        textView.text = "" + AppUtils.getNumericUrdu(eventDate.asHijri.year.toString()) + "-" + AppUtils.getNumericUrdu(eventDate.asHijri.monthShort)
                    } else if (AppUtils.getApplicationCurrentLanguage(mActivity).equals("hi", ignoreCase = true)) {
                        textView.text = "" + AppUtils.getNumericHindi(eventDate.asHijri.year.toString()) + "-" + AppUtils.getNumericHindi(eventDate.asHijri.monthShort)
                    } else {
                        textView.text = "" + eventDate.asHijri.year.toString() + "-" + eventDate.asHijri.monthShort
                    }

                }
            }
        }
        if (selectedDate == null) {
            CustomDate()
        }

        binding.tvToday.setOnClickListener(this)
        binding.tvAdjust.setOnClickListener(this)
        binding.tvGregory.setOnClickListener(this)
        binding.tvHijri.setOnClickListener(this)
        binding.ivArrowLeft.setOnClickListener(this)
        binding.ivArrowRight.setOnClickListener(this)
        binding.ivArrowOpt.setOnClickListener(this)
        // The toggle follows the static CalendarView.calType. A recreated
        // view therefore shows whichever type the calendar was left in.
        isHijriMode = (CalendarView.calType == CustomDate.HIJRI)
        updateCalendarToggle(isHijriMode)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the correction item as handled; every other item returns false so
        // other handlers can process it.
        return if (item.itemId == R.id.action_modification_calendar) {
            val dialog = TimeAdjustDialog.newInstance { binding.calender.notifyCalendarChanged() }
            dialog.show(childFragmentManager, dialog.toString())
            true
        } else false
    }

    /**
     * Dropping selectedDayCard before the rebind stops the binder from clearing a card that a
     * recycled cell now uses for another day.
     */
    override fun onDateSelected(widget: CalendarView, date: CalendarDay, selected: Boolean) {
        selectedDayCard = null
        widget.notifyCalendarChanged()
        Log.d("WaqtAlSalaah", "Selected Date: ${date.date}")

        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val formattedDate = dateFormat.format(date.date.time)
        // Prayer times are requested for the selected day using the same dd-MM-yyyy, Locale.US
        // format as the start-up request.
        prayerTimeViewModel.getPrayerTimesApi(mActivity, formattedDate)

    }

    override fun onChanged(prayerAlarmModels: List<PrayerAlarmModel>) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters the callback added in onViewCreated and clears the reference, so a later
        // view creation registers exactly one callback.
        adjustedDaysCallback?.let { hijriCalenderFragmentV2ViewModel?.hijriAdjustedDays?.removeOnPropertyChangedCallback(it) }
        adjustedDaysCallback = null
    }

    /**
     * Returns true only when notifications are already allowed. Otherwise it returns false, and on
     * API 33 and later it also starts the system request. The answer arrives later through the
     * launcher, so false means only "not granted at call time".
     */
    fun requestPostNotify(context: Context?): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                postNotifyPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            return false
        }
        return true
    }

    /**
     * Same check as requestPostNotify, but the request goes through the nafl launcher so the two
     * flows can be told apart.
     */
    fun requestPostNotifyForNafl(context: Context?): Boolean {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                naflPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            return false
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Keeps the menu for later use and makes the calendar correction item visible each time
        // the menu is prepared.
        globalMenu = menu
        val correction = menu.findItem(R.id.action_modification_calendar)
        correction?.isVisible = true
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not just on first display.
        hijriCalenderFragmentV2ViewModel?.adjustOnResume()
    }

    override fun onPause() {
        super.onPause()
        Log.e("topBar", "onPause")
    }

    /**
     * Declared as property initialisers because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private val naflPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }
    private val postNotifyPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
    }

    /**
     * A single reference shared by every instance of this fragment; whichever instance last ran
     * onCreateView is the one all of them call.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var prayerTimeViewModel: PrayerTimeViewModel
    }

    /**
     * Holds one day cell. The click handler is attached once per view and calls whatever listener
     * the latest bind set; day is lateinit, so a click before the first bind would throw.
     */
    class DayViewContainer(view: View) : ViewContainer(view) {
        var listener: ((CalendarDayModel) -> Unit)? = null
        lateinit var day: CalendarDayModel
        val binding: CalenderDayBinding = CalenderDayBinding.bind(view)

        init {
            view.setOnClickListener { listener?.invoke(day) }
        }
    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        /**
         * The header view's legend row; the month binder labels its children once and marks them
         * through the tag.
         */
        var legendLayout: LinearLayout = CalendarWeekDayLegendBinding.bind(view).root
    }

}
