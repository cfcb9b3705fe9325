/*
 * Lists tasbih counters with one checkable button per item, showing "count/max" in the digits of
 * the app's current language, with the count wrapped at the maximum. The button whose item id
 * equals selectedId is checked. Tapping any button reports its position and item to onClick with
 * isResetAll set to true. updateDhikrList replaces the backing list in place and leaves the
 * refresh to the caller's callback.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.databinding.ItemTasbihBinding
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.AppUtils

class TasbihListAdapterV2(
    var isDarkTheme: Boolean,
    var selectedId: Int,
    private val items: MutableList<TasbihModel>,
    val onClick: (position: Int, item: TasbihModel, isResetAll: Boolean) -> Unit
) : RecyclerView.Adapter<TasbihListAdapterV2.ViewHolder>() {

    /**
     * The list is cleared and refilled in place with no notify call, so onUpdated has to trigger
     * the RecyclerView refresh before the new contents are shown.
     */
    fun updateDhikrList(dhikrs: List<TasbihModel>, onUpdated: () -> Unit) {
        items.clear()
        items.addAll(dhikrs)
        onUpdated()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemTasbihBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemTasbihBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TasbihModel) {
            val maxVal = item.max
            // The shown count restarts each round; for example, value 35 with max 33 displays
            // 2/33.
            val tasbihCount = (item.value % maxVal)
            binding.rbTasbih.text = item.title

            binding.tvTasbihCount.text = AppUtils.getDigitAsLanguage(
                AppUtils.getApplicationCurrentLanguage(itemView.context),
                tasbihCount.toString()
            ) + "/" + AppUtils.getDigitAsLanguage(
                AppUtils.getApplicationCurrentLanguage(itemView.context),
                maxVal.toString()
            )

            // Only the id is compared here, so a change to selectedId shows once the rows are
            // bound again.
            binding.rbTasbih.isChecked = item.id == selectedId

            binding.rbTasbih.setOnClickListener {
                onClick(
                    absoluteAdapterPosition,
                    item,
                    true
                )
            }
        }
    }
}
