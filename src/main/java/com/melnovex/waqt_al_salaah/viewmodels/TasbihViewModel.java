/*
 * Gives the UI access to stored tasbih records. The constructor fetches the LiveData list once,
 * and getDhikrs hands out that same instance to every caller. Lookups return the DAO result
 * straight to the caller. Writes go to background task objects: addDhikr, deleteDhikr and
 * updateDhikr pass DhikrTask the codes 0, 1 and 2, and list deletion uses DhikrListDeleteTask.
 */
package com.melnovex.waqt_al_salaah.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.melnovex.waqt_al_salaah.database.AlarmDatabase;
import com.melnovex.waqt_al_salaah.models.TasbihModel;

import java.util.List;

import unnamed.DhikrListDeleteTask;
import unnamed.DhikrTask;

public class TasbihViewModel extends AndroidViewModel {

    public final AlarmDatabase database;

    public final LiveData<List<TasbihModel>> allTasbih;

    public TasbihViewModel(Application application) {
        super(application);
        database = AlarmDatabase.getDatabase(this.getApplication());
        // Fetched once, here, so every observer shares this one LiveData rather than creating a
        // new query per call.
        allTasbih = database.tasbihDao().getAllTasbih();
    }

    public LiveData<List<TasbihModel>> getDhikrs() {
        return allTasbih;
    }

    public TasbihModel getSingleTasbih() {
        return database.tasbihDao().getSingleTasbih();
    }

    public TasbihModel getTasbih(int position){
        return database.tasbihDao().getTasbih(position);
    }

    public TasbihModel isTasbihExist(String dhikrName){ return database.tasbihDao().isTasbihExist(dhikrName); }

    public void addDhikr(TasbihModel... tasbih) {
        new DhikrTask(database, 0).execute(tasbih);
    }

    public void deleteDhikr(TasbihModel... tasbih) {
        new DhikrTask(database, 1).execute(tasbih);
    }

    public void deleteDhikrList(List<TasbihModel> models) {
        new DhikrListDeleteTask(database, models).execute();
    }

    public void updateDhikr(TasbihModel... tasbihModels) {
        // Only the update path returns early on a null array; the add and delete paths pass
        // whatever array they get to the task.
        if (tasbihModels == null) return;
        new DhikrTask(database, 2).execute(tasbihModels);
    }

}
