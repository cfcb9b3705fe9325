/*
 * Shows the saved dhikr entries in a selectable list and deletes the chosen ones after a
 * confirmation dialog, or goes back to the dhikr screen on cancel. onCreateView inflates the
 * binding and obtains the view model. onViewCreated builds the adapter over the shared tasbihList,
 * observes the view model's dhikrs to refill that list, and wires both buttons. The adapter
 * reports selection changes through onItemClicked, which enables or dims the delete button.
 * Colours follow the stored "selected_theme" value, or the system night mode when that value is
 * neither 1 nor 2.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.TasbihListDeleteAdapter
import com.melnovex.waqt_al_salaah.databinding.FragmentTasbihListRemoveBinding
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.CustomDialog
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.viewmodels.TasbihViewModel

class TasbihListDeleteFragment : Fragment() {

    lateinit var binding: FragmentTasbihListRemoveBinding
    var adapter: TasbihListDeleteAdapter?=null
    var viewModel: TasbihViewModel?=null
    var dialog: CustomDialog? = null
    private var selectedTheme: Int = 0
    private var uiMode: Int = 0
    /**
     * The adapter holds this same list instance, so updates must change it in place; assigning a
     * new list here would leave the adapter showing the old rows.
     */
    val tasbihList = ArrayList<TasbihModel>()


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Without this call onPrepareOptionsMenu below is never invoked for this fragment.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTasbihListRemoveBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(TasbihViewModel::class.java)

        return binding.root
    }
    override  fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val icon: Drawable? = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_delete_container)
        // The menu must already contain R.id.del, because the result is used directly as a
        // non-null item.
        val delBtn = menu.findItem(R.id.del)
        delBtn.isVisible = true
        delBtn.icon = icon

    }

    // Enables the delete button when at least one item is selected, disables it otherwise
    private fun onItemClicked(isEnableDelButton: Boolean) {

        Log.e("isEnableDelButton",""+isEnableDelButton)

        if (isEnableDelButton){
            // Properties are written only when the state actually changes, so repeated true or
            // false calls do nothing; enabled means full opacity and disabled means 0.4.
            if (!binding.btnDelete.isEnabled){
                binding.btnDelete.isEnabled=true
                binding.btnDelete.alpha=1F
            }
        }

        if (!isEnableDelButton){
            if (binding.btnDelete.isEnabled){
                binding.btnDelete.isEnabled=false
                binding.btnDelete.alpha=0.4F
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog= CustomDialog(requireContext())

        selectedTheme = PersistData.getIntegerData(requireContext(), "selected_theme")
        // Masking keeps only the night-mode bits of uiMode, so it can be compared with
        // UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES.
        uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK


        // The stored theme takes priority over the system: 1 passes true and 2 passes false. For
        // example, a stored 0 on a device in night mode falls through to UI_MODE_NIGHT_YES and
        // passes true, while an undefined night mode passes false.
        adapter = when {
            selectedTheme == 1 -> {
                TasbihListDeleteAdapter(true, requireContext(), tasbihList, true, ::onItemClicked)
            }
            selectedTheme == 2 -> {
                TasbihListDeleteAdapter(false, requireContext(), tasbihList, true, ::onItemClicked)

            }
            uiMode == Configuration.UI_MODE_NIGHT_NO -> {

                TasbihListDeleteAdapter(false, requireContext(), tasbihList, true, ::onItemClicked)

            }
            uiMode == Configuration.UI_MODE_NIGHT_YES -> {

                TasbihListDeleteAdapter(true, requireContext(), tasbihList, true, ::onItemClicked)

            }
            else -> {
                TasbihListDeleteAdapter(false, requireContext(), tasbihList, true, ::onItemClicked)
            }
        }

        // Observing with viewLifecycleOwner ties the observer to this view's lifetime. Each
        // emission replaces the whole list, and notifyDataSetChanged then redraws every row.
        viewModel?.dhikrs?.observe(viewLifecycleOwner) { dhikrs ->

            tasbihList.clear()
            tasbihList.addAll(dhikrs)
            adapter?.let { it1 -> it1.notifyDataSetChanged() }
            Log.d("tasbihList","$tasbihList")

        }

        binding.rvTasbihList.adapter = adapter
        binding.rvTasbihList.layoutManager = LinearLayoutManager(binding.rvTasbihList.context)

        binding.btnDelete.setOnClickListener {

            val deleteCallback: (Boolean, String) -> Unit = { isCancelled, msg ->

                if (!isCancelled) {

                    // This runs only when the dialog reports that it was not cancelled. It passes
                    // the adapter's current selection, or null if the adapter was never created.
                    viewModel?.deleteDhikrList(adapter?.getSeletedTasbih())

                    Toast.makeText(requireContext(), "Deleted successfully", Toast.LENGTH_SHORT).show()
                }
            }
            dialog?.showDeleteDialog(
                "",
                "Do you really want to delete these records? ",
                callback = deleteCallback
            )
        }

        binding.btnCancel.setOnClickListener {
            // Leaves through the navigation action to the dhikr fragment without changing any
            // data.
            findNavController().navigate(R.id.action_tasbihListDeleteFragment_to_dhikrFragment)

        }

        when (selectedTheme) {
            1 -> {

                binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))

            }
            2 -> {

                binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
            }
            else -> {
                // Night modes other than NO and YES set no background here, leaving the layout's
                // own colour, while the adapter above falls back to false.
                when (uiMode) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        // Device is in light mode

                        binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // Device is in dark mode
                        binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))

                    }
                }
            }
        }
    }



    companion object {

        /**
         * Lets Java callers use TasbihListDeleteFragment.newInstance() directly; it returns a new
         * fragment with no arguments.
         */
        @JvmStatic
        fun newInstance() =
            TasbihListDeleteFragment()
    }
}
