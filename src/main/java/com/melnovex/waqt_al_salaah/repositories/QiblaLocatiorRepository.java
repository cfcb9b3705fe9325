/*
 * Works in a fixed order: read the persisted latitude and longitude, join them into a "lat,lon"
 * key, and compare that key with MainActivity.loadedLatitudeForQibla. On a match the stored model
 * is posted straight to the LiveData, with no dialog and no request. Otherwise a loading dialog is
 * shown and the request goes out through the Retrofit service built on the proxy base URL.
 * QiblaLocatorCallback then receives the key, so the reply can be tied to the coordinates that
 * produced it.
 */
package com.melnovex.waqt_al_salaah.repositories;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.activities.MainActivity;
import com.melnovex.waqt_al_salaah.api_services.ApiClient;
import com.melnovex.waqt_al_salaah.api_services.ApiInterface;
import com.melnovex.waqt_al_salaah.api_services.ServerInfo;
import com.melnovex.waqt_al_salaah.models.QiblaLocatorModel;
import com.melnovex.waqt_al_salaah.utils.PersistData;

import retrofit2.Call;

import unnamed.QiblaLocatorCallback;

/**
 * Fetches the qibla direction for the persisted coordinates. It reuses
 * MainActivity.qiblaLocatorModel when the stored coordinates still match.
 */
public class QiblaLocatiorRepository {

    public final ApiInterface apiInterface;
    /**
     * Raw type exposed as LiveData<QiblaLocatorModel>; the cached branch posts here directly.
     */
    public final MutableLiveData qiblaLocatorLiveData = new MutableLiveData();

    public QiblaLocatiorRepository(Context context) {
        apiInterface = ApiClient.createService(context, ApiInterface.class, ServerInfo.INSTANCE.getPROXY_ALADHAN_BASE_URL());
    }

    public LiveData<QiblaLocatorModel> getQiblaLocatorLiveData() {
        return qiblaLocatorLiveData;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void getQiblaLocatorApiCall(Context context) {
        // Any exception is swallowed by the outer catch and the method returns normally.
        try {


            // Trimming makes " 10.5" and "10.5" give the same key and the same query value.
            String latitude = PersistData.getStringData(context, "latitude").trim();
            String longitude = PersistData.getStringData(context, "longitude").trim();

            // Latitude and longitude are both compared. A stored result is reused only when both match.
            String cacheKey = latitude + "," + longitude;
            // MainActivity.loadedLatitudeForQibla must hold the same joined form. With latitude
            // "10.5" and longitude "20.25" the key is "10.5,20.25", and a stored latitude alone
            // such as "10.5" never matches.
            if(MainActivity.qiblaLocatorModel != null && cacheKey.equals(MainActivity.loadedLatitudeForQibla)){
                qiblaLocatorLiveData.postValue(MainActivity.qiblaLocatorModel);
                return;
            }

            // The dialog is created only on the network path, after the cache check has returned.
            Dialog loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.loading_dialog_layout);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The trimmed strings are sent as the query values, matching the key handed to the
            // callback.
            Call<QiblaLocatorModel> call = apiInterface.getQiblaLocationValue(latitude, longitude);

            Log.d("WaqtAlSalaah", "Request is :" + call.request().url());

            // The callback gets the cache key (latitude and longitude) this request used, along with the dialog and context.
            call.enqueue(new QiblaLocatorCallback(this, cacheKey, loadingDialog, context));
        } catch (Exception e) {
        }

    }

}
