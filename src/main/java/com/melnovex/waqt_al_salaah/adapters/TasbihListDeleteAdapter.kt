/*
 * Shows TasbihModel entries as selectable cards and tracks the selection as item ids in
 * selectedIds. Each bind themes the card, then checks selectedIds to choose between the checked
 * and outline icons and to set or clear the card stroke. A row's look therefore matches whatever
 * selectedIds holds at the moment it is bound. Row clicks go to a TasbihDeleteClickListener, which
 * is given the adapter, the item and the holder. getSeletedTasbih turns the current ids back into
 * models.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.VariousTask.getColorFromAttr
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import unnamed.TasbihDeleteClickListener

class TasbihListDeleteAdapter(
    var isDarkTheme: Boolean,
    var mContext: Context,
    private val items: List<TasbihModel>,
    var isUsingForRemove: Boolean,
    val onSelectedEvent: (isSelectedItems: Boolean) -> Unit,

    ) : RecyclerView.Adapter<TasbihListDeleteAdapter.ViewHolder>() {

    /**
     * This is a plain list, so adding the same id twice keeps both entries. Matching is by id, so
     * any items that share an id are selected together.
     */
    val selectedIds = ArrayList<Int>()
    /**
     * The result follows the order of items, not the order of selection. For example, items with
     * ids 1, 2 and 3 and selectedIds [3, 1] return the items with ids 1 and 3, in that order.
     */
    fun getSeletedTasbih(): List<TasbihModel> {
        val selectedList = items.filter { it.id in selectedIds }
        return selectedList
    }
    /**
     * Resolved once from the context's theme when the adapter is built, so a later theme change
     * does not update it.
     */
    val strokeColor = mContext.getColorFromAttr(R.attr.colorPrimary)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val initialValue = 0

        val nameText: MaterialTextView = itemView.findViewById(R.id.tvTasbihName)
        val targetText: MaterialTextView = itemView.findViewById(R.id.tvTasbihTarget)
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvLayDelete)
        val checkIcon: ImageView = itemView.findViewById(R.id.ivChecked)

        fun bind(item: TasbihModel) {
            if (isDarkTheme) {
                val offWhite = ContextCompat.getColor(mContext, R.color.not_pure_white_color)  // Off-white text
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_toolbar_card_dark_mode))
                nameText.setTextColor(offWhite)
                targetText.setTextColor(offWhite)
            } else {
                val notPureBlack = ContextCompat.getColor(mContext, R.color.not_pure_black_color)  // Off-black color
                cardView.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                nameText.setTextColor(notPureBlack)
                targetText.setTextColor(notPureBlack)
            }
            // Visibility is only changed when isUsingForRemove is true; otherwise the icon keeps
            // whatever visibility the view already has.
            if (isUsingForRemove) checkIcon.isVisible = true
            nameText.text = item.title
            targetText.text = "Count: ${item.max}"
            itemView.setOnClickListener (TasbihDeleteClickListener(this@TasbihListDeleteAdapter,item,this))
            // Both branches set the icon and the stroke, because a recycled holder may still show
            // another item's selection. A stroke colour of 0 is fully transparent, so the border
            // disappears.
            if (selectedIds.contains(item.id)) {
                checkIcon.setImageResource(R.drawable.ic_checked)
                cardView.strokeColor=strokeColor
            } else {
                checkIcon.setImageResource(R.drawable.ic_check_outline) // Default image
                cardView.strokeColor=0
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing throws if position is not below items.size, so positions must stay within the
        // range reported by getItemCount.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so that RecyclerView can attach the view itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tasbih_list_delete, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size
}
