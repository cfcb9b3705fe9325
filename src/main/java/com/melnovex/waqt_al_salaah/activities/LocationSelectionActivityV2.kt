/*
 * Lets the user choose the place used for prayer times, either by picking a country and city from
 * lists loaded from bundled JSON, or from the device's live location. onCreate loads the lists,
 * restores saved choices, wires the switch and buttons to separate listener classes, and applies
 * theme colours. Picking a country refills the city spinner, and picking a city stores its name
 * and coordinates through PersistData. After a permission grant, getLocationUpdates builds the
 * request and callback before startLocationUpdates uses them; each fix returns through
 * LocationUpdatesCallback to gotRealLocation, and onPause and onResume stop and restart the
 * updates.
 */
package com.melnovex.waqt_al_salaah.activities

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.CityListAdapter
import com.melnovex.waqt_al_salaah.adapters.CountryListAdapter
import com.melnovex.waqt_al_salaah.databinding.ActivityLocationSelectionV2Binding
import com.melnovex.waqt_al_salaah.models.CityModel
import com.melnovex.waqt_al_salaah.models.CountryModel
import com.melnovex.waqt_al_salaah.utils.LocationUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.TextFileToJson
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack
import lolodev.permissionswrapper.wrapper.PermissionWrapper

import unnamed.AutoLocationCheckedListener
import unnamed.CityDropDownClickListener
import unnamed.CityItemClickListener
import unnamed.ConfirmLocationClickListener
import unnamed.CountryDropDownClickListener
import unnamed.CountryItemClickListener
import unnamed.StartIntentSenderResultCallback

class LocationSelectionActivityV2 : AppCompatActivity() {
    /**
     * Set to this activity in onCreate and null before that, so methods that pass it to
     * PersistData or the adapters must run after onCreate has started.
     */
    private var context: Context? = null
    /**
     * Inflated in onCreate; many methods dereference it with !!, so they throw if called before
     * setContentView has run.
     */
    var binding: ActivityLocationSelectionV2Binding? = null
    /**
     * Read from the "selected_theme" setting: onCreate treats 1 and 2 as fixed colour schemes and
     * any other value as following the system night mode.
     */
    var selectedTheme = 0
    /**
     * Created in onCreate. The request and callback stay null until getLocationUpdates runs after
     * a permission grant, and onResume treats a non-null callback as the sign that updates were
     * set up.
     */
    var fusedLocationClient: FusedLocationProviderClient? = null
    var locationRequest: LocationRequest? = null
    var locationCallback: LocationUpdatesCallback? = null

    /**
     * Hold the full parsed lists from getDataList; the city spinner and city auto-complete filter
     * cityList by CountryModel code each time instead of keeping a per-country copy.
     */
    var countryList: List<CountryModel> = ArrayList()
    var cityList: List<CityModel> = ArrayList()
    /**
     * Updated by the country spinner listener and empty until a country is picked.
     */
    var selectedCountryCode = ""

    /**
     * Copied from the "from_settings_activity_flag" extra when present; otherwise it stays empty.
     */
    var fromSettingsFlag = ""

