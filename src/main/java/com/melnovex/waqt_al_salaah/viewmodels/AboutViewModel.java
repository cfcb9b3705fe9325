/*
 * Holds a fixed placeholder string in LiveData for the About screen, set once in the constructor.
 */
package com.melnovex.waqt_al_salaah.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AboutViewModel extends ViewModel {

    public final MutableLiveData text;

    public AboutViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is About fragment");
    }

    public LiveData<String> getText() {
        return text;
    }
}
