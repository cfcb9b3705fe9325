/*
 * Toggles the expanded state of one FAQ row when its header is tapped, then makes the adapter
 * redraw every row.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.view.View;

public final class FaqExpandClickListener implements View.OnClickListener {
    public final FaqListRecyclerAdapter adapter;
    public final int position;

    public FaqExpandClickListener(FaqListRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // This flips the flag on the model, not on the view, so the next bind shows or hides the
        // answer from it.
        this.adapter.packageModelList.get(position).setExpanded(!this.adapter.packageModelList.get(position).isExpanded());
        // A full refresh rebinds every row. Each row then gets a fresh listener, and the arrow and
        // the answer visibility follow the new flag.
        this.adapter.notifyDataSetChanged();
    }
}
