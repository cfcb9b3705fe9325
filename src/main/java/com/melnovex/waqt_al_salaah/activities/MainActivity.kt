/*
 * Runs the app's main screen, where a toolbar, a navigation drawer and a bottom navigation bar are
 * all bound to one NavController over the nav host fragment. onCreate reads the saved theme and
 * color code and sets the night mode before it inflates the layout. It then wires the drawer rows,
 * two persisted switches, navigation, a launch-time update check and the Hijri adjustment or
 * widget refresh. onResume applies the saved locale again, recreates the activity when the
 * companion flag shouldRefreshActivity is set, and recolors the drawer, toolbar and bottom bar
 * from the saved theme and the captured night-mode bits. The companion object holds state that
 * other screens read and write: the live instance, the loaded prayer and Sehri/Iftar responses,
 * date strings, and LiveData that other code observes.
 */
package com.melnovex.waqt_al_salaah.activities

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI.navigateUp
import androidx.navigation.ui.NavigationUI.setupActionBarWithNavController
import androidx.navigation.ui.NavigationUI.setupWithNavController
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.ActivityMainBinding
import com.melnovex.waqt_al_salaah.models.QiblaLocatorModel
import com.melnovex.waqt_al_salaah.models_prayer_response.ResponsePrayerTimes
import com.melnovex.waqt_al_salaah.models_sehri_iftar_response.ResponseSehriIftarTimes
import com.melnovex.waqt_al_salaah.receiver.CustomAlarmBroadcastReceiver
import com.melnovex.waqt_al_salaah.utils.AppUtils
import com.melnovex.waqt_al_salaah.utils.CustomDialog
import com.melnovex.waqt_al_salaah.utils.LocaleHelper
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import com.melnovex.waqt_al_salaah.utils.VariousTask
import com.melnovex.waqt_al_salaah.viewmodels.AdjustHijriViewModel
import com.melnovex.waqt_al_salaah.viewmodels.MainActivityViewModel
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.materialswitch.MaterialSwitch
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.kizitonwose.calendarview.utils.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.LogFormatter

/**
 * Serves as the View.OnClickListener for the drawer rows registered in onCreate, and onClick
 * dispatches on the clicked view's id.
 */
class MainActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set to this in onCreate and used by the click handlers and switch listeners, so it is null
     * only before onCreate runs.
     */
    var context: Context? = null
    private var appBarConfiguration: AppBarConfiguration? = null
    var binding: ActivityMainBinding? = null
    private var navController: NavController? = null
    private var drawerLayout: DrawerLayout? = null
    var navigationView: NavigationView? = null

    var bottomNavView: BottomNavigationView? = null

    /**
     * Theme choice read once in onCreate: 0 follows the system, and onResume treats 1 as dark and
     * 2 as light. The icon tint in onResume uses this onCreate value.
     */
    private var selectedTheme: Int = 0
    private var themeColors: ThemeColors? = null
    /**
     * Holds only the night bits of the configuration's uiMode. It is captured once in onCreate,
     * and onResume compares it with UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO.
     */
    private var uiMode = 0
    private var adjustHijriViewModel: AdjustHijriViewModel? = null
    private var mainActivityViewModel: MainActivityViewModel? = null

    var fragmentManager: FragmentManager? = null
    var prayerTimeResponse = ""
    /**
     * Filled in onCreate from either the dark or the light color-code preference, depending on the
     * theme branch taken.
     */
    var themeColorCode = ""
    /**
     * Passed with the overlay-permission settings intent and matched in onActivityResult to
     * recognise that result.
     */
    private val overlayPermissionRequestCode = 123

    /**
     * Each scope uses a SupervisorJob, so one failed child coroutine does not cancel its siblings.
     * Both scopes are cancelled in onDestroy, which stops work launched from this activity, such
     * as the IO-side checkLastApiUpdateTime call.
     */
    val coroutineMainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val coroutineIOScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    companion object {
        // Walks the view tree depth-first and recolors only MaterialTextView leaves, recursing
        // into every nested ViewGroup. A null root returns at once. An exception stops the loop
        // only at the level where it is caught, so parent levels continue with their remaining
        // children.
        fun setTextViewsColor(color: Int, root: ViewGroup?) {
            if (root == null) return
            for (i in 0 until root.childCount) {
                try {
                    val v = root.getChildAt(i)
                    if (v is ViewGroup)
                        setTextViewsColor(color, v)
                    else if (v is MaterialTextView)
                        v.setTextColor(color)
                } catch (e: Exception) {
                    break
                }
            }
        }

        // Same depth-first walk as setTextViewsColor, but it tints AppCompatImageView leaves with
        // SRC_IN, which replaces the icon's color while keeping its alpha shape.
        fun setImageViewsTint(color: Int, root: ViewGroup?) {
            if (root == null) return
            for (i in 0 until root.childCount) {
                try {
                    val v = root.getChildAt(i)
                    if (v is ViewGroup)
                        setImageViewsTint(color, v)
                    else if (v is AppCompatImageView) {
                        // The update-available badge is excluded so it keeps its own colors when
                        // the drawer icons are retinted.
                        if (v.id != R.id.ivUpdateAvailable) {
                            v.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        }
                    }
                } catch (e: Exception) {
                    break
                }
            }
        }

        // Set in onCreate and cleared in onDestroy only while it still points at this activity, so
        // destroying an older instance does not null out a newer one.
        var instance: MainActivity? = null
        // Read and reset in onResume, where true triggers recreate(). Other code sets it to ask
        // for a full refresh the next time this screen resumes.
        var shouldRefreshActivity: Boolean = false
        // @JvmField exposes these companion properties to Java callers as static fields, without
        // getters or setters.
        @JvmField
        var loadedLatitudeForQibla: String = ""

        @JvmField
        var hijriDateToday: String = ""
        @JvmField
        var dateOrTimestamp: String = ""


        @JvmField
        var nextDayDateOrTimestamp: String = ""
        @JvmField
        var qiblaLocatorModel: QiblaLocatorModel? = null

        /** Prayer times response for the next day */
        @JvmField
        var responseNextDayPrayerTimes: ResponsePrayerTimes? = null
        // Cleared in onClick before the location screen opens, so any code that reads it
        // afterwards finds null instead of times loaded for the previous location.
        @JvmField
        var responsePrayerTimes: ResponsePrayerTimes? = null
        @JvmField
        var responseSehriIftarTimes: ResponseSehriIftarTimes? = null

        // Receives the new value each time the Suhoor/Iftar switch is toggled. setValue must run
        // on the main thread, which holds here because the switch listener runs on it.
        var sehriIftarStatusChange: MutableLiveData<Boolean> = MutableLiveData()
        // Observed in onCreate with this activity as lifecycle owner, so the observer is removed
        // when the activity is destroyed.
        var bottomBarPageChange: MutableLiveData<Int> = MutableLiveData()
    }

    /**
     * Created and registered in onStart on API levels above P, and unregistered in onStop whenever
     * it is non-null.
     */
    private var alarmReceiver: CustomAlarmBroadcastReceiver? = null
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The display settings screen is launched through it, and its
     * result callback does nothing.
     */
    var activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {

    }

    /**
     * When overlay drawing is not yet allowed, opens the system overlay-permission page scoped to
     * this package with overlayPermissionRequestCode, and the outcome arrives in onActivityResult.
     * Both paths return true.
     */
    fun checkSystemAlertWindowPermission(): Boolean {
        if (!Settings.canDrawOverlays(this)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName)
            )
            startActivityForResult(intent, overlayPermissionRequestCode)
            return true
        }
        return true
    }

    /**
     * Request code handed to the Play Core update flow as its result code.
     */
    var MY_REQUEST_CODE: Int = 456

    /**
     * Asks the Play Core AppUpdateManager for update info asynchronously and acts only in the
     * success listener, so a failed query leads to no action. A user-initiated check starts or
     * resumes an immediate update. The launch-time check only reveals the drawer badge.
     */
    private fun checkForAppUpdate(isUserInitiated: Boolean) {
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo


        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (isUserInitiated) {
                // Start an immediate update when one is available
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        MY_REQUEST_CODE
                    )

                // Handles an immediate update that is already underway, for example one left when
                // the app was closed mid-update, by reopening the same flow.
                if (
                    appUpdateInfo.updateAvailability()
                    == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    // If an in-app update is already running, resume the update.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        this,
                        MY_REQUEST_CODE
                    )
                }
            } else {
                // Only mark the available update in the drawer
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
                    // Safe to dereference binding here because the only callers are onCreate after
                    // setContentView and the drawer click handler.
                    binding!!.navigationView.findViewById<ImageView>(R.id.ivUpdateAvailable).visibility = View.VISIBLE


            }
        }
    }

    /**
     * Only the overlay request code is handled. Results for the update flow and the Tasbih screen
     * go to super alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == overlayPermissionRequestCode) {
            if (Settings.canDrawOverlays(this)) {
                Log.d("WaqtAlSalaah", "SAW Permission granted")
            } else {
                // Permission not granted.
                Log.d("WaqtAlSalaah", "SAW Permission granted")
            }
        }
    }

    /**
     * Looks up the platform dimension "status_bar_height" and reads its pixel size. If the id is
     * 0, it falls back to 24dp rounded up: at density 1.33 that gives ceil(31.92) = 32 px. If the
     * lookup throws NotFoundException, the result is 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0

        try {
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")

            if (resourceId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resourceId)
            } else {
                // Fallback when the system dimension is not available
                statusBarHeight = Math.ceil(24.0 * resources.displayMetrics.density).toInt()
            }
        } catch (e: Resources.NotFoundException) {
            // Height stays 0
        }

        return statusBarHeight
    }

    /**
     * Changes the drawer's existing layout params in place without calling requestLayout, so the
     * new top margin shows at the next layout pass. navigationView must already be set by
     * onCreate.
     */
    fun setSysStatusBarMargin() {
        // Set margin for the navigation view
        val layoutParams = navigationView!!.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = getStatusBarHeight(this)
    }


    /**
     * The checks run in order: an open drawer is closed first. With an empty fragment back stack,
     * the activity finishes if the first bottom-bar item is checked; otherwise the default back
     * handling runs.
     */
    override fun onBackPressed() {
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        } else {
            if (fragmentManager!!.backStackEntryCount == 0) {
                if (bottomNavView!!.menu.getItem(0).isChecked) {
                    finish()
                } else {
                    super.onBackPressed()
                }

            } else {
                // When the fragment back stack is not empty, this only marks the first drawer item
                // as checked; nothing is popped here.
                navigationView!!.menu.getItem(0).isChecked = true
            }
        }
    }

    /**
     * Each branch opens a screen or a navigation destination for the clicked drawer row. Whatever
     * the branch, the drawer is closed at the end.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.layDisplay -> {
                // Launched through activityResultLauncher with an extra that marks it as opened
                // for display settings.
                val displayActivity = Intent(context, DisplayActivityV2::class.java)
                displayActivity.putExtra("from_settings_activity_flag", "display_settings")
                activityResultLauncher.launch(displayActivity)
            }

            R.id.layLanguage -> {
                val languageSelectionActivity = Intent(context, LanguageSelectionActivityV2::class.java)
                    .putExtra("isFromHome", true)
                startActivity(languageSelectionActivity)
            }

            R.id.layLocationAndMadhab -> {
                // Drops the cached prayer times before the location and madhab screen opens.
                responsePrayerTimes = null

                val locationAndMadhapActivity = Intent(context, LocationAndMadhapActivity::class.java)
                    .putExtra("isFromHome", true)
                locationAndMadhapActivity.putExtra("from_settings_activity_flag", "location")
                startActivity(locationAndMadhapActivity)
                // Called right after startActivity so the new screen slides in from the right and
                // this one slides out to the left.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            R.id.layAlarmNoti ->{
                startActivity(Intent(context, AlarmSettingsActivity::class.java))
            }

            R.id.layFindNearbyMosque -> {
                // Navigates inside the nav graph. The destination listener then hides the bottom
                // bar, because nav_mosque_finder is one of its excluded ids.
                navController!!.navigate(R.id.nav_mosque_finder)
            }

            R.id.layUserGuide -> {
                val userGuideActivity = Intent(context, UserGuideActivity::class.java)
                context!!.startActivity(userGuideActivity)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            // Tries the market: scheme first. If no installed app handles it,
            // ActivityNotFoundException falls back to the web store page for the same package.
            R.id.layReview -> {
                try {
                    val marketUri =
                        Uri.parse("market://details?id=$packageName")
                    val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                    startActivity(marketIntent)
                } catch (exception: ActivityNotFoundException) {
                    val googlePlayStoreUri =
                        Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    val googlePlayStoreIntent = Intent(Intent.ACTION_VIEW, googlePlayStoreUri)
                    startActivity(googlePlayStoreIntent)
                }
            }

            R.id.layCheckForUpdate -> {
                // User-initiated, so an available update starts the immediate flow instead of only
                // showing the badge.
                checkForAppUpdate(true)
            }

            R.id.layAbout2 -> {
                val aboutActivity = Intent(context, AboutContainerActivity::class.java)
                context!!.startActivity(aboutActivity)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            else -> {}
        }

        // Runs after every branch, including ids with no matching row.
        drawerLayout!!.closeDrawer(GravityCompat.START)
    }

    @SuppressLint("SetTextI18n")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes both view models to this activity, so the same instances
        // survive configuration changes.
        adjustHijriViewModel = ViewModelProvider(this).get(AdjustHijriViewModel::class.java)

        mainActivityViewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)
        mainActivityViewModel?.init(this)


        themeColors = ThemeColors(this)
        context = this
        instance = this
        // The !! throws if the stored theme value comes back null.
        selectedTheme = PersistData.getIntegerData(this, "selected_theme")!!
        // For theme 0, isDarkTheme picks which color-code key to read and the night mode follows
        // the system. Otherwise isDarkTheme chooses between forced dark and forced light, each
        // with its own color key.
        if (selectedTheme == 0) {
            themeColorCode = if (themeColors!!.isDarkTheme(this, selectedTheme)) {
                PersistData.getStringData(this, "selected_color_code_dark")!!
            } else {
                PersistData.getStringData(this, "selected_color_code")!!
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        } else if (themeColors!!.isDarkTheme(this, selectedTheme)) {
            themeColorCode = PersistData.getStringData(this, "selected_color_code_dark")!!
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            themeColorCode = PersistData.getStringData(this, "selected_color_code")!!
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Masking keeps only the night bits: a uiMode of 0x21 gives 0x21 and 0x30 = 0x20, which is
        // UI_MODE_NIGHT_YES.
        uiMode = this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.appBarMain.toolbar)
        navigationView = binding!!.navigationView
        //get over flow menu icon and change color
        val overflowIcon = binding!!.appBarMain.toolbar.overflowIcon
        if (overflowIcon != null) {
            val wrapDrawable = DrawableCompat.wrap(overflowIcon)
            DrawableCompat.setTint(
                wrapDrawable.mutate(),
                ContextCompat.getColor(this, R.color.theme_opposite_txt_color)
            )
            binding!!.appBarMain.toolbar.overflowIcon = wrapDrawable
        }

        supportActionBar!!.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_arrow_left
            )
        )
        // Stored for onBackPressed, which reads its back stack count.
        fragmentManager = supportFragmentManager
        drawerLayout = binding!!.drawerLayout
        // Each drawer row routes to this activity's onClick.
        navigationView!!.findViewById<View>(R.id.layDisplay).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layLanguage).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layLocationAndMadhab).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layAlarmNoti).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layFindNearbyMosque).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layUserGuide).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layReview).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layCheckForUpdate).setOnClickListener(this)
        navigationView!!.findViewById<View>(R.id.layAbout2).setOnClickListener(this)


        val sbTasbih: MaterialSwitch = navigationView!!.findViewById(R.id.sbTasbih)
        val sbSuhhorIftar: MaterialSwitch = navigationView!!.findViewById(R.id.sbSuhhorIftar)
        // The saved states are applied before the listeners are attached, so restoring them does
        // not write preferences or post LiveData. The !! throws if a stored flag is null.
        sbSuhhorIftar.isChecked = PersistData.getBooleanDataV2(this.context, "suhoor_iftar")!!
        sbTasbih.isChecked = PersistData.getBooleanDataV2(this.context, "is_tasbih")!!
        // Brings the Tasbih FAB in line with the restored switch state.
        setTasbihVisibility(sbTasbih.isChecked)

        sbSuhhorIftar.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            PersistData.setBooleanData(
                context,
                "suhoor_iftar",
                isChecked
            )
            sehriIftarStatusChange.value = isChecked
        }

        sbTasbih.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            PersistData.setBooleanData(context, "is_tasbih", isChecked)
            setTasbihVisibility(isChecked)
        }
        // Builds the label from the localized "version" string followed by the version name, with
        // its digits converted for the current app language.
        binding!!.navigationView.findViewById<MaterialTextView>(R.id.tvAppVersionInfo).text =
            this.getString(R.string.version) + " " + AppUtils.getDigitAsLanguageV2(
                this,
                VariousTask.getAppVersionName()
            )
        bottomNavView = findViewById(R.id.bottom_nav_view)
        // These ids are top-level destinations: the action bar shows no up arrow for them.
        // setOpenableLayout lets navigateUp open the drawer from them.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_home, R.id.nav_settings,
            R.id.nav_about,R.id.nav_suhoor_iftar,
            R.id.bottom_navigation_home, R.id.navigation_prayer_time,
            R.id.navigation_qibla_locator,R.id.navigation_hijri_calender)
            .setOpenableLayout(drawerLayout).build()


        navController = findNavController(this, R.id.nav_host_fragment_content_main)

        setupActionBarWithNavController(this, navController!!, appBarConfiguration!!)
        setupWithNavController(navigationView!!, navController!!)
        // Drawer and bottom bar both follow navController, so selecting an item navigates and a
        // destination change checks the matching item.
        setupWithNavController(bottomNavView!!, navController!!)

        // Runs on every destination change. Settings, About and the mosque finder hide the bottom
        // bar, every other destination shows it, and both paths bind the drawer and bottom bar to
        // the controller again.
        navController!!.addOnDestinationChangedListener { _, destination, _ ->


            if (destination.id != R.id.nav_settings &&
                destination.id != R.id.nav_about && destination.id
                != R.id.nav_mosque_finder
            ) {
                bottomNavView!!.visibility = View.VISIBLE
                navigationView!!.visibility = View.VISIBLE
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                setupWithNavController(navigationView!!, navController!!)
                setupWithNavController(bottomNavView!!, navController!!)
            } else {

                // GONE removes the bottom bar from layout, so the content can use its height on
                // these destinations.
                bottomNavView!!.visibility = View.GONE
                navigationView!!.visibility = View.VISIBLE
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                drawerLayout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                setupWithNavController(navigationView!!, navController!!)
                setupWithNavController(bottomNavView!!, navController!!)
            }
            // Sets the toolbar icon again on every destination change, because the icon depends on
            // the destination.
            setNavigationIcon()
        }

        try {

            if (AppUtils.getApplicationCurrentLanguage(this).equals("bn", true)) {
                val phoneVersionName =
                    packageManager.getPackageInfo("com.melnovex.waqt_al_salaah", 0).versionName

                AppUtils.getNumericBangla(phoneVersionName)
            } else if (AppUtils.getApplicationCurrentLanguage(this).equals("ar", true)) {
                val phoneVersionName =
                    packageManager.getPackageInfo("com.melnovex.waqt_al_salaah", 0).versionName

                AppUtils.getArabicFromEnglish(phoneVersionName)
            } else {
                val phoneVersionName =
                    packageManager.getPackageInfo("com.melnovex.waqt_al_salaah", 0).versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package entry is only printed, and onCreate carries on.
            e.printStackTrace()
        }
        try {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task: Task<String> ->

                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
            }
        } catch (ignored: java.lang.Exception) {

        }

        // Starts TasbihActivity with request code 0. Its result reaches onActivityResult, which
        // acts only on the overlay request code.
        binding!!.appBarMain.fabTasbih.setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    TasbihActivity::class.java
                ),0
            )
        }
        // The launch-time check is not user-initiated, so an available update only reveals the
        // drawer badge.
        checkForAppUpdate(false)

        // The drawer width is set to 85% of the screen width: on a 1080 px wide screen it becomes
        // (1080 × 0.85).toInt() = 918 px.
        val navigationViewLayout = binding!!.navigationView

        // Calculate 85% of the screen width
        val drawerWidth = (VariousTask.getScreenWidth() * 0.85f).toInt()

        // Set the width of the navigation view
        val layoutParams = navigationViewLayout.layoutParams
        layoutParams.width = drawerWidth

        // Request layout update
        navigationViewLayout.requestLayout()

        // Bound to this activity's lifecycle, so the observer gets values only while the activity
        // is at least STARTED.
        bottomBarPageChange.observe(this , Observer<Int> { current: Int ->
        })

        // Hijri date adjustment is fetched only for Bangladesh
        try {
            // For any other country code, the calendar's Hijri adjustment is reset to 0, and each
            // of the three prayer-time widget providers has onUpdate called directly with all of
            // its placed widget ids. If no widget of a type is placed, its id array is empty.
            if (PersistData.getStringData(this , "country_code")=="BD") {
                adjustHijriViewModel!!.getAdjustDate(this)
            } else {
                val preferences = Preferences(this)
                preferences.hijriDateAdjustment = 0

                val appWidgetIds1 = AppWidgetManager.getInstance(this).getAppWidgetIds(
                    ComponentName(this, AppPrayerTimeWidgetV1::class.java)
                )
                val appWidget1 = AppPrayerTimeWidgetV1()
                val appWidgetManager1 = AppWidgetManager.getInstance(this)
                appWidget1.onUpdate(this, appWidgetManager1, appWidgetIds1)

                val appWidgetIds2 = AppWidgetManager.getInstance(this).getAppWidgetIds(
                    ComponentName(this, AppPrayerTimeWidgetV2::class.java)
                )
                val appWidget2 = AppPrayerTimeWidgetV2()
                val appWidgetManager2 = AppWidgetManager.getInstance(this)
                appWidget2.onUpdate(this, appWidgetManager2, appWidgetIds2)

                val appWidgetIds3 = AppWidgetManager.getInstance(this).getAppWidgetIds(
                    ComponentName(this, AppPrayerTimeWidgetV3::class.java)
                )
                val appWidget3 = AppPrayerTimeWidgetV3()
                val appWidgetManager3 = AppWidgetManager.getInstance(this)
                appWidget3.onUpdate(this, appWidgetManager3, appWidgetIds3)
            }
        } catch (e: Exception) {
            // Any exception in the Hijri or widget step is logged, and onCreate continues.
            Log.e("error", e.toString())
        }


        // Sets the toolbar icon for the start destination, which may be in place before the
        // destination listener is added.
        setNavigationIcon()
        // The last-update check runs only if the network is connected at launch, and runs on the
        // IO scope so onCreate does not wait for it.
        if(VariousTask.isNetworkConnected(this)){
            coroutineIOScope.launch{
                VariousTask.checkLastApiUpdateTime(this@MainActivity)
            }
        }

    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true makes the inflated menu show in the toolbar.
        return true
    }

    /**
     * Cancelling the scopes here stops any coroutine still running for this activity, such as the
     * update-time check.
     */
    override fun onDestroy() {
        super.onDestroy()
        coroutineMainScope.cancel()
        coroutineIOScope.cancel()
        if (instance === this) {
            instance = null
        }
    }


    /**
     * Handles the share and QR items itself and passes every other item to super, which gives the
     * default handling.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val fm = supportFragmentManager
        when (item.itemId) {
            R.id.action_share -> {
                val appShareUrl: StringBuilder = StringBuilder()
                // The shared text holds the app name and a store link built from this app's own
                // package name.
                val playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName
                appShareUrl.append(playStoreUrl)
                changeColor()
                val shareIntent = Intent()
                shareIntent.setAction(Intent.ACTION_SEND)
                shareIntent.putExtra(
                    Intent.EXTRA_TITLE,
                    "Share " + context!!.resources.getString(R.string.app_name)
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Assalamu Alaikum. Please check out the " + context!!.resources.getString(R.string.app_name) + " app at: " + appShareUrl
                )
                shareIntent.setType("text/plain")
                // A chooser with a null title lets the user pick the app to share with.
                startActivity(Intent.createChooser(shareIntent, null))
                return true
            }

            R.id.action_share_qr -> {
                CustomDialog(this).showQRDialog { dialog, hideAdTimeStr ->
                }
            }

            else -> return super.onOptionsItemSelected(item)
        }
        // Reached by the QR item, which reports the selection as handled.
        return true
    }

    /**
     * The saved language is applied before super.onResume. The !! throws if no language has been
     * stored.
     */
    override fun onResume() {

        LocaleHelper.setLocale(this , PersistData.getStringData(this , AppUtils.SELECTED_LANGUAGE)!!)
        super.onResume()

        // Closes the drawer if it was left open when the user went to another screen.
        if (drawerLayout!!.isDrawerOpen(GravityCompat.START)) {
            drawerLayout!!.closeDrawer(GravityCompat.START)
        }

        // The flag is cleared before recreate(), so the recreated instance's onResume does not
        // recreate again.
        if(shouldRefreshActivity){
            shouldRefreshActivity =false
            recreate()
        }


        Log.e("themeChange", "themeChange called resume")

        // The backgrounds here read the theme preference afresh on each resume, while the icon
        // tint below uses selectedTheme from onCreate.
        when (PersistData.getIntegerData(context, "selected_theme")) {
            1 -> {
                // User has selected dark themes
                binding!!.drawerLayout.setBackgroundColor(resources.getColor(R.color.bg_dark_mode))

                navigationView!!.setBackgroundResource(R.drawable.bg_navigation_drawer_dark)


                binding!!.appBarMain.toolbar.setBackgroundColor(resources.getColor(R.color.tasbih_toolbar))

                bottomNavView!!.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.tasbih_toolbar
                    )
                )
                // In the dark theme, drawer text is set to near-white only when the captured night
                // bits say NO. Otherwise the text keeps its resource colors.
                if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
                    setTextViewsColor(
                        ContextCompat.getColor(this, R.color.not_pure_white_color),
                        navigationView!!.findViewById(R.id.navMainLay)
                    )
                }

            }

            2 -> {
                // User has selected light themes
                binding!!.drawerLayout
                    .setBackgroundColor(resources.getColor(R.color.main_page_color_white))
                navigationView!!.findViewById<View>(R.id.navMainLay)
                    .setBackgroundResource(R.drawable.bg_navigation_drawer)
                binding!!.appBarMain.toolbar.setBackgroundColor(
                    resources.getColor(
                        R.color.card_color_white
                    )
                )
                bottomNavView!!.setBackgroundColor(resources.getColor(R.color.card_color_white))
                // In the light theme, drawer text is set to near-black only when the captured
                // night bits say YES.
                if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    setTextViewsColor(
                        ContextCompat.getColor(this, R.color.not_pure_black_color),
                        navigationView!!.findViewById(R.id.navMainLay)
                    )
                }
            }

            else -> {
                // For the system theme, the backgrounds follow the captured night bits. If those
                // bits are undefined (0), neither branch runs and the backgrounds stay as they
                // were.
                LogFormatter.logValue(uiMode, "currentNightMode: ", "WaqtAlSalaah")
                if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    // Night mode is active, we're using dark themes
                    binding!!.appBarMain.toolbar.setBackgroundColor(
                        resources.getColor(R.color.tasbih_toolbar)
                    )
                    navigationView!!.findViewById<View>(R.id.navMainLay)
                        .setBackgroundResource(R.drawable.bg_navigation_drawer_dark)

                    bottomNavView!!.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.tasbih_toolbar
                        )
                    )

                } else if (uiMode == Configuration.UI_MODE_NIGHT_NO) {
                    // Night mode is inactive, we're using light themes
                    binding!!.appBarMain.toolbar.setBackgroundColor(resources.getColor(R.color.white))

                    navigationView!!.findViewById<View>(R.id.navMainLay)
                        .setBackgroundResource(R.drawable.bg_navigation_drawer)

                    bottomNavView!!.setBackgroundColor(resources.getColor(R.color.white))

                }
            }
        }

        // Picks the drawer icon tint. For example, theme 0 with UI_MODE_NIGHT_YES gives
        // near-white, and theme 0 with any other night value gives near-black.
        @ColorInt val tintColor = when (selectedTheme) {
            1 -> {
                // User has selected dark themes
                ContextCompat.getColor(this, R.color.not_pure_white_color)
            }

            2 -> {
                // User has selected light themes
                ContextCompat.getColor(this, R.color.not_pure_black_color)
            }

            else -> {
                // User has selected system theme

                if (
                    uiMode == Configuration.UI_MODE_NIGHT_YES
                ) {
                    ContextCompat.getColor(this, R.color.not_pure_white_color)
                } else {
                    ContextCompat.getColor(this, R.color.not_pure_black_color)
                }
            }
        }

        // Tints every drawer menu icon except the update badge, which setImageViewsTint skips.
        setImageViewsTint(tintColor, binding!!.navigationView.findViewById(R.id.layMainMenu))
    }


    /**
     * The alarm receiver is registered only on API levels above P (28). On older versions
     * alarmReceiver stays null.
     */
    override fun onStart() {
        super.onStart()
        if (VERSION.SDK_INT > VERSION_CODES.P) {
            registerBroadcastReceiver()
        }
    }

    /**
     * Unregisters the receiver registered in onStart. On API P and below alarmReceiver is null, so
     * nothing is unregistered.
     */
    override fun onStop() {
        super.onStop()
        if (alarmReceiver != null) {
            unregisterReceiver(alarmReceiver)
        }
    }

    /**
     * With the openable layout in appBarConfiguration, navigateUp opens the drawer on a top-level
     * destination. When navigateUp returns false, the default up handling runs instead.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(this, R.id.nav_host_fragment_content_main)
        return navigateUp(navController, appBarConfiguration!!) || super.onSupportNavigateUp()
    }

    /**
     * A new receiver instance is created and registered for the boot-completed action on each
     * onStart, and replaces the one held in alarmReceiver.
     */
    fun registerBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.BOOT_COMPLETED")
        alarmReceiver = CustomAlarmBroadcastReceiver()
        registerReceiver(alarmReceiver, intentFilter)
        Log.e("prefData", "registerBroadcastReceiver called")
    }

    /**
     * GONE hides the Tasbih FAB and also takes it out of layout.
     */
    fun setTasbihVisibility(isVisible: Boolean) {

        if (isVisible) {
            binding!!.appBarMain.fabTasbih.visibility = View.VISIBLE

        } else {
            binding!!.appBarMain.fabTasbih.visibility = View.GONE

        }

    }

    fun changeColor() {
    }

    /**
     * The work is posted to the toolbar, so it runs after the current destination-change callbacks
     * return and the icon set here is applied last. currentDestination!! throws if the controller
     * has no destination yet.
     */
    fun setNavigationIcon() {

        binding!!.appBarMain.toolbar.post{
            // Check the current navigation destination
            val currentFragmentId = navController!!.currentDestination!!.id

            // Determine navigation icon
            when (currentFragmentId) {
                R.id.nav_settings, R.id.nav_places_autocomplete, R.id.nav_location_selection_map ->
                    binding!!.appBarMain.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
                else ->
                    binding!!.appBarMain.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_hamburger_menu_icon)
            }

            // Set navigation click listener
            binding!!.appBarMain.toolbar.setNavigationOnClickListener {
                // currentFragmentId is captured when the listener is set, so a click acts on the
                // destination that was current when the icon was chosen.
                when (currentFragmentId) {
                    R.id.nav_settings, R.id.nav_places_autocomplete, R.id.nav_location_selection_map -> {
                        // Settings, place search and map selection treat the arrow as back. An
                        // IllegalStateException from back handling is caught and dropped.
                        try {
                            onBackPressed()
                        }catch (_:IllegalStateException){
                            onBackPressedDispatcher
                        }
                    }
                    else -> {
                        // On every other destination the icon opens the drawer from the start
                        // edge.
                        binding!!.drawerLayout.openDrawer(GravityCompat.START)
                    }
                }
            }

        }


    }
    /**
     * Forces the back arrow and routes its click to the back-pressed dispatcher, whatever the
     * destination. The next setNavigationIcon call, on the next destination change, replaces it.
     * Any exception while posting is dropped.
     */
    fun setNavigationDefaultIcon(){
        try {
            binding!!.appBarMain.toolbar.post {
                binding!!.appBarMain.toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
                binding!!.appBarMain.toolbar.setNavigationOnClickListener {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }catch (_: Exception){

        }

    }

}
