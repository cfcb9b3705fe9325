/*
 * Builds the display settings screen, which shows the current theme choice and a palette of accent
 * colours. onCreate reads the stored theme index and language, tints the current colour swatch and
 * fills a four-column grid with a dark or light palette. It then recolours backgrounds and text
 * from the theme index and the system night mode, and checks the matching radio button. Tapping a
 * swatch calls applyNewColor, which stores the choice and sets a refresh flag. selectedTheme is
 * read only in onCreate, and every later branch depends on it.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.ColorPickerAdapter
import com.melnovex.waqt_al_salaah.databinding.ActivityDisplayV2Binding
import com.melnovex.waqt_al_salaah.models.ColorPicker
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import com.melnovex.waqt_al_salaah.utils.VariousTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ThemeOptionListener

class DisplayActivityV2 : BaseActivity(){

    /**
     * Nullable and assigned once in onCreate. Later code reads it with !! or ?., so a read before
     * onCreate either throws or does nothing.
     */
    var binding: ActivityDisplayV2Binding? = null
    /**
     * Stored theme index. 1 takes the dark branches and 2 the light branches. Any other value
     * follows the system night mode.
     */
    private var selectedTheme: Int = 0
    /**
     * Created at the start of onCreate. It is needed for isDarkTheme and for setNewThemeColor in
     * applyNewColor.
     */
    var themeColors: ThemeColors? = null
    /**
     * Read in onCreate. Within this activity it is only logged, in onResume.
     */
    private var language: String? = ""

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the isDarkTheme call below, whose !! would throw if themeColors were
        // still null.
        themeColors = ThemeColors(this)
        binding = ActivityDisplayV2Binding.inflate(layoutInflater)
        // The content view must be set before the toolbar from the same binding is installed as
        // the support action bar.
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.toolbar)
        if (supportActionBar != null)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        (binding!!.toolbar).setTitle(R.string.display_settings)
        selectedTheme = PersistData.getIntegerData(this, "selected_theme")
        language = PersistData.getStringData(this, AppUtils.SELECTED_LANGUAGE)
        val upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
        val navigationIcon = (binding!!.toolbar).navigationIcon
        if (! intent.hasExtra("from_settings_activity_flag")) { }else{
            val className = intent.getStringExtra("from_settings_activity_flag")
        }

        // The dark/light answer picks which saved colour to look up, so each mode keeps its own
        // accent colour.
        val isDarkThemeApplied = themeColors?.isDarkTheme(this, selectedTheme)!!
        val colorPicked = PersistData.getSavedColor(this, isDarkThemeApplied)
        // When no colour is saved, #006A6A is used. The same string also tells the adapter which
        // swatch is currently selected.
        val setPlusColor = colorPicked ?: "#006A6A"
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // saved colour must be in a form such as #RRGGBB.
        ImageViewCompat.setImageTintList(binding!!.ivPickedColor, ColorStateList.valueOf(Color.parseColor(setPlusColor)))

        // Palette follows the chosen theme, or the system night mode when none is forced
        val adapter = ColorPickerAdapter(setPlusColor, this,
            when (selectedTheme) {
                1 -> {
                    VariousTask.darkColor()
                }
                2 -> {
                    VariousTask.lightColor()
                }
                else -> {
                    // Any night-mask value other than YES or NO falls to the else branch and gets
                    // the dark palette. For example, theme 0 with UI_MODE_NIGHT_UNDEFINED gets
                    // darkColor().
                    when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)) {
                        Configuration.UI_MODE_NIGHT_YES -> {
                            VariousTask.darkColor()
                        }
                        Configuration.UI_MODE_NIGHT_NO -> {
                            VariousTask.lightColor()
                        }
                        else -> {
                            VariousTask.darkColor()
                        }
                    }
                }
            }, ::applyNewColor)
        (binding!!.rvColorPicker).adapter = adapter
        (binding!!.rvColorPicker).layoutManager = GridLayoutManager(this, 4)

        // Backgrounds follow the forced theme. The system night mode only decides whether text
        // colours are overridden.
        when(selectedTheme){
            1 -> {
                (binding!!.mainLayDisplay).setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
                (binding!!.toolbar).setBackgroundColor(resources.getColor(R.color.tasbih_toolbar))
                binding?.cvLayAppearance?.setCardBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
                binding?.cvLaySelectColor?.setCardBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
                // Text is set to the off-white colour only when the dark theme is forced while the
                // system is in light mode. When both are dark, the layout's text colours stay.
                when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)){
                    Configuration.UI_MODE_NIGHT_YES -> {}
                    Configuration.UI_MODE_NIGHT_NO -> {
                        val color = ContextCompat.getColor(this, R.color.not_pure_white_color)
                        binding?.tvAppearance?.setTextColor(color)
                        binding?.rbLight?.setTextColor(color)
                        binding?.rbDark?.setTextColor(color)
                        binding?.rbSystemDefault?.setTextColor(color)
                        binding?.tvSelectedColor?.setTextColor(color)
                        binding?.tvSysDefInfo?.setTextColor(color)
                        binding?.tvSysDef?.setTextColor(color)
                    }
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
                }
                binding?.tvThemeInfo?.text = getString(R.string.dark)
            }
            2 -> {
                (binding!!.mainLayDisplay).setBackgroundColor(resources.getColor(R.color.main_page_color_white))
                (binding!!.toolbar).setBackgroundColor(resources.getColor(R.color.card_color_white))
                binding?.cvLayAppearance?.setCardBackgroundColor(resources.getColor(R.color.card_color_white))
                binding?.cvLaySelectColor?.setCardBackgroundColor(resources.getColor(R.color.card_color_white))
                // This mirrors the dark case: the off-black text colour is applied only when the
                // light theme is forced on a system in night mode.
                when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)){
                    Configuration.UI_MODE_NIGHT_YES -> {
                        val color = ContextCompat.getColor(this, R.color.not_pure_black_color)
                        binding?.tvAppearance?.setTextColor(color)
                        binding?.rbLight?.setTextColor(color)
                        binding?.rbDark?.setTextColor(color)
                        binding?.rbSystemDefault?.setTextColor(color)
                        binding?.tvSelectedColor?.setTextColor(color)
                        binding?.tvSysDefInfo?.setTextColor(color)
                        binding?.tvSysDef?.setTextColor(color)
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {}
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
                }
                binding?.tvThemeInfo?.text = getString(R.string.light)
            }
            else -> {
                // With no forced theme, only the toolbar changes in night mode. In light mode the
                // toolbar and both cards change, and the main background keeps its layout colour.
                when (resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)){
                    Configuration.UI_MODE_NIGHT_YES -> {
                        (binding!!.toolbar).setBackgroundColor(resources.getColor(R.color.tasbih_toolbar))
                    }
                    Configuration.UI_MODE_NIGHT_NO -> {
                        (binding!!.toolbar).setBackgroundColor(resources.getColor(R.color.card_color_white))
                        binding?.cvLayAppearance?.setCardBackgroundColor(resources.getColor(R.color.card_color_white))
                        binding?.cvLaySelectColor?.setCardBackgroundColor(resources.getColor(R.color.card_color_white))
                    }
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {}
                }
                binding?.tvThemeInfo?.text = getString(R.string.system_default)
            }
        }

        // Uses the same 1 / 2 / other split as above, so the checked button always matches the
        // branch that styled the screen.
        when(selectedTheme){
            1 -> binding?.rbDark?.isChecked = true
            2 -> binding?.rbLight?.isChecked = true
            else -> binding?.rbSystemDefault?.isChecked = true
        }

        // Each clickable view passes its own index to ThemeOptionListener. The layRbSystemDef
        // container gets 3, separate from the 2 given to rbSystemDefault.
        binding?.rbLight?.setOnClickListener(ThemeOptionListener(this, 0))
        binding?.rbDark?.setOnClickListener(ThemeOptionListener(this, 1))
        binding?.rbSystemDefault?.setOnClickListener(ThemeOptionListener(this, 2))
        binding?.layRbSystemDef?.setOnClickListener(ThemeOptionListener(this, 3))

        // The option labels are overwritten in code by app language code, and "en" keeps the
        // layout's text. The leading spaces in the radio labels are part of each string.
        when (AppUtils.getApplicationCurrentLanguage(this)) {
            "en" -> {}
            "ur" -> {
                val urduTextR = "    روشنی"
                val urduTextRDarkMode = "    اندھیرا"
                val systemDef = "سسٹم ڈیفالٹ"
                binding?.rbLight?.text = urduTextR
                binding?.rbDark?.text = urduTextRDarkMode
                binding?.tvSysDef?.text = systemDef
            }
            "hi" -> {
                val rbL = "    रोशनी"
                val rbD = "    अँधेरा"
                val tvSysDef = "प्रणालीगत चूक"
                binding?.rbLight?.text = rbL
                binding?.rbDark?.text = rbD
                binding?.tvSysDef?.text = tvSysDef
            }
            "ar" -> {
                val arD = "    ضوء"
                val arDark = "    مظلم"
                val arSysDef = "النظام الافتراضي"
                binding?.rbLight?.text = arD
                binding?.rbDark?.text = arDark
                binding?.tvSysDef?.text = arSysDef
            }
            "bn" -> {
                val bnLight = "    লাইট"
                val bnDark = "    ডার্ক"
                val bnDef = "সিস্টেমের ডিফল্ট"
                binding?.rbLight?.text = bnLight
                binding?.rbDark?.text = bnDark
                binding?.tvSysDef?.text = bnDef
            }
            else -> {
                binding?.rbLight?.text = ""
                binding?.rbDark?.text = ""
                binding?.tvSysDef?.text = ""
            }
        }

        CoroutineScope(Dispatchers.IO).launch {

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("WaqtAlSalaah", "Menu item clicked")
        // The toolbar's home arrow goes back, and returning true consumes the event. Every other
        // item is left to the superclass.
        return if (item.itemId == android.R.id.home){
            onBackPressed()
            true
        }else{
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Callback handed to ColorPickerAdapter. The position the adapter passes is stored under
     * "selectedThemePs". The shared MainActivity.shouldRefreshActivity flag is set to true, and
     * the colour code is saved through ThemeColors.
     */
    private fun applyNewColor(colorPicker: ColorPicker, position: Int) {
        PersistData.setIntData(this, "selectedThemePs", position)
        MainActivity.shouldRefreshActivity = true
        themeColors?.setNewThemeColor(this, colorPicker.colorCode)
        Log.e("colorPicker", "$colorPicker")
    }

    override fun onResume() {
        super.onResume()
        Log.e("tempLanguage", "$language")
    }

}
