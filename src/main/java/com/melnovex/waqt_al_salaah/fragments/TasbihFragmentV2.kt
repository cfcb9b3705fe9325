/*
 * A tasbih counter screen: each tap on the main area advances a position toward a target and a
 * running count, shown as text and on a circular progress bar. The current tasbih is held in the
 * companion's shared LiveData. onResume fills it from the stored id, or from a default tasbih,
 * when it is empty, and the observer set up in onViewCreated copies its fields into the fragment's
 * own counters. onPause writes those counters back into the model, stores its id and passes the
 * model to the view model. onViewCreated also reads the vibration preference and theme from
 * PersistData and wires the click handlers.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.FragmentTasbihV2Binding
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.CustomBottomSheet
import com.melnovex.waqt_al_salaah.utils.CustomDialog
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.viewmodels.TasbihViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class TasbihFragmentV2 : Fragment() {

    companion object {
        /**
         * Shared across all instances of this fragment, so the selection outlives the view.
         * onPause clears it to null, which makes the next onResume reload it from the stored id.
         */
        var selectedTasbihModel = MutableLiveData<TasbihModel>()
        @JvmStatic
        fun newInstance() = TasbihFragmentV2()
    }

    /**
     * position is the tap count shown as progress toward max, and count is the value shown in
     * tvTasbihTargetCount. Taps raise both together and reset zeroes both, so they only differ
     * when a loaded model carries different values.
     */
    private var position = 0
    private var count = 0
    /**
     * Placeholder target that is used only until the first non-null model is observed.
     */
    private var max = 20
    private var title = ""
    private var dialog: CustomDialog? = null
    private var viewModel: TasbihViewModel? = null
    private lateinit var binding: FragmentTasbihV2Binding
    private var vibrateEnabled = false
    private var theme: Int = 0

    /**
     * Both scopes are cancelled in onDestroy rather than onDestroyView, so work launched in them
     * can outlive the fragment's view.
     */
    val coroutineMainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val coroutineIOScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Fallback used when no stored tasbih is found for the saved id; it starts at zero with a
     * target of 33.
     */
    private fun getDummyTasbih(): TasbihModel {
        return TasbihModel().apply {
            id = 1
            value = 0
            max = 33
            position = 0
            title = "Tasbih"
        }
    }

    /**
     * Called only from the observer after a non-null check, so the non-null assertions hold at
     * that point.
     */
    private fun initViewDataFromTasbihModel() {
        position = selectedTasbihModel.value?.position!!
        count = selectedTasbihModel.value?.value!!
        max = selectedTasbihModel.value?.max!!
        title = "${selectedTasbihModel.value?.title}"
    }

    private fun resetCounter() {
        position = 0
        count = 0
    }

    /**
     * The target is shown with a leading slash, for example "/33". The progress bar's max and
     * progress use the same numbers as the text, so the bar is full when position reaches max.
     */
    fun updateCounterViews() {
        binding.tvTasbihClickedCount.text = position.toString()
        binding.tvTasbihTarget.text = "/" + max
        binding.tvTasbihTargetCount.text = count.toString()
        binding.tvSelectedTasbihName.text = title
        binding.cpbTasbihCount.max = max
        binding.cpbTasbihCount.progress = position
    }

    /**
     * When vibration is enabled the vibration_disabled drawable is shown, and when it is disabled
     * the vibration drawable is shown.
     */
    fun updateVibrateIcon() {
        if (vibrateEnabled) {
            binding.ivVibrateTasbih.setImageResource(R.drawable.ic_baseline_vibration_disabled)
        } else {
            binding.ivVibrateTasbih.setImageResource(R.drawable.ic_baseline_vibration)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Required so that onPrepareOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = FragmentTasbihV2Binding.inflate(inflater, container, false)
        // Scoped to this fragment, so the view model lives as long as the fragment instance.
        viewModel = ViewModelProvider(this)[TasbihViewModel::class.java]
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // The id stored here is the one onResume reads back to reload the selection.
        selectedTasbihModel.value?.let {
            PersistData.setIntData(requireContext(), "selected_tasbih_id", it.id)
            Log.e("tt", PersistData.getIntData(requireContext(), "selected_tasbih_id").toString())
        }

        // These assignments modify the object already held by the LiveData instead of setting a
        // new value, so observers are not notified. They only make sure the model handed to
        // addDhikr carries the current counters.
        selectedTasbihModel.value?.value = count
        selectedTasbihModel.value?.position = position
        selectedTasbihModel.value?.max = max
        selectedTasbihModel.value?.title = title

        viewModel?.addDhikr(selectedTasbihModel.value)
        selectedTasbihModel.value = null
    }

    override fun onResume() {
        super.onResume()

        // Runs off the main thread, so results are posted rather than set. It loads only when
        // nothing is selected yet, so a selection made elsewhere (for example from the tasbih
        // list) is not overwritten. Loading on every resume, not only when the view is created,
        // also brings back the selection that onPause cleared while the view was kept.
        coroutineIOScope.launch {
            if (selectedTasbihModel.value == null) {
                val selectedTasbihId = PersistData.getIntegerData(requireContext(), "selected_tasbih_id")
                val selectedTasbih = viewModel?.getTasbih(selectedTasbihId)

                // A null result means no tasbih was found for the stored id, so the default tasbih
                // is posted instead.
                if (selectedTasbih != null) {
                    selectedTasbihModel.postValue(selectedTasbih)
                } else {
                    selectedTasbihModel.postValue(getDummyTasbih())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineMainScope.cancel()
        coroutineIOScope.cancel()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the del action while this screen is showing.
        menu.findItem(R.id.del).isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        theme = PersistData.getIntegerData(requireContext(), "selected_theme")

        dialog = CustomDialog(requireContext())

        // Tied to the view lifecycle, so it stops when the view is destroyed. The null value set
        // in onPause is skipped, which leaves the last numbers on screen.
        selectedTasbihModel.observe(viewLifecycleOwner) {
            it?.let {
                initViewDataFromTasbihModel()
                updateCounterViews()
            }
        }

        // Worked example with max 33: taps from position 0 to 31 each step up with a 7 ms buzz.
        // The tap at position 32 reaches 33, shows the completion dialog and plays the waveform
        // vibration. Later taps at 33 match neither branch and only refresh the views.
        binding.layTasbihClick.setOnClickListener {
            if (position < max - 1) {
                position++
                count++
                if (vibrateEnabled) {
                    val vibrator =
                        requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    val vibrationEffect = VibrationEffect.createOneShot(7, VibrationEffect.DEFAULT_AMPLITUDE)
                    vibrator.vibrate(vibrationEffect)
                }
            } else if (position == max - 1) {
                position++
                count++
                dialog?.completeTasbihCounter(R.raw.complete_tasbih_counter)?.show()

                if (vibrateEnabled) {
                    val vibrator =
                        requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // The timings alternate off and on starting with off, so this waits 50 ms and
                    // then vibrates for 50 ms. A repeat index of -1 plays it once.
                    val vibrationEffect = VibrationEffect.createWaveform(longArrayOf(50, 50), -1)
                    vibrator.vibrate(vibrationEffect)
                }
            }

            updateCounterViews()
        }

        // Both counters are zeroed only when the dialog reports isReset as true. Cancelling leaves
        // the counters unchanged.
        binding.ivResetTasbih.setOnClickListener {
            dialog?.resetTasbih(R.string.reset_tasbih_text, R.string.tasbih_constrol_reset_incomplete, R.string.tasbih_control_reset_complete)
                ?.setOnSuccessCallback { isReset, msg ->
                    if (isReset) {
                        resetCounter()
                        updateCounterViews()
                    }
                }
                ?.show()
        }

        binding.tvTasbihTargetCount.setOnClickListener { }

        binding.tvSelectedTasbihName.setOnClickListener { }

        binding.btnTasbihList.setOnClickListener {
            // Opens the folder list sheet on the activity, from which a different tasbih can be
            // chosen.
            CustomBottomSheet.bottomSheetTasbihFolderList(requireActivity(), layoutInflater).show()
        }

        // Read once per view creation. Each toggle below saves the new value immediately, so it
        // carries over to the next visit.
        vibrateEnabled = PersistData.getBooleanData(requireContext(), "is_vibrate_enabled")

        updateVibrateIcon()

        binding.ivVibrateTasbih.setOnClickListener {
            vibrateEnabled = !vibrateEnabled
            PersistData.setBooleanData(requireContext(), "is_vibrate_enabled", vibrateEnabled)
            updateVibrateIcon()
        }

        // Keeps only the night-mode bits, so the checks below compare against UI_MODE_NIGHT_YES
        // and UI_MODE_NIGHT_NO.
        val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Theme 1 forces the dark background and theme 2 forces the light one. In each case, when
        // the system mode is the opposite, the name and count text is recoloured to stay readable.
        // Any other theme value picks the background from the system night mode.
        when(theme) {
            1 -> {
                binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))

                when(uiMode) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        // set text color to white
                        val textColor = ContextCompat.getColor(requireContext(), R.color.not_pure_white_color)
                        binding.tvSelectedTasbihName?.let { it.setTextColor(textColor) }
                        binding.tvTasbihTargetCount?.let { it.setTextColor(textColor) }
                    }
                }
            }
            2 -> {
                binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))

                when(uiMode) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        // set text color to black
                        val textColor = ContextCompat.getColor(requireContext(), R.color.not_pure_black_color)
                        binding.tvSelectedTasbihName?.let { it.setTextColor(textColor) }
                        binding.tvTasbihTargetCount?.let { it.setTextColor(textColor) }
                    }
                }
            }
            else -> {
                when (uiMode) {
                    Configuration.UI_MODE_NIGHT_YES -> {
                        binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
                    }

                    Configuration.UI_MODE_NIGHT_NO -> {
                        binding.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
                    }
                }
            }
        }
    }

}
