/*
 * Shows a timetable of daily Sehri and Iftar times built from a list of prayer-data days, followed
 * by one footer row that displays the data source and reports clicks. getItemViewType returns the
 * position itself, so onCreateViewHolder picks the footer layout when the type equals items.size
 * and the timetable row layout otherwise. During binding, each row compares its readable date with
 * today's date in "dd MMM yyyy" form. The matching row gets a highlighted background, and its
 * adapter position is recorded in highlightedPos for callers to read.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.google.android.material.textview.MaterialTextView

class SuhootIftarListAdapter(
    var dataSource: String,
    var isDarkTheme: Boolean,
    var mContext: Context,
    private val items: List<Data>,
    val onClick: (position: Int) -> Unit
) : RecyclerView.Adapter<SuhootIftarListAdapter.ViewHolder>() {
    /**
     * Computed once when the adapter is built, so a list kept open past midnight still highlights
     * the earlier day; the format has to match Data.date.readable for the equality in bind to
     * succeed.
     */
    private val todayDate = VariousTask.getDateToday("dd MMM yyyy")

    /**
     * Stays 0 until a row dated today is bound and changes only then, so it reflects that binding
     * rather than a scan of items.
     */
    var highlightedPos = 0
        private set

    // One extra footer row showing the data source
    private val extraItemCount = 1

    /**
     * For example, 30 days give 31 rows, and the last row is the source footer.
     */
    override fun getItemCount(): Int {
        return items.size + extraItemCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e("SuhootIftar", "position " + position)
        // Positions 0 to items.size - 1 index into items, and position items.size is the footer,
        // so items is never read out of range.
        if (position == items.size && extraItemCount > 0) holder.emptyView(dataSource)
        else holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.e("SuhootIftar", "viewType " + viewType)
        // Every position is its own view type, so pooled holders are never shared between rows and
        // the footer layout never receives a timetable binding.
        if (viewType == items.size && extraItemCount > 0) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_sehri_iftar_empty, parent, false)
            return ViewHolder(view)
        } else {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_sehri_iftar_list, parent, false)

            return ViewHolder(view)
        }
    }

    // The view type is the position itself, so the footer row can be recognised in onCreateViewHolder
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rowLayout = itemView.findViewById<LinearLayout>(R.id.llSehriIftarlistItem)
        private val serialText = itemView.findViewById<TextView>(R.id.tvSerial)
        private val dateText = itemView.findViewById<TextView>(R.id.tvDate)
        private val sehriText = itemView.findViewById<TextView>(R.id.tvSehri)
        private val iftarText = itemView.findViewById<TextView>(R.id.tvIftar)

        private val divider = itemView.findViewById<View>(R.id.viewDivider)

        /**
         * Fills one timetable row with the hijri day number, the localized date with its weekday
         * on a second line, and the two times.
         */
        fun bind(item: Data) {
            val separator = "     "
            serialText.text = separator + AppUtils.getDigitAsLanguage(
                AppUtils.getApplicationCurrentLanguage(mContext),
                item.date.hijri.day
            )

            dateText.text = AppUtils.getDateAsLanguage(
                mContext,
                AppUtils.getApplicationCurrentLanguage(mContext),
                item.date.readable
            ) +
                    "\n" +
                    AppUtils.getWeekDayLocal(mContext, item.date.gregorian.weekday.en)

            // Only the text before the first space of each timing is kept and then formatted, so
            // any suffix after the time is dropped.
            sehriText.text = AppUtils.getTimeWithAmPm(mContext, AppUtils.formatedTime(item.timings.imsak.split(" ")[0]))
            iftarText.text = AppUtils.getTimeWithAmPm(mContext, AppUtils.formatedTime(item.timings.maghrib.split(" ")[0]))

            // Both branches set the background and the divider explicitly, so a rebound row never
            // keeps a stale highlight.
            if (todayDate == item.date.readable) {
                rowLayout.setBackgroundResource(R.drawable.bg_shr_iftar_today)
                divider.visibility = View.GONE
                highlightedPos = this.absoluteAdapterPosition
                Log.e("autoScrollAdapter", "highlightedPos- " + highlightedPos)
            } else {
                rowLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                divider.visibility = View.VISIBLE
            }
        }

        /**
         * Footer binding shows dataUrl and reports a click as position items.size, which callers
         * can tell apart from every timetable row index.
         */
        fun emptyView(dataUrl: String) {
            val view = itemView.findViewById<MaterialTextView>(R.id.tvOpenAladhan)
            view.text = dataUrl
            view.setOnClickListener {
                onClick(items.size)
            }
        }
    }
}
