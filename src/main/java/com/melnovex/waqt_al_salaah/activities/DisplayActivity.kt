/*
 * Shows the display settings screen, where the user picks an accent color from a fixed grid of
 * sixteen swatches and sees it on three preview images. onCreate reads the saved theme mode and
 * the saved color for that mode, then tints the toolbar icon and previews. It gives the swatch
 * list to ColorPickerAdapter and paints backgrounds for the chosen mode. Each tap in the grid
 * calls applyNewColor, which passes the color to themeColors, retints the previews and sets
 * SettingsActivity.needsRecreate.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.ColorPickerAdapter
import com.melnovex.waqt_al_salaah.databinding.ActivityDisplayBinding
import com.melnovex.waqt_al_salaah.models.ColorPicker
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors

class DisplayActivity : AppCompatActivity() {

    /**
     * Read from the persisted key selected_theme: 1 forces dark, 2 forces light, and any other
     * value follows the system.
     */
    var selectedTheme:Int = 0
    private var binding:ActivityDisplayBinding?=null

    private var themeColors : ThemeColors? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        themeColors = ThemeColors(this)

        binding = ActivityDisplayBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        selectedTheme = PersistData.getIntegerData(this,"selected_theme")

        binding!!.toolbar.setTitle(R.string.display_settings)

        // The icon is wrapped and mutated before tinting so the tint changes only this toolbar's
        // drawable, not one shared with other views that load the same resource.
        val toolbarIcon =  binding?.toolbar?.navigationIcon
        if(toolbarIcon!=null){
            val wrapToolbarIcon = DrawableCompat.wrap(toolbarIcon)
            DrawableCompat.setTint(wrapToolbarIcon.mutate(),AppUtils.getPrimaryColor(this))
            binding?.toolbar?.navigationIcon = wrapToolbarIcon
        }

        if (intent.hasExtra("from_settings_activity_flag")) {
            val flag = intent.getStringExtra("from_settings_activity_flag")
        }

        val isDarkTheme = themeColors?.isDarkTheme(this,selectedTheme)
        // The saved color is looked up separately for light and dark mode. When none is stored,
        // the fallback equals the first swatch, Teal. The string must be one Color.parseColor
        // accepts, since it throws on any other format.
        val currentSelectedColor = PersistData.getSavedColor(this, isDarkTheme!!) ?: "#008080"

        ImageViewCompat.setImageTintList(
            binding!!.ivPickedColor,
            ColorStateList.valueOf(Color.parseColor(currentSelectedColor))
        )

        ImageViewCompat.setImageTintList(
            binding!!.ivHomeDark,
            ColorStateList.valueOf(Color.parseColor(currentSelectedColor))
        )
        ImageViewCompat.setImageTintList(
            binding!!.ivHomeDefault,
            ColorStateList.valueOf(Color.parseColor(currentSelectedColor))
        )

        val colorList = ArrayList<ColorPicker>().apply {
            add(ColorPicker("Teal","#008080"))
            add(ColorPicker("Green","#00BA78"))
            add(ColorPicker("DarkGreen","#23BF93"))
            add(ColorPicker("LiteGreen","#00EEC1"))

            add(ColorPicker("purple","#583B8E"))
            add(ColorPicker("violet","#850BD8"))
            add(ColorPicker("litePurple","#6753DC"))
            add(ColorPicker("Pink","#E13482"))

            add(ColorPicker("Denim","#004776"))
            add(ColorPicker("Azure","#00A7F2"))
            add(ColorPicker("LightBlue","#00CEEB"))
            add(ColorPicker("MayaBlue","#66D5F9"))

            add(ColorPicker("Olive","#5C6D30"))
            add(ColorPicker("Mint","#98D02F"))
            add(ColorPicker("Orange","#ECA000"))
            add(ColorPicker("DarkGold","#A8622D"))
        }

        // The adapter gets the current code to highlight and applyNewColor as its click callback,
        // which receives the tapped swatch and its position.
        val adapter = ColorPickerAdapter(currentSelectedColor,this,colorList,::applyNewColor)
        binding!!.rvColorPicker.adapter = adapter
        // Four columns lay the sixteen swatches out as four rows, matching the four groups of four
        // added above.
        binding!!.rvColorPicker.layoutManager =GridLayoutManager(this,4)

        if(selectedTheme == 1)//Selected Theme = 1 => ALways Dark theme
        {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.bg_toolbar_card_dark_mode))
        }
        else if(selectedTheme == 2)//2 => ALways Light theme
        {
            binding!!.mainLayDisplay.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
            binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.card_color_white))
        }
        else                    //3 => Follow System theme
        {
            // Only this branch resets the app-wide night mode, so AppCompat follows the device
            // setting again; the two forced branches leave it as it was.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

            // Masking keeps only the night bits of uiMode. In light appearance the result is
            // UI_MODE_NIGHT_NO and the toolbar turns white; at night the layout keeps its resource
            // colors.
            val uiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            if(uiMode == Configuration.UI_MODE_NIGHT_NO){//Current Condition for Light appearance
                binding!!.toolbar.setBackgroundColor(resources.getColor(R.color.card_color_white))
            }
        }
    }

    /**
     * Retints the previews in place instead of recreating this screen, so the pick shows at once.
     */
    private fun applyNewColor(colorPicker: ColorPicker, position: Int){

        Toast.makeText(this, "Implementing new theme...", Toast.LENGTH_LONG).show()

        themeColors?.setNewThemeColor(this,colorPicker.colorCode)

        ImageViewCompat.setImageTintList(
            binding!!.ivPickedColor,
            ColorStateList.valueOf(Color.parseColor(colorPicker.colorCode))
        )

        ImageViewCompat.setImageTintList(
            binding!!.ivHomeDefault,
            ColorStateList.valueOf(Color.parseColor(colorPicker.colorCode))
        )

        ImageViewCompat.setImageTintList(
            binding!!.ivHomeDark,
            ColorStateList.valueOf(Color.parseColor(colorPicker.colorCode))
        )


        SettingsActivity.needsRecreate = true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("WaqtAlSalaah", "Menu item clicked");
        when(item.itemId) {
            android.R.id.home ->{
                // The toolbar up arrow acts like the system Back key; returning true marks the
                // click handled, while other items go to the superclass.
                onBackPressed()
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

}
