/*
 * Persists three integer calendar settings in the private "cal_pref" preferences file through one
 * handle shared by all instances; the first instance constructed opens it, and each setter writes
 * asynchronously with apply.
 */
package com.kizitonwose.calendarview.utils

import android.content.Context
import android.content.SharedPreferences

class Preferences(context: Context) {
    init {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences("cal_pref", Context.MODE_PRIVATE)
        }
    }

    companion object {
        @Volatile
        private var sharedPreferences: SharedPreferences? = null
    }

    /**
     * Reads -2 when the key was never written or no instance has opened the file yet.
     */
    var calenderType: Int
        get() = sharedPreferences?.getInt("cal_type", -2) ?: -2
        set(value) = sharedPreferences!!.edit().putInt("cal_type", value).apply()


    var hijriDateAdjustment: Int
        get() = sharedPreferences?.getInt("adjust_days", 0) ?: 0
        set(value) = sharedPreferences!!.edit().putInt("adjust_days", value).apply()


    var hijriAdjustByUser: Int
        get() = sharedPreferences?.getInt("adjust_days_by_user", 0) ?: 0
        set(value) = sharedPreferences!!.edit().putInt("adjust_days_by_user", value).apply()
}
