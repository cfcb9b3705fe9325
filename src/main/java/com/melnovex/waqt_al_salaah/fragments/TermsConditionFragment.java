/*
 * Shows the terms and conditions page in a WebView inside the About pager. A static field holds
 * the live instance so other code can reach it. onCreate captures the activity and sets that
 * instance. onCreateView builds ThemeColors before initUI, because initUI reads it to decide
 * themeName. initUI sets up the WebView and hides the loading and offline views, then starts an
 * internet check whose result goes to a ListenerAdapter holding this fragment. languageCode, with
 * "en" mapped to an empty string, is stored after initUI returns.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.AboutContainerActivity;
import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.ThemeColors;

import unnamed.ListenerAdapter;

public class TermsConditionFragment extends Fragment {

    public FragmentActivity activity;
    public WebView webView;
    public LinearLayout internetLayout;
    public String languageCode = "";
    public String themeName = "light";
    public ThemeColors themeColors;


    /**
     * Holds the last instance to run onCreate until it is destroyed. getInstance returns null
     * before any has.
     */
    public static TermsConditionFragment instance;
    public TermsConditionFragment() {
        // Required empty public constructor
    }

    public static TermsConditionFragment getInstance() {
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
        instance = this;
    }

    @Override
    public void onDestroy() {
        // The field is cleared only if it still points to this instance. A newer instance whose
        // onCreate ran before this onDestroy is therefore kept.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        ConstraintLayout layTC = view.findViewById(R.id.layTC);

        // This must come before initUI, which calls themeColors.isDarkTheme.
        themeColors = new ThemeColors(activity);

        initUI(view);


        languageCode = PersistData.getStringData(activity, AppUtils.SELECTED_LANGUAGE);

        // English is stored as an empty code, while every other code is kept as saved.
        if (languageCode.equals("en")){
            languageCode = "";
        }
        // Back to the About page, as the other pages of the pager do: the pager keeps its pages off
        // the back stack, so popping it would leave this page open.
        view.findViewById(R.id.tvBack).setOnClickListener(v -> ((AboutContainerActivity) requireActivity()).binding.vpAbout.setCurrentItem(0));


        return view;



    }

    /*Initializing UI*/
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initUI(View view){

        ProgressBar pbLoading = view.findViewById(R.id.pbLoading);
        // The progress bar and the offline layout both start hidden. After this method, only the
        // ListenerAdapter callback can change them.
        pbLoading.setVisibility(View.GONE);

        internetLayout = view.findViewById(R.id.llInternetConnection);
        internetLayout.setVisibility(View.GONE);


        webView = view.findViewById(R.id.wvTermsAndConditions);
        // WebViewController keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewController());
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the pages loaded here.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");




        int appSelectedTheme = PersistData.getIntegerData(activity, "selected_theme");
        boolean isDarkThemeSelected = themeColors.isDarkTheme(activity,appSelectedTheme);

        // Any theme value that isDarkTheme rejects leaves themeName at its default "light".
        if (isDarkThemeSelected){
            themeName = "dark";
        }

        // The check object is not kept in a field. Its result reaches this fragment only through
        // the ListenerAdapter.
        AppUtils.InternetCheck internetCheck = new AppUtils.InternetCheck(new ListenerAdapter(8,this));


    }





     /**
      * An inner class, so it can read languageCode and themeName from the fragment for its error
      * logs.
      */
     public class WebViewController extends WebViewClient{

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The URL is loaded in the same view and true is returned, which tells WebView the
            // navigation is already handled.
            view.loadUrl(url);
            return true;
        }

         @Override
         public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
             super.onReceivedError(view, errorCode, description, failingUrl);


             Log.e("themeMood",languageCode + " " + themeName + " " + description);
         }

         @Override
         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
             super.onReceivedError(view, request, error);


             Log.e("themeMood",languageCode + " " + themeName + " " + error.toString());
         }
     }


}
