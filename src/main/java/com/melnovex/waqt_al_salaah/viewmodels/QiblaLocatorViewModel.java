/*
 * Backs the Qibla locator screen. init builds the repository and takes its LiveData, and
 * getQiblaLocatorApi asks the repository to run its API call, whose result arrives through that
 * LiveData. init must run before the getters or the API call, because every field stays null until
 * then.
 */
package com.melnovex.waqt_al_salaah.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnovex.waqt_al_salaah.models.QiblaLocatorModel;
import com.melnovex.waqt_al_salaah.repositories.QiblaLocatiorRepository;

public class QiblaLocatorViewModel extends AndroidViewModel {

    public LiveData qiblaLocatorLiveData;
    public MutableLiveData text;
    public QiblaLocatiorRepository repository;

    public QiblaLocatorViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<QiblaLocatorModel> getQiblaLocatorLiveData() {
        return qiblaLocatorLiveData;
    }

    public LiveData<String> getText() {
        return text;
    }

    public void init(Context context) {

        repository = new QiblaLocatiorRepository(context);
        qiblaLocatorLiveData = repository.getQiblaLocatorLiveData();

        text = new MutableLiveData<>();
        text.setValue("This is Qibla Locator Page");
    }

    public void getQiblaLocatorApi(Context context) {
        // Needs init first, since the repository field is null until then.
        repository.getQiblaLocatorApiCall(context);
    }
}
