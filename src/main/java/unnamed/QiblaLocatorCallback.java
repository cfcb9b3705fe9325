package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.melnovex.waqt_al_salaah.activities.MainActivity;
import com.melnovex.waqt_al_salaah.models.QiblaLocatorModel;
import com.melnovex.waqt_al_salaah.repositories.QiblaLocatiorRepository;
import com.melnovex.waqt_al_salaah.utils.NoConnectivityException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer of the Qibla request: dismisses the loading dialog, posts the bearing and keeps it in
 * MainActivity for the latitude it was asked for. A failure posts nothing (the screen reads the
 * bearing without a null check); offline it says so in a toast.
 */
public final class QiblaLocatorCallback implements Callback<QiblaLocatorModel> {
    public final QiblaLocatiorRepository repository;
    public final String latitude;
    public final Dialog dialog;
    public final Context context;

    public QiblaLocatorCallback(QiblaLocatiorRepository repository, String latitude, Dialog dialog, Context context) {
        this.repository = repository;
        this.latitude = latitude;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onResponse(Call<QiblaLocatorModel> call, Response<QiblaLocatorModel> response) {
        dismiss();
        QiblaLocatorModel body = response.body();
        if (response.isSuccessful() && body != null && body.getData() != null) {
            MainActivity.qiblaLocatorModel = body;
            MainActivity.loadedLatitudeForQibla = latitude;
            repository.qiblaLocatorLiveData.postValue(body);
        }
    }

    @Override
    public void onFailure(Call<QiblaLocatorModel> call, Throwable t) {
        dismiss();
        if (t instanceof NoConnectivityException) {
            Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void dismiss() {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
