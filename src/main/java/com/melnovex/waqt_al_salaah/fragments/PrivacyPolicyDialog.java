package com.melnovex.waqt_al_salaah.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.melnovex.waqt_al_salaah.utils.AppUtils;
import com.melnovex.waqt_al_salaah.utils.PersistData;
import com.melnovex.waqt_al_salaah.utils.VariousTask;

/**
 * The privacy policy page in a dialog, for the older About screen: the page of the About pager, in the
 * chosen language ("en" as none) and theme.
 */
public class PrivacyPolicyDialog extends DialogFragment {

    public static PrivacyPolicyDialog getInstance() {
        return new PrivacyPolicyDialog();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String language = PersistData.getStringData(requireContext(), AppUtils.SELECTED_LANGUAGE);
        boolean dark = VariousTask.INSTANCE.isDarkTheme(requireActivity(), PersistData.getIntegerData(requireContext(), "selected_theme"));
        WebView webView = new WebView(requireContext());
        webView.loadUrl("https://terms.example/waqtalsalaah/privacy-policy/" + (language.equals("en") ? "" : language) + "?mode=" + (dark ? "dark" : "light"));
        return webView;
    }
}
