/*
 * Builds Retrofit service proxies on top of a single lazily created OkHttp client, and reports
 * whether the device has network access. createService first resolves an app-specific cache
 * folder. It then takes the shared client, which carries the disk cache and timeouts, derives a
 * per-call copy that adds a NetworkCacheInterceptor bound to the given context, and creates the
 * service from a Retrofit instance for the requested base URL. The shared client is stored in a
 * static field, so every service built here reuses its cache.
 */
package com.melnovex.waqt_al_salaah.api_services;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.melnovex.waqt_al_salaah.utils.VariousTask;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import unnamed.NetworkCacheInterceptor;

public class ApiClient {
    /**
     * Read once, when the class is initialised, from ServerInfo.
     */
    public static final String BASE_URL = ServerInfo.INSTANCE.getPROXY_ALADHAN_BASE_URL();

    /**
     * Null until the first getSharedClient call, then reused for the life of the process.
     */
    private static OkHttpClient sharedClient;

    /**
     * Synchronized so two threads cannot each build a client. cacheDir only matters on the first
     * call; later calls return the existing client even if they pass a different folder.
     */
    private static synchronized OkHttpClient getSharedClient(File cacheDir) {
        if (sharedClient == null) {
            sharedClient = new OkHttpClient.Builder()
                    .cache(new Cache(cacheDir, 6 * 1024 * 1024)) // 6MB cache
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return sharedClient;
    }

    // Builds a Retrofit service for the given base URL, backed by a cached OkHttp client
    public static <T> T createService(Context con, final Class<T> serviceClass, String baseUrl) {
        try {
            // The folder is resolved on every call, but only the first resolved folder ever backs
            // the cache.
            File baseCacheDir = VariousTask.INSTANCE.getAppSpecificFolder(con, ".byslFile", "dataCache");

            // Each call derives its client from one shared client. The cache is capped at 6 * 1024 * 1024 = 6,291,456
            // bytes in the dataCache folder. Timeouts are 30 s to connect and read, 20 s to write.
            OkHttpClient httpClient = getSharedClient(baseCacheDir).newBuilder()
                    .addInterceptor(new NetworkCacheInterceptor(con))
                    .build();

            // Converter factories are consulted in the order they are added, so Gson is asked
            // before Scalars.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(httpClient)
                    .build();

            return retrofit.create(serviceClass);
        } catch (Exception e) {
            // Any failure, such as from the folder lookup or an invalid base URL, reaches the
            // caller as an unchecked RuntimeException wrapping the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns true only when an active network exists and it is connected or in the middle of
     * connecting.
     */
    public static Boolean hasNetwork(Context context) {
        Boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which leaves result false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            result = true;
        }
        return result;
    }
}
