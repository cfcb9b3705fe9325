/*
 * Lets the user choose a place and the prayer-time settings (calculation method and madhab), then
 * saves them to PersistData, either from a chosen country and city or from a device location fix.
 * Country, city, method and madhab each pair a hidden spinner, which holds the real selection,
 * with a dropdown text field that only shows it and sends clicks back to the spinner by index.
 * Choosing a country rebuilds the city list and edits the tail of the calculation method list,
 * where up to one country-specific method is kept, and choosing a city can append the UAE method.
 * The Next button saves everything, redraws the three home-screen widget providers, and either
 * returns to the caller or opens the main screen. Location updates start only after a permission
 * grant, stop on pause and restart on resume.
 */
package com.melnovex.waqt_al_salaah.activities

import android.Manifest
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.CalculationMethodAdapter
import com.melnovex.waqt_al_salaah.adapters.CityListAdapter
import com.melnovex.waqt_al_salaah.adapters.CountryListAdapter
import com.melnovex.waqt_al_salaah.adapters.MahdabAdapter
import com.melnovex.waqt_al_salaah.databinding.ActivityLocationAndMadhapBinding
import com.melnovex.waqt_al_salaah.models.CalculationMethodModel
import com.melnovex.waqt_al_salaah.models.CityModel
import com.melnovex.waqt_al_salaah.models.CountryModel
import com.melnovex.waqt_al_salaah.models.MahdabModel
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.CustomDialog
import com.melnovex.waqt_al_salaah.utils.LocationUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.TextFileToJson
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack
import lolodev.permissionswrapper.wrapper.PermissionWrapper

class LocationAndMadhapActivity : BaseActivity() {
  /**
   * Nullable view binding, set in onCreate; the rest of the class reaches views through it with ?.
   * or !!.
   */
  private var binding: ActivityLocationAndMadhapBinding? = null
  /**
   * Theme index read in onCreate; 1 and 2 get explicit toolbar handling, and any other value
   * follows the system night mode.
   */
  private var selectedTheme: Int = 0
  private var fusedLocationClient: FusedLocationProviderClient? = null
  private var locationRequest: LocationRequest? = null
  private var locationCallback: LocationCallback? = null
  /**
   * Mirrors the auto-location switch and tells onResume whether to restart updates. It is loaded
   * from the saved flag and changed by the switch listener, but it is only persisted in
   * actionPerformed.
   */
  private var automaticLocation: Boolean = false
  /**
   * Countries whose saved name preselects the second madhab entry (id "1") when no madhab has been
   * saved yet.
   */
  var hanafiCountryList: Array<String>? = null
  /**
   * The second-to-last entry of the parsed method JSON, kept aside so updateCalculationMethodList
   * can append it again for country code BD after onCreate has trimmed it off.
   */
  var calculationMethodIslamicFoundationData: CalculationMethodModel? = null
  /**
   * The last entry of the parsed method JSON, kept aside to be appended again for country code AE
   * when the selected city is one of the emirates.
   */
  var calculationMethodIsUAEData: CalculationMethodModel? = null

  /**
   * Counts country spinner selections; the first one skips the automatic method default, so the
   * saved method restored in onCreate is not overwritten.
   */
  private var selectionCount: Int = 0
  private lateinit var customDialog: CustomDialog
  companion object {
    /**
     * Fallback index, used when the city spinner has no selected position and when a
     * country-specific method is reset to the first entry.
     */
    const val DEFAULT_ZERO = 0
  }
  private var countryList: List<CountryModel> = ArrayList()
  private var cityList: List<CityModel> = ArrayList()
  /**
   * Code of the most recently selected country, set by the country spinner listener.
   */
  private var countryCode: String = ""
  /**
   * Cities of the selected country, in cityList order; this list is passed to the city spinner's
   * adapter, and spinner positions are used as indexes into it.
   */
  private val cityListOfSelectedCountry = arrayListOf<CityModel>()
  /**
   * Working list behind the calculation method spinner. Its tail is edited in place, so
   * refreshCalculationMethodAdapters must run after any change for the views to follow.
   */
  var calculationMethodModelArrayList: ArrayList<CalculationMethodModel> = ArrayList()
  var mahdabModelArrayList: ArrayList<MahdabModel> = ArrayList()
  /**
   * Main scope for view updates and IO scope for the blocking address lookup. Each has a
   * SupervisorJob, so one failed child does not cancel its siblings, and both are cancelled in
   * onDestroy.
   */
  val coroutineMainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
  val coroutineIOScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
  /**
   * Saved method id read in onCreate; it decides which of the two trailing country-specific
   * methods survive the first trim.
   */
  private var calculationMethodId: String? = ""
  /**
   * City names compared exactly, case and spelling included, with the selected city name to decide
   * whether the UAE method is offered.
   */
  private val emirates = arrayOf(
    "Abu Dhabi",
    "Ajman",
    "Fujairah",
    "Dubai",
    "Ras Al Khaimah",
    "Sharjah",
    "Um al Quwain"
  )

  private val startIntentSenderLauncher = registerForActivityResult(
    ActivityResultContracts.StartIntentSenderForResult()
  ) { result ->
    if (result.resultCode == Activity.RESULT_OK) {
      checkRunTimePermission()
    }
  }


  var cityCountryName: String = ""

  /**
   * Asks for the notification permission; the result is ignored, so the screen behaves the same
   * whether or not it is granted.
   */
  private val notificationPermissionLauncher =
    registerForActivityResult(
      ActivityResultContracts.RequestPermission()
    ) { }

