/*
 * Opens a full-screen, untitled, cancelable dialog that lets the user pick one of five analog
 * clock faces from a horizontally scrolling, endlessly wrapping carousel. The dialog's close
 * button, top area and bottom area each dismiss it. ClockChangedListener records the centred face
 * on the fragment, and ClockItemClickListener persists that face and refreshes the fragment's
 * clock. The fragment reference is shared by both listeners through the outer field, so they read
 * and write the same clockPosition.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.adapters.ClockAdapter;
import com.melnovex.waqt_al_salaah.models.ClockModel;
import com.melnovex.waqt_al_salaah.widgets.RecyclerItemClickSupport;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;

public final class ClockSelectionClickListener implements View.OnClickListener {

    public final HomeFragmentV2 fragment;
    public final Context context;

    public ClockSelectionClickListener(HomeFragmentV2 fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        Log.d("WaqtAlSalaah", "analogClock clicked");
        // A new dialog and a new list of clock models are built on every click; nothing is reused
        // between openings.
        Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_clock);
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own background and the outer tap
        // areas show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        ((AppCompatImageButton) dialog.findViewById(R.id.btnExitClockSelection))
                .setOnClickListener(new DialogDismissListener(dialog));
        ((RelativeLayout) dialog.findViewById(R.id.rvTop))
                .setOnClickListener(new TopAreaClickListener(dialog));
        ((RelativeLayout) dialog.findViewById(R.id.rvBottom))
                .setOnClickListener(new BottomAreaClickListener(dialog));
        DiscreteScrollView scrollView = (DiscreteScrollView) dialog.findViewById(R.id.clock_picker);
        // List order fixes the saved index. Index 0 is watch_face_full1, and so on up to index 4,
        // which matches cases 0 to 4 in setupClock. The ClockModel ids 1 to 5 are not what gets
        // persisted.
        ArrayList<ClockModel> clocks = new ArrayList<>();
        clocks.add(new ClockModel(1, "Clock1", "0", R.drawable.watch_face_full1));
        clocks.add(new ClockModel(2, "Clock2", "0", R.drawable.watch_face_full2));
        clocks.add(new ClockModel(3, "Clock3", "0", R.drawable.watch_face_full3));
        clocks.add(new ClockModel(4, "Clock4", "0", R.drawable.watch_face_full4));
        clocks.add(new ClockModel(5, "Clock5", "0", R.drawable.watch_face_full5));
        // Wrapping makes the carousel scroll without end, so adapter positions run past the list
        // size and have to be mapped back with getRealPosition.
        InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(new ClockAdapter(clocks));
        scrollView.setOrientation(DSVOrientation.HORIZONTAL);
        scrollView.addOnItemChangedListener(new ClockChangedListener(this, infiniteAdapter, clocks));
        // The same dialog instance goes to the item-click listener, so tapping a face both saves
        // it and closes the picker.
        RecyclerItemClickSupport.addTo(scrollView).setOnItemClickListener(new ClockItemClickListener(this, clocks, dialog));
        scrollView.setAdapter(infiniteAdapter);
        scrollView.setItemTransitionTimeMillis(300);
        // Faces away from the centre shrink to 80% size. This sets off the one that will be saved
        // on tap.
        scrollView.setItemTransformer((new ScaleTransformer.Builder()).setMinScale(0.8F).build());
        dialog.show();
    }

}
