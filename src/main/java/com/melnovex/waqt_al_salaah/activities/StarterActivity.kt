/*
 * Shows the splash screen. It animates the logo, colors the background and logo from the stored
 * theme, and on first run stores a last-sync date. After 1500 ms a callback posted on `handler`
 * opens LocationPermissionActivity and finishes the splash. onDestroy removes pending callbacks,
 * so the launch does not fire after the activity is gone.
 */
package com.melnovex.waqt_al_salaah.activities

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StarterActivity : BaseActivity() {

    var context: Context? = null
    private var rootLayout: ConstraintLayout? = null
    var calendar: Calendar? = null
    private var handler: Handler? = null
    private var splashImage: AppCompatImageView? = null

    companion object {
        var TAG = "PrayerTime"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        context = this@StarterActivity
        calendar = Calendar.getInstance()
        ThemeColors(this)
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        splashImage = findViewById(R.id.ivSplash)

        PersistData.getStringData(context, AppUtils.SELECTED_LANGUAGE)
        // The stored value is asserted non-null and then checked for emptiness.
        val lastSyncDate = PersistData.getStringData(context, AppUtils.LAST_SYNC_DATE)!!

        // On first run, there is no sync date, so the date one day before now is stored in
        // dd-MM-yyyy format. Any exception here is swallowed.
        if (lastSyncDate.isEmpty()) {
            try {
                calendar?.add(Calendar.DAY_OF_YEAR, -1)
                PersistData.setStringData(
                    context,
                    AppUtils.LAST_SYNC_DATE,
                    sdf.format(calendar?.time)
                )
            } catch (e: Exception) {
            }
        }

        rootLayout = findViewById(R.id.rlMainContent)
        splashImage?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.grow_from_middle
            )
        )

        // The null check allows only one delayed launch per activity instance.
        if (handler == null) {
            handler = Handler()

            handler!!.postDelayed(
                {
                    try {
                        startActivity(
                            Intent(
                                context,
                                LocationPermissionActivity::class.java
                            )
                        )
                        finish()
                    } catch (e: Exception) {
                    }
                    // This runs even if startActivity throws, so the splash screen never stays on
                    // screen.
                    finish()
                },
                1500
            )
        }

        // getting previously set theme
        when (PersistData.getIntegerData(context, "selected_theme")) {
            // Theme 1 sets a dark background and dark logo, and theme 2 sets a white background
            // and white logo. Any other value follows the system night mode and uses the default
            // logo.
            1 -> {
                rootLayout!!.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
                splashImage!!.setImageResource(R.drawable.app_logo_dark)
            }
            2 -> {
                rootLayout!!.setBackgroundColor(resources.getColor(R.color.main_page_color_white))
                splashImage!!.setImageResource(R.drawable.app_logo_white)
            }
            else -> {
                // Sets the app-wide default night mode to follow the system before reading the
                // current UI mode.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                val configUiMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                if (configUiMode == Configuration.UI_MODE_NIGHT_YES) {
                    rootLayout!!.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))
                }
                splashImage?.setImageResource(R.drawable.app_logo)
            }
        }

    }

    override fun onPause() = super.onPause()

    override fun onStop() = super.onStop()

    override fun onDestroy() {
        // Cancels the pending launch if the activity is destroyed within the 1500 ms delay.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() = super.onResume()

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

    }
}