  /**
   * Finishes explicitly and plays the slide-back animation, the reverse of the one used when
   * actionPerformed leaves forward.
   */
  override fun onBackPressed() {
    super.onBackPressed()
    finish()
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val theme = ThemeColors(this)
    binding = ActivityLocationAndMadhapBinding.inflate(layoutInflater)
    setContentView(binding?.root)
    setSupportActionBar(binding?.toolbar)
    customDialog = CustomDialog(this)
    val actionBar = supportActionBar
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true)
    }
    setTitle(R.string.nav_location_madhab)
    selectedTheme = PersistData.getIntegerData(this, "selected_theme")
    val upArrow = binding?.toolbar?.navigationIcon
    val upArrow2 = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
    supportActionBar!!.setHomeAsUpIndicator(upArrow2)


    // Read before the method list is built, because both the trim below and the spinner
    // preselection depend on it.
    calculationMethodId = PersistData.getStringData(this, "calculation_method_id")
    if (intent.hasExtra("from_settings_activity_flag")) {
      val settingFlag = intent.getStringExtra("from_settings_activity_flag")!!
    }
    // When opened from the home screen, the toolbar is shown, the first-run heading and back link
    // are hidden, and Next is relabelled Apply; otherwise the first-run layout without the app bar
    // is used.
    if (intent != null && intent.getBooleanExtra("isFromHome", false)) {
      binding?.appBar?.visibility = View.VISIBLE
      binding?.tvSelectLn?.visibility = View.GONE
      binding?.btnNext?.text = getString(R.string.apply)
      binding?.tvBack?.visibility = View.GONE
    } else {
      binding?.appBar?.visibility = View.GONE
    }




    // Loads the country and city lists and wires the country spinner; that spinner's listener also
    // reads calculationMethodModelArrayList, which is filled further down in this method.
    getDataList(this@LocationAndMadhapActivity)
    binding?.tvBack?.setOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    // An empty country or city field shows a toast and saves nothing; both fields must hold text
    // before actionPerformed runs.
    binding?.btnNext?.setOnClickListener {

      if (binding?.tieCountry?.text.toString() == "") {
        VariousTask.showToast(this, getString(R.string.please_select_a_country))
      } else if (binding?.tieCity?.text.toString() == "") {
        VariousTask.showToast(this, getString(R.string.please_select_a_city))
      } else {
        actionPerformed()
      }
    }

    // Each dropdown icon and its text field open the same popup; with the high threshold set on
    // these fields, typing never opens it, so these clicks are the way in.
    binding?.ivCountryDropDown?.setOnClickListener {
      binding?.tieCountry?.showDropDown()
    }
    binding?.tieCountry?.setOnClickListener {
      binding?.tieCountry?.showDropDown()
    }
    binding?.ivCityDropDown?.setOnClickListener {
      binding?.tieCity?.showDropDown()
    }
    binding?.tieCity?.setOnClickListener {
      binding?.tieCity?.showDropDown()
    }

    // Restores the switch and the matching layout from the saved flag. isChecked is set before the
    // listener is attached, so opening the screen neither requests permission nor starts updates.
    automaticLocation = PersistData.getBooleanData(this, "Automatic_location")
    val booleanValue = automaticLocation
    binding?.sbAutoLocation?.isChecked = booleanValue
    binding?.tvLocationInfo?.visibility = if (automaticLocation) View.VISIBLE else View.GONE
    binding?.cvLaySetManually?.visibility = if (automaticLocation) View.GONE else View.VISIBLE
    if (automaticLocation) {
      binding?.tvAutoDetect?.alpha = 1.0f
    } else {
      binding?.tvAutoDetect?.alpha = 0.7f
    }
    // Turning the switch on asks for location permission and, once it is granted, starts updates;
    // turning it off removes the current callback. The flag is saved only when Next is pressed.
    binding?.sbAutoLocation?.setOnCheckedChangeListener { _, isChecked ->
      automaticLocation = isChecked
      binding?.tvLocationInfo?.visibility =
        if (isChecked) View.VISIBLE else View.GONE
      binding?.cvLaySetManually?.visibility =
        if (isChecked) View.GONE else View.VISIBLE

      if (isChecked) {
        binding?.tvAutoDetect?.alpha = 1.0f
        checkRunTimePermission()
      } else {
        binding?.tvAutoDetect?.alpha = 0.7f
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
      }
    }

    // The client is created after the switch listener is attached; the listener only uses it on a
    // user toggle, which comes after onCreate returns.
    fusedLocationClient =
      LocationServices.getFusedLocationProviderClient(this@LocationAndMadhapActivity)

    //Show location
    val cityNames = PersistData.getStringData(this, "city_name")
    // Shows the saved place as "country, city" only when a city name has been saved; otherwise the
    // info text keeps its layout default.
    if (cityNames.isNotEmpty()) {
      val locationText =
        PersistData.getStringData(this, "country_name") + ", " +
          PersistData.getStringData(this, "city_name")
      binding?.tvLocationInfo?.text = locationText
    }
    // Popup width is the value from getScreenWith minus 64, passed through dpToPx; a reported
    // width of 360 gives dpToPx(296). Any failure keeps the default width.
    try {
      val s = VariousTask.getScreenWith(this@LocationAndMadhapActivity)
      Log.d("setWidthOfView", "" + s)
      binding?.tieCountry?.dropDownWidth = VariousTask.dpToPx(((s) - 64).toInt(), this@LocationAndMadhapActivity)
      binding?.spCityList?.dropDownWidth = VariousTask.dpToPx(((s) - 64).toInt(), this@LocationAndMadhapActivity)
    } catch (_: Exception) {
    }
    hanafiCountryList = arrayOf(
      "Kazakhstan", "Turkmenistan", "Kyrgyzstan", "Afghanistan", "Pakistan", "Bangladesh", "India",
      "Iraq", "Azerbaijan", "Turkey", "Egypt", "Tajikistan", "Maldives", "Syria", "Jordan",
      "Uzbekistan"
    )

    // Picks the method file by app language code (bn, ar, ur or hi), compared without regard to
    // case; any other language uses the default file.
    val jsonFileString =
      if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("bn", true)) {
        TextFileToJson.getJson(this, "calculation_methods_bn")
      } else if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("ar", true)) {
        TextFileToJson.getJson(this, "calculation_methods_ar")
      } else if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("ur", true)) {
        TextFileToJson.getJson(this, "calculation_methods_ur")
      } else if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("hi", true)) {
        TextFileToJson.getJson(this, "calculation_methods_hi")
      } else {
        TextFileToJson.getJson(this, "calculation_methods")
      }
    val type: Type = object : TypeToken<ArrayList<CalculationMethodModel?>?>() {}.type

    // Gson keeps the JSON order, and the spinner positions, the country defaults (indexes 0, 9 and
    // 15) and the tail edits all depend on that order.
    calculationMethodModelArrayList = Gson().fromJson(jsonFileString, type)
    // The two last entries are the Islamic Foundation and the UAE methods
    calculationMethodIslamicFoundationData =
      calculationMethodModelArrayList[calculationMethodModelArrayList.size - 2]
    calculationMethodIsUAEData =
      calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]

    // Trims the two country-specific methods to match the saved id. With 17 entries (indexes 0 to
    // 16): "101" drops index 16 and keeps 15; "102" drops index 15, so the last one moves to 15;
    // any other id drops both and leaves 15 entries. An error from a list that is too short is
    // swallowed.
    try {
      when (calculationMethodId) {
        "101" -> {
          calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 1)
        }

        "102" -> {
          calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 2)
        }

        else                -> {
          calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 1)
          calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 1)
        }
      }
    } catch (_: Exception) {

    }

    // In automatic mode, the last saved country code and city decide which country-specific method
    // sits at the tail before the adapter is built. Characters up to and including space are
    // trimmed so the values match the codes and emirate names exactly.
    if (automaticLocation) {
      val savedCountryCode = PersistData.getStringData(this, "country_code").trim { it <= ' ' }
      val savedCityName = PersistData.getStringData(this, "city_name").trim { it <= ' ' }
      updateCalculationMethodList(savedCountryCode, savedCityName)
    }

    Log.d("WaqtAlSalaah", "calculationMethodList JSON:" + jsonFileString)
    val calculationMethodAdapter =
      CalculationMethodAdapter(this, calculationMethodModelArrayList)
    binding?.spCalculationMethod?.adapter = calculationMethodAdapter
    // Preselects the saved method by id. With an empty id, or an id trimmed away above, nothing
    // matches and the spinner keeps its first position.
    if (calculationMethodId != "") {
      for (i in 0 until calculationMethodAdapter.count) {
        if (calculationMethodModelArrayList[i].getId() == calculationMethodId) {
          binding?.spCalculationMethod?.setSelection(i)
          binding?.actvCalculationMethod?.setText(calculationMethodModelArrayList[i].getMethod_name())
          break
        }
      }
    }

    // Copies the spinner's choice into the text field, reading the position back from the spinner;
    // any index error is swallowed.
    binding?.spCalculationMethod?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        try {
          val selectedId =
            binding?.spCalculationMethod?.selectedItemPosition

          val selectedMethodId =
            calculationMethodModelArrayList[selectedId!!].getId()
          binding?.actvCalculationMethod?.setText(
            calculationMethodModelArrayList[selectedId].getMethod_name()
          )
          Log.d(
            "WaqtAlSalaah",
            "Selected Method Name: " + calculationMethodModelArrayList[selectedId].getMethod_name()
          )
        } catch (_: Exception) {
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }


    // Builds the two madhab entries in the app language. Every branch adds id "0" first and id "1"
    // second, so a spinner position equals the entry's id as a number, which the restore below and
    // actionPerformed rely on.
    if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("bn", true)) {
      mahdabModelArrayList.add(
        MahdabModel(
          "0",
          "\u09b6\u09be\u09ab\u09bf/\u09ae\u09be\u09b2\u09bf\u0995\u09bf/\u09b9\u09be\u09ae\u09cd\u09ac\u09b2\u09c0"
        )
      )
      mahdabModelArrayList.add(MahdabModel("1", "\u09b9\u09be\u09a8\u09be\u09ab\u09c0"))


    } else if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("ar", true)) {
      mahdabModelArrayList.add(
        MahdabModel(
          "0",
          "\u0627\u0644\u0634\u0627\u0641\u0639\u064a/\u0627\u0644\u0645\u0627\u0644\u0643\u064a/\u0627\u0644\u062d\u0646\u0627\u0628\u0644\u0629"
        )
      )
      mahdabModelArrayList.add(MahdabModel("1", "\u062d\u0646\u0641\u064a"))


    } else if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("ur", true)) {
      mahdabModelArrayList.add(
        MahdabModel(
          "0",
          "\u0634\u0627\u0641\u0639\u06cc/\u0645\u0627\u0644\u06a9\u06cc/\u062d\u0646\u0628\u0644\u06cc\u06d4"
        )
      )
      mahdabModelArrayList.add(MahdabModel("1", "\u062d\u0646\u0641\u06cc"))


    } else if (AppUtils.getApplicationCurrentLanguage(this@LocationAndMadhapActivity).equals("hi", true)) {
      mahdabModelArrayList.add(
        MahdabModel(
          "0",
          "\u0936\u092b\u093c\u0940\u0908/\u092e\u0932\u093f\u0915\u0940/\u0939\u0928\u092c\u0932\u0940"
        )
      )
      mahdabModelArrayList.add(MahdabModel("1", "\u0939\u0928\u093e\u092b\u0940"))
    } else {
      mahdabModelArrayList.add(MahdabModel("0", "Shafii/Maliki/Hanbali"))
      mahdabModelArrayList.add(MahdabModel("1", "Hanafi"))
    }


    val mahdabAdapter = MahdabAdapter(this@LocationAndMadhapActivity, mahdabModelArrayList)
    binding?.spMahdabName?.adapter = mahdabAdapter


    // A saved madhab id of "0" or "1" is restored by position; any other non-empty value leaves
    // the spinner at its default. With nothing saved, the saved country name decides: a saved
    // "Pakistan" is in hanafiCountryList and preselects position 1.
    if (PersistData.getStringData(this, "mahdab_or_school_id") != "") {
      if (PersistData.getStringData(this, "mahdab_or_school_id") == "0") {
        binding?.spMahdabName?.setSelection(0)
        binding?.actvMahdabName?.setText(mahdabModelArrayList[0].mahdab_name)
      } else if (PersistData.getStringData(this, "mahdab_or_school_id") == "1") {
        binding?.spMahdabName?.setSelection(1)
        binding?.actvMahdabName?.setText(mahdabModelArrayList[1].mahdab_name)
      }
    } else {
      if (hanafiCountryList?.contains(
          PersistData.getStringData(
            this,
            "country_name"
          )
        ) == true
      ) {
        binding?.spMahdabName?.setSelection(1)
        binding?.actvMahdabName?.setText(mahdabModelArrayList[1].mahdab_name)
      } else {
        binding?.spMahdabName?.setSelection(0)
        binding?.actvMahdabName?.setText(mahdabModelArrayList[0].mahdab_name)
      }
    }


    // Copies the chosen madhab name into the text field using the callback position.
    binding?.spMahdabName?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        binding?.actvMahdabName?.setText(mahdabModelArrayList[position].mahdab_name)
        val selectedItem = binding?.spMahdabName?.selectedItem
        Log.d("WaqtAlSalaah", "Selected Mahdab Name: $selectedItem")
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }


    //For calculation method

    Log.e("actvContactSearch", "$calculationMethodModelArrayList cn")
    // Gives the method text field a name list built from the current method list.
    refreshCalculationMethodAdapters()
    // No typed text reaches 1000 characters, so filtering never opens the popup; it opens only
    // through the showDropDown calls wired below.
    binding?.actvCalculationMethod?.threshold = 1000 // +++ help to show popup on click
    // The popup holds names only, so the chosen name is looked up again in the model list. The
    // first match's index is the spinner position because both follow the same list order, and a
    // name that is not found leaves the spinner unchanged.
    binding?.actvCalculationMethod?.onItemClickListener =
      AdapterView.OnItemClickListener { parent, _, position, _ ->
        val selectedName = parent.getItemAtPosition(position)
        val index = calculationMethodModelArrayList.indexOfFirst { it.method_name == selectedName }
        if (index >= 0) {
          binding?.spCalculationMethod?.setSelection(index)
        }
      }


    // The madhab follows the same pattern: names are shown in the popup and matched back to a
    // spinner position.
    val mahdabList = mahdabModelArrayList.map { it.mahdab_name }
    val adapterAutoCompleteMahdab =
      ArrayAdapter(this, R.layout.lay_item_search, R.id.tvSearchName, mahdabList)
    Log.e("actvContactSearch", "$mahdabModelArrayList cn")
    binding?.actvMahdabName?.setAdapter(adapterAutoCompleteMahdab)
    binding?.actvMahdabName?.threshold = 1000 // +++ help to show popup on click
    binding?.actvMahdabName?.onItemClickListener =
      AdapterView.OnItemClickListener { parent, _, position, _ ->
        val selectedName = parent.getItemAtPosition(position)
        val index = mahdabModelArrayList.indexOfFirst { it.mahdab_name == selectedName }
        if (index >= 0) {
          binding?.spMahdabName?.setSelection(index)
        }
      }


    // The method icon opens the spinner's own popup, while the method text field opens its
    // autocomplete popup; both routes end by setting the spinner.
    binding?.ivCalDropDown?.setOnClickListener {
      binding?.spCalculationMethod?.performClick()

    }
    binding?.actvCalculationMethod?.setOnClickListener {
      binding?.actvCalculationMethod?.showDropDown()
    }

    binding?.ivMadhapDropDown?.setOnClickListener {
      binding?.actvMahdabName?.showDropDown()
    }
    binding?.actvMahdabName?.setOnClickListener {
      binding?.actvMahdabName?.showDropDown()
    }

    // The method and madhab popups use the same width rule as the country and city popups.
    try {
      val s = VariousTask.getScreenWith(this@LocationAndMadhapActivity)
      Log.d("setWidthOfView", "" + s)
      binding?.spCalculationMethod?.dropDownWidth =
        VariousTask.dpToPx(((s) - 64).toInt(), this@LocationAndMadhapActivity)
      binding?.spMahdabName?.dropDownWidth = VariousTask.dpToPx(((s) - 64).toInt(), this@LocationAndMadhapActivity)
    } catch (_: Exception) {
    }

    // For Dark Mode
    val currentNightMode = this@LocationAndMadhapActivity.getResources().configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK
    when (selectedTheme) {
      1 -> {
        binding!!.toolbar
          .setBackgroundColor(getResources().getColor(R.color.tasbih_toolbar))
      }

      2 -> {}
      else -> {
        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
          binding!!.toolbar
            .setBackgroundColor(getResources().getColor(R.color.tasbih_toolbar))
        }
      }
    }

    // The request is made only on API 33 or later, and only when the permission is not already
    // granted.
    if (ContextCompat.checkSelfPermission(
        this@LocationAndMadhapActivity,
        Manifest.permission.POST_NOTIFICATIONS
      ) !=
      PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    ) {
      notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
  }

  /**
   * The toolbar's up arrow goes through onBackPressed, so it finishes with the same animation;
   * other items fall back to the base class.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    var handled = false
    when (item.itemId) {
      android.R.id.home -> {
        onBackPressed()
        handled = true
      }
    }

    if (!handled) {
      handled = super.onOptionsItemSelected(item)
    }
    return handled
  }

  /**
   * Requests fine and coarse location through PermissionWrapper, with a rationale and a route to
   * app settings. Only a grant builds a fresh request and callback and starts updates; a denial is
   * only logged, which leaves the switch on with no updates running.
   */
  fun checkRunTimePermission() {
    PermissionWrapper.Builder(this)
      .addPermissions(
        arrayOf(
          Manifest.permission.ACCESS_FINE_LOCATION,
          Manifest.permission.ACCESS_COARSE_LOCATION
        )
      )
      .addPermissionRationale(getString(R.string.pls_allow_gps))
      .addPermissionsGoSettings(true)
      .addRequestPermissionsCallBack(object : OnRequestPermissionsCallBack {
        override fun onGrant() {
          Log.d("PermissionD", "Permission was granted.")
          getLocationUpdates()
          startLocationUpdates()
        }

        override fun onDenied(permission: String) {
          Log.d(
            "PermissionD",
            "Permission was not granted.$permission"
          )
        }
      }).build().request()
  }

  /**
   * Removes any callback still registered before replacing it, so repeated grants do not leave an
   * older callback delivering fixes. The request asks for high accuracy at most every 50 s (50000
   * ms) and only after a move of at least 170 m. Nothing starts here; startLocationUpdates
   * registers the pair.
   */
  private fun getLocationUpdates() {
    locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
    locationRequest = LocationRequest()
    locationRequest?.interval = 50000L
    locationRequest?.setFastestInterval(50000L)
    locationRequest?.setSmallestDisplacement(170.0f)
    locationRequest?.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    locationCallback = object : LocationCallback() {
      // Only the first location in the batch is used; an empty batch shows an error toast instead.
      override fun onLocationResult(p1: LocationResult) {
        if (p1.locations.isNotEmpty()) {
          Log.e(
            "locationListener l",
            p1.locations[0].latitude.toString() + " " + p1.locations[0].longitude
          )

          val recentLocation = p1.locations[0]
          if (recentLocation != null) {
            gotRealLocation(recentLocation)
            Log.e(
              "locationListenerSuccess",
              p1.locations[0].latitude.toString() + " " + p1.locations[0].longitude
            )
          }
        } else {
          VariousTask.showToast(this@LocationAndMadhapActivity, getString(R.string.error_getting_location))
        }
      }
    }
  }

  /**
   * Shows the progress bar while the address lookup runs off the main thread, then fills the info
   * text and the country and city fields. Filling those fields is what lets the Next button's
   * empty-field check pass in automatic mode.
   */
  private fun gotRealLocation(location: Location) {
    binding?.pbAddressLoad?.visibility = View.VISIBLE
    coroutineIOScope.launch {
      // The geocoder blocks, so the lookup (which saves the place and its coordinates) runs here.
      val address = LocationUtils.getInstance().getAddressDetail(this@LocationAndMadhapActivity, location.latitude, location.longitude)
      // The fields are read back from PersistData after the lookup, so they show the values the
      // lookup stored.
      coroutineMainScope.launch {
        binding?.pbAddressLoad?.visibility = View.GONE
        binding?.tvLocationInfo?.text = address
        binding?.tieCountry?.setText(PersistData.getStringData(this@LocationAndMadhapActivity, "country_name"))
        binding?.tieCity?.setText(PersistData.getStringData(this@LocationAndMadhapActivity, "city_name"))
      }
    }
  }

  /**
   * Registers only when at least one location permission is granted. It unwraps both the request
   * and the callback, so getLocationUpdates must run first, and Looper.myLooper() must be
   * non-null, so the calling thread needs a looper.
   */
  private fun startLocationUpdates() {
    if (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
      ) == PackageManager.PERMISSION_GRANTED
    ) {
      fusedLocationClient?.requestLocationUpdates(
        locationRequest!!, locationCallback!!, Looper.myLooper()!!
      )
    }
  }


  override fun onPause() {
    super.onPause()
    // Updates stop on every pause and start again on resume while automatic location is on.
    if (locationCallback != null) {
      fusedLocationClient?.removeLocationUpdates(locationCallback!!)
    }
  }

  /**
   * locationCallback is non-null only after a permission grant has run getLocationUpdates, so
   * resuming never starts updates that were never requested.
   */
  override fun onResume() {
    super.onResume()
    if (automaticLocation && locationCallback != null) startLocationUpdates()
  }

  /**
   * Once the main scope is cancelled, a lookup that finishes after destruction cannot launch its
   * view update.
   */
  override fun onDestroy() {
    super.onDestroy()
    coroutineMainScope.cancel()
    coroutineIOScope.cancel()
  }

  /**
   * Asks the first widget provider to redraw all of its placed instances by calling its onUpdate
   * directly with their ids; if none are placed, the id array is empty.
   */
  private fun updateHomeWidgetV2() {
    val ids = AppWidgetManager.getInstance(application).getAppWidgetIds(
      ComponentName(
        application, AppPrayerTimeWidgetV1::class.java
      )
    )
    val myWidget = AppPrayerTimeWidgetV1()
    val appWidgetManager = AppWidgetManager.getInstance(this)
    myWidget.onUpdate(this, appWidgetManager, ids)
  }

  /**
   * Same as updateHomeWidgetV2, for the second widget provider.
   */
  private fun updateHomeWidgetV3() {
    val ids = AppWidgetManager.getInstance(application).getAppWidgetIds(
      ComponentName(
        application, AppPrayerTimeWidgetV2::class.java
      )
    )
    val myWidget = AppPrayerTimeWidgetV2()
    val appWidgetManager = AppWidgetManager.getInstance(this)
    myWidget.onUpdate(this, appWidgetManager, ids)
  }

  /**
   * Same as updateHomeWidgetV2, for the third widget provider.
   */
  private fun updateHomeWidgetV4() {
    val ids = AppWidgetManager.getInstance(application).getAppWidgetIds(
      ComponentName(
        application, AppPrayerTimeWidgetV3::class.java
      )
    )
    val myWidget = AppPrayerTimeWidgetV3()
    val appWidgetManager = AppWidgetManager.getInstance(this)
    myWidget.onUpdate(this, appWidgetManager, ids)
  }

  /**
   * Rebuilds cityListOfSelectedCountry from the cities whose country field equals the code and
   * gives the city spinner a new adapter. The saved city is preselected by exact name only if it
   * belongs to this country.
   */
  fun initCitySpinner(countryCode: String) {
    // Filter the city list based on the selected country code
    cityListOfSelectedCountry.clear()
    for (city in cityList) {
      if (city.country == countryCode) {
        cityListOfSelectedCountry.add(city)
      }
    }
    Log.d("cityListOfSelected", "" + cityListOfSelectedCountry)

    // Set up the adapter for the city Spinner
    val adapter = CityListAdapter(this, cityListOfSelectedCountry)
    binding!!.spCityList.adapter = adapter
    if (PersistData.getStringData(this, "city_name") != "") {
      for (i in 0 until adapter.count) {
        if (cityListOfSelectedCountry[i].name == PersistData.getStringData(
            this,
            "city_name"
          )
        ) {
          binding?.tieCity?.setText(cityListOfSelectedCountry[i].name)
          binding!!.spCityList.setSelection(i)
          break
        }
      }
    }

    // On a city choice, the text field is updated and the method list is checked again with the
    // code this spinner was built for. Picking an emirate under AE appends the UAE method if it is
    // not already last.
    binding!!.spCityList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        try {
          val selectedId =
            binding?.spCityList?.selectedItemPosition

          val selectedCityName =
            cityListOfSelectedCountry[selectedId!!].getName()
          binding?.tieCity?.setText(selectedCityName)
          updateCalculationMethodList(countryCode, selectedCityName)
          refreshCalculationMethodAdapters()
        } catch (exception: Exception) {
          Log.e("exss", exception.toString())
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {
      }
    }
  }

  /**
   * Fills the city text field's popup from its own filtered copy. It uses the same filter over
   * cityList in the same order as initCitySpinner, so an index in newCityList is the matching city
   * spinner position.
   */
  fun setupCityAutoComplete(countryCode: String) {
    val newCityList = arrayListOf<CityModel>()
    for (city in cityList) {
      if (city.country == countryCode) {
        newCityList.add(city)
      }
    }
    // create list of item
    val cityNames = newCityList.map { it.name }
    val adapterAutoCompleteCity = ArrayAdapter(this, R.layout.lay_item_search, R.id.tvSearchName, cityNames)
    Log.e("actvContactSearch", "$newCityList cn")
    binding?.tieCity?.setAdapter(adapterAutoCompleteCity)
    binding?.tieCity?.threshold = 1000 // +++ help to show popup on click
    binding?.tieCity?.onItemClickListener =
      AdapterView.OnItemClickListener { parent, _, position, _ ->
        val selectedName = parent.getItemAtPosition(position)
        val index = newCityList.indexOfFirst { it.name == selectedName }
        if (index >= 0) {
          binding?.spCityList?.setSelection(index)
        }
      }
  }

  /**
   * Parses the bundled country and city JSON with Gson, gives the country spinner its adapter and
   * preselects the saved country by code. Cities are not filtered here; that happens when the
   * country spinner reports a selection.
   */
  fun getDataList(activity: Context?) {
    val jsonFileString_countrylist = TextFileToJson.getJson(activity, "countrylist")
    val jsonFileString_citylist = TextFileToJson.getJson(activity, "citylist")
    val countryListType: Type = object : TypeToken<ArrayList<CountryModel?>?>() {}.type
    countryList = Gson().fromJson(jsonFileString_countrylist, countryListType)

    val cityListType: Type = object : TypeToken<ArrayList<CityModel?>?>() {}.type
    cityList = Gson().fromJson(jsonFileString_citylist, cityListType)

    Log.d("WaqtAlSalaah", "Countrylist JSON:" + jsonFileString_countrylist)
    Log.d("WaqtAlSalaah", "Citylist JSON:" + jsonFileString_citylist)

    val countryAdapter = CountryListAdapter(activity, countryList)
    binding!!.spCountryList.adapter = countryAdapter
    if (PersistData.getStringData(activity, "country_code") != "") {
      for (i in 0 until countryAdapter.count) {
        if (countryList[i].code == PersistData.getStringData(
            activity,
            "country_code"
          )
        ) {
          binding!!.spCountryList.setSelection(i)
          binding?.tieCountry?.setText(countryList[i].country_name)
          break
        }
      }
    }

    // Every country selection, including the one that restores the saved country, rebuilds the
    // cities and re-evaluates the calculation method.
    binding!!.spCountryList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
      ) {
        try {
          // Changing country rebuilds the city list first, so the city lookup below reads the new
          // country's cities.
          countryCode = countryList[position].code
          Log.d("WaqtAlSalaah", "Selected Country Code: $countryCode")

          // Load cities for the selected country
          initCitySpinner(countryCode)
          setupCityAutoComplete(countryCode)

          binding?.tieCountry?.setText(countryList[position].country_name)
          // A country-bound method falls back to the first entry when a different country is
          // chosen: "101" stays only for BD and "102" only for AE, and a toast tells the user
          // about the reset.
          val selectedId =
            binding?.spCalculationMethod?.selectedItemPosition
          val selectedMethodId =
            calculationMethodModelArrayList[selectedId!!].getId()

          // Reset country-specific methods when another country is chosen
          if ((selectedMethodId == "101" && countryCode != "BD") || (selectedMethodId == "102" && countryCode != "AE")) {
            binding?.spCalculationMethod?.setSelection(0)
            binding?.actvCalculationMethod
              ?.setText(calculationMethodModelArrayList[DEFAULT_ZERO].getMethod_name())
            VariousTask.showToast(
              this@LocationAndMadhapActivity,
              getString(R.string.calculation_method_reset_to) + calculationMethodModelArrayList[DEFAULT_ZERO].getMethod_name()
            )
          }


          // The city passed on is the city spinner's current position in the rebuilt list, or
          // index 0 when it has none; an empty list throws here and is caught below.
          try {
            // Update the list and set the calculation method based on the selected country
            updateCalculationMethodList(
              countryCode,
              cityListOfSelectedCountry[binding?.spCityList?.selectedItemPosition ?: DEFAULT_ZERO].getName()
            )
            refreshCalculationMethodAdapters()
            // From the second selection on, the country picks a default. BD and AE go to index 15,
            // where an appended country-specific method lands when the JSON has 17 entries; IN and
            // PK go to index 0.
            if (selectionCount > 0) {
              if (calculationMethodModelArrayList.size >= 15) {
                if (countryCode == "BD") {
                  // If the country is Bangladesh, set the calculation method to index 15
                  binding?.spCalculationMethod?.setSelection(15)
                  binding?.actvCalculationMethod?.setText(calculationMethodModelArrayList[15].getMethod_name())
                } else if (countryCode == "AE") {
                  // If the country is UAE
                  binding?.spCalculationMethod?.setSelection(15)
                  binding?.actvCalculationMethod?.setText(calculationMethodModelArrayList[15].getMethod_name())
                } else {
                  if (countryCode == "IN" || countryCode == "PK") {
                    binding?.spCalculationMethod?.setSelection(0)
                    binding?.actvCalculationMethod?.setText(calculationMethodModelArrayList[0].getMethod_name())
                  } else {
                    // Any other country uses index 9
                    binding?.spCalculationMethod?.setSelection(9)
                    binding?.actvCalculationMethod?.setText(calculationMethodModelArrayList[9].getMethod_name())
                  }
                }
              }
            }
          } catch (exception: Exception) {
            Log.d("Exception", "Selected Country Code: $exception")
          }

          // Incremented on every selection that gets this far, so only the first one skips the
          // defaults above.
          selectionCount++

        } catch (_: Exception) {
        }
      }


      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }


    // The country text field's popup lists names in countryList order, so a name's index is the
    // country spinner position.
    val countList = countryList.map { it.country_name }
    val adapterAutoCompleteCountry = ArrayAdapter(this, R.layout.lay_item_search, R.id.tvSearchName, countList)
    Log.e("actvContactSearch", "$countryList cn")
    binding?.tieCountry?.setAdapter(adapterAutoCompleteCountry)
    binding?.tieCountry?.threshold = 1000 // +++ help to show popup on click
    binding?.tieCountry?.onItemClickListener =
      AdapterView.OnItemClickListener { parent, _, position, _ ->
        val selectedName = parent.getItemAtPosition(position)
        val index = countryList.indexOfFirst { it.country_name == selectedName }
        if (index >= 0) {
          binding?.spCountryList?.setSelection(index)
        }
      }
  }

  /**
   * Keeps at most one country-specific method at the end of the list, found by comparing ids with
   * the two saved entries. For BD, a trailing UAE entry is removed and the Islamic Foundation
   * entry is appended unless it is already last. For any code other than AE, the trailing special
   * entry is removed. For AE, a trailing Islamic Foundation entry is removed, then UAE is appended
   * for emirate cities. Nothing happens if either saved entry is missing.
   */
  fun updateCalculationMethodList(selectedCountryCode: String, selectedCityName: String) {
    var isUAEAdded = false
    try {
      //IslamicFoundation
      if (calculationMethodIslamicFoundationData == null) {
        return
      }

      if (calculationMethodIsUAEData == null) {
        return
      }

      // Example with 17 JSON entries trimmed to 15: BD appends the saved entry at index 15, and a
      // second call sees it already last and adds nothing.
      if (selectedCountryCode == "BD") {
        if (calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]
            .getId() == calculationMethodIsUAEData!!.getId()
        ) {
          calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 1)
        }
        if (calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]
            .getId() != calculationMethodIslamicFoundationData!!.getId()
        ) {
          calculationMethodModelArrayList.add(calculationMethodIslamicFoundationData!!)
        }
        return
      }
      if (selectedCountryCode != "AE") {
        if (calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]
            .getId() == calculationMethodIslamicFoundationData!!.getId()
        ) {
          calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 1)
          return
        }
        if (calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]
            .getId() == calculationMethodIsUAEData!!.getId()
        ) {
          calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 1)
        }
        return
      }
      if (calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]
          .getId() == calculationMethodIslamicFoundationData!!.getId()
      ) {
        calculationMethodModelArrayList.removeAt(calculationMethodModelArrayList.size - 1)
      }
      // Records whether UAE is already last, so the step below never appends a second copy.
      isUAEAdded = calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]
        .getId() == calculationMethodIsUAEData!!.getId()
    } catch (exception: Exception) {
      return
    }

    //IsUAE
    val uaeCity = selectedCityName
    // For AE, a UAE entry that is already last stays in place even when the city is not an
    // emirate; index errors here are swallowed.
    try {
      //Add the IsUAE calculation method only for cities of the emirates
      if (!isUAEAdded && emirates.contains(uaeCity)) {
        calculationMethodModelArrayList.add(calculationMethodIsUAEData!!)
      } else if (calculationMethodModelArrayList[calculationMethodModelArrayList.size - 1]
          .getId() == calculationMethodIsUAEData!!.getId()
      ) {
      }

      Log.d("uaeCity", uaeCity + "\n" + emirates)
    } catch (exception: Exception) {
    }
  }

  /**
   * Notifies the spinner's adapter, which was given this list in onCreate, and replaces the text
   * field's adapter. That ArrayAdapter holds a separate list of names mapped at build time, so it
   * would not follow edits otherwise.
   */
  private fun refreshCalculationMethodAdapters() {
    (binding?.spCalculationMethod?.adapter as? BaseAdapter)?.notifyDataSetChanged()
    val methodNames = calculationMethodModelArrayList.map { it.method_name }
    binding?.actvCalculationMethod?.setAdapter(
      ArrayAdapter(this, R.layout.lay_item_search, R.id.tvSearchName, methodNames)
    )
  }

  private fun actionPerformed() {
    binding?.pbLoadResource?.visibility = View.VISIBLE
    binding?.btnNext?.text = ""
    // The switch state, not the automaticLocation field, decides what is saved; the switch
    // listener keeps the two in step.
    val isAutoLocation: Boolean = binding?.sbAutoLocation?.isChecked == true
    PersistData.setBooleanData(this, "Automatic_location", isAutoLocation)

    // The hidden spinners hold the real selection; the text fields only display it. The Next
    // button validates the text fields, but the values saved here come from the spinners. With
    // automatic location the place and coordinates were saved from the fix (gotRealLocation).
    if (!isAutoLocation) {
      val selectedCoutryId = binding?.spCountryList?.selectedItem as CountryModel
      PersistData.setStringData(this, "country_name", selectedCoutryId.getCountry_name())
      PersistData.setStringData(this, "country_code", selectedCoutryId.getCode())

      val selectedCityId = binding?.spCityList?.selectedItem as CityModel
      PersistData.setStringData(this, "city_name", selectedCityId.getName())
      PersistData.setStringData(this, "latitude", selectedCityId.getLat())
      PersistData.setStringData(this, "longitude", selectedCityId.getLng())
    }

    // Starts from the previously saved id and is replaced by the id at the spinner's position; if
    // that lookup throws, the old id is saved again unchanged.
    var selectedMethodId = PersistData.getStringData(this, "calculation_method_id")


    try {
      val selectedId =
        binding?.spCalculationMethod?.selectedItemPosition

      selectedMethodId =
        calculationMethodModelArrayList[selectedId!!].getId().toString()
    } catch (_: Exception) {
    }

    PersistData.setStringData(this, "calculation_method_id", selectedMethodId)

    // The madhab is saved as the spinner position turned into text, "0" or "1", which matches the
    // ids onCreate restores from.
    val binding1 =
      binding?.spMahdabName?.selectedItemPosition
    PersistData.setStringData(this, "mahdab_or_school_id", binding1.toString())
    PersistData.setBooleanData(this, "is_app_initialized", true)

    binding?.btnNext?.text = getString(R.string.done)
    binding?.pbLoadResource?.visibility = View.GONE

    // The widgets are redrawn only after every value is saved, so they read the new settings.
    updateHomeWidgetV2()
    updateHomeWidgetV3()
    updateHomeWidgetV4()
    val intent = Intent().apply {
      putExtra("isUpdate", true)
    }
    // The isUpdate extra tells the caller to refresh with the new settings. The first run goes on
    // to the main screen.
    setResult(Activity.RESULT_OK, intent)
    VariousTask.deleteSavedResponses(this)
    // Opened from MainActivity, it redraws on its resume with the new place's times.
    if (!getIntent().getBooleanExtra("isFromHome", false)) startActivity(Intent(this, MainActivity::class.java))
    else MainActivity.shouldRefreshActivity = true
    finish() // Close current activity
    // Forward slide animation, the opposite of the one in onBackPressed.
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
  }


}
