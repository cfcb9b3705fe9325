/*
 * Shows the contact form page of the about container's pager. onCreateView inflates the layout,
 * gets a fragment-scoped ContactUsViewModel, initialises it with the host activity, then wires the
 * submit button and the back link. Submitting hands the three fields' current text and the
 * activity to the view model, which does the rest. A static instance handle exposes the latest
 * created fragment between onCreate and onDestroy.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AboutContainerActivity;
import com.melnovex.waqt_al_salaah.viewmodels.ContactUsViewModel;
import com.melnovex.waqt_al_salaah.widgets.FButton;
import com.google.android.material.textfield.TextInputEditText;

public class ContactFragment extends Fragment {

    /**
     * Bound in initUI; read only when the submit button is clicked.
     */
    public TextInputEditText nameInput, emailInput, messageInput;

    public ContactUsViewModel viewModel;
    public FragmentActivity activity;
    /**
     * Static handle to the most recently created instance. It is set in onCreate and cleared in
     * onDestroy.
     */
    public static ContactFragment instance;



    /**
     * Returns null before any instance is created and after the latest one is destroyed.
     */
    public static ContactFragment getInstance() {
        return instance;
    }
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initUI(View view) {

        nameInput = view.findViewById(R.id.edtContactName);
        emailInput = view.findViewById(R.id.edtContactEmail);
        messageInput = view.findViewById(R.id.edtContactMessage);

        FButton btnSubmitContactInfo = view.findViewById(R.id.btnSubmitContactInfo);
        btnSubmitContactInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // No checks happen here; empty fields reach the view model as empty strings,
                    // and the text is read at click time.
                    viewModel.SubmitContactInfo(nameInput.getText().toString(),
                            emailInput.getText().toString(),
                            messageInput.getText().toString(),
                            activity);


            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured in onCreate, after attachment, so the activity is set before onCreateView
        // passes it to init and the submit listener.
        activity = getActivity();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Cleared only if the handle still points here, so a newer instance created before this
        // one's destruction keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View root = inflater.inflate(R.layout.fragment_contact_us, container, false);


        viewModel = new ViewModelProvider(this).get(ContactUsViewModel.class);
        // Initialised before initUI wires the submit button, so the view model is ready before any
        // click can reach it.
        viewModel.init(activity);

        initUI(root);

        // Page 0 of the host pager is the main about page.
        root.findViewById(R.id.tvBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AboutContainerActivity) requireActivity()).binding.vpAbout.setCurrentItem(0);
            }
        });
        return root;
    }
}
