/*
 * Displays a list of TasbihModel entries as themed cards in a RecyclerView. onCreateViewHolder
 * inflates item_tasbih_list, and onBindViewHolder passes the item at each position to
 * ViewHolder.bind. bind colours the card from isDarkTheme, fills in the title and target count,
 * and attaches click listener objects to the edit icon and to the whole row. Each listener is
 * given the adapter, the holder and the item.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import unnamed.TasbihEditClickListener
import unnamed.TasbihItemClickListener

class TasbihListAdapter(
    var isDarkTheme: Boolean,
    var mContext: Context,
    private val items: List<TasbihModel>,
    var isUsingForRemove: Boolean,
    val onClick: (position: Int, tasbihModel: TasbihModel, isEdit: Boolean) -> Unit,
) : RecyclerView.Adapter<TasbihListAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val initialValue = 0

        val nameText: MaterialTextView = itemView.findViewById(R.id.tvTasbihName)
        val targetText: MaterialTextView = itemView.findViewById(R.id.tvTasbihTarget)
        val editIcon: ImageView = itemView.findViewById(R.id.ivEdit)
        val cardView: MaterialCardView = itemView.findViewById(R.id.cvLayTasbih)

        fun bind(item: TasbihModel) {

            // Both branches set every colour on each bind, because a recycled holder would
            // otherwise keep the colours of the row it showed before. isDarkTheme is read at bind
            // time, so changing it only affects rows bound afterwards.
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
            nameText.text = item.title
            // Shows the item's max value; for example, a max of 33 is displayed as "Count: 33".
            targetText.text = "Count: ${item.max}"
            // New listeners are created on every bind and replace the ones set for the holder's
            // previous item, so a click always refers to the item bound last.
            editIcon.setOnClickListener (TasbihEditClickListener(this@TasbihListAdapter,this,item))
            itemView.setOnClickListener(TasbihItemClickListener(this@TasbihListAdapter,this,item))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexing throws if position is not below items.size, so positions must stay within the
        // range reported by getItemCount.
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false so that RecyclerView can add the view itself, while the parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tasbih_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = items.size
}
