/*
 * Loads prayer times for a date key and for the following day, publishing each through its own
 * MutableLiveData. Each call first checks the static copies kept on MainActivity and posts the
 * stored response when its key matches, skipping the network. Otherwise the request goes through
 * CommonPrayerTimes with a PrayerTimesCallback, which receives this repository, the key, and 0 for
 * the current day or 1 for the next day. The isLoading flag and the single loadingDialog field are
 * shared by current-day calls only.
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
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes;
import com.melnovex.waqt_al_salaah.utils.VariousTask;

import unnamed.PrayerTimesCallback;

public class PrayerTimesRepository {

    /**
     * Holds the most recent dialog so a later call can dismiss it before creating another.
     */
    public Dialog loadingDialog = null;
    /**
     * Set true when a current-day request starts; while it is true the stored response is not
     * reused. Nothing in this class sets it back to false.
     */
    public Boolean isLoading = false;

    public final ApiInterface apiInterface;

    /**
     * Current-day and next-day results are kept apart, so observers of one never receive the
     * other.
     */
    public MutableLiveData<ResponsePrayerTimes> responsePrayerTimesMutableLiveData = new MutableLiveData<>();
    public MutableLiveData<ResponsePrayerTimes> responseNextDayPrayerTimesMutableLiveData = new MutableLiveData<>();

    public PrayerTimesRepository(Context context) {
        apiInterface = ApiClient.createService(context, ApiInterface.class, ServerInfo.INSTANCE.getPROXY_ALADHAN_BASE_URL());
    }

    public LiveData<ResponsePrayerTimes> getNextDayPrayerTimesLiveData() {
        return responseNextDayPrayerTimesMutableLiveData;
    }




    public LiveData<ResponsePrayerTimes> getPrayerTimesLiveData() {
        return responsePrayerTimesMutableLiveData;
    }


    /**
     * Any exception is printed by the outer catch and nothing is posted. This includes a
     * NullPointerException when a stored response exists but MainActivity.dateOrTimestamp is null.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void getPrayerTimesApiCall(Context context, String dateOrTimestamp) {

        try {
        // Reuse needs all three conditions: a stored response, the same key, and no request in
        // flight. Example: with stored key "A" and isLoading false, a call for "A" posts the
        // stored value, while a call for "B", or for "A" during loading, goes to the network.
        if(MainActivity.responsePrayerTimes != null && MainActivity.dateOrTimestamp.equals(dateOrTimestamp) && !isLoading){
            // postValue can be called from any thread; observers receive the value on the main
            // thread.
            responsePrayerTimesMutableLiveData.postValue(MainActivity.responsePrayerTimes);
            Log.e("dateOrTimestamp", "stored data- "+MainActivity.dateOrTimestamp+" - "+dateOrTimestamp);
            return;
        }


            Log.e("dateOrTimestamp", "api called- "+MainActivity.dateOrTimestamp+" - "+dateOrTimestamp);

        // Set before the dialog and request, so an overlapping call cannot take the cached branch
        // while this one is pending.
        isLoading = true;
        try {
            // A showing dialog is dismissed first. A showing, hidden or absent dialog is then
            // replaced by a new one bound to the given context.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.loading_dialog_layout);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
        } catch (Exception  e) {
            e.printStackTrace();
        }



        // Parameters are built by CommonPrayerTimes from this key. The dialog is not dismissed in
        // this class.
        CommonPrayerTimes.INSTANCE.getApiService(context).getPrayerTimes(CommonPrayerTimes.INSTANCE.getParams(context,dateOrTimestamp))
                .enqueue(new PrayerTimesCallback(this, dateOrTimestamp, 0));

    } catch (Exception e) {
        e.printStackTrace();
        }

    }

    /**
     * Next-day variant: it shows no dialog and skips the isLoading check, and its cache comparison
     * uses the key from VariousTask.incrementDate. Exceptions are dropped silently, leaving the
     * next-day LiveData unchanged.
     */
    public void getNextDayPrayerTimesApiCall(Context context, String dateOrTimestamp) {

        try {
            String incDate = VariousTask.INSTANCE.incrementDate(dateOrTimestamp);
            Log.d("incDate",incDate);

            // MainActivity.nextDayDateOrTimestamp must hold the incremented key, not the original
            // one, for the stored response to be reused.
            if(MainActivity.responseNextDayPrayerTimes != null && MainActivity.nextDayDateOrTimestamp.equals(incDate)){
                responseNextDayPrayerTimesMutableLiveData.postValue(MainActivity.responseNextDayPrayerTimes);
                Log.e("dateOrTimestamp+1", "stored data- "+MainActivity.nextDayDateOrTimestamp+" - "+incDate);
                return;
            }


            Log.e("dateOrTimestamp+1", "api called- "+MainActivity.nextDayDateOrTimestamp+" - "+incDate);
            // The callback is keyed by incDate with index 1, tying its result to the following
            // day.
            CommonPrayerTimes.INSTANCE.getApiService(context).getPrayerTimes(CommonPrayerTimes.INSTANCE.getParams(context,dateOrTimestamp))
                    .enqueue(new PrayerTimesCallback(this, incDate, 1));

        } catch (Exception e) {
        }

    }
}
