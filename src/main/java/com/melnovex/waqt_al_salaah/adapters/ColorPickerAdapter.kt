/*
 * Lists colour swatches from items, marks the one whose code equals storedColorCode, and reports
 * taps through onClick with the item and its adapter position. Each bind tints both image views
 * with the item's colour. It then either shows the selected layout and records the holder in
 * selectedHolder, or resets the row to a plain swatch through updateView. A tap changes no marking
 * inside this adapter, but updateView and selectedHolder are public and can move it.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.models.ColorPicker

class ColorPickerAdapter(
    private val storedColorCode: String,
    mContext: Context,
    private val items: List<ColorPicker>,
    val onClick: (colorPicker: ColorPicker, position: Int) -> Unit
) :
    RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPickView: ImageView = itemView.findViewById(R.id.ivPickView)
        private val ivPickedView: ImageView = itemView.findViewById(R.id.ivPickedView)
        val laySelectedColor: ConstraintLayout = itemView.findViewById(R.id.laySelectedColor)
        fun bind(item: ColorPicker) {
            // Color.parseColor throws IllegalArgumentException when colorCode is not a form it
            // accepts, such as "#RRGGBB" or "#AARRGGBB".
            val colorStateList = ColorStateList.valueOf(Color.parseColor(item.colorCode))
            ImageViewCompat.setImageTintList(ivPickView, colorStateList)
            val colorStateList2 = ColorStateList.valueOf(Color.parseColor(item.colorCode))
            ImageViewCompat.setImageTintList(ivPickedView, colorStateList2)
            if (storedColorCode == item.colorCode) {
                laySelectedColor.visibility = View.VISIBLE
                ivPickView.visibility = View.GONE
                selectedHolder = this
            } else {
                updateView(this, false)
                // A recycled holder that now shows another colour is dropped from selectedHolder,
                // so it no longer points at a row that isn't the stored colour.
                if (selectedHolder == this) selectedHolder = null
            }
            itemView.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so it follows moves made after
                // binding. It is RecyclerView.NO_POSITION (-1) while the row is being removed.
                onClick(item, bindingAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_color_picker, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    /**
     * Holder last bound with the stored colour, or null; bind sets and clears it.
     */
    var selectedHolder: ViewHolder? = null

    /** Shows the row as the chosen swatch, or as a plain one. */
    fun updateView(holder: ViewHolder, selected: Boolean) {
        holder.laySelectedColor.visibility = if (selected) View.VISIBLE else View.GONE
        holder.ivPickView.visibility = if (selected) View.GONE else View.VISIBLE
    }

}
