/*
 * Shows mosques near the device on a Google map and in a bottom-sheet list. After location
 * permission is granted, fused location updates start; the first fix places a marker, moves the
 * camera and starts a Places nearby search around that point. While a response has fewer than 10
 * results, MosqueDetailsCallback counts rounds in searchRound and repeats the search with a wider
 * radius, going from 2000 to 5000 to 50000 metres. Once a response is accepted, it becomes map
 * markers with distances and a list sorted nearest first. Tapping a list item adds a marker and
 * zooms to it, and location updates stop in onPause and onStop and start again in onResume.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.adapters.MosqueInfoAdapter
import com.melnovex.waqt_al_salaah.api_services.ApiInterface
import com.melnovex.waqt_al_salaah.api_services.Retrofits
import com.melnovex.waqt_al_salaah.api_services.ServerInfo
import com.melnovex.waqt_al_salaah.databinding.FragmentNearbyMosqueBinding
import com.melnovex.waqt_al_salaah.models.places_model.PlacesModel
import com.melnovex.waqt_al_salaah.models.places_model.Results
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import kotlin.math.roundToInt
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack
import lolodev.permissionswrapper.wrapper.PermissionWrapper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.MapReadyCallback
import unnamed.NearbyMosqueCallbacks

/**
 * Holds all map, location and search state for one screen; the nested callback classes keep a
 * reference back to it and call its members.
 */
class NearbyMosqueFragment : Fragment() {

    /**
     * Created in onViewCreated, while locationRequest and locationCallback are only created after
     * permission is granted.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var locationRequest: LocationRequest? = null
    /**
     * Created in getLocationUpdates; onPause and onStop unregister it from fusedLocationClient,
     * and startLocationUpdates registers it again.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Stays null until the first fix; once it is set, gotRealLocation ignores later fixes, and
     * fetchNearbyMosques, setMultipleMarker and buildDirectionsUrl read it as the search origin.
     */
    private var currentLocation: Location? = null
    /**
     * Public and never assigned by this class's own code; every use here is null-checked or
     * null-safe, so markers, camera moves and map settings are skipped while it is null.
     */
    var googleMap: GoogleMap? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Counts successful Places responses; MosqueDetailsCallback reads it to decide whether to
     * search again with a larger radius.
     */
    private var searchRound: Int = 0
    private val mapReadyCallback = MapReadyCallback(this)
    var binding: FragmentNearbyMosqueBinding? = null
    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment is created; results go to NearbyMosqueCallbacks.
     */
    val gpsSettingsLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            NearbyMosqueCallbacks(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu is not called for this fragment and the calendar item
        // would stay visible.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNearbyMosqueBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onPause() {
        super.onPause()
        // Stops location delivery while the fragment is not in the foreground.
        if (locationCallback != null && fusedLocationClient != null)
            fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Hides the calendar action from the toolbar menu while this screen is shown.
        menu.findItem(R.id.action_modification_calendar).isVisible = false
    }

