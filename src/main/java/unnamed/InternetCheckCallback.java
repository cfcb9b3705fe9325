package unnamed;

import android.util.Log;

import com.melnovex.waqt_al_salaah.utils.AppUtils;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

/**
 * Logs the location service's internet check.
 */
public final class InternetCheckCallback implements AppUtils.InternetCheck.Consumer {
    public final OnRequestPermissionsCallBack callBack;

    public InternetCheckCallback(OnRequestPermissionsCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void accept(Boolean internet) {
        Log.d("WaqtAlSalaah", "Internet connection: " + internet);
    }
}
