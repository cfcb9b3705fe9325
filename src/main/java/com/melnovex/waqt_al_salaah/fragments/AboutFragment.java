/*
 * Shows the About screen: a view model supplies the body text through TextObserver, and tappable
 * cards open privacy, terms, contact and FAQ dialogs, show the installed version, or start a Play
 * in-app flexible update. Creating the view also applies the saved language and theme and launches
 * VersionChecker. VersionChecker reads the Play Store page on a background thread and, if the
 * listed version is higher, reveals an update badge. The flexible update started from the check
 * card reports back through onActivityResult under updateRequestCode, which can offer a restart
 * once the download has finished. The binding is cleared in onDestroyView, so callbacks that
 * outlive the view must check it for null.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AboutActivity;
import com.melnovex.waqt_al_salaah.databinding.FragmentAboutBinding;
import com.melnovex.waqt_al_salaah.utils.AlertMessage;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.LocaleHelper;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.viewmodels.AboutViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AboutFragment extends Fragment {

    public AboutViewModel viewModel;
    public FragmentAboutBinding binding;

    /**
     * Request code passed to startUpdateFlowForResult and matched in onActivityResult; both places
     * must use this same value for the result to be recognised.
     */
    public final int updateRequestCode = 456;

    public final static int DEFAULT_FLAG = 0;

    /**
     * Host activity captured in onCreateView; used for preferences, the locale, toasts and
     * VersionChecker.
     */
    public FragmentActivity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The collapsing toolbar belongs to the host AboutActivity, not to this fragment's layout,
        // so the title is set there; onCreateView sets the same title again.
        AboutActivity.getInstance().collupsingToolbar.setTitle(getResources().getString(R.string.menu_about));
    }

    // Call this method from activity result, check for the newer version
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // if request code matches with the request code passed when starting the update flow
        if (requestCode == updateRequestCode) {
            // Only results other than RESULT_OK re-query the update state; when Play reports the
            // flexible download as finished, an indefinite snackbar stays up until the user
            // chooses to restart.
            if (resultCode != Activity.RESULT_OK) {
                Log.d("inAppUpdate", "Update flow success Result code: " + resultCode);
                AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(requireActivity());
                appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                        // After confirmation for the flexible update, asks to restart app to functional update
                        Snackbar snackbar = Snackbar.make(binding.layAboutFrag, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction("RESTART", view -> {
                            // completeUpdate installs the downloaded update, which restarts the
                            // app.
                            appUpdateManager.completeUpdate();
                            Log.d("inAppUpdate", "popupSnackbarForCompleteUpdate: complete update called.");
                        });

                        snackbar.setActionTextColor(getResources().getColor(R.color.material_yellow_a700));
                        snackbar.show();
                    }
                });
            }
            Log.d("inAppUpdate", "Update flow common! Result code: " + resultCode);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // while the fragment lives.
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);

        activity = getActivity();

        // English skips the locale change; any other saved code goes to LocaleHelper before the
        // layout is inflated.
        String language = PersistData.getStringData(activity, AppUtils.SELECTED_LANGUAGE);
        if(!language.equals("en")) {
            LocaleHelper.setLocale(activity, language);
        }

        binding = FragmentAboutBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final TextView textView = binding.tvAbout;
        // The observer is bound to the view's lifecycle, so text updates stop when the view is
        // destroyed, not only when the fragment is.
        viewModel.getText().observe(getViewLifecycleOwner(), new TextObserver(textView));

        // This listener is replaced by the second one registered on llAppVersion below, so only
        // that one runs on a tap.
        binding.llAppVersion.setOnClickListener(v -> {
            try {
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo("com.melnovex.waqt_al_salaah", 0);
                String version = pInfo.versionName;
                AlertMessage.showMessage(activity, getResources().getString(R.string.app_name), "Current app version: "+version);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        });

        // Dialogs are shown through the host activity's fragment manager; each tap asks the dialog
        // class for an instance and shows it under its own tag.
        final FragmentManager supportFragmentManager = AboutActivity.getInstance().getSupportFragmentManager();
        binding.llPrivacyPolicy.setOnClickListener(view -> {
            PrivacyPolicyDialog privacyPolicyDialog = PrivacyPolicyDialog.getInstance();
            privacyPolicyDialog.show(supportFragmentManager, "Privacy Policy");
        });
        binding.llTermsAndCondition.setOnClickListener(view -> {
            TermsAndConditionsDialog t_and_c = TermsAndConditionsDialog.getInstance();
            t_and_c.show(supportFragmentManager, "Terms and Conditions");
        });
        binding.llContact.setOnClickListener(view -> {
            ContactDialog contactDialog = ContactDialog.getInstance();
            contactDialog.show(supportFragmentManager, "Contact");
        });
        binding.llFAQ.setOnClickListener(view -> {
            FaqsDialog faqsDialog = FaqsDialog.getInstance();
            faqsDialog.show(supportFragmentManager, "FAQs");
        });

        // The version card listener that takes effect: it reads versionName for the app package
        // and shows it in an alert; a missing package only prints the stack trace.
        binding.llAppVersion.setOnClickListener(view -> {
            try {
                PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo("com.melnovex.waqt_al_salaah", 0);
                String version = pInfo.versionName;
                AlertMessage.showMessage(requireActivity(), getString(R.string.version_details), "Current app version: "+version);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        });

        // Asks the user to do the flexible update
        binding.llCheckForUpdate.setOnClickListener(view -> {
            // Creates instance of the manager.
            AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(requireActivity());
            // Requests the current update info.
            com.google.android.gms.tasks.Task<AppUpdateInfo> appUpdateInfo = appUpdateManager.getAppUpdateInfo();
            // Checks that the platform will allow the specified type of update.
            appUpdateInfo.addOnSuccessListener(result -> {
                // Both conditions must hold: an update exists and Play allows the flexible type;
                // otherwise the user gets the "No update available." toast. The flow's outcome
                // returns through onActivityResult with updateRequestCode.
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    Log.d("inAppUpdate", "Update availability true");
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                result, AppUpdateType.FLEXIBLE, requireActivity(), updateRequestCode);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, "No update available.", Toast.LENGTH_SHORT).show();
                    Log.d("inAppUpdate", "Update availability false");
                }
            }).addOnFailureListener(e -> Log.d("inAppUpdate", "appUpdateInfo: " + e.getMessage()));
        });

        AboutActivity.getInstance().collupsingToolbar.setTitle(getResources().getString(R.string.menu_about));

        // For selected_theme, 1 paints the screen and every card with dark colours, 2 paints them
        // white, and any other value leaves the colours alone and hands night mode to the system
        // setting.
        int selectedPref = PersistData.getIntegerData(requireContext(), "selected_theme");
        if (selectedPref == 1) {
            binding.layAboutFrag.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
            binding.cvPP.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvTC.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvC.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvFAG.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvAV.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
            binding.cvCFU.setCardBackgroundColor(getResources().getColor(R.color.bg_toolbar_card_dark_mode));
        } else if (selectedPref == 2) {
            binding.layAboutFrag.setBackgroundColor(getResources().getColor(R.color.white));
            binding.cvPP.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvTC.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvC.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvFAG.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvAV.setCardBackgroundColor(getResources().getColor(R.color.white));
            binding.cvCFU.setCardBackgroundColor(getResources().getColor(R.color.white));
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            int nightModeFlags =
                    getResources().getConfiguration().uiMode;
        }

        AboutActivity.getInstance().toolbar.setBackgroundColor(Color.TRANSPARENT);

        // A fresh background version check runs each time the view is created; its result can only
        // show the badge while the view still exists.
        new VersionChecker(activity).execute();

        return root;
    }

    /**
     * Inner, non-static task, so it can reach the fragment's binding and startActivity; it holds
     * the activity as its context until it finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public final class VersionChecker extends AsyncTask<Void, Void, String> {
        @SuppressLint("StaticFieldLeak")
        public final Context context;
        /**
         * When set, a newer version is signalled only by the update badge; when clear, the user is
         * sent to the store or shown a toast. The constructor sets it.
         */
        public boolean silent = false;

        public VersionChecker(Activity activity){
            context = activity;
            silent = true;
        }

        @Override
        protected String doInBackground(Void... voids) {
            // Stays null if the page fails to load or has no "Current Version" text; onPostExecute
            // treats null or empty as no store result.
            String newVersion = null;
            try {
                // Fetches the English store listing with a 30-second timeout; an IOException is
                // printed and the result stays null.
                Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=com.melnovex.waqt_al_salaah&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                // Using Elements to get the Meta data
                if (document != null) {
                    // Finds elements whose own text includes "Current Version" and takes a
                    // sibling's text as the version; with several siblings or matches, the last
                    // one visited wins.
                    Elements ele = document.getElementsContainingOwnText("Current Version");
                    for (Element childElement : ele) {
                        if (childElement.siblingElements() != null) {
                            Elements sibElemets = childElement.siblingElements();
                            for (Element sibElemet : sibElemets) {
                                newVersion = sibElemet.text();
                            }
                        }
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // Remains "0" in the final log if the package lookup fails.
            String currentVersion = "0";
            try {
                currentVersion = context.getPackageManager().getPackageInfo("com.melnovex.waqt_al_salaah", 0).versionName;
                if (onlineVersion != null && !onlineVersion.isEmpty()) {
                    Log.d("WaqtAlSalaah", "currentVersion: " + currentVersion + " ,, onlineVersion:" + onlineVersion);
                    // Versions are compared as numbers after removing the dots: current "1.2.3"
                    // becomes 123 and online "1.3.0" becomes 130, so 123 < 130 counts as an
                    // update. Text that is not numeric throws NumberFormatException, caught below.
                    if (Float.parseFloat(currentVersion.replace(".", "")) < Float.parseFloat(onlineVersion.replace(".", ""))) {
                        if (silent) {
                            // The view may already be destroyed when the check finishes
                            if (binding != null) {
                                binding.ivUpdateAlert.setVisibility(View.VISIBLE);
                            }
                        } else {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.melnovex.waqt_al_salaah"))); // For sending user to the playstore or app
                            } catch (android.content.ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.melnovex.waqt_al_salaah"))); // for sending in browser
                            }
                        }
                    } else {
                        if (!silent) {
                            Toast.makeText(context, "No update available.", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else{
                    if (!silent) {
                        Toast.makeText(context, "No play-store app found.", Toast.LENGTH_SHORT).show();
                    }
                }
            } catch (PackageManager.NameNotFoundException | NumberFormatException exception) {
                // A failed package lookup or an unparsable version ends here; only a non-silent
                // check tells the user.
                Log.d("WaqtAlSalaah", "NumberFormatException: " + exception.getMessage());
                if (!silent) {
                    Toast.makeText(context, "No app update found.", Toast.LENGTH_SHORT).show();
                }
                exception.printStackTrace();
            }
            Log.d("WaqtAlSalaah", "Current version "+currentVersion+", playstore version "+onlineVersion);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the destroyed view be collected; VersionChecker checks for
        // null before touching it.
        binding = null;
    }
}
