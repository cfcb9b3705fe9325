// Stand-in for the Hijri fork of the kizitonwose CalendarView library (not published): a RecyclerView
// that pages horizontally through months, one page a month, each page the month header
// (cv_monthHeaderResource) over weeks of day cells (cv_dayViewResource) that the app's binders fill.
// calType picks Hijri (-2) or Gregorian (-1) months and is kept in the cal_pref preferences; every
// day carries the user's and the server's Hijri adjustment.
package com.kizitonwose.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.CustomDate
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.model.MonthConfig
import com.kizitonwose.calendarview.model.OutDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.Preferences
import com.melnovex.waqt_al_salaah.R
import java.time.DayOfWeek
import kotlinx.coroutines.Job

@Suppress("UNCHECKED_CAST")
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    companion object {
        var calType = CustomDate.HIJRI
        internal var adjustByUser = 0
        internal var adjustByServer = 0

        fun setAdjustByUser(days: Int) {
            adjustByUser = days
        }
    }

    /** Puts a day of the grid in the calendar shown and shifts it by the Hijri adjustment. */
    object Companion_2 {
        fun adjust(date: CustomDate): CustomDate {
            date.setCalenderType(calType)
            val days = (adjustByUser + adjustByServer).toLong()
            return if (calType == CustomDate.HIJRI) date.adjustGregory(-days) else date.adjustHijri(days)
        }
    }

    var outDateStyle = OutDateStyle.END_OF_ROW
    var inDateStyle = InDateStyle.ALL_MONTHS
    var maxRowCount = 6
    var hasBoundaries = true

    private val dayViewResource: Int
    private val monthHeaderResource: Int
    private var config: MonthConfig? = null
    private var months: List<CalendarMonth> = emptyList()
    private var dayBinder: DayBinder<ViewContainer>? = null
    private var monthHeaderBinder: MonthHeaderFooterBinder<ViewContainer>? = null
    private var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    private var reportedMonth: String? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
        calType = Preferences(context).calenderType
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = MonthAdapter()
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = reportMonth()
        })
    }

    /** Lays out the months from startMonth to endMonth; weekendDays are marked and end each week. */
    fun setup(startMonth: CustomDate, endMonth: CustomDate, weekendDays: List<DayOfWeek>) {
        val preferences = Preferences(context)
        adjustByUser = preferences.hijriAdjustByUser
        adjustByServer = preferences.hijriDateAdjustment
        UpdateMonthCoroutine(MonthConfig(outDateStyle, inDateStyle, maxRowCount, startMonth, endMonth, weekendDays, hasBoundaries, Job())) {}
    }

    /** Takes a new month configuration (built here or by unnamed.MonthUpdateCoroutine) and shows it. */
    @SuppressLint("NotifyDataSetChanged")
    fun UpdateMonthCoroutine(config: MonthConfig, onUpdate: () -> Unit) {
        this.config = config
        months = config.months
        adapter?.notifyDataSetChanged()
        reportMonth()
        onUpdate()
    }

    /** Rebuilds the months of the last setup, so a new calendar type or adjustment shows, and rebinds every cell. */
    fun notifyCalendarChanged() {
        config?.let { UpdateMonthCoroutine(MonthConfig(outDateStyle, inDateStyle, maxRowCount, it.startMonth, it.endMonth, it.daysOfWeek, hasBoundaries, Job())) {} }
    }

    fun changeCalenderType(type: Int) {
        calType = type
        Preferences(context).calenderType = type
        notifyCalendarChanged()
    }

    fun scrollToMonth(month: CustomDate) {
        val index = indexOfMonth(month)
        if (index >= 0) scrollToPosition(index)
    }

    fun smoothScrollToMonth(month: CustomDate) {
        val index = indexOfMonth(month)
        if (index >= 0) smoothScrollToPosition(index)
    }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    @SuppressLint("NotifyDataSetChanged")
    fun setDayBinder(binder: DayBinder<*>) {
        dayBinder = binder as DayBinder<ViewContainer>
        adapter?.notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMonthHeaderBinder(binder: MonthHeaderFooterBinder<*>) {
        monthHeaderBinder = binder as MonthHeaderFooterBinder<ViewContainer>
        adapter?.notifyDataSetChanged()
    }

    fun setMonthScrollListener(listener: (CalendarMonth) -> Unit) {
        monthScrollListener = listener
    }

    private fun monthKey(date: CustomDate): String =
        if (calType == CustomDate.HIJRI) date.getHijriFormattedDate("yyyyMM") else date.getGregoryFormattedDate("yyyyMM")

    private fun indexOfMonth(month: CustomDate): Int = months.indexOfFirst { monthKey(it.yearMonth) == monthKey(month) }

    /** Tells the scroll listener when another month comes into view. */
    private fun reportMonth() {
        val month = findFirstVisibleMonth() ?: return
        val key = "$calType:${monthKey(month.yearMonth)}"
        if (key != reportedMonth) {
            reportedMonth = key
            monthScrollListener?.invoke(month)
        }
    }

    private class MonthHolder(val root: LinearLayout, val header: View?, val weeks: LinearLayout) : ViewHolder(root) {
        var headerContainer: ViewContainer? = null
    }

    /**
     * Month pages are recycled, but each bind lays the weeks out with new day cells, so no cell
     * keeps the look another day gave it.
     */
    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            val root = LinearLayout(context)
            root.orientation = LinearLayout.VERTICAL
            root.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val header = if (monthHeaderResource != 0) LayoutInflater.from(context).inflate(monthHeaderResource, root, false) else null
            header?.let { root.addView(it) }
            val weeks = LinearLayout(context)
            weeks.orientation = LinearLayout.VERTICAL
            root.addView(weeks)
            return MonthHolder(root, header, weeks)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val headerBinder = monthHeaderBinder
            if (holder.header != null && headerBinder != null) {
                val container = holder.headerContainer ?: headerBinder.create(holder.header)
                holder.headerContainer = container
                headerBinder.bind(container, month)
            }
            holder.weeks.removeAllViews()
            val binder = dayBinder ?: return
            for (week in month.weekDays) {
                val row = LinearLayout(context)
                holder.weeks.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                for (day in week) {
                    val view = LayoutInflater.from(context).inflate(dayViewResource, row, false)
                    row.addView(view, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    binder.bind(binder.create(view), day)
                }
            }
        }
    }
}
