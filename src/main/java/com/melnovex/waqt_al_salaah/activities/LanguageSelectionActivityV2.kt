/*
 * Lets the user pick one of five app languages from a set of buttons, then either applies the
 * choice or continues first-run setup. onCreate reads the stored language, theme and color codes,
 * highlights the matching button, and wires each button to update the shared `language` and
 * `selectedButton` fields through switchSelectedButton. The Next/Apply button saves the language.
 * When the screen was opened with isFromHome, it either returns the choice to a settings caller or
 * calls VariousTask.changeLanguageAndAppTheme; otherwise it opens LocationPermissionActivity and
 * clears the task. The first time it runs, it also asks PrayerTimeViewModel to set an alarm
 * update.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.ActivityLanguageSelectionV2Binding
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.viewmodels.PrayerTimeViewModel
import com.google.android.material.button.MaterialButton

class LanguageSelectionActivityV2 : BaseActivity() {

    var context: Context? = null
    private var binding: ActivityLanguageSelectionV2Binding? = null
    /**
     * Theme index read from "selected_theme". Values 1 and 2 get fixed dark and light backgrounds
     * near the end of onCreate; any other value follows the system night mode.
     */
    private var selectedTheme = 0
    private var selectedButton: MaterialButton? = null
    /**
     * True when launched with isFromHome. This shows the app bar and relabels Next as Apply, and
     * the Next handler later detects this case by reading the button text.
     */
    private var fromHome: Boolean = false
    /**
     * Filled from the extra "from_settings_activity_flag". The value "fromSettingsActivity" makes
     * Apply return the language as a result instead of calling changeLanguageAndAppTheme.
     */
    var settingsFlag: String = ""
    /**
     * Code of the language being chosen. It starts as the stored value, changes on each button
     * click, and is saved only when Next/Apply is pressed.
     */
    private var language: String = ""
    private var colorCode = ""
    private var darkColorCode = ""
    /**
     * Text color for an unselected button: darkColorCode in dark theme, colorCode otherwise.
     */
    private var currentColor = ""

    /**
     * Toggle selected button color based on theme color
     */
    private fun switchSelectedButton(
        preButton: MaterialButton?,
        currentButton: MaterialButton?
    ) {
        // Clicking the button that is already highlighted, or passing null for both, changes
        // nothing.
        if (preButton == currentButton) return

        if (currentButton != null) {
            // The new choice gets the colorPrimary fill with a fixed text color. The previous
            // button gets the colorPrimaryRevert fill and currentColor text, so currentColor must
            // already hold a parseable color code before any call with a non-null preButton.
            currentButton.backgroundTintList = ColorStateList.valueOf(
                with(VariousTask) {
                    getColorFromAttr(R.attr.colorPrimary)
                }
            )
            currentButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.shar_iftar_item
                )
            )
        }
        if (preButton != null) {
            preButton.backgroundTintList = ColorStateList.valueOf(
                with(VariousTask) {
                    getColorFromAttr(R.attr.colorPrimaryRevert)
                }
            )
            preButton.setTextColor(Color.parseColor(currentColor))
        }
        // Click handlers pass this field back in as preButton, so only one button stays
        // highlighted.
        selectedButton = currentButton
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeColors(this)
        context = this@LanguageSelectionActivityV2

        // Init binding
        binding = ActivityLanguageSelectionV2Binding.inflate(layoutInflater)
        setContentView(binding?.root)

        // Set toolbar
        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.language)

        // Theme
        selectedTheme = PersistData.getIntegerData(this, "selected_theme")

        binding?.toolbar?.navigationIcon
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)

        if (intent.hasExtra("from_settings_activity_flag"))
            settingsFlag = intent.getStringExtra("from_settings_activity_flag")!!
        fromHome = intent?.getBooleanExtra("isFromHome", false) ?: false
        language = PersistData.getApplicationLanguage(
            context,
            AppUtils.SELECTED_LANGUAGE
        )
        colorCode = PersistData.getStringData(this, "selected_color_code")
        darkColorCode = PersistData.getStringData(this, "selected_color_code_dark")
        // Falls back to built-in hex codes when no color has been stored yet.
        if (colorCode == "") {
            colorCode = "#006A6A"
        }
        if (darkColorCode == "") {
            darkColorCode = "#4CDADA"
        }

        // In dark theme, every button is first reset to the unselected style by passing a null
        // currentButton. This needs currentColor assigned just above, and it leaves selectedButton
        // null until the stored language is highlighted below.
        if (VariousTask.isDarkTheme(this, selectedTheme)) {
            currentColor = darkColorCode

            // Toggle all the buttons
            switchSelectedButton(binding?.btnEnglish, null)
            switchSelectedButton(binding?.btnArabic, null)
            switchSelectedButton(binding?.btnBangla, null)
            switchSelectedButton(binding?.btnUrdu, null)
            switchSelectedButton(binding?.btnHindi, null)
        } else
            currentColor = colorCode


        /**
         * True = setting from home page, False = initial settings
         * showing proper buttons and text
         */
        if (fromHome) {
            binding?.appBar?.visibility = View.VISIBLE
            binding?.tvSelectLn?.visibility = View.GONE
            binding?.btnNext?.text = getString(R.string.apply)
            binding?.tvSelectLnFromHome?.visibility = View.VISIBLE
        } else {
            binding?.layLnBtn?.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.transparent
                )
            )
            // With no elevation
            binding?.layLnBtn?.cardElevation = 0f

            binding?.appBar?.visibility = View.GONE
            binding?.tvSelectLnFromHome?.visibility = View.GONE
        }

        /**
         * Now, setting the language according to the current user choice
         */
        when (language) {
            "bn" -> selectedButton = binding?.btnBangla
            "en" -> selectedButton = binding?.btnEnglish
            "ar" -> selectedButton = binding?.btnArabic
            "ur" -> selectedButton = binding?.btnUrdu
            "hi" -> selectedButton = binding?.btnHindi
            else -> {
                // default will set as english
                selectedButton = binding?.btnEnglish
                // Any unrecognised stored code falls back to English. For example, "fr" highlights
                // btnEnglish, and pressing Next saves "en".
                language = "en"
            }
        }
        // With a null preButton, only the highlight is applied. In light theme, the other buttons
        // keep the style from the layout.
        switchSelectedButton(null, selectedButton)

        /**
         * setting user language with proper language code on button click
         */
        binding?.btnEnglish?.setOnClickListener {
            // Work done when Button English clicked
            // Toggle color of selected button
            if (selectedButton != binding?.btnEnglish)
                // The language is reassigned even when the same button is clicked again, which
                // leaves it unchanged.
                switchSelectedButton(selectedButton, binding?.btnEnglish)

            language = "en"
        }
        binding?.btnArabic?.setOnClickListener {
            // Work done when Button Arabic clicked
            // Toggle color of selected button
            if (selectedButton != binding?.btnArabic)
                switchSelectedButton(selectedButton, binding?.btnArabic)

            language = "ar"
        }

        binding?.btnBangla?.setOnClickListener {

            // Work done when Button Bangla clicked
            // Toggle color of selected button
            if (selectedButton != binding?.btnBangla)
                switchSelectedButton(selectedButton, binding?.btnBangla)
            language = "bn"
        }

        binding?.btnUrdu?.setOnClickListener {
            // Work done when Button Urdu clicked
            // Toggle color of selected button
            if (selectedButton != binding?.btnUrdu)
                switchSelectedButton(selectedButton, binding?.btnUrdu)
            language = "ur"
        }

        binding?.btnHindi?.setOnClickListener {
            // Work done when Button Hindi clicked
            // Toggle color of selected button
            if (selectedButton != binding?.btnHindi)
                switchSelectedButton(selectedButton, binding?.btnHindi)
            language = "hi"
        }

        binding?.btnNext?.setOnClickListener {
            // The language is stored before branching, so both the Apply path and the setup path
            // persist it.
            PersistData.setApplicationLanguage(context, AppUtils.SELECTED_LANGUAGE, language)
            // The text equals the apply string only when fromHome set it in onCreate.
            if (getText(R.string.apply) == binding?.btnNext?.text) {
                // Choosing Arabic also forces the stored theme to LIGHT_MODE.
                if (language == "ar") PersistData.setIntData(
                    context,
                    "selected_theme",
                    AppUtils.LIGHT_MODE
                )
                if (settingsFlag == "fromSettingsActivity") {
                    val intent = Intent()
                    intent.putExtra("newLanguageSet", language)
                    // Hands the chosen code back under "newLanguageSet" so the calling activity
                    // can react to it.
                    setResult(RESULT_OK, intent)
                    finish()
                } else
                    VariousTask.changeLanguageAndAppTheme(this, false)
            } else {
                startActivity(Intent(this, LocationPermissionActivity::class.java))
                // Finishes this activity and those below it in the task, so Back does not return
                // to setup.
                finishAffinity()
            }
        }

        /**
         * setting background colors for current selected theme
         */
        val configUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Theme 1 uses dark backgrounds. When the system is not in night mode, the prompt text is
        // recolored explicitly; theme 2 mirrors this for light backgrounds under a night-mode
        // system.
        if (selectedTheme == 1) {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.tasbih_toolbar))

            if (configUiMode == Configuration.UI_MODE_NIGHT_NO) {
                val targetColor = ContextCompat.getColor(this, R.color.not_pure_white_color)
                binding?.tvSelectLn?.setTextColor(targetColor)
            }
        } else if (selectedTheme == 2) {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.card_color_white))

            if (configUiMode == Configuration.UI_MODE_NIGHT_YES) {
                val targetColor = ContextCompat.getColor(this, R.color.not_pure_black_color)
                binding?.tvSelectLn?.setTextColor(targetColor)
            }
        } else {
            // For any other theme value, only the toolbar is recolored, and only when the system
            // is in night mode.
            if (configUiMode == Configuration.UI_MODE_NIGHT_YES)
                binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.tasbih_toolbar))
        }

        // Schedule the alarm update once
        if (!PersistData.getBooleanData(context, "is_updating_alarm_set")) {
            // The "is_updating_alarm_set" flag keeps this call to one run until the stored data is
            // cleared.
            ViewModelProvider(this)[PrayerTimeViewModel::class.java]
                .alarmSetOrRemove(this, 123, "AlarmUpdate", 1, 5, true, false)
            PersistData.setBooleanData(context, "is_updating_alarm_set", true)
        }


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("WaqtAlSalaah", "Menu item clicked")
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves the same as the system Back action.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
