package com.melnovex.waqt_al_salaah.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.databinding.ActivityEnableLocationBinding
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.utils.ThemeColors
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack
import lolodev.permissionswrapper.wrapper.PermissionWrapper

/**
 * Location permission step, opened after the language step of the first run and by StarterActivity
 * (the widgets). Its button asks for the location permission; granted or not, it goes on to
 * MainActivity once the app is set up, otherwise to the location and madhab step. With the
 * permission already granted it goes on at once.
 */
class LocationPermissionActivity : BaseActivity() {

    private var binding: ActivityEnableLocationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ThemeColors(this)
        binding = ActivityEnableLocationBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            goOn()
            return
        }
        binding!!.btnEnableLocation.setOnClickListener {
            PermissionWrapper.Builder(this)
                .addPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
                .addPermissionRationale(getString(R.string.pls_allow_gps))
                .addRequestPermissionsCallBack(object : OnRequestPermissionsCallBack {
                    override fun onGrant() = goOn()

                    override fun onDenied(permission: String) = goOn()
                }).build().request()
        }
    }

    private fun goOn() {
        val next = if (PersistData.getBooleanData(this, "is_app_initialized")) MainActivity::class.java
        else LocationAndMadhapActivity::class.java
        startActivity(Intent(this, next))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
