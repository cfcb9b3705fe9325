/*
 * Handles a tap on a nafl row's body. It passes the model captured at bind time to the adapter's
 * click listener, if one is set.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.view.View;

import com.melnovex.waqt_al_salaah.models.PrayerTimeRecyclerModel;

public final class NaflClickListener implements View.OnClickListener {
    public final NaflPrayerListAdapter adapter;
    public final PrayerTimeRecyclerModel model;

    public NaflClickListener(NaflPrayerListAdapter adapter, PrayerTimeRecyclerModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so a later setListener call also applies to rows
        // that are already bound.
        NaflPrayerListAdapter.AddOnLickListener listener = this.adapter.clickListener;
        if (listener != null) {
            // The boolean returned by the listener is ignored.
            listener.onCLick(this.model);
        }
    }
}
