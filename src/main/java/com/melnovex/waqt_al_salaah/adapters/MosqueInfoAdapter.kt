/*
 * Shows place results as rows with name, vicinity and distance in metres, and passes taps to
 * onClick. Each bind also sets the row background from the stored "selected_theme" value. A value
 * of 1 uses the dark card colour, 2 the white one, and any other value follows the system night
 * mode.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.res.Configuration
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.models.places_model.Results
import com.melnovex.waqt_al_salaah.utils.CUrl
import com.melnovex.waqt_al_salaah.utils.PersistData

/**
 * onClick receives the tapped result, the distance its row shows and the row index.
 */
class MosqueInfoAdapter(
    private val items: List<Results>,
    val onClick: (location: Results, type: String, index: Int) -> Unit,
    val presentLocation: Location?
) : RecyclerView.Adapter<MosqueInfoAdapter.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: Results) {
            tvName.text = item.name
            tvDescription.text = item.vicinity
            // distanceFromOrigin is printed as it is with an "m " suffix, so 250 becomes "250m ".
            // The trailing space stays in the string sent to onClick.
            tvDistance.text = item.distanceFromOrigin.toString() + "m "

            itemView.setOnClickListener {
                // The distance goes on to the selected marker's snippet.
                onClick(item, tvDistance.text.toString(), bindingAdapterPosition)
            }

            when (PersistData.getIntegerData(itemView.context, "selected_theme")) {
                1 -> {
                    itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.bg_toolbar_card_dark_mode))
                }
                2 -> {
                    itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.card_color_white))
                }
                else -> {
                    // For any other theme value, the app-wide default night mode is set to follow
                    // the system. The background is then chosen from the current configuration's
                    // night bits.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

                    // If the night bits are UI_MODE_NIGHT_UNDEFINED, neither branch runs and the
                    // row keeps the background it already had, which for a recycled row is the
                    // previous row's.
                    when (itemView.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                        Configuration.UI_MODE_NIGHT_YES -> {
                            itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.bg_toolbar_card_dark_mode))
                        }
                        Configuration.UI_MODE_NIGHT_NO -> {
                            itemView.setBackgroundColor(itemView.context.resources.getColor(R.color.card_color_white))
                        }
                    }
                }
            }

        }

        /**
         * These are initialised in the constructor, before RecyclerView can call bind.
         */
        val itemImage: ImageView = itemView.findViewById(R.id.ivItem)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvDescription: TextView = itemView.findViewById(R.id.tvDescription)
        val tvDistance: TextView = itemView.findViewById(R.id.tvDistance)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_mosque, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
