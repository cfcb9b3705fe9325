/*
 * Lets the user pick a prayer-time calculation method and a school, and saves each choice in
 * PersistData under the keys "calculation_method_id" and "mahdab_or_school_id". onCreate clears
 * both static response caches on MainActivity, inflates the binding, and then calls getDataList.
 * getDataList loads a method list for the current language, fills two spinners and two
 * autocomplete fields, and restores any saved choices. After that, onCreate recolours the screen
 * for the stored theme and attaches click listeners that are given this activity. getDataList
 * writes straight into binding views, so it must run after the binding is inflated.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.CalculationMethodAdapter
import com.melnovex.waqt_al_salaah.adapters.MahdabAdapter
import com.melnovex.waqt_al_salaah.databinding.ActivityCalculationMethodV2Binding
import com.melnovex.waqt_al_salaah.models.CalculationMethodModel
import com.melnovex.waqt_al_salaah.models.MahdabModel
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.TextFileToJson
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import unnamed.CalMethodItemClickListener
import unnamed.CalDropDownClickListener
import unnamed.ConfirmClickListener
import unnamed.MadhabDropDownClickListener
import unnamed.MahdabItemClickListener

class CalculationMethodActivityV2 : AppCompatActivity() {
    var context: Context? = null
    var binding: ActivityCalculationMethodV2Binding? = null
    /**
     * Used only when no school has been saved: if the saved "country_name" exactly equals one of
     * these entries, the school spinner defaults to position 1.
     */
    var hanafiCountryList: Array<String>? = null
    /**
     * Read from "selected_theme". The values 1 and 2 each have their own colour branch in
     * onCreate; any other value falls to the system night-mode check.
     */
    private var selectedTheme = 0
    /**
     * Replaced by the Gson result in getDataList. Positions in this list are the same positions
     * used by the method spinner and by its adapter.
     */
    var calculationMethodModelArrayList: List<CalculationMethodModel> = ArrayList()
    /**
     * Filled in getDataList with exactly two entries. Position 0 is the combined
     * Shafii/Maliki/Hanbali entry and position 1 is Hanafi, and each position doubles as the
     * stored school id.
     */
    var mahdabModelArrayList = ArrayList<MahdabModel>()
    /**
     * Stays an empty string unless the starting intent carries "from_settings_activity_flag".
     */
    var settingsFlag = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeColors(this)
        // Both static caches on MainActivity are cleared every time this screen is created, before
        // the user has picked anything.
        MainActivity.responsePrayerTimes = null
        MainActivity.responseSehriIftarTimes = null
        context = this
        binding = ActivityCalculationMethodV2Binding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        setTitle(R.string.title_activity_calculation_method)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        selectedTheme = PersistData.getIntegerData(this, "selected_theme")
        binding?.toolbar?.navigationIcon
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        // The double-bang is safe here because setSupportActionBar ran above. It swaps the default
        // up arrow for ic_arrow_left.
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        hanafiCountryList = arrayOf(
            "Kazakhstan",
            "Turkmenistan",
            "Kyrgyzstan",
            "Afghanistan",
            "Pakistan",
            "Bangladesh",
            "India",
            "Iraq",
            "Azerbaijan",
            "Turkey",
            "Egypt",
            "Tajikistan",
            "Maldives",
            "Syria",
            "Jordan",
            "Uzbekistan"
        )
        // Must follow setContentView, because getDataList sets adapters, selections and text on
        // the binding's views.
        getDataList(context)
        if (intent.hasExtra("from_settings_activity_flag")) {
            settingsFlag = intent.getStringExtra("from_settings_activity_flag")!!
        }

        binding?.btnConfirmCalculationMethod?.setOnClickListener(ConfirmClickListener(0, this))
        // Masking uiMode keeps only the night bits, so the result can be compared directly with
        // UI_MODE_NIGHT_NO or UI_MODE_NIGHT_YES.
        val nightModeFlags = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (selectedTheme == 1) {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
            binding?.cvLayCalMethod
                ?.setCardBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
            // The dark theme is set while the system is in day mode, so the field text and hints
            // are forced to a light colour to stay readable on the dark card.
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_NO) {
                val notPureWhiteColor = ContextCompat.getColor(this, R.color.not_pure_white_color)
                binding?.actvCalculationMethod?.setTextColor(notPureWhiteColor)
                binding?.actvMahdabName?.setTextColor(notPureWhiteColor)
                binding?.tilCalculationMethod
                    ?.setHintTextColor(ColorStateList.valueOf(notPureWhiteColor))
                binding?.tilMahdabName
                    ?.setHintTextColor(ColorStateList.valueOf(notPureWhiteColor))
            }
        } else if (selectedTheme == 2) {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.card_color_white))
            binding?.cvLayCalMethod
                ?.setCardBackgroundColor(resources.getColor(R.color.card_color_white))
            // This mirrors the dark branch: the light theme is set while the system is in night
            // mode, so the text and hints are forced dark.
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                val notPureBlackColor = ContextCompat.getColor(this, R.color.not_pure_black_color)
                binding?.actvCalculationMethod?.setTextColor(notPureBlackColor)
                binding?.actvMahdabName?.setTextColor(notPureBlackColor)
                binding?.tilCalculationMethod
                    ?.setHintTextColor(ColorStateList.valueOf(notPureBlackColor))
                binding?.tilMahdabName
                    ?.setHintTextColor(ColorStateList.valueOf(notPureBlackColor))
            }
        } else {
            // Any other theme value leaves the layout colours alone and recolours only the
            // toolbar, and only when the system is in night mode.
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
            }
        }
        binding?.ivCalDropDown?.setOnClickListener(CalDropDownClickListener(0, this))
        binding?.ivMadhapDropDown?.setOnClickListener(MadhabDropDownClickListener(this, 0))
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        //noinspection SimplifiableIfStatement
        return if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish() // finish activity
        // Runs after finish so that the exit uses the left/right slide pair instead of the default
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Builds both pickers. It reads a language-specific JSON asset for "bn", for "ar", or for any
     * other language. It parses that into calculationMethodModelArrayList, then fills and restores
     * the method spinner and attaches its listener. It does the same for the two hard-coded
     * schools, and last it feeds both name lists to the autocomplete fields.
     */
    fun getDataList(context: Context?) {
        // Convert JSON File to String
        val jsonFileString: String
        jsonFileString =
            if (AppUtils.getApplicationCurrentLanguage(this)
                    .equals("bn", ignoreCase = true)
            ) {
                TextFileToJson.getJson(context, "calculation_methods_bn")
            } else if (AppUtils.getApplicationCurrentLanguage(this)
                    .equals("ar", ignoreCase = true)
            ) {
                TextFileToJson.getJson(context, "calculation_methods_ar")
            } else {
                TextFileToJson.getJson(context, "calculation_methods")
            }

        val listPersonType =
            object : TypeToken<ArrayList<CalculationMethodModel?>?>() {}.type
        calculationMethodModelArrayList =
            Gson().fromJson<List<CalculationMethodModel>>(jsonFileString, listPersonType)
        Log.d("WaqtAlSalaah", "calculationMethodList JSON:$jsonFileString")
        val calculationMethodAdapter =
            CalculationMethodAdapter(context, calculationMethodModelArrayList)
        binding?.spCalculationMethod?.setAdapter(calculationMethodAdapter)
        // Restores a saved method by matching ids. For example, if the saved id equals the id of
        // the item at index 3, the spinner moves to position 3, the field shows that item's
        // method_name, and the loop stops. If no id matches, neither the selection nor the text is
        // changed.
        if (PersistData.getStringData(context, "calculation_method_id") != "") {
            for (i in 0 until calculationMethodAdapter.count) {
                if (calculationMethodModelArrayList[i].id == PersistData.getStringData(
                        context,
                        "calculation_method_id"
                    )
                ) {
                    binding?.spCalculationMethod?.setSelection(i)
                    binding?.actvCalculationMethod?.setText(calculationMethodModelArrayList[i].method_name)
                    break
                }
            }
        }
        binding?.spCalculationMethod?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // This reads the spinner's current position rather than the callback's
                    // position argument, and uses it to index the same list that backs the
                    // adapter.
                    val selectedIndex =
                        binding?.spCalculationMethod?.selectedItemPosition
                    // The saved value is the model's id, not its position, so a stored choice
                    // still matches after the JSON order changes.
                    PersistData.setStringData(
                        context, "calculation_method_id",
                        calculationMethodModelArrayList[selectedIndex!!].id
                    )
                    binding?.actvCalculationMethod?.setText(calculationMethodModelArrayList[selectedIndex].method_name)
                    Log.d(
                        "WaqtAlSalaah",
                        "Selected Method Name: " + calculationMethodModelArrayList[selectedIndex].method_name
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Every language adds the same ids in the same order, so a saved "0" or "1" means the same
        // school whatever the language.
        if (AppUtils.getApplicationCurrentLanguage(this)
                .equals("bn", ignoreCase = true)
        ) {
            mahdabModelArrayList.add(MahdabModel("0", "শাফি/মালিকি/হাম্বলী"))
            mahdabModelArrayList.add(MahdabModel("1", "হানাফী"))
        } else if (AppUtils.getApplicationCurrentLanguage(this)
                .equals("ar", ignoreCase = true)
        ) {
            mahdabModelArrayList.add(MahdabModel("0", "الشافعي/المالكي/الحنابلة"))
            mahdabModelArrayList.add(MahdabModel("1", "حنفي"))
        } else {
            mahdabModelArrayList.add(MahdabModel("0", "Shafii/Maliki/Hanbali"))
            mahdabModelArrayList.add(MahdabModel("1", "Hanafi"))
        }
        val mahdabAdapter = MahdabAdapter(context, mahdabModelArrayList)
        binding?.spMahdabName?.setAdapter(mahdabAdapter)
        // A saved school id maps straight to a position. Only "0" and "1" are handled, and any
        // other non-empty value leaves the spinner and the field unchanged.
        if (PersistData.getStringData(context, "mahdab_or_school_id") != "") {
            if (PersistData.getStringData(context, "mahdab_or_school_id") == "0") {
                binding?.spMahdabName?.setSelection(0)
                binding?.actvMahdabName?.setText(mahdabModelArrayList[0].mahdab_name)
            } else if (PersistData.getStringData(context, "mahdab_or_school_id") == "1") {
                binding?.spMahdabName?.setSelection(1)
                binding?.actvMahdabName?.setText(mahdabModelArrayList[1].mahdab_name)
            }
        } else {
            // No saved school yet: default to Hanafi for the listed countries
            if (hanafiCountryList?.contains(PersistData.getStringData(context, "country_name")) == true) {
                // The match is exact and case-sensitive. A saved "Pakistan" selects position 1,
                // while "pakistan" or an empty country falls to position 0. This default is not
                // written to PersistData here.
                binding?.spMahdabName?.setSelection(1)
                binding?.actvMahdabName?.setText(mahdabModelArrayList[1].mahdab_name)
            } else {
                binding?.spMahdabName?.setSelection(0)
                binding?.actvMahdabName?.setText(mahdabModelArrayList[0].mahdab_name)
            }
        }
        binding?.spMahdabName?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position is stored as a string, so it produces the "0" or "1" that the
                    // restore checks above expect.
                    PersistData.setStringData(context, "mahdab_or_school_id", position.toString())
                    binding?.actvMahdabName?.setText(mahdabModelArrayList[position].mahdab_name)
                    Log.d(
                        "WaqtAlSalaah",
                        "Selected Mahdab Name: " + binding?.spMahdabName?.selectedItem
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Collect the method names for the search field
        val calMethodList: MutableList<String> = ArrayList()
        // The names keep the list's order, so before any filtering the adapter's positions line up
        // with calculationMethodModelArrayList.
        for (i in calculationMethodModelArrayList) {
            calMethodList.add(i.method_name)
        }
        // Create an ArrayAdapter for AutoCompleteTextView
        val adapter = ArrayAdapter(
            this,
            R.layout.lay_item_search,
            R.id.tvSearchName,
            calMethodList
        )
        Log.e("actvContactSearch", "$calculationMethodModelArrayList cn")
        binding?.actvCalculationMethod?.setAdapter(adapter)
        binding?.actvCalculationMethod?.threshold =
            1 //this will start working from first character
        // The listener gets this activity rather than the adapter, so anything it does with a
        // picked suggestion goes through the activity's fields.
        binding?.actvCalculationMethod?.onItemClickListener =
            CalMethodItemClickListener(this)


        // Collect the school names for the search field
        val mahdabList: MutableList<String> = ArrayList()
        // The suggestions come from mahdabModelArrayList, so they are in the current language and
        // in id order, "0" then "1".
        for (i in mahdabModelArrayList) {
            mahdabList.add(i.mahdab_name)
        }
        // Create an ArrayAdapter for AutoCompleteTextView
        val adapter2 = ArrayAdapter(
            this,
            R.layout.lay_item_search,
            R.id.tvSearchName,
            mahdabList
        )
        Log.e("actvContactSearch", "$mahdabModelArrayList cn")
        binding?.actvMahdabName?.setAdapter(adapter2)
        binding?.actvMahdabName?.threshold =
            1 //this will start working from first character
        // This mirrors the method field's listener and is likewise given this activity.
        binding?.actvMahdabName?.onItemClickListener =
            MahdabItemClickListener(this)
    }

    companion object {
        const val defaultPosition = 0
    }
}
