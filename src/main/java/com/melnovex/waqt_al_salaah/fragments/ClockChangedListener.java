/*
 * Keeps the fragment's clockPosition in step with the item centred in the clock picker. Each time
 * the centred item changes, the endless adapter position is mapped back to an index into the
 * clocks list. That index is stored on the fragment through the outer listener and logged with the
 * clock's name, and ClockItemClickListener reads it later when saving the choice.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.models.ClockModel;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ClockChangedListener implements DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder> {

    public final ClockSelectionClickListener outer;

    public final InfiniteScrollAdapter adapter;

    public final List<ClockModel> clocks;

    @Override
    public final void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        // getRealPosition folds the wrapped adapter position back onto the five-item list, so the
        // stored value indexes clocks directly.
        this.outer.fragment.clockPosition = this.adapter.getRealPosition(adapterPosition);
        Log.d("WaqtAlSalaah", "Clock Position: " + this.outer.fragment.clockPosition
                + ",, CLock Name: " + this.clocks.get(this.outer.fragment.clockPosition).getName());
    }

    public ClockChangedListener(ClockSelectionClickListener outer, InfiniteScrollAdapter adapter, ArrayList<ClockModel> clocks) {
        this.outer = outer;
        this.adapter = adapter;
        this.clocks = clocks;
    }
}
