/*
 * Runs a dhikr counter screen. A tasbih record is loaded off the main thread into the
 * selectedTasbih LiveData. Its observer splits the stored running total into completed rounds and
 * the count within the current round, then redraws the counter, target and progress ring. Button
 * clicks go to listener objects built with this activity and an index. Toolbar, background and
 * status-bar styling follow the saved theme choice or the system night mode. On destroy, the
 * current record is passed to the view model through addDhikr and both coroutine scopes are
 * cancelled.
 */
package com.melnovex.waqt_al_salaah.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.ActivityTasbihV2Binding
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.CustomDialog
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.viewmodels.TasbihViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.ClickHandler
import unnamed.TasbihClickListener

/**
 * Tasbih counter activity
 * Features: counter interface, vibration toggle, add/edit/remove dhikr
 */
class TasbihV2Activity : BaseActivity() {

    private lateinit var binding: ActivityTasbihV2Binding
    private var selectedTheme = 0
    var viewModel: TasbihViewModel? = null
    /**
     * Count within the current round, set in applyTasbih as the total modulo maxCount; it is also
     * the progress ring's progress.
     */
    var clickedCount = 0
    /**
     * Number of full rounds completed, set in applyTasbih as the total divided by maxCount.
     */
    private var targetCount = 0
    lateinit var customDialog: CustomDialog
    var tasbihValue = 0
    var vibrateEnabled = false
    var language: String? = ""
    /**
     * Round size; 20 is shown only until a record is applied, after which it comes from the
     * record's max.
     */
    var maxCount = 20
    private var tasbihTitle = ""
    /**
     * Both scopes use a SupervisorJob, so one failing child does not cancel its siblings;
     * onDestroy cancels both.
     */
    val coroutineMainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val coroutineIOScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Holds the tasbih being counted: it is posted from the IO scope, observed on the main thread,
     * and saved then cleared in onDestroy.
     */
    val selectedTasbih = MutableLiveData<TasbihModel?>()
    var selectedTasbihId = -1
    /**
     * Title used when getDummyTasbih builds the fallback record; updateCounterViews overwrites it
     * with the title of any selected record whose id is 1.
     */
    private var defaultTitle = "Tasbih"

