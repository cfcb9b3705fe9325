package unnamed;

import android.util.Log;

import com.melnovex.waqt_al_salaah.utils.AppUtils;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

/**
 * The location service's internet check (role 0): the answer is only logged.
 */
public final class InternetCheckCallback implements AppUtils.InternetCheck.Consumer {
    public final int role;
    public final Object target;

    public InternetCheckCallback(OnRequestPermissionsCallBack callBack) {
        this.role = 0;
        this.target = callBack;
    }

    @Override
    public void accept(Boolean internet) {
        Log.d("WaqtAlSalaah", "Internet connection: " + internet);
    }
}
