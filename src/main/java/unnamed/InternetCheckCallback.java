package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.melnovex.waqt_al_salaah.activities.AlarmActivity;

/**
 * AlarmActivity's answer to its POST_NOTIFICATIONS request (role 1): the result is only logged.
 */
public final class InternetCheckCallback implements ActivityResultCallback<Boolean> {
    public final int role;
    public final Object target;

    public InternetCheckCallback(int role, AlarmActivity activity) {
        this.role = role;
        this.target = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("WaqtAlSalaah", "POST_NOTIFICATIONS granted: " + granted);
    }
}
