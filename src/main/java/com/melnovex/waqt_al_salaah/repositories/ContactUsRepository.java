/*
 * Sends the contact form to the app's own server. The constructor builds a Retrofit service on
 * ServerInfo's base URL. getContactUsApiCall shows a loading dialog, reads the installed app
 * version, builds the request and enqueues it with a MultiRoleHolder2 callback. The method returns
 * before any reply arrives, so whatever follows the reply happens inside that callback, which is
 * given this repository, the dialog and the context. Observers read results through
 * getContactUsLiveData.
 */
package com.melnovex.waqt_al_salaah.repositories;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.melnovex.waqt_al_salaah.R;
import com.melnovex.waqt_al_salaah.api_services.ApiClient;
import com.melnovex.waqt_al_salaah.api_services.ApiInterface;
import com.melnovex.waqt_al_salaah.api_services.ServerInfo;
import com.melnovex.waqt_al_salaah.models.ContactUsMainModel;

import retrofit2.Call;
import retrofit2.Callback;

import unnamed.MultiRoleHolder2;

public class ContactUsRepository {
    public final ApiInterface apiInterface;
    /**
     * Declared raw but exposed as LiveData<ContactUsMainModel>. This class never posts to it
     * itself.
     */
    public final MutableLiveData contactUsLiveData = new MutableLiveData();

    public ContactUsRepository(Context context) {
        apiInterface = ApiClient.createService(context, ApiInterface.class, ServerInfo.INSTANCE.getBASE_URL());
    }

    public LiveData<ContactUsMainModel> getContactUsLiveData() {
        return contactUsLiveData;
    }

    /**
     * An exception anywhere in the body is swallowed by the outer catch, so the caller sees a
     * normal return whether or not a request was enqueued.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void getContactUsApiCall(Context context, String mNameText, String mEmailText, String mSubjectText, String mMessageText) {
        try {
            Dialog loadingDialog = new Dialog(context);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.loading_dialog_layout);
            // The transparent window background leaves only the layout's own content visible.
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Showing is guarded on its own, so a context that cannot host a window, such as a
            // finished activity, still lets the request go out.
            try {
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Kept when the package lookup fails; otherwise replaced by the installed versionName.
            String versionName = "1.0.0";
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The first two arguments are fixed app and platform identifiers. Only the version and
            // the four form fields vary per call; the subject takes the phone field.
            Call<ContactUsMainModel> call = apiInterface.submitContactApi("waqt_al_salaah",
                    "Android",
                    versionName,
                    mNameText,
                    mSubjectText,
                    mEmailText,
                    mMessageText);

            // request() builds the OkHttp request without executing it, so logging the URL sends
            // nothing.
            Log.d("WaqtAlSalaah", "Request is :" + call.request().url());

            // enqueue runs the call asynchronously and returns at once. The dialog and context go
            // to the callback because this method has already finished when the reply comes; the 3
            // and false are passed through as given.
            call.enqueue((Callback) new MultiRoleHolder2(this, loadingDialog, context, 3, false));
        } catch (Exception e) {
        }

    }

}
