/*
 * Supplies a fixed list of five user-guide rows, each inflated from item_user_guide. Each holder
 * looks up title, inner-title and video-thumbnail views. bind receives a constant string and sets
 * nothing on those views, so every row shows the layout's own content.
 */
package com.melnovex.waqt_al_salaah.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.google.android.material.textview.MaterialTextView

class UserGuideListAdapter(
    var isDarkTheme: Boolean,
    var mContext: Context,
    private val onClick: (position: Int, item: TasbihModel, isResetAll: Boolean) -> Unit
) : RecyclerView.Adapter<UserGuideListAdapter.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind("Dummy")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_user_guide, parent, false)

        return ViewHolder(view)
    }

    /**
     * The count does not depend on any data, so the five rows differ only in their position.
     */
    override fun getItemCount(): Int {
        return 5
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once when the holder is created rather than on each bind.
         */
        private val tvTitle: MaterialTextView = itemView.findViewById(R.id.tvGuideTitle)
        private val tvInnerTitle: MaterialTextView = itemView.findViewById(R.id.tvGuideTitleInner)
        private val ivVideoThumbnail: ImageView = itemView.findViewById(R.id.ivPlayVideo)

        fun bind(item: String) {
        }
    }
}
