/*
 * Builds a bottom sheet that lists the stored dhikrs from TasbihViewModel.dhikrs. A tap on a row
 * publishes that dhikr through TasbihFragmentV2.selectedTasbihModel and closes the sheet. The edit
 * path chains two CustomDialog prompts, first the title and then the target count. It writes
 * through the view model only when both are confirmed, the title is non-empty and the count is
 * positive. The list observer lives only as long as the sheet: it is added when the sheet is built
 * and removed when the sheet is dismissed.
 */
package com.melnovex.waqt_al_salaah.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.TasbihListAdapter
import com.melnovex.waqt_al_salaah.databinding.FragmentTasbihListBottomSheetBinding
import com.melnovex.waqt_al_salaah.fragments.TasbihFragmentV2
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.viewmodels.TasbihViewModel

object CustomBottomSheet {

    /**
     * The stored dhikrs in a bottom sheet: a tap on a row shows that dhikr on the counter, the edit
     * icon renames it and sets its target.
     */
    fun bottomSheetTasbihFolderList(activity: Activity, inflater: LayoutInflater): BottomSheetDialog {
        val sheet = BottomSheetDialog(activity)
        val binding = FragmentTasbihListBottomSheetBinding.inflate(inflater)
        binding.btnApply.visibility = View.GONE
        // The view model is scoped to the activity, so the sheet shares the activity's instance
        // and its LiveData. The cast throws if the activity is not a FragmentActivity.
        val viewModel = ViewModelProvider(activity as FragmentActivity)[TasbihViewModel::class.java]
        val dialog = CustomDialog(activity)
        // The adapter's first flag is true for stored theme 1 and false for theme 2. For any other
        // value it follows VariousTask.isSystemDarkTheme.
        val theme = PersistData.getIntegerData(activity, "selected_theme")
        // The adapter holds this same list object, so the observer refills it in place instead of
        // replacing it.
        val dhikrs = ArrayList<TasbihModel>()
        val adapter = TasbihListAdapter(
            theme == 1 || (theme != 2 && VariousTask.isSystemDarkTheme(activity)), activity, dhikrs, false
        ) { _, tasbih, isEdit ->
            if (!isEdit) {
                TasbihFragmentV2.selectedTasbihModel.value = tasbih
                sheet.dismiss()
            } else dialog.showCustomDialog(false, activity.getString(R.string.edit_tasbih), tasbih.title) { ok, title ->
                if (ok && title.isNotEmpty()) dialog.showCustomDialogForTasbihMaxCount(
                    R.attr.colorPrimary, false, activity.getString(R.string.count), tasbih.max.toString()
                ) { updated, max ->
                    if (updated && max > 0) {
                        tasbih.title = title
                        tasbih.max = max
                        viewModel.updateDhikr(tasbih)
                        // The counter is republished only when the edited dhikr is the one it
                        // currently shows, so editing another row leaves the counter as it is.
                        if (TasbihFragmentV2.selectedTasbihModel.value?.id == tasbih.id) {
                            TasbihFragmentV2.selectedTasbihModel.value = tasbih
                        }
                    }
                }
            }
        }
        binding.rvTasbih.layoutManager = LinearLayoutManager(activity)
        binding.rvTasbih.adapter = adapter
        val observer = Observer<List<TasbihModel>> {
            dhikrs.clear()
            dhikrs.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.dhikrs.observe(activity, observer)
        // Without this removal, each opening of the sheet would leave another observer tied to the
        // activity's lifecycle, refilling a list that is no longer on screen.
        sheet.setOnDismissListener { viewModel.dhikrs.removeObserver(observer) }
        sheet.setContentView(binding.root)
        return sheet
    }
}
