package com.melnovex.waqt_al_salaah.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import unnamed.LogFormatter;

public class TextFileToJson {

    public static final int INSTALL_PACKAGES_REQUESTCODE = 10021;
    public static final int GET_UNKNOWN_APP_SOURCES = 10044;
    public static final int INSTALL_PERMISS_CODE = 120345;

    public static File getFileFromAssetsFile(Context context, String fileName) {
        return new File(LogFormatter.concat("file:///android_asset/", fileName));
    }

    /**
     * Reads a UTF-8 file from the app assets and joins its lines with no separator, so line breaks
     * are dropped. On a read failure it returns whatever was read before it, possibly "".
     */
    public static String getJson(Context context1, String fileName) {
        StringBuilder str = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(context1.getAssets().open(fileName), StandardCharsets.UTF_8));
            String temp;
            while ((temp = br.readLine()) != null)
                str.append(temp);
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return str.toString();
    }
}
