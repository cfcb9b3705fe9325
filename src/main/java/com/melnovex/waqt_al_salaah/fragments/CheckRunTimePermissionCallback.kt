/*
 * Handles the result of a runtime permission request for the home fragment. On grant it asks the
 * fragment to get and start location updates. On denial it logs the reason and shows an alert.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.util.Log
import com.melnovex.waqt_al_salaah.utils.AlertMessage
import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack

internal class CheckRunTimePermissionCallback(private val fragment: HomeFragmentV3) : OnRequestPermissionsCallBack {
    override fun onGrant() {
        // A grant is ignored unless the fragment is attached to an activity.
        if (fragment.isAdded) {
            Log.d("PermissionD", "Permission was granted.")
            fragment.getLocationUpdates()
            fragment.startLocationUpdates()
        }
    }

    override fun onDenied(s: String) {
        Log.d("PermissionD", "Permission was not granted." + s)
        try {
            // requireContext throws when the fragment is detached, and the empty catch swallows
            // that and any other failure from the alert.
            AlertMessage.showMessage(fragment.requireContext(), "", "We will need your location permission for Automatic selection.")
        } catch (_: Exception) {
        }
    }
}
