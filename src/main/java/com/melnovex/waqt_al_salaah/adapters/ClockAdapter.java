/*
 * Shows a scrolling list of clock images in a RecyclerView. Glide loads each row's image from its
 * ClockModel into the holder's image view. The list is held by reference, so the caller must
 * notify the adapter after changing it.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.models.ClockModel;

import java.util.List;

import unnamed.ClockViewHolder;

public class ClockAdapter extends RecyclerView.Adapter<ClockViewHolder> {

    public final List<ClockModel> clocks;

    public ClockAdapter(List<ClockModel> clocks) {
        this.clocks = clocks;

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list and is not copied.
        return clocks.size();
    }

    @Override
    public void onBindViewHolder(ClockViewHolder holder, int position) {

        // Glide is tied to the row's context and loads whatever getImage returns. Because each
        // bind loads into the same view, a reused row shows the new image.
        Glide.with(holder.itemView.getContext())
                .load(clocks.get(position).getImage())
                .into(holder.imageView);

    }

    @NonNull
    @Override
    public ClockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The parent is passed with attachToRoot false so that RecyclerView, not the inflater,
        // attaches the row.
        View view = layoutInflater.inflate(R.layout.list_item_clock, parent, false);
        return new ClockViewHolder(view);
    }


}
