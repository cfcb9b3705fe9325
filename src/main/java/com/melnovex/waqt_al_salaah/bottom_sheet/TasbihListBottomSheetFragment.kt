/*
 * Lets the user pick one tasbih from a list in a bottom sheet and returns the pick through a
 * callback. newInstance stores the current selection id and the callback. onViewCreated reads the
 * saved theme to choose dark or light, builds TasbihListAdapterV2 over dhikrList with
 * onItemClicked as its click handler, and observes the view model's dhikrs to refresh the adapter.
 * A click records the item and its position, and Apply dismisses the sheet and reports them.
 */
package com.melnovex.waqt_al_salaah.bottom_sheet

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnovex.waqt_al_salaah.adapters.TasbihListAdapterV2
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.viewmodels.TasbihViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class TasbihListBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var adapter: TasbihListAdapterV2
    /**
     * Empty when the adapter is built; the observer later passes each dhikrs update to the
     * adapter.
     */
    val dhikrList = ArrayList<TasbihModel>()

    private var theme: Int = 0
    private var uiMode: Int = 0

    private var viewModel: TasbihViewModel? = null
    /**
     * Stays -1 unless newInstance sets it; it is compared with each clicked item's id to decide
     * whether Apply is enabled.
     */
    private var selectedTasbihId: Int = -1
    var selectedTasbih: TasbihModel? = null
    /**
     * Row position of the last click, sent to the callback together with selectedTasbih; it stays
     * -1 until a row is clicked.
     */
    var clickedPosition = -1

    var confirmCallback: ((TasbihModel, Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private var binding: com.melnovex.waqt_al_salaah.databinding.FragmentTasbihListBottomSheetBinding? =
        null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            com.melnovex.waqt_al_salaah.databinding.FragmentTasbihListBottomSheetBinding.inflate(
                layoutInflater,
            )
        return binding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        theme = PersistData.getIntegerData(requireContext(), "selected_theme")
        uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Scoped to this fragment, so the view model lasts as long as the sheet rather than the
        // hosting activity.
        viewModel = ViewModelProvider(this).get(TasbihViewModel::class.java)

        // 1 forces dark, 2 forces light, anything else follows the system night mode
        val isDarkMode = when (theme) {
            2 -> false
            1 -> true
            else -> uiMode == Configuration.UI_MODE_NIGHT_YES
        }
        adapter = TasbihListAdapterV2(
            isDarkMode,
            selectedTasbihId,
            dhikrList,
            this::onItemClicked
        )
        binding?.rvTasbih?.adapter = adapter
        binding?.rvTasbih?.layoutManager = LinearLayoutManager(requireContext())

        binding?.btnApply?.setOnClickListener {
            dismiss()
            // Without a picked item there is nothing to report.
            selectedTasbih?.let { confirmCallback?.invoke(it, clickedPosition) }
        }
        // Tied to viewLifecycleOwner, so updates stop once the sheet's view is destroyed; each
        // emission hands the list to the adapter and redraws every row.
        viewModel?.dhikrs?.observe(viewLifecycleOwner, { updatedDhikrs ->
            adapter.updateDhikrList(updatedDhikrs) {
                adapter.notifyDataSetChanged()
            }
        })
    }


    private fun onItemClicked(
        position: Int,
        tasbih: TasbihModel,
        isChecked: Boolean,
    ) {
        selectedTasbih = tasbih
        clickedPosition = position

        // With selectedTasbihId 3, clicking the item with id 3 disables Apply and clicking id 5
        // enables it.
        binding?.btnApply?.isEnabled =
            selectedTasbihId != tasbih.id
    }


    companion object {
        @JvmStatic
        fun newInstance(
            selectedTasbihId: Int,
            isConfirmed: (TasbihModel, Int) -> Unit
        ) =
            TasbihListBottomSheetFragment().apply {

                this.confirmCallback = isConfirmed
                this.selectedTasbihId = selectedTasbihId
            }
    }
}
