package unnamed;

import android.content.Context;

import com.melnovex.waqt_al_salaah.api_services.ApiClient;
import com.melnovex.waqt_al_salaah.utils.NoConnectivityException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Lets a request through only while a network is connected; without one it fails at once with
 * NoConnectivityException, which the callbacks tell apart from other failures.
 */
public final class NetworkCacheInterceptor implements Interceptor {
    public final Context context;

    public NetworkCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!ApiClient.hasNetwork(context)) {
            throw new NoConnectivityException();
        }
        return chain.proceed(chain.request());
    }
}
