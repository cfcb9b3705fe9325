package com.melnovex.waqt_al_salaah.viewmodels;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnovex.waqt_al_salaah.models.ContactUsMainModel;
import com.melnovex.waqt_al_salaah.repositories.ContactUsRepository;

public class ContactUsViewModel extends AndroidViewModel {

    public LiveData contactUsLiveData;
    public MutableLiveData text;
    public ContactUsRepository repository;

    public ContactUsViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ContactUsMainModel> getContactUsLiveData() {
        return contactUsLiveData;
    }

    public LiveData<String> getText() {
        return text;
    }

    /**
     * Must be called before the getters or submitContuctUsApi; until then the repository and both
     * LiveData fields are null.
     */
    public void init(Context context) {

        repository = new ContactUsRepository(context);
        contactUsLiveData = repository.getContactUsLiveData();

        text = new MutableLiveData<>();
        text.setValue("This is Qibla Locator Page");
    }

    public void submitContuctUsApi(Context context, String email, String subject, String text, String feedback_type) {
        repository.getContactUsApiCall(context, email, subject, text, feedback_type);
    }
}
