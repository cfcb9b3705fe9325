/*
 * Each checkbox is compared with its state when the dialog opened, and the view model's
 * set-or-remove call is made only for a box that differs, with the hour and minute of today's
 * Imsak or Maghrib time. Both boxes' states are then stored in PersistData. The dialog is
 * dismissed in every case, also when prayerData is still null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.fragments.SehriIftarTimeFragment;
import com.melnovex.waqt_al_salaah.utils.PersistData;

/**
 * Confirms the Sehri/Iftar alarm dialog: sets or removes the alarm (ids 101 Sehri at Imsak, 102
 * Iftar at Maghrib, today's times) for each box that changed, and keeps the boxes' states.
 */
public final class SetNotificationClickListener implements View.OnClickListener {
    public final SehriIftarTimeFragment fragment;
    public final AppCompatCheckBox cbSehri;
    public final AppCompatCheckBox cbIftar;
    /**
     * State of each box when the dialog opened; a box still in that state is left alone, so
     * confirming without a change sets and removes nothing.
     */
    public final boolean wasSehriSet;
    public final boolean wasIftarSet;
    public final Dialog dialog;

    public SetNotificationClickListener(SehriIftarTimeFragment fragment, AppCompatCheckBox cbSehri, AppCompatCheckBox cbIftar,
                                        boolean wasSehriSet, boolean wasIftarSet, Dialog dialog) {
        this.fragment = fragment;
        this.cbSehri = cbSehri;
        this.cbIftar = cbIftar;
        this.wasSehriSet = wasSehriSet;
        this.wasIftarSet = wasIftarSet;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.requireContext();
        // Today's times are known once the month has loaded; until then nothing changes.
        if (fragment.prayerData != null) {
            // Example: unchecked at opening and checked now gives true != false, so the Sehri
            // alarm is set with the last argument true; checked at opening and still checked makes
            // no call.
            if (cbSehri.isChecked() != wasSehriSet) {
                int[] time = hourMinute(fragment.prayerData.getTimings().getImsak());
                fragment.viewModel.sehriAlarmSetOrRemove(context, 101, context.getString(R.string.sehri), time[0], time[1], cbSehri.isChecked());
            }
            if (cbIftar.isChecked() != wasIftarSet) {
                int[] time = hourMinute(fragment.prayerData.getTimings().getMaghrib());
                fragment.viewModel.getAlarms();
                fragment.viewModel.iftarAlarmSetOrRemove(context, 102, context.getString(R.string.iftar), time[0], time[1], cbIftar.isChecked());
            }
            // Both flags are written even when neither box changed, but only inside the prayerData
            // check, so with no data the stored flags keep their old values.
            PersistData.setBooleanData(context, "is_suhoor_alarm_set", cbSehri.isChecked());
            PersistData.setBooleanData(context, "is_iftar_alarm_set", cbIftar.isChecked());
        }
        dialog.dismiss();
    }

    /** "05:12" or "05:12 (+06)" as {5, 12}. */
    private static int[] hourMinute(String time) {
        // Example: "18:04 (+06)" becomes "18:04" at the space, then {18, 4} at the colon, since
        // parseInt reads "04" as decimal 4; a time without a colon makes parts[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] parts = time.split(" ")[0].split(":");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
    }
}
