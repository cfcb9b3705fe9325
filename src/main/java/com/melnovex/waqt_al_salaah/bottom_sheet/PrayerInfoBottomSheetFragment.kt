/*
 * Shows a bottom sheet with a title, a message and one button, filled from the values given to
 * newInstance. newInstance stores the texts and the callback in plain fields. onViewCreated then
 * copies them into the inflated views, tints the button with the app's primary color and wires its
 * click. Pressing the button closes the sheet and then reports true to the callback.
 */
package com.melnovex.waqt_al_salaah.bottom_sheet

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.FragmentPrayerInfoBottomSheetBinding
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PrayerInfoBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * These defaults show only when the fields are not overwritten by newInstance.
     */
    private var title: String = "Tahjjud"
    private var message: String = "Prayers details"
    private var buttonText: String = "OK"
    private var confirmCallback: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    private var binding: FragmentPrayerInfoBottomSheetBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentPrayerInfoBottomSheetBinding.inflate(layoutInflater)
        return binding?.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvTittle?.text = title
        binding?.tvMsg?.text = message
        binding?.btnOk?.text = buttonText
        binding?.btnOk?.backgroundTintList = ColorStateList.valueOf(AppUtils.getPrimaryColor(requireContext()))
        binding?.btnOk?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                // The callback runs after dismiss() and only ever receives true; with no callback
                // set, the press just closes the sheet.
                confirmCallback?.let { it(true) }
            }

        })
    }

    /**
     * Applies the custom bottom sheet style to the dialog.
     */
    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTheme
    }

    companion object {
        @JvmStatic
        fun newInstance(ttl: String, msg: String, buttonTxt: String, isConfirmed: (Boolean) -> Unit) =
            PrayerInfoBottomSheetFragment().apply {
                confirmCallback = isConfirmed
                title = ttl
                message = msg
                buttonText = buttonTxt
            }
    }
}
