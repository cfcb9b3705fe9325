/*
 * Reads assets bundled with the app in two ways. getFileFromAssetsFile copies one asset into the
 * cache directory so it can be used as a File. getJson reads one asset as UTF-8 text into a
 * String. Both methods catch IOException, print it and still return a value.
 */
package com.melnovex.waqt_al_salaah.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class TextFileToJson {

    public static final int INSTALL_PACKAGES_REQUESTCODE = 10021;
    public static final int GET_UNKNOWN_APP_SOURCES = 10044;
    public static final int INSTALL_PERMISS_CODE = 120345;

    public static File getFileFromAssetsFile(Context context, String fileName) {
        // The copy keeps the asset's relative path, so "a/b.json" lands in cacheDir/a/b.json, and
        // a file already there is overwritten.
        File file = new File(context.getCacheDir(), fileName);
        try (InputStream in = context.getAssets().open(fileName)) {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1)
                    out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // On failure the same File is still returned, so it may not exist or may hold only
            // part of the asset.
            e.printStackTrace();
        }
        return file;
    }

    public static String getJson(Context context1, String fileName) {
        StringBuilder str = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(context1.getAssets().open(fileName), StandardCharsets.UTF_8));
            String temp;
            // readLine drops line terminators and nothing is added in their place, so the lines
            // "a" and "b" become "ab".
            while ((temp = br.readLine()) != null)
                str.append(temp);
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If open fails the result is an empty string.
        return str.toString();
    }
}