    override fun onResume() {
        super.onResume()
        // Both are set once permission is granted; updates removed in onPause start again here.
        if (locationCallback != null && fusedLocationClient != null)
            startLocationUpdates()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()

        if (locationCallback != null && fusedLocationClient != null)
            fusedLocationClient!!.removeLocationUpdates(locationCallback!!)

        try {
            // Restores the tasbih control that onViewCreated hides, using the persisted is_tasbih
            // flag; any exception is ignored.
            val isTasbih =
                PersistData.getBooleanDataV2(context, "is_tasbih")
            MainActivity.instance?.setTasbihVisibility(isTasbih)
        } catch (ex: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).setNavigationDefaultIcon()
        val mapFragment = childFragmentManager.findFragmentById(R.id.myMap) as SupportMapFragment?
        mapFragment?.getMapAsync(mapReadyCallback)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        bottomSheetBehavior = binding?.bottomSheetMap?.let {
            BottomSheetBehavior.from(it)
        }
        // The sheet starts hidden; itemSelect later collapses it to show the selected mosque.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN

        val isGpsEnabled = VariousTask.isGPSEnabled(requireContext())
        if (isGpsEnabled) {
            // With GPS on, the permission request leads through
            // CheckRunTimePermissionCallback.onGrant to location updates.
            checkLocationPermission()
        } else {
            // This 1000 ms high-accuracy request is only used to ask the settings client whether
            // the device settings meet it; it never receives updates.
            val locationRequest = LocationRequest.create()
                .setInterval(1000)
                .setFastestInterval(1000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

            val task = LocationServices.getSettingsClient(requireContext())
                .checkLocationSettings(builder.build())
            // The settings check finishes asynchronously and its result goes to
            // NearbyMosqueCallbacks, not back to this method.
            task.addOnCompleteListener(NearbyMosqueCallbacks(this))
            VariousTask.showToast(requireContext(), "Please enable Device GPS")
        }

        val selectedTheme =
            PersistData.getIntegerData(context, "selected_theme")

        // A stored value of 2 applies the white color resources and 1 applies the dark-mode ones;
        // any other value follows the system night mode.
        when (selectedTheme) {
            2 -> {
                binding?.bottomSheetMap?.setBackgroundColor(
                    resources.getColor(
                        R.color.main_page_color_white
                    )
                )

                try {
                    MainActivity.instance?.binding?.appBarMain?.toolbar?.setBackgroundColor(
                        resources.getColor(
                            R.color.card_color_white
                        )
                    )
                } catch (ex: Exception) {
                }
            }
            1 -> {
                binding?.bottomSheetMap?.setBackgroundColor(
                    resources.getColor(
                        R.color.bg_dark_mode
                    )
                )

                try {
                    MainActivity.instance?.binding?.appBarMain?.toolbar?.setBackgroundColor(
                        resources.getColor(
                            R.color.bg_toolbar_card_dark_mode
                        )
                    )
                } catch (ex: Exception) {
                }
            }
            else -> {
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )

                // The mask keeps only the night bits; if night mode is undefined, neither branch
                // matches and no color changes.
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    Configuration.UI_MODE_NIGHT_NO -> {
                        try {
                            MainActivity.instance?.binding?.appBarMain?.toolbar?.setBackgroundColor(
                                resources.getColor(
                                    R.color.card_color_white
                                )
                            )
                        } catch (ex: Exception) {
                        }
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {
                        binding?.bottomSheetMap?.setBackgroundColor(
                            resources.getColor(
                                R.color.bg_dark_mode
                            )
                        )
                    }
                }
            }
        }

        try {
            // Hidden for this screen; onStop restores it from the stored flag.
            MainActivity.instance?.setTasbihVisibility(false)
        } catch (ex: Exception) {
        }
    }

    /**
     * Must run before startLocationUpdates, which dereferences locationRequest and
     * locationCallback with !!; it asks for high-accuracy fixes every 5 seconds.
     */
    private fun getLocationUpdates() {
        locationRequest = LocationRequest()
        locationRequest!!.interval = 5000
        locationRequest?.fastestInterval = 5000
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = LocationUpdatesCallback(this)
    }

