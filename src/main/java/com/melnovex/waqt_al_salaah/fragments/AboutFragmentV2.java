/*
 * Shows the main about page of the pager inside AboutContainerActivity. It fills a text view from
 * a fragment-scoped view model and wires buttons that open the tasbih screen, finish the host
 * activity, or move the host's pager to pages 2 to 5. The stored "selected_theme" integer picks
 * dark (1) or white (2) backgrounds and, through isDarkTheme, decides whether applyStatusBar
 * touches the status bar icon flags. onResume paints the status bar with the page's top colour and
 * onPause makes it transparent, so the bar follows this page only while it is showing.
 * onActivityResult starts an immediate in-app update flow again when the last one ended with
 * anything but RESULT_OK and an update is still available.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AboutContainerActivity;
import com.melnovex.waqt_al_salaah.activities.TasbihActivity;
import com.melnovex.waqt_al_salaah.databinding.FragmentAboutV2Binding;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.VariousTask;
import com.melnovex.waqt_al_salaah.viewmodels.AboutViewModel;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

// Main screen to go with viewpager in AboutContainerActivity
public class AboutFragmentV2 extends Fragment {

    public FragmentAboutV2Binding binding;
    public AboutViewModel viewModel;
    public FragmentActivity activity;

    /**
     * Filled at the end of onCreateView and read by applyStatusBar from onResume, which runs after
     * the view is created; it is 0 before that.
     */
    public int selectedTheme;
    /**
     * Passed when the update flow is restarted and matched in onActivityResult, so each cancelled
     * flow comes back to the same branch.
     */
    public final int updateRequestCode = 456;


    /**
     * Maps the stored setting to a dark flag: 2 gives false, 1 gives true, and any other value
     * defers to the system dark setting through VariousTask.
     */
    public boolean isDarkTheme(Activity activity, int selectedTheme) {
        boolean isDarkTheme = false;
        if (selectedTheme == 2) {
            isDarkTheme = false;
        } else if (selectedTheme == 1) {
            isDarkTheme = true;
        } else {
            isDarkTheme = VariousTask.INSTANCE.isSystemDarkTheme(activity);
        }
        return isDarkTheme;
    }

    /**
     * The colour is always applied, but the icon flags change only when the theme is not dark, so
     * in dark mode the decor view keeps whatever flags it had. With theme 2, onResume passes true,
     * every flag is cleared and the icons are light; onPause passes false, which sets
     * LIGHT_STATUS_BAR for dark icons.
     */
    public final void applyStatusBar(int color, boolean isLightIcon) {
        Window window = requireActivity().getWindow();
        // The window must draw system bar backgrounds for setStatusBarColor to have any visible
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (!isDarkTheme(requireActivity(), selectedTheme)) {
            if (isLightIcon) {
                window.getDecorView().setSystemUiVisibility(0);//clears all the flags
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with other request codes fall through untouched.
        if (requestCode == updateRequestCode) {
            if (resultCode != Activity.RESULT_OK) {
                Log.d("inAppUpdate", "Update flow success Result code: " + resultCode);
                // A fresh update info query; the listener runs later, after this method has
                // returned and logged.
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(requireActivity());
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    // ask again for the update while one is still available
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        try {
                            // Reusing updateRequestCode routes the new result back here, so the
                            // prompt keeps reappearing while the user declines and an update
                            // remains available.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, requireActivity(), updateRequestCode);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            Log.d("inAppUpdate", "Update flow common! Result code: " + resultCode);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of the page.
        viewModel =
                new ViewModelProvider(this).get(AboutViewModel.class);

        activity = getActivity();
        //languages
        String languageCode = PersistData.getStringData(activity, AppUtils.SELECTED_LANGUAGE);

        binding = FragmentAboutV2Binding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.tvAbout;
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so the captured textView is never updated after that.
        viewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });

        binding.fabTasbih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent tasbihCounter = new Intent(getActivity(), TasbihActivity.class);
                startActivity(tasbihCounter);
            }
        });

        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().finish();
            }
        });

        // The cast requires the host to be AboutContainerActivity, otherwise it throws. The pager
        // indexes used below must match the order of pages in the host's pager; the other pages
        // return with index 0.
        AboutContainerActivity aboutActivity = (AboutContainerActivity) getActivity();
        binding.llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutActivity.binding.vpAbout.setCurrentItem(2);
            }
        });
        binding.llTermsAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutActivity.binding.vpAbout.setCurrentItem(3);
            }
        });
        binding.llContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutActivity.binding.vpAbout.setCurrentItem(4);
            }
        });
        binding.llFAQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aboutActivity.binding.vpAbout.setCurrentItem(5);
            }
        });

        //theme mode
        int themeBGMode = PersistData.getIntegerData(requireContext(), "selected_theme");
        // Only values 1 and 2 recolour the background and the four cards; other values leave the
        // layout's own colours.
        if (themeBGMode == 1) {

            binding.layAboutFrag.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
            binding.cvPP.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvTC.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvC.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvFAG.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
        } else if (themeBGMode == 2) {
            binding.layAboutFrag.setBackgroundColor(getResources().getColor(R.color.white));
            binding.cvPP.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvTC.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvC.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvFAG.setCardBackgroundColor(getResources().getColor(R.color.white));
        } else {
            // This sets the default night mode for every AppCompat activity in the process, not
            // only for this screen.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            int currentMode = getResources().getConfiguration().uiMode;

        }

        // Same key as themeBGMode, kept in a field for applyStatusBar.
        selectedTheme = PersistData.getIntegerData(requireContext(), "selected_theme");

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy until
        // the next onCreateView.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hands the status bar back transparent with dark icons when this page is no longer in
        // front.
        applyStatusBar(Color.TRANSPARENT, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on every resume, so returning from the tasbih screen restores this page's bar
        // colour.
        applyStatusBar(getResources().getColor(R.color.bg_about_page_top), true);
    }


}
