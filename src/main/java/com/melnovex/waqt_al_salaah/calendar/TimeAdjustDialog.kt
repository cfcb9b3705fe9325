/*
 * Shows a dialog where the user moves the Hijri date one day at a time or resets it, using a
 * CalenderViewModel scoped to the hosting activity. onCreateView sets the view model's locale
 * before its first updateUI, then wires the three buttons so that each action is followed by
 * refreshViews. refreshViews copies the view model's strings into the text views, enables or
 * disables the buttons, and reports the offset to the listener if one is set.
 */
package com.melnovex.waqt_al_salaah.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.FragmentTimeAdjustDialogBinding
import com.melnovex.waqt_al_salaah.utils.AppUtils
import java.util.Locale

class TimeAdjustDialog : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(param: (Int) -> Unit): TimeAdjustDialog {
            val fragment = TimeAdjustDialog()
            fragment.listener = param
            return fragment
        }
    }

    lateinit var binding: FragmentTimeAdjustDialogBinding

    lateinit var mViewModel: CalenderViewModel

    lateinit var listener: (Int) -> Unit

    private val TAG: String = "TimeAdjustDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeAdjustDialogBinding.inflate(layoutInflater, container, false)
        // Activity scope returns the same view model to every fragment of that activity, so the
        // offset outlives this dialog.
        mViewModel = ViewModelProvider(requireActivity()).get(CalenderViewModel::class.java)
        // This must come before updateUI, which reads the lateinit locale.
        mViewModel.locale = Locale(AppUtils.getApplicationCurrentLanguage(requireContext()))
        mViewModel.updateUI()

        binding.resetBTN.setOnClickListener {
            mViewModel.resetDays()
            refreshViews()
        }
        binding.minusBTN.setOnClickListener {
            mViewModel.decrementOneDay()
            refreshViews()
        }
        binding.plusBTN.setOnClickListener {
            mViewModel.incrementOneDay()
            refreshViews()
        }
        refreshViews()

        return binding.root
    }

    fun refreshViews() {

        // Plus is disabled once the offset exceeds 4, and minus once it drops below -4; for
        // example, one click from 4 gives 5 and disables plus.
        if (mViewModel.adjustDays > 4) {
            binding.plusBTN.isEnabled=false
        }else if (mViewModel.adjustDays < -4) {
            binding.minusBTN.isEnabled=false
        }else
        {
            binding.plusBTN.isEnabled=true
            binding.minusBTN.isEnabled=true
        }
        binding.gregorianDateTV.text= mViewModel.toadyDate.get()
        binding.hijriDateTV.text= mViewModel.todayHijriDate.get()
        binding.hijriCorrectionTV.text  = mViewModel.hijriAdjustedDays.get()

        // This guard is needed because the dialog can exist without newInstance having set the
        // listener.
        if (::listener.isInitialized) {
            listener(mViewModel.adjustDays)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.gregorianDateTV.text= mViewModel.toadyDate.get()
        binding.hijriDateTV.text= mViewModel.todayHijriDate.get()
        binding.hijriCorrectionTV.text  = mViewModel.hijriAdjustedDays.get()


    }
}
