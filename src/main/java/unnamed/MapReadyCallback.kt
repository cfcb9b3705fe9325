package unnamed

import com.melnovex.waqt_al_salaah.adapters.CustomInfoAdapterGMap
import com.melnovex.waqt_al_salaah.fragments.NearbyMosqueFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

/**
 * Hands the ready map to [NearbyMosqueFragment], with the mosque info window and the tap on it
 * that opens directions.
 */
class MapReadyCallback(private val fragment: NearbyMosqueFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap: GoogleMap) {
        fragment.googleMap = googleMap
        googleMap.setInfoWindowAdapter(CustomInfoAdapterGMap(fragment.requireContext()))
        googleMap.setOnInfoWindowClickListener(NearbyMosqueCallbacks(fragment))
    }
}
