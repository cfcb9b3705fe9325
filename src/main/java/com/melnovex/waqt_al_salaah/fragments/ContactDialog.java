/*
 * Inflates the contact form and gets a ContactUsViewModel scoped to this dialog, initialised with
 * the hosting activity. The submit button passes the name, email and message to SubmitContactInfo,
 * reading the field text when the button is tapped rather than when the view is built. The back
 * text only dismisses the dialog.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.melnovex.waqt_al_salaah.databinding.FragmentContactUsBinding;
import com.melnovex.waqt_al_salaah.viewmodels.ContactUsViewModel;

/**
 * The contact form in a dialog, for the older About screen; sent as the About pager's contact page
 * sends it.
 */
public class ContactDialog extends DialogFragment {

    public static ContactDialog getInstance() {
        return new ContactDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentContactUsBinding binding = FragmentContactUsBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) keys the model to this fragment, so it lives as long as the
        // dialog rather than the activity.
        ContactUsViewModel viewModel = new ViewModelProvider(this).get(ContactUsViewModel.class);
        viewModel.init(requireActivity());
        binding.btnSubmitContactInfo.setOnClickListener(v -> viewModel.SubmitContactInfo(
                binding.edtContactName.getText().toString(),
                binding.edtContactEmail.getText().toString(),
                binding.edtContactMessage.getText().toString(),
                requireActivity()));
        binding.tvBack.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
