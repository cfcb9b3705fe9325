package unnamed

import android.content.Context
import com.melnovex.waqt_al_salaah.api_services.ApiClient
import com.melnovex.waqt_al_salaah.utils.NoConnectivityException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * ApiClient's interceptor. With a network the request goes out as asked. Without one it is
 * answered from the client's cache (up to a week old), else it fails with NoConnectivityException.
 */
class NetworkCacheInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (ApiClient.hasNetwork(context)) {
            return chain.proceed(chain.request())
        }
        val cacheOnly = CacheControl.Builder().onlyIfCached().maxStale(7, TimeUnit.DAYS).build()
        val response = chain.proceed(chain.request().newBuilder().cacheControl(cacheOnly).build())
        if (response.cacheResponse() == null) {
            response.close()
            throw NoConnectivityException()
        }
        return response
    }
}