    /**
     * Registered as a property initialiser, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires; results go to StartIntentSenderResultCallback.
     */
    val gpsSettingsLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), StartIntentSenderResultCallback(this))

    /**
     * Asks for fine and coarse location. On a grant it builds a fresh request and callback and
     * then starts updates, in that order. A denial is only logged and leaves location updates off.
     */
    fun requestLocationPermission() {
        PermissionWrapper.Builder(this)
            .addPermissions(arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            .addPermissionRationale("Please allow GPS permission for access your current location")
            .addPermissionsGoSettings(true)
            .addRequestPermissionsCallBack(object : OnRequestPermissionsCallBack {
                override fun onDenied(permission: String) {
                    Log.d("PermissionD", "Permission was not granted.$permission")
                }

                override fun onGrant() {
                    Log.d("PermissionD", "Permission was granted.")
                    getLocationUpdates()
                    startLocationUpdates()
                }
            }).build().request()
    }

    // Initialize fused location request and callback
    private fun getLocationUpdates() {
        // Removes any earlier callback first, so a second grant does not leave two callbacks
        // receiving fixes.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
        locationRequest = LocationRequest()
        // Both intervals are 50000 ms, so updates are requested about every 50 s, and only after
        // the device has moved at least 170 m.
        locationRequest!!.interval = 50000L
        locationRequest?.fastestInterval = 50000L
        locationRequest?.smallestDisplacement = 170f // 170 m = 0.1 mile
        locationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationCallback = LocationUpdatesCallback(this)
    }

    private fun startLocationUpdates() {
        // Either permission is enough; if neither is granted, nothing happens. The call must come
        // from a thread that has a Looper, such as the main thread in onResume, because
        // Looper.myLooper() is unwrapped with !!.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient?.requestLocationUpdates(locationRequest!!, locationCallback!!, Looper.myLooper()!!)
        }
    }

    /**
     * Shows the resolved address (the lookup also saves the place and its coordinates) and pushes an
     * update to every placed instance of all three widget variants.
     */
    fun gotRealLocation(location: Location) {
        val addressDetails = LocationUtils.getInstance().getAddressDetail(this, location.latitude, location.longitude)
        Log.e("locationListener cName", addressDetails)
        binding?.tvLocationInfo?.text = addressDetails
        updateWidgetV1()
        updateWidgetV2()
        updateWidgetV3()
    }

    /**
     * Walks the view tree recursively. It enables or disables every descendant except the confirm
     * button, which stays usable in both modes, and dims disabled views to 0.6 alpha. Example:
     * onCreate passes !isAutomaticLocation, so with automatic mode on, the manual controls are
     * disabled.
     */
    fun setViewsEnabled(view: ViewGroup?, enabled: Boolean) {
        if (view == null) return
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child.id != R.id.btnConfirmLocation) {
                child.isEnabled = enabled
                if (!enabled) child.alpha = 0.6f else child.alpha = 1.0f
            }
            Log.e("child55", child.id.toString() + " " + R.id.btnConfirmLocation)
            if (child is ViewGroup) {
                setViewsEnabled(child, enabled)
            }
        }
        // Inverse of the manual state: with the manual controls off, the auto-detect label is at
        // full alpha and the location text is shown. This block runs again at every level of the
        // recursion.
        if (!enabled) {
            binding?.tvAutoDetect?.alpha = 1.0f
            binding?.tvLocationInfo?.visibility = View.VISIBLE
        } else {
            binding?.tvAutoDetect?.alpha = 0.6f
            binding?.tvLocationInfo?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the city spinner for one country code. It filters cityList, restores the saved city
     * if it belongs to that country, and then installs a listener that saves the picked city's
     * name, latitude and longitude.
     */
    fun setupCityList(tempCountryCode: String) {
        val tempCityList = cityList.filter { it.country == tempCountryCode }
        val adapter = CityListAdapter(context, tempCityList)
        binding!!.spCityList.adapter = adapter

        // restore previously selected city
        if (PersistData.getStringData(context, "city_name") != "") {
            val cityCount = adapter.count
            for (i in 0..<cityCount) {
                if (tempCityList[i].name == PersistData.getStringData(context, "city_name")) {
                    binding!!.spCityList.setSelection(i)
                    binding?.tieCity?.setText(tempCityList[i].name)
                    break
                }
            }
        }

        binding!!.spCityList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    // Reads the spinner's current position rather than the callback parameter. If
                    // the filtered list is empty, the position is -1 and the resulting index error
                    // is swallowed by the catch.
                    val position = binding?.spCityList?.selectedItemPosition!!
                    val name = tempCityList[position].name
                    PersistData.setStringData(context, "city_name", name)
                    Log.d("WaqtAlSalaah", "Selected City Name: $name,, Lat: ${tempCityList[position].lat},, Lng: ${tempCityList[position].lng}")
                    // The coordinates are stored as the strings that CityModel holds, without any
                    // parsing.
                    PersistData.setStringData(context, "latitude", tempCityList[position].lat)
                    PersistData.setStringData(context, "longitude", tempCityList[position].lng)
                    binding?.tieCity?.setText(name)
                } catch (ignored: Exception) {}
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Loads and parses both bundled lists, fills the country spinner, restores the saved country
     * and sets up country auto-complete. It must run before setupCityList or
     * setupCityAutoComplete, because both filter cityList, which is empty until this point.
     */
    fun getDataList(context: Context?) {
        // Load JSON data
        val countryListFile = "countrylist"
        val cityListFile = "citylist"
        val jsonCountryList = TextFileToJson.getJson(context, countryListFile)
        val jsonCityList = TextFileToJson.getJson(context, cityListFile)

        // Parse JSON data
        val type1 = object : TypeToken<ArrayList<CountryModel>>() {}.type
        countryList = Gson().fromJson(jsonCountryList, type1)

        val type2 = object : TypeToken<ArrayList<CityModel>>() {}.type
        cityList = Gson().fromJson(jsonCityList, type2)

        Log.d("WaqtAlSalaah", "Countrylist JSON:$jsonCountryList")
        Log.d("WaqtAlSalaah", "Citylist JSON:$jsonCityList")

        // Setup Country List Adapter
        val adapterCountry = CountryListAdapter(context, countryList)
        binding!!.spCountryList.adapter = adapterCountry

        // Only a non-empty saved code is matched against the list. The listener, set after this
        // step, receives the initial selection once the spinner is laid out, and that is how the
        // city spinner first gets filled.
        if (PersistData.getStringData(context, "country_code") != "") {
            val countryCount = adapterCountry.count
            for (i in 0..<countryCount) {
                if (countryList[i].code == PersistData.getStringData(context, "country_code")) {
                    binding!!.spCountryList.setSelection(i)
                    binding?.tieCountry?.setText(countryList[i].country_name)
                    break
                }
            }
        }

        binding!!.spCountryList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    // A country pick stores both its code and its name, then rebuilds the city
                    // spinner for that code before updating the text field.
                    selectedCountryCode = countryList[position].code
                    PersistData.setStringData(context, "country_code", countryList[position].code)
                    PersistData.setStringData(context, "country_name", countryList[position].country_name)
                    Log.d("WaqtAlSalaah", "Selected Country Code: $selectedCountryCode")
                    setupCityList(selectedCountryCode)
                    binding?.tieCountry?.setText(countryList[position].country_name)
                } catch (ignored: Exception) {}
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // Setup Country List AutoComplete Text View
        val cn = ArrayList<String>()
        for (i in countryList.indices) {
            cn.add(countryList[i].country_name)
        }
        val adapterCNAutoSearch = ArrayAdapter(this, R.layout.lay_item_search, R.id.tvSearchName, cn)
        Log.e("actvContactSearch", countryList.toString() + " cn")
        binding?.tieCountry?.setAdapter(adapterCNAutoSearch)
        binding?.tieCountry?.threshold = 1 //will start working from first character
        binding?.tieCountry?.setOnItemClickListener(CountryItemClickListener(this))
    }

    /**
     * Gives tieCity suggestions only from the given country's cities. CityItemClickListener
     * receives the same filtered list, so a suggestion and that list refer to the same subset.
     */
    fun setupCityAutoComplete(tempCountryCode: String) {
        val tempCityList = cityList.filter { it.country == tempCountryCode }
        val cn = ArrayList<String>()
        for (i in tempCityList.indices) {
            cn.add(tempCityList[i].name)
        }

        val adapterCNAutoSearch: ArrayAdapter<String?> = ArrayAdapter<String?>(this, R.layout.lay_item_search, R.id.tvSearchName, cn)
        Log.e("actvContactSearch", tempCityList.toString() + " cn")
        binding?.tieCity?.setAdapter<ArrayAdapter<String?>>(adapterCNAutoSearch)
        binding?.tieCity?.setThreshold(1) //will start working from first character
        binding?.tieCity?.setOnItemClickListener(CityItemClickListener(this, tempCityList))
    }

    /**
     * Looks up every placed instance of this provider and calls onUpdate directly on a new
     * provider object rather than sending a broadcast. With no widgets placed, the id array is
     * empty. The V2 and V3 methods follow the same steps for their providers.
     */
    fun updateWidgetV1() {
        val componentName = ComponentName(application, AppPrayerTimeWidgetV1::class.java)
        val appWidgetIds = AppWidgetManager.getInstance(application).getAppWidgetIds(componentName)
        val appWidget = AppPrayerTimeWidgetV1()
        val appWidgetManager = AppWidgetManager.getInstance(this)
        appWidget.onUpdate(this, appWidgetManager, appWidgetIds)
    }

    fun updateWidgetV2() {
        val componentName = ComponentName(application, AppPrayerTimeWidgetV2::class.java)
        val appWidgetIds = AppWidgetManager.getInstance(application).getAppWidgetIds(componentName)
        val appWidget = AppPrayerTimeWidgetV2()
        val appWidgetManager = AppWidgetManager.getInstance(this)
        appWidget.onUpdate(this, appWidgetManager, appWidgetIds)
    }

    fun updateWidgetV3() {
        val componentName = ComponentName(application, AppPrayerTimeWidgetV3::class.java)
        val appWidgetIds = AppWidgetManager.getInstance(application).getAppWidgetIds(componentName)
        val appWidget = AppPrayerTimeWidgetV3()
        val appWidgetManager = AppWidgetManager.getInstance(this)
        appWidget.onUpdate(this, appWidgetManager, appWidgetIds)
    }

    /**
     * Finishes the activity and plays a slide transition. The toolbar Up button also comes here
     * through onOptionsItemSelected.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Theme
        val themeColors = ThemeColors(this)

        // Set view binding
        binding = ActivityLocationSelectionV2Binding.inflate(layoutInflater)
        val view = binding!!.root
        setContentView(view)

        // Initialize variables
        context = this@LocationSelectionActivityV2
        selectedTheme = PersistData.getIntegerData(this, "selected_theme")

        // Toolbar and back button
        binding?.toolbar?.let { setSupportActionBar(it) }
        setTitle(R.string.title_activity_location_selection)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding?.toolbar?.navigationIcon
        // Replaces the default Up arrow after setDisplayHomeAsUpEnabled has turned it on.
        supportActionBar!!.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_left))

        // Fetch datalist from json
        getDataList(this)

        if (intent.hasExtra("from_settings_activity_flag")) {
            // Read only when the extra exists; the !! throws if the extra is present but is not a
            // String.
            fromSettingsFlag = intent.getStringExtra("from_settings_activity_flag")!!
        }

        // Click and check handling lives in separate listener classes, each of which is given this
        // activity.
        binding!!.btnConfirmLocation.setOnClickListener(ConfirmLocationClickListener(0, this))
        binding?.ivCountryDropDown?.setOnClickListener(CountryDropDownClickListener(this))
        binding?.ivCityDropDown?.setOnClickListener(CityDropDownClickListener(0, this))

        // manual or automatic location
        val isAutomaticLocation = PersistData.getBooleanData(this, "Automatic_location")
        // The switch state is restored before its listener is attached, so restoring it does not
        // trigger AutoLocationCheckedListener.
        binding?.sbAutoLocation?.isChecked = isAutomaticLocation
        setViewsEnabled(binding?.layManuallyLocation, !isAutomaticLocation)
        binding?.sbAutoLocation?.setOnCheckedChangeListener(AutoLocationCheckedListener(this))

        // Theme
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (selectedTheme == 1) {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
            binding?.cvLayAutoDetect?.setCardBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
            binding?.cvLaySetManually?.setCardBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> { // Night mode is not active, we're using the light theme
                    val color = ContextCompat.getColor(this, R.color.not_pure_white_color)
                    binding?.tvAutoDetect?.setTextColor(color)
                    binding?.tvSetManually?.setTextColor(color)
                    binding?.tieCountry?.setTextColor(color)
                    binding?.tieCity?.setTextColor(color)
                    binding?.tilCity?.setHintTextColor(ColorStateList.valueOf(color))
                    binding?.tilCountry?.setHintTextColor(ColorStateList.valueOf(color))
                }

                Configuration.UI_MODE_NIGHT_YES -> {}
            }
        } else if (selectedTheme == 2) {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.card_color_white))
            binding?.cvLayAutoDetect?.setCardBackgroundColor(resources.getColor(R.color.card_color_white))
            binding?.cvLaySetManually?.setCardBackgroundColor(resources.getColor(R.color.card_color_white))
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> {}
                Configuration.UI_MODE_NIGHT_YES -> { // Night mode is active, we're using dark theme
                    val color = ContextCompat.getColor(this, R.color.not_pure_black_color)
                    binding?.tvAutoDetect?.setTextColor(color)
                    binding?.tvSetManually?.setTextColor(color)
                    binding?.tieCountry?.setTextColor(color)
                    binding?.tieCity?.setTextColor(color)
                    binding?.tilCity?.setHintTextColor(ColorStateList.valueOf(color))
                    binding?.tilCountry?.setHintTextColor(ColorStateList.valueOf(color))
                }
            }
        } else {
            when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> {}
                Configuration.UI_MODE_NIGHT_YES -> { // Night mode is active, we're using dark theme
                    binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
                    binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
                }
            }
        }

        // Location info
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Shows "country, city" from the saved values only when a city name is stored; otherwise
        // tvLocationInfo keeps its layout text.
        val cityNameVal = PersistData.getStringData(context, "city_name")
        if (cityNameVal.isNotEmpty()) {
            val locationInfo = PersistData.getStringData(context, "country_name") + ", " + PersistData.getStringData(context, "city_name")
            binding?.tvLocationInfo?.setText(locationInfo)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops updates while paused. They start again on resume while the auto-detect switch is on.
     */
    override fun onPause() {
        super.onPause()
        // Both checks cover a pause before any permission grant, when neither the callback nor the
        // request exists.
        if (locationCallback != null && fusedLocationClient != null) {
            fusedLocationClient!!.removeLocationUpdates(locationCallback!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reuses the request and callback from the last grant. If no grant has happened in this
        // activity instance, nothing is restarted even when the switch is on.
        if (binding?.sbAutoLocation?.isChecked == true && locationCallback != null) startLocationUpdates()
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE: Int = 0
    }
}
