/*
 * Wraps the cache table of the app's Room database. init fetches the shared database, and every
 * other method forwards one call to its cacheDataDao. Calling any method before init throws
 * NullPointerException on the null database field.
 */
package com.melnovex.waqt_al_salaah.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel;

import java.util.List;

public class MainActivityViewModel extends AndroidViewModel {

    public AlarmDatabase database;

    public MainActivityViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(Context context) {
        // The context argument is ignored, and the Application given to the constructor is used
        // instead.
        database = AlarmDatabase.getDatabase(getApplication());
    }

    public void adCacheData(CacheDataModel cacheData) {
        database.cacheDataDao().addCache(cacheData);
    }

    public void deleteAll() {
        database.cacheDataDao().deleteAll();
    }

    /**
     * Only this overload returns LiveData; the other query methods return their results directly
     * from the DAO call.
     */
    public LiveData<List<CacheDataModel>> getCacheData() {
        return database.cacheDataDao().getAllCache();
    }

    public CacheDataModel getCacheData(String date) {
        return database.cacheDataDao().getCacheDateWise(date);
    }
    public int getCount() {
        return database.cacheDataDao().getCount();
    }
    public List<CacheDataModel> getFirstRow(int count) {
        return database.cacheDataDao().getFirstRows(count);
    }
    public void deleteRows(List<CacheDataModel> rows) {
        database.cacheDataDao().deleteRows(rows);
    }
}
