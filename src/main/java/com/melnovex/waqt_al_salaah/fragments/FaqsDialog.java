/*
 * Reuses the FAQ layout for a list that is already in memory. The loading spinner and the
 * no-connection panel are hidden because no request is made here. The entries are shown in a
 * vertical list through FaqListRecyclerAdapter, and the back text dismisses the dialog.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AboutActivity;
import com.melnovex.waqt_al_salaah.adapters.FaqListRecyclerAdapter;
import com.melnovex.waqt_al_salaah.databinding.FragmentFaqBinding;

/**
 * The older About screen's FAQ list (AboutActivity's entries from the string resources) in a
 * dialog.
 */
public class FaqsDialog extends DialogFragment {

    public static FaqsDialog getInstance() {
        return new FaqsDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFaqBinding binding = FragmentFaqBinding.inflate(inflater, container, false);
        binding.pbLoading.setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.llInternetConnection).setVisibility(View.GONE);
        binding.rvOFAQ.setLayoutManager(new LinearLayoutManager(requireContext()));
        // AboutActivity.getInstance() must return an activity whose FAQ list is already filled
        // before this view is created.
        binding.rvOFAQ.setAdapter(new FaqListRecyclerAdapter(requireContext(), AboutActivity.getInstance().faqModelArrayList));
        binding.tvBack.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
