package unnamed

import android.content.Context
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.melnovex.waqt_al_salaah.utils.LocationUtils

/**
 * The single fresh fix asked for when no last location is known: it is geocoded and saved as the
 * current location, as a last location is.
 */
class CurrentLocationCallback(private val utils: LocationUtils, private val context: Context) : LocationCallback() {

    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        utils.getAddressDetail(context, location.latitude, location.longitude)
    }
}