    companion object {
        const val DEFAULT_INT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeColors(this@TasbihV2Activity)
        binding = ActivityTasbihV2Binding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // The view model must exist before the IO load below, because getDummyTasbih builds a new
        // default record whenever viewModel is null or returns nothing.
        viewModel = ViewModelProvider(
            this,
        ).get(TasbihViewModel::class.java)

        setSupportActionBar(binding.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setTitle(R.string.tasbih)

        selectedTheme = PersistData.getIntegerData(this, "selected_theme")
        language = PersistData.getStringData(this, AppUtils.SELECTED_LANGUAGE)
        val leftArrow = ContextCompat.getDrawable(this@TasbihV2Activity, R.drawable.ic_arrow_left)
        getSupportActionBar()!!.setHomeAsUpIndicator(leftArrow)

        // Read from preferences, but replaced with 1 if getDummyTasbih has to build the default
        // record.
        selectedTasbihId = PersistData.getIntegerData(this, "selected_tasbih_id")
        customDialog = CustomDialog(this@TasbihV2Activity)
        // postValue is needed because this runs on an IO thread; the value is delivered to the
        // observer on the main thread.
        coroutineIOScope.launch {
            // Load the stored tasbih, or a default one
            selectedTasbih.postValue(getDummyTasbih())
        }
        // The observer is bound to this activity's lifecycle, so it receives the loaded record
        // once the activity is active, even if the post arrives before registration.
        selectedTasbih.observe(this,
            object : Observer<TasbihModel?> {
                override fun onChanged(value: TasbihModel?) {
                    if (value != null) {
                        applyTasbih(value)
                    }
                    updateCounterViews()
                }
            })

        binding.ivTasbihPress.setOnClickListener(TasbihClickListener(this, 4))
        binding.ivResetTasbih.setOnClickListener(TasbihClickListener(this, 5))
        binding.tvTasbihTargetCount?.setOnClickListener(ClickHandler(2))

        binding.tvSelectedTasbihName.setOnClickListener(ClickHandler(2))
        // Saved vibration preference; updateVibrateIcon shows the matching icon at once.
        vibrateEnabled = PersistData.getBooleanData(this, "is_vibrate_enabled")
        updateVibrateIcon()
        binding.ivVibrateTasbih.setOnClickListener(TasbihClickListener(this, 6))

        binding.ivTasbihOption.setOnClickListener(TasbihClickListener(this, 7))
        binding.ivTasbihAdd.setOnClickListener(TasbihClickListener(this, 0))
        binding.ivTasbihEdit.setOnClickListener(TasbihClickListener(this, 1))
        binding.ivTasbihRemove.setOnClickListener(TasbihClickListener(this, 2))
        binding.layBottom.setOnClickListener(TasbihClickListener(this, 3))

        // Theme 1, and the system-night case, give the toolbar and, when present, the main layout
        // the tasbih_toolbar colour. Theme 2, and system day, put the white card colour on the
        // toolbar only. If uiMode reports neither night value, the toolbar keeps its layout
        // colour.
        val mode = getResources().getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (selectedTheme) {
            1 -> {
                binding.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.tasbih_toolbar)
                )
                // layTashihMain is nullable in the binding, so its background is set only for
                // layouts that contain it.
                if (binding.layTashihMain != null) {
                    binding.layTashihMain!!.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.tasbih_toolbar)
                    )
                }
            }

            2 -> binding.toolbar.setBackgroundColor(
                getResources().getColor(R.color.card_color_white)
            )

            else -> if (mode == Configuration.UI_MODE_NIGHT_NO) {
                binding.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.card_color_white)
                )
            } else if (mode == Configuration.UI_MODE_NIGHT_YES) {
                binding.toolbar.setBackgroundColor(
                    getResources().getColor(R.color.tasbih_toolbar)
                )
                if (binding.layTashihMain != null) {
                    binding.layTashihMain!!.setBackgroundColor(
                        ContextCompat.getColor(this, R.color.tasbih_toolbar)
                    )
                }
            }
        }

        val window = this.getWindow()
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setStatusBarColor(Color.TRANSPARENT)
        // The light-status-bar flag draws dark status-bar icons, so they stay visible through the
        // transparent bar when the screen is not dark.
        if (!isDarkTheme(this, selectedTheme)) {
            //if the activity is in light theme
            window.getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the current record through the view model before clearing it; if the IO load has
        // not posted yet, the value is null and nothing is saved.
        val selected = selectedTasbih.value
        if (selected != null) {
            viewModel?.addDhikr(selected)
            selectedTasbih.value = null
        }
        // Cancelling after the save stops a load that is still running from posting into this
        // destroyed activity's LiveData.
        coroutineMainScope.cancel()
        coroutineIOScope.cancel()
    }

    /**
     * Runs on the IO scope. Returns the view model's record if there is one; otherwise it builds
     * an id-1 record with a zero count, round size 33 and the current defaultTitle.
     */
    fun getDummyTasbih(): TasbihModel {
        var singleTasbih: TasbihModel? = viewModel?.getSingleTasbih()
        if (singleTasbih == null) {
            singleTasbih = TasbihModel()
            singleTasbih.id = 1
            singleTasbih.value = 0
            singleTasbih.max = 33
            singleTasbih.position = 0
            singleTasbih.title = defaultTitle
            selectedTasbihId = 1
        }
        return singleTasbih
    }

    fun applyTasbih(tasbihModel: TasbihModel?) {
        if (tasbihModel == null) {
            return
        }
        maxCount = tasbihModel.max
        // Example: value 70 with max 33 gives targetCount 2 and clickedCount 4, so the screen
        // shows 4/33 with 2 rounds done.
        targetCount = tasbihModel.value / maxCount
        clickedCount = tasbihModel.value % maxCount
        // The concatenation always yields a non-null String.
        tasbihTitle = tasbihModel.title + ""
        tasbihValue = tasbihModel.value
    }

    /**
     * Pushes the fields set by applyTasbih into the views, converting each number with
     * AppUtils.getDigitAsLanguageV2; the progress ring's max is the round size and its progress is
     * the in-round count.
     */
    @SuppressLint("SetTextI18n")
    fun updateCounterViews() {
        // Update main counter
        binding.tvTasbihClickedCount.setText(
            AppUtils.getDigitAsLanguageV2(this, this.clickedCount.toString())
        )

        // Update target display
        binding.tvTasbihTarget.setText(
            "/" + AppUtils.getDigitAsLanguageV2(this, this.maxCount.toString())
        )
        binding.tvTasbihTargetCount?.setText(
            AppUtils.getDigitAsLanguageV2(this, this.targetCount.toString())
        )

        // Update dhikr title
        binding.tvSelectedTasbihName.setText(this.tasbihTitle)

        // Update progress bar
        binding.cpbTasbihCount.setMax(this.maxCount)
        binding.cpbTasbihCount.setProgress(this.clickedCount)

        // Disable remove button for default tasbih
        if (this.selectedTasbih.value != null && this.selectedTasbih.value!!.id == 1) {
            // A record with id 1 is treated as the default: its remove button is disabled and
            // dimmed, and its title is kept in defaultTitle for any later fallback build.
            binding.ivTasbihRemove.setEnabled(false)
            binding.ivTasbihRemove.setAlpha(0.3f)
            this.defaultTitle = this.selectedTasbih.value?.title ?: ""
        } else {
            binding.ivTasbihRemove.setEnabled(true)
            binding.ivTasbihRemove.setAlpha(1.0f)
        }
    }

    /**
     * When vibration is on, the vibration-disabled drawable is shown; when it is off, the plain
     * vibration drawable is shown.
     */
    fun updateVibrateIcon() {
        if (vibrateEnabled) {
            binding.ivVibrateTasbih.setImageResource(R.drawable.ic_baseline_vibration_disabled)
        } else {
            binding.ivVibrateTasbih.setImageResource(R.drawable.ic_baseline_vibration)
        }
    }

    /**
     * Theme 1 counts as dark and theme 2 as light; any other value defers to the system setting,
     * which requires a non-null activity.
     */
    fun isDarkTheme(activity: Activity?, themeSelected: Int): Boolean {
        return when (themeSelected) {
            1 -> true
            2 -> false
            else -> VariousTask.isSystemDarkTheme(activity!!)
        }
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
