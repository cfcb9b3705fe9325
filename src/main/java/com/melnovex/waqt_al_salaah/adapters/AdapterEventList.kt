/*
 * Shows a list of ModelEvents as RecyclerView rows, each with the event's name, its Hijri date and
 * its Gregorian day and month. onCreateViewHolder inflates the row binding and onBindViewHolder
 * fills it from mList. The row at position 0 gets the active card and text colours and every other
 * row the inactive ones. The Gregorian text colour also depends on isDarkTheme, which is fixed
 * when the adapter is built.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.LayoutUpcomingEventItemBinding
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.VariousTask.getColorFromAttr
import java.time.format.DateTimeFormatter

class AdapterEventList(val isDarkTheme :Boolean, val mList : List<ModelEvents>) : RecyclerView.Adapter<AdapterEventList.MyViewModel>() {
    /**
     * ViewHolder class
     * Binds layout with items in data list
     * @see MyViewModel
     */
    inner class MyViewModel(val binding: LayoutUpcomingEventItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This method returns size of data list for recyclerView
     */
    override fun getItemCount(): Int = mList.size

    /**
     * Updates values in textView inside List View
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewModel, position: Int) {
        val events = mList[position]
        val cardHighlighter = holder.binding.cardGregoryDate
        val activeColor = cardHighlighter.context.getColorFromAttr(R.attr.colorPrimary)
        val inactiveColor = cardHighlighter.context.getColorFromAttr(R.attr.colorPrimaryRevert)
        // Both branches set a colour because a recycled holder keeps the colour of the row it last
        // showed.
        if(position == 0){
            cardHighlighter.setCardBackgroundColor(activeColor)
        }else{
            cardHighlighter.setCardBackgroundColor(inactiveColor)
        }
        holder.binding.tvEventName.setText(events.eventNameRes)
        // The Hijri date is formatted as day, "--", year; the "--" is replaced by the month name
        // from AppUtils, and the whole string then goes through getDigitAsLanguageV2.
        holder.binding.tvHijriDate.text = AppUtils.getDigitAsLanguageV2(holder.binding.root.context,"${events.eventDate.getHijriFormattedDate("dd -- yyyy").replace("--", AppUtils.getArabicMonthNameV2(holder.binding.root.context, events.eventDate.monthOfYear, events.eventDate.monthName))}")
        val tvGregorian = holder.binding.tvGregoryDateMonth
        // In dark theme the first row uses up_coming_active_dark and the others the theme's
        // colorPrimary. In light theme both colours are fixed resources.
        if(isDarkTheme){
            if(position == 0){
                tvGregorian.setTextColor(ContextCompat.getColor(holder.binding.root.context.applicationContext, R.color.up_coming_active_dark))
            }else{
                tvGregorian.setTextColor(tvGregorian.context.getColorFromAttr(R.attr.colorPrimary))
            }
        }else{
            if(position == 0){
                tvGregorian.setTextColor(ContextCompat.getColor(holder.binding.root.context.applicationContext, R.color.up_coming_active_white))
            }else{
                tvGregorian.setTextColor(ContextCompat.getColor(holder.binding.root.context.applicationContext, R.color.up_coming_inactive_white))
            }
        }
        // Pattern "dd MMM" gives, for example, "05 Mar" for 5 March, with the month abbreviation
        // in the default locale.
        tvGregorian.text = AppUtils.getDigitAsLanguageV2(tvGregorian.context, events.eventDate.gregory.format(DateTimeFormatter.ofPattern("dd MMM")))
        Log.d("isDarkTheme", "$isDarkTheme")
    }

    /**
     * This method Inflates the view with defined layout (upcoming event item in this case)
     * @see LayoutUpcomingEventItemBinding
     */
    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyViewModel {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false so RecyclerView attaches the row itself, while parent still
        // supplies its layout params.
        val binding =
            LayoutUpcomingEventItemBinding.inflate(inflater, parent, false)

        return MyViewModel(binding)
    }

}
