/*
 * Commits the clock picker's choice when a picker item is tapped. It saves the fragment's
 * clockPosition under "selected_clock_position" and has the fragment rebuild its clock face. It
 * then closes the picker dialog. The saved value is the centred item tracked by
 * ClockChangedListener, not the tapped position argument.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnovex.waqt_al_salaah.models.ClockModel;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.widgets.RecyclerItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public final class ClockItemClickListener implements RecyclerItemClickSupport.OnItemClickListener {

    public final ClockSelectionClickListener outer;
    public final List<ClockModel> clocks;
    public final Dialog dialog;

    @Override
    public final void onItemClicked(RecyclerView recyclerView, int position, View v) {
        Log.d("WaqtAlSalaah", "Clicked Clock Position: " + this.outer.fragment.clockPosition
                + ",, CLock Name: " + this.clocks.get(this.outer.fragment.clockPosition).getName());
        // Saving has to come before setupClock, because setupClock reads the face index back from
        // PersistData and not from the fragment field.
        PersistData.setIntData(this.outer.context, "selected_clock_position", this.outer.fragment.clockPosition);
        this.outer.fragment.setupClock(this.outer.context);
        // Closing the dialog last leaves the new face already applied when the home screen shows
        // again.
        this.dialog.dismiss();
    }

    public ClockItemClickListener(ClockSelectionClickListener outer, ArrayList<ClockModel> clocks, Dialog dialog) {
        this.outer = outer;
        this.clocks = clocks;
        this.dialog = dialog;
    }

}