    /**
     * Acts only on the first fix, because currentLocation is set here and never cleared. Later
     * fixes from the still-running updates are logged and ignored.
     */
    fun gotRealLocation(location: Location) {
        Log.e("presentLocation", " called bff")
        if (currentLocation == null) {
            Log.e("presentLocation", "$currentLocation aff")
            // Only latitude and longitude are copied into a new Location, so other fields of the
            // fix are not kept.
            currentLocation = Location("locationP")
            currentLocation!!.latitude = location.latitude
            currentLocation!!.longitude = location.longitude

            if (googleMap != null) {
                // The marker title is the first address line from the geocoder, or an empty
                // string.
                googleMap!!.addMarker(
                    MarkerOptions()
                        .position(LatLng(currentLocation!!.latitude, currentLocation!!.longitude))
                        .title(getLocationName(location))
                )
            }

            if (googleMap != null) {
                // Zoom 13.5 frames the neighbourhood around the user; itemSelect later zooms to
                // 17.5 on a single mosque.
                googleMap!!.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            currentLocation!!.latitude,
                            currentLocation!!.longitude
                        ),
                        13.5f
                    )
                )
            }

            // The first search uses a 2000 m radius; MosqueDetailsCallback may repeat it with 5000
            // and then 50000.
            fetchNearbyMosques(2000)
        }
    }

    /**
     * Looks up at most one address for the point. It returns its first line, or an empty string
     * when the list is empty or any exception occurs, including a null location.
     */
    private fun getLocationName(location: Location?): String? {
        try {
            val address = Geocoder(
                requireContext(),
                Locale.getDefault()
            ).getFromLocation(
                location!!.latitude, location.longitude, 1
            )

            return if (address!!.isNotEmpty()) {
                Log.e("getLocationName", "" + address[0])
                address[0].getAddressLine(0)
            } else {
                ""
            }
        } catch (e: Exception) {
        }
        return ""
    }

    private fun fetchNearbyMosques(radius: Int) {
        // The Retrofit client's base URL is the Maps host, so the request path below must be
        // relative to it.
        val apiService: ApiInterface = Retrofits.getClient(ServerInfo.at("https://maps.googleapis.com/"))
                ?.create(ApiInterface::class.java) as ApiInterface

        val call: Call<PlacesModel?>?

        val sb = StringBuilder("https://maps.googleapis.com/maps/api/place/nearbysearch/json?")
        // Requires currentLocation to be set; gotRealLocation assigns it before the first call.
        sb.append("location=" + currentLocation!!.latitude + "," + currentLocation!!.longitude)
        sb.append("&radius=$radius")
        sb.append("&types=mosque&sensor=true&rankBy=distance")
        sb.append("&key=" + getString(R.string.places_api_key))

        // the API key is left out of the log
        Log.d("getUrl", sb.toString().substringBefore("&key="))
        call = apiService.getNearbyMosque(sb.toString().replace("https://maps.googleapis.com/", ""))

        // Runs asynchronously; the response arrives on MosqueDetailsCallback.
        call?.enqueue(MosqueDetailsCallback(this))
    }

    /**
     * Adds one marker per result and writes each result's distance in metres into
     * distanceFromOrigin. setAdapter sorts by that distance, so this must run first.
     */
    fun setMultipleMarker(resultsList: ArrayList<Results>) {
        try {
            // One bitmap is drawn once and shared by all markers in the loop.
            val markerIcon = createMarkerIcon()
            for (results in resultsList) {
                // A result with a missing coordinate throws here; the catch below ends the loop,
                // so the remaining results get no marker and no distance.
                val latLng = LatLng(results.geometry!!.location!!.lat!!, results.geometry!!.location!!.lng!!)

                val distance = computeDistance(
                    currentLocation!!.latitude, currentLocation!!.longitude, latLng.latitude,
                    latLng.longitude
                )

                // Stored on the result object itself, so the list built afterwards shows and sorts
                // by the same value.
                results.distanceFromOrigin = distance

                googleMap?.addMarker(
                    MarkerOptions()
                        .position(
                            latLng
                        )
                        .title(results.name).icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
                        .snippet("Distance from your Location: " + results.distanceFromOrigin + "m")
                )
            }

            Log.d("getUrl2", resultsList.size.toString() + "")
        } catch (ex: Exception) {
        }
    }

    /**
     * Builds two Location objects only to use Location.distanceTo, which returns metres as a
     * Float.
     */
    private fun computeDistance(
        startLat: Double, startLng: Double, endLat: Double,
        endLng: Double
    ): Int {
        val locationA = Location("locationA")
        locationA.latitude = startLat
        locationA.longitude = startLng

        val locationB = Location("locationB")
        locationB.latitude = endLat
        locationB.longitude = endLng

        // The Float is rounded to the nearest whole metre, for example 1234.6 becomes 1235.
        val distance = locationA.distanceTo(locationB).roundToInt()
        Log.e("distance", "distance- $locationA  $locationB")
        return distance
    }

    /**
     * Hides the progress bar, shows the result count and fills the list with results ordered
     * nearest first.
     */
    private fun setAdapter(results: ArrayList<Results>) {
        binding?.pbLoading?.visibility = View.GONE
        // The count's digits are converted by AppUtils into the app's current language before
        // being shown.
        val tickMarks = "${getString(R.string.results)} ${
            AppUtils.getDigitAsLanguage(
                AppUtils.getApplicationCurrentLanguage(context), results.size.toString()
            )
        }"

        binding?.tvTotalCount?.text = tickMarks

        if (results.size > 1) {
            // Sorting descending and then passing reversed() to the adapter gives ascending order.
            // For example, distances 800, 300 and 1200 sort to 1200, 800, 300 and the adapter
            // receives 300, 800, 1200.
            results.sortByDescending {
                it.distanceFromOrigin
            }
        }

        // The check avoids requireContext throwing when the response arrives after the fragment
        // was detached.
        if (isAdded) {
            val adapter =
                MosqueInfoAdapter(results.reversed(), this::itemSelect, currentLocation)
            binding?.rvMosqueInfo?.let {
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = adapter
            }
        }
    }

    /**
     * Called by MosqueInfoAdapter when an item is tapped; distance is the text the adapter passes
     * in, shown unchanged in the marker snippet.
     */
    private fun itemSelect(results: Results, distance: String, position: Int) {
        try {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            val markerIcon = createMarkerIcon()

            val latLng = LatLng(results.geometry?.location?.lat!!, results.geometry?.location?.lng!!)

            val options = MarkerOptions()
                .position(
                    latLng
                )
                .title(results.name).icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
                .snippet("Distance from your Location: $distance")
            // Each tap adds a new marker on top of the one from setMultipleMarker rather than
            // reusing it, and opens its info window.
            val marker = googleMap?.addMarker(options)
            marker?.showInfoWindow()

            googleMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        results.geometry?.location?.lat!!,
                        results.geometry?.location?.lng!!
                    ),
                    17.5f
                )
            )
        } catch (ex: Exception) {
        }
    }

    /**
     * Asks for fine and coarse location together; if the user has blocked the request, they are
     * offered the app settings. The result goes to CheckRunTimePermissionCallback.
     */
    fun checkLocationPermission() {
        PermissionWrapper.Builder(requireContext())
            .addPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
            .addPermissionRationale(getString(R.string.pls_allow_gps))
            .addPermissionsGoSettings(true)
            .addRequestPermissionsCallBack(CheckRunTimePermissionCallback(this))
            .build()
            .request()
    }

    /**
     * Runs when either location permission is granted. It registers for updates, turns on the
     * my-location layer and moves the map's location and zoom buttons. Any exception, including a
     * view lookup that fails its cast, is swallowed, leaving the remaining steps undone.
     */
    private fun startLocationUpdates() {
        try {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (fusedLocationClient != null)
                    // Updates are delivered on the calling thread's Looper, so this must run on a
                    // thread that has one; the lifecycle callbacks and onGrant reach it on the
                    // main thread.
                    fusedLocationClient!!.requestLocationUpdates(
                        locationRequest!!,
                        locationCallback!!, Looper.myLooper()!!
                    )

                // The my-location layer needs a granted location permission, which the check above
                // ensures.
                googleMap?.isMyLocationEnabled = true
                googleMap?.uiSettings?.isMyLocationButtonEnabled = true

                googleMap?.uiSettings?.isZoomControlsEnabled = true

                //update margins
                val mapView: View? = (childFragmentManager.findFragmentById(R.id.myMap)
                        as SupportMapFragment?)?.view
                val fifthIntValue = "2".toInt()
                // position on right bottom
                var locationButton: View? =
                    mapView?.findViewById<View?>("1".toInt())?.parent as View
                locationButton = locationButton?.findViewById(fifthIntValue)
                val rlp = locationButton?.layoutParams as RelativeLayout.LayoutParams
                // position on right bottom
                rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
                // The button is moved from the top to the bottom edge, with margins in pixels of
                // 100 on the right and 300 at the bottom.
                rlp.setMargins(0, 0, 100, 300)

                //to move zoom buttons on right
                var zoomInButton =
                    mapView?.findViewById<View?>("1".toInt())?.parent as View
                zoomInButton = zoomInButton.findViewById("1".toInt())
                val zpl = zoomInButton?.layoutParams as RelativeLayout.LayoutParams
                // The top rule is cleared and then set again, so the zoom controls stay
                // top-aligned, with 50 px above and 100 px on the right.
                zpl.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                zpl.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
                zpl.setMargins(0, 50, 100, 0)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Draws the vector drawable into a bitmap at its intrinsic size, because the marker icon
     * factory takes a bitmap. A drawable without an intrinsic size would make createBitmap throw.
     */
    private fun createMarkerIcon(): Bitmap {
        val vectorDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_mosque_location)
        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)
        return bitmap
    }

    /**
     * Builds a directions link from the current location to the given point. If currentLocation is
     * still null, the origin reads "null,null".
     */
    fun buildDirectionsUrl(destinationLat: Double, destinationLng: Double): String {
        val sb = StringBuilder("https://www.google.com/maps/dir/?api=1")
        sb.append("&origin=" + currentLocation?.latitude+","+currentLocation?.longitude)
        sb.append("&destination=$destinationLat,$destinationLng")
        sb.append("&dirflg=w")

        return sb.toString()
    }

    private class CheckRunTimePermissionCallback(private val fragment: NearbyMosqueFragment) :
        OnRequestPermissionsCallBack {
        /**
         * The order matters: getLocationUpdates creates the request and callback that
         * startLocationUpdates dereferences.
         */
        override fun onGrant() {
            Log.d("PermissionD", "Permission was granted.")
            fragment.getLocationUpdates()
            fragment.startLocationUpdates()
        }

        /**
         * Denial is only logged, so no location updates start and the map shows no search results.
         */
        override fun onDenied(permission: String?) {
            Log.d("PermissionD", "Permission was not granted." + permission!!)
        }
    }

    private class LocationUpdatesCallback(private val fragment: NearbyMosqueFragment) :
        LocationCallback() {
        /**
         * Only the first location in each batch is used; an empty batch is ignored.
         */
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.locations.isNotEmpty()) {
                Log.e(
                    "locationListener l",
                    locationResult.locations[0].latitude.toString() + " " + locationResult.locations[0].longitude.toString()
                )

                val location = locationResult.locations[0]
                location?.let {
                    fragment.gotRealLocation(it)
                }
            }
        }
    }

    private class MosqueDetailsCallback(private val fragment: NearbyMosqueFragment) :
        Callback<PlacesModel?> {
        /**
         * Responses that arrive after the fragment is detached, unsuccessful responses and empty
         * bodies are all dropped without any user feedback.
         */
        override fun onResponse(call: Call<PlacesModel?>?, response: Response<PlacesModel?>?) {
            if (fragment.isAdded) {
                if (response!!.isSuccessful && response.body() != null) {
                    Log.e(
                        "apiResponse",
                        fragment.searchRound.inc()
                            .toString() + "  " + response.body()!!.results.size + "   " + response.body().toString()
                    )

                    fragment.searchRound += 1

                    // Tracing the rounds: the first response sets the count to 1, and fewer than
                    // 10 results trigger a retry at 5000 m. The second sets it to 2, and fewer
                    // than 10 retries at 50000 m. The third is always shown, as is any response
                    // that already has 10 or more results.
                    if (fragment.searchRound < 2 && response.body()!!.results.size < 10) {
                        fragment.fetchNearbyMosques(5000)

                    } else if (fragment.searchRound < 3 && response.body()!!.results.size < 10) {
                        fragment.fetchNearbyMosques(50000)

                    } else {
                        // Markers come first because setMultipleMarker fills distanceFromOrigin,
                        // which setAdapter sorts by.
                        fragment.setMultipleMarker(response.body()!!.results)
                        fragment.setAdapter(response.body()!!.results)
                    }
                }
            }
        }

        /**
         * Network errors are only logged; the progress bar is hidden only by setAdapter, so it
         * stays visible.
         */
        override fun onFailure(call: Call<PlacesModel?>?, t: Throwable) {
            Log.e("apiResponse", t.toString())
        }
    }
}
