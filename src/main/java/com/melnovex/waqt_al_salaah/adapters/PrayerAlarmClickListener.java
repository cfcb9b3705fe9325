/*
 * Handles a tap on a prayer row's alarm button. It logs the captured position, then passes the
 * model and position captured at bind time to the adapter's click listener, if one is set.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.util.Log;
import android.view.View;

import com.melnovex.waqt_al_salaah.models.PrayerTimeRecyclerModel;

public final class PrayerAlarmClickListener implements View.OnClickListener {
    public final PrayerListAdapter adapter;
    public final int position;
    public final PrayerTimeRecyclerModel model;

    public PrayerAlarmClickListener(PrayerListAdapter adapter, int position, PrayerTimeRecyclerModel model) {
        this.adapter = adapter;
        this.position = position;
        this.model = model;
    }

    @Override
    public final void onClick(View v) {
        Log.d("ibPrayerNotification", "ibPrayerNotification clicked " + position);
        // The listener is read at click time, so setting or clearing it on the adapter also
        // affects rows that are already bound.
        PrayerListAdapter.AddOnLickListener listener = this.adapter.clickListener;
        if (listener != null) {
            // Both values come from the last bind of this row. Removing an item rebinds the
            // following rows so that their positions stay current.
            listener.onCLick(this.model,position);
        }
    }
}
