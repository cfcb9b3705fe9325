/*
 * Handles a tap on a nafl row's alarm button. It passes the adapter's current model at the
 * captured position to the alarm listener, if one is set.
 */
package com.melnovex.waqt_al_salaah.adapters;

import android.view.View;

public final class NaflAlarmClickListener implements View.OnClickListener {
    public final NaflPrayerListAdapter adapter;
    public final int position;

    public NaflAlarmClickListener(NaflPrayerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NaflPrayerListAdapter.AddOnAlarmListener listener = this.adapter.alarmListener;
        if (listener != null) {
            // The model is read from the list at click time, not at bind time, so the captured
            // position must still match the row.
            listener.onCLick(adapter.data.get(position));
        }
    }
}
