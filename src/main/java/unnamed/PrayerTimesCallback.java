/*
 * Handles the result of one prayer-times call for PrayerTimesRepository, taking day index from the
 * returned list. The chosen day is wrapped in a ResponsePrayerTimes, written to static fields of
 * MainActivity, and posted to the repository's LiveData. It is then saved to the cache table on
 * AlarmDatabase's executor. done and post branch on index the same way: index 0 targets the today
 * fields and the loading state, and any other index targets the next-day fields.
 */
package unnamed;

import com.melnovex.waqt_al_salaah.activities.MainActivity;
import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel;
import com.melnovex.waqt_al_salaah.models_prayer_response.BasePrayerData;
import com.melnovex.waqt_al_salaah.models_prayer_response.Data;
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes;
import com.melnovex.waqt_al_salaah.repositories.PrayerTimesRepository;
import com.melnovex.waqt_al_salaah.utils.VariousTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of a prayer-times request: day [index] of the answer (0 the date asked for, 1 the day
 * after) becomes the repository's today or next-day response, is kept in MainActivity under
 * [dateKey] and is stored in the cache table for that date. A failure posts null.
 */
public final class PrayerTimesCallback implements Callback<BasePrayerData> {
    public final PrayerTimesRepository repository;
    public final String dateKey;
    public final int index;

    public PrayerTimesCallback(PrayerTimesRepository repository, String dateKey, int index) {
        this.repository = repository;
        this.dateKey = dateKey;
        this.index = index;
    }

    @Override
    public void onResponse(Call<BasePrayerData> call, Response<BasePrayerData> response) {
        // done runs before any value is posted, so observers never get a result while isLoading is
        // still true or the dialog is still up. It acts only for index 0, so a next-day answer
        // leaves the loading state alone.
        done();
        BasePrayerData body = response.body();
        // A missing body, missing data, or a list too short for index all post null. For example,
        // a one-day list with index 1 gives 1 <= 1, so it is treated as no answer.
        if (body == null || body.getData() == null || body.getData().size() <= index) {
            post(null);
            return;
        }
        Data day = body.getData().get(index);
        ResponsePrayerTimes responsePrayerTimes = new ResponsePrayerTimes();
        responsePrayerTimes.setData(day);
        if (index == 0) {
            MainActivity.responsePrayerTimes = responsePrayerTimes;
            MainActivity.dateOrTimestamp = dateKey;
        } else {
            MainActivity.responseNextDayPrayerTimes = responsePrayerTimes;
            MainActivity.nextDayDateOrTimestamp = dateKey;
        }
        post(responsePrayerTimes);
        // Caching is skipped when the database instance is null. The insert runs on the database
        // executor, not the calling thread, and a failure to serialise or store the day is only
        // printed.
        AlarmDatabase database = AlarmDatabase.instance;
        if (database != null) {
            AlarmDatabase.executor.execute(() -> {
                try {
                    database.cacheDataDao().addCache(new CacheDataModel(0, dateKey, dateKey, "ACME",
                            new JSONObject(VariousTask.INSTANCE.parseObjectToString(day)),
                            VariousTask.INSTANCE.getDateToday("yyyy-MM-dd-HH:mm:ss")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onFailure(Call<BasePrayerData> call, Throwable t) {
        done();
        post(null);
    }

    private void done() {
        if (index == 0) {
            repository.isLoading = false;
            if (repository.loadingDialog != null && repository.loadingDialog.isShowing()) {
                repository.loadingDialog.dismiss();
            }
        }
    }

    private void post(ResponsePrayerTimes responsePrayerTimes) {
        if (index == 0) {
            repository.responsePrayerTimesMutableLiveData.postValue(responsePrayerTimes);
        } else {
            repository.responseNextDayPrayerTimesMutableLiveData.postValue(responsePrayerTimes);
        }
    }
}
