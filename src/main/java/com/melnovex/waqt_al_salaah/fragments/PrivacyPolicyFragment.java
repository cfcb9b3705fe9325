/*
 * Shows the privacy policy page of the about container's pager in a WebView. onCreateView reads
 * the stored language and theme, then initUI configures the WebView and, after an internet check,
 * loads the policy page with the language in its path and the theme in its mode query, or shows
 * the offline layout. WebViewController keeps navigation inside the WebView and logs load errors
 * with the current language and theme. The stored "selected_theme" also sets the page background,
 * and the back link returns the pager to page 0. A static instance handle exposes the latest
 * created fragment.
 */
package com.melnovex.waqt_al_salaah.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AboutContainerActivity;
import com.melnovex.waqt_al_salaah.databinding.FragmentPrivacyPolicyBinding;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;

public class PrivacyPolicyFragment extends Fragment {


    /**
     * The persisted language code, with "en" replaced by an empty string, for the page URL and
     * the error log lines below.
     */
    public String language;
    /**
     * Switched to "dark" in initUI when the theme is dark; sent as the mode query and written in
     * error logs.
     */
    public String themeName = "light";

    /**
     * Set in onCreateView; initUI depends on it already being inflated.
     */
    public FragmentPrivacyPolicyBinding binding;

    /**
     * Must be built before initUI runs, since initUI asks it whether the theme is dark.
     */
    public ThemeColors themeColors;
    public FragmentActivity activity;

    /**
     * Static handle to the most recently created instance. It is set in onCreate and cleared in
     * onDestroy.
     */
    public static PrivacyPolicyFragment instance;



    /**
     * Returns null before any instance is created and after the latest one is destroyed.
     */
    public static PrivacyPolicyFragment getInstance() {
        return instance;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initUI(View view) {


        // Uses the same key that onCreateView reads for the background colour.
        int selectedTheme = PersistData.getIntegerData(activity, "selected_theme");

        // Only the dark case changes the name; otherwise the default "light" stays.
        if (themeColors.isDarkTheme(activity, selectedTheme)){

            themeName = "dark";
        }

        //progress bar
        binding.pbLoading.setVisibility(View.GONE);

        //internet connection layout
        binding.includedLayout.llInternetConnection.setVisibility(View.GONE);

        // Installing a client keeps link clicks in this WebView instead of handing them to another
        // app.
        WebViewController webViewController = new WebViewController();

        binding.wvPrivacyPolicy.setWebViewClient(webViewController);
        WebSettings wvSettings = binding.wvPrivacyPolicy.getSettings();
        // Enables scripts and DOM storage, which pages that build their content in script need.
        wvSettings.setJavaScriptEnabled(true);
        wvSettings.setDomStorageEnabled(true);
        // Together with wide viewport, this fits the page to the screen width on first load.
        wvSettings.setLoadWithOverviewMode(true);
        wvSettings.setUseWideViewPort(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        wvSettings.setBuiltInZoomControls(true);
        wvSettings.setDisplayZoomControls(false);
        wvSettings.setSupportZoom(true);
        // Used only when the page does not declare its own encoding.
        wvSettings.setDefaultTextEncodingName("utf-8");

        // show the offline layout when there is no connection
        new AppUtils.InternetCheck(status -> {
            // Offline shows the offline layout; online loads the policy page for the language and
            // theme, as the terms page does.
            if (!status) {

                // The spinner is already gone from the step above; this keeps it hidden and shows
                // the offline layout.
                binding.pbLoading.setVisibility(View.GONE);
                binding.includedLayout.llInternetConnection.setVisibility(View.VISIBLE);
                Log.d("PPFragment","Internet not connected");

            } else {
                // With language "ar" and a dark theme, the path ends in "ar" and the query carries
                // mode=dark; for English the language is empty, so the path ends right after the
                // slash.
                binding.wvPrivacyPolicy.loadUrl("https://terms.example/waqtalsalaah/privacy-policy/" + language + "?mode=" + themeName);
            }
        });



    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured after attachment, so onCreateView can hand it to ThemeColors and PersistData.
        activity = getActivity();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // Cleared only if the handle still points here, so a newer instance keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }


    /**
     * Inner class so the error logs can read the fragment's language and themeName.
     */
    public class WebViewController extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // Every clicked link is loaded into this same WebView, and returning true tells the
            // WebView the load is handled here.
            webView.loadUrl(url);

            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older overload with an error code and description; the newer overload below
            // receives the request and error objects.
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.e("themeMood",language+" "+themeName+" "+description);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload is called for failing subresources as well as the main page, so one
            // page load can log several lines.
            super.onReceivedError(view, request, error);
            Log.e("themeMood",language+" "+themeName+" "+error.toString());
        }
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflated before initUI, which works only through this binding.
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Built from the activity captured in onCreate, before initUI needs it.
        themeColors = new ThemeColors(activity);

        //languages
        language = PersistData.getStringData(activity, AppUtils.SELECTED_LANGUAGE);
        // Maps English to an empty language so the URL carries no language segment.
        if (language.equals("en")){
            language = "";
        }


        // Must run after language and themeColors are set, since the URL is built from both.
        initUI(root);

        //theme mode
        int themeBGMode = PersistData.getIntegerData(requireContext(), "selected_theme");
        // Only values 1 and 2 set the background; other values leave the layout's own colour.
        if (themeBGMode == 1) {

            binding.layPP.setBackgroundColor(getResources().getColor(R.color.bg_dark_mode));
        } else if (themeBGMode == 2) {
            binding.layPP.setBackgroundColor(getResources().getColor(R.color.main_page_color_white));

        } else {
            // This sets the default night mode for every AppCompat activity in the process.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            int currentMode = getResources().getConfiguration().uiMode;

        }


        // Page 0 of the host pager is the main about page.
        binding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AboutContainerActivity) requireActivity()).binding.vpAbout.setCurrentItem(0);
            }
        });


        return root;

    }




}
