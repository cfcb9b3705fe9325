/*
 * One class serves two callback roles: a Consumer fed the result of AppUtils.InternetCheck, and an
 * ActivityResultCallback fed a permission result. Both methods only write a debug line under the
 * WaqtAlSalaah tag. role records which constructor built the instance.
 */
package unnamed;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.melnovex.waqt_al_salaah.activities.AlarmActivity;
import com.melnovex.waqt_al_salaah.utils.AppUtils;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

/**
 * The location service's internet check (role 0) and AlarmActivity's answer to its
 * POST_NOTIFICATIONS request (role 1): each answer is only logged.
 */
public final class InternetCheckCallback implements AppUtils.InternetCheck.Consumer, ActivityResultCallback<Boolean> {
    public final int role;
    public final Object target;

    /**
     * The one-argument form fixes role at 0 and keeps the permissions callback as target.
     */
    public InternetCheckCallback(OnRequestPermissionsCallBack callBack) {
        this.role = 0;
        this.target = callBack;
    }

    public InternetCheckCallback(int role, AlarmActivity activity) {
        this.role = role;
        this.target = activity;
    }

    @Override
    public void accept(Boolean internet) {
        Log.d("WaqtAlSalaah", "Internet connection: " + internet);
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Log.d("WaqtAlSalaah", "POST_NOTIFICATIONS granted: " + granted);
    }
}
