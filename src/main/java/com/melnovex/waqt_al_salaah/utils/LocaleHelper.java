package com.melnovex.waqt_al_salaah.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies an app language ("en", "bn", "ar", "hi", "ur") to the default locale and to the given
 * context's resources, so that the following getString calls come out in that language, and keeps it
 * as the app's language (AppUtils.SELECTED_LANGUAGE).
 */
public class LocaleHelper {

    public static void setLocale(Context context, String language) {
        if (language == null || language.isEmpty()) {
            return;
        }
        PersistData.setApplicationLanguage(context, AppUtils.SELECTED_LANGUAGE, language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
