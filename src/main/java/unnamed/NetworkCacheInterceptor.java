package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnovex.waqt_al_salaah.api_services.ApiClient;
import com.melnovex.waqt_al_salaah.utils.NoConnectivityException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a call at once with NoConnectivityException when the device has no network, so callers can
 * tell that apart from a server error.
 */
public final class NetworkCacheInterceptor implements Interceptor {
    public final Context context;

    public NetworkCacheInterceptor(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        if (!ApiClient.hasNetwork(context)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
