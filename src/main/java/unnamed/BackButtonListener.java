/*
 * Click listener that opens the fragment's set-notification dialog; kind is stored but onClick
 * never reads it.
 */
package unnamed;

import android.view.View;

import com.melnovex.waqt_al_salaah.fragments.SehriIftarTimeFragment;

/**
 * Opens SehriIftarTimeFragment's Sehri/Iftar alarm dialog.
 */
public final class BackButtonListener implements View.OnClickListener {
    public final int kind;
    public final SehriIftarTimeFragment fragment;

    public BackButtonListener(int kind, SehriIftarTimeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // requireActivity throws when the fragment is not attached to an activity.
        fragment.showSetNotificationDialog(fragment.requireActivity());
    }
}
