/*
 * Backs the contact form. init builds the repository and takes its LiveData, and both submit
 * methods hand the form to the repository's API call. init must run before any getter or submit
 * method, because every field stays null until then and a submit would throw NullPointerException.
 */
package com.melnovex.waqt_al_salaah.viewmodels;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.melnovex.waqt_al_salaah.R;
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

    public void init(Context context) {

        repository = new ContactUsRepository(context);
        contactUsLiveData = repository.getContactUsLiveData();

        text = new MutableLiveData<>();
        text.setValue("This is Qibla Locator Page");
    }

    /**
     * No field is checked here, and the subject is passed through as given.
     */
    public void submitContuctUsApi(Context context, String name, String email, String subject, String message) {
        repository.getContactUsApiCall(context, name, email, subject, message);
    }

    /**
     * Sends the contact form. A form with an empty field is refused with a toast and not sent.
     */
    public void SubmitContactInfo(String name, String email, String message, FragmentActivity activity) {
        // trim makes a field of only spaces count as empty, and a null field throws
        // NullPointerException at this point.
        if (name.trim().isEmpty() || email.trim().isEmpty() || message.trim().isEmpty()) {
            Toast.makeText(activity, R.string.contact_fields_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // This path always sends an empty subject.
        repository.getContactUsApiCall(activity, name, email, "", message);
    }
}
