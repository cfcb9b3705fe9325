/*
 * Lists prayer times with a name, a formatted time and a bell icon that shows whether an alarm is
 * set. Row taps are reported through onClick with the item and position. onCreateViewHolder
 * ignores viewType and always builds a MyVH, which bind fills from data.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.ListItemPrayerListBinding
import com.melnovex.waqt_al_salaah.models.PrayerTimeRecyclerModel
import com.melnovex.waqt_al_salaah.utils.AppUtils

class PrayerTimesAdapter(
    private val context: Context,
    var data: ArrayList<PrayerTimeRecyclerModel>,
    private val onClick: (unit: PrayerTimeRecyclerModel, Position:Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class MyVH(val binding: ListItemPrayerListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PrayerTimeRecyclerModel) {
                binding.tvName.text = item.name
                // AppUtils.formatedTime converts item.time first, and getTimeWithAmPm then formats
                // the result for display with context.
                binding.tvTime.text =
                    AppUtils.getTimeWithAmPm(context, AppUtils.formatedTime(item.time))
                if (item.isAlarmSet) {
                    binding.ibPrayerNotification.setImageResource(R.drawable.ic_notification_bell)
                } else {
                    binding.ibPrayerNotification.setImageResource(R.drawable.ic_disable_notification_bell)
                }

                // The last row hides its separator and every other row shows it. The visibility is
                // set in both branches because holders are reused.
                if (data.size > 0 && position == data.size - 1) {
                    binding.viewLineSeparator.visibility = View.GONE
                } else {
                    binding.viewLineSeparator.visibility = View.VISIBLE
                }

                itemView.setOnClickListener {
                    // position is read when the row is tapped, so it indexes data with the
                    // holder's position at that moment.
                    onClick(data[position], position)
                }
        }
    }

    /**
     * Returning the position gives every row its own view type, so six rows give types 0 to 5. A
     * holder is then reused only for its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only MyVH holders are bound, and any other holder is left as it is.
        when (holder) {
            is MyVH -> {
                val item = data[position]
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ListItemPrayerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyVH(binding)
    }

}
