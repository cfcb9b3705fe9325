/*
 * Shows the user guide as a vertical RecyclerView list under a toolbar with a back arrow. The page
 * is coloured from the saved theme choice or, when no theme is chosen, from the system night mode.
 * List clicks go to a handler that does nothing.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.adapters.UserGuideListAdapter
import com.melnovex.waqt_al_salaah.databinding.ActivityUserGuideBinding
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors

class UserGuideActivity : BaseActivity() {
    private lateinit var binding: ActivityUserGuideBinding
    private var selectedTheme = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeColors(this@UserGuideActivity)
        binding = ActivityUserGuideBinding.inflate(this.layoutInflater)
        setContentView(binding.getRoot())

        setSupportActionBar(binding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.title = "User Guide"
        val leftArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        getSupportActionBar()!!.setHomeAsUpIndicator(leftArrow)

        selectedTheme = PersistData.getIntegerData(this, "selected_theme")

        // rvUserGuide is nullable in the binding, so the list is set up only when the layout
        // contains it.
        binding.rvUserGuide?.apply {
            this.layoutManager = LinearLayoutManager(this@UserGuideActivity)
            this.adapter = UserGuideListAdapter(
                isDarkTheme = false,
                mContext = this@UserGuideActivity,
                onClick = this@UserGuideActivity::onItemClick
            )
        }

        val mode = getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Theme 1 forces dark page and toolbar colours, and theme 2 forces light ones. Any other
        // value recolours only the toolbar from the system night mode, and leaves it unchanged if
        // uiMode reports neither night value.
        when (selectedTheme) {
            1 -> {
                binding.mainLayDisplay.setBackgroundColor(
                    getResources().getColor(R.color.bg_dark_mode)
                )
                binding.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.bg_toolbar_card_dark_mode)
                )
                // tvAppearance is recoloured only when the forced dark theme disagrees with a
                // system in day mode; in system night mode its text colour is left as it is.
                if (mode == Configuration.UI_MODE_NIGHT_NO) {
                    var color: Int = ContextCompat.getColor(
                        this,
                        R.color.not_pure_white_color
                    )
                    binding.tvAppearance?.setTextColor(color)
                }
            }

            2 -> {
                binding.mainLayDisplay.setBackgroundColor(
                    getResources().getColor(R.color.main_page_color_white)
                )
                binding.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.card_color_white)
                )
                // This mirrors the theme-1 case: tvAppearance is recoloured only when forced light
                // colours meet a system in night mode.
                if (mode == Configuration.UI_MODE_NIGHT_YES) {
                    var color: Int = ContextCompat.getColor(
                        this,
                        R.color.not_pure_black_color
                    )
                    binding.tvAppearance?.setTextColor(color)
                }
            }

            else -> if (mode == Configuration.UI_MODE_NIGHT_NO) {
                binding.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.card_color_white)
                )
            } else if (mode == Configuration.UI_MODE_NIGHT_YES) {
                binding.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.bg_toolbar_card_dark_mode)
                )
            }
        }
    }

    /**
     * Matches the adapter's onClick signature of position, record and selected flag; guide entries
     * need no action, so the body is empty.
     */
    private fun onItemClick(position: Int, tasbihModel: TasbihModel?, selected: Boolean) {
        // User guide items need no click handling
    }

    /**
     * The toolbar home arrow acts as back; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Log.d("WaqtAlSalaah", "Menu item clicked")
        when (item.getItemId()) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
