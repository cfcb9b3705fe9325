/*
 * Fetches a server-supplied Hijri date offset, stores it in Preferences.hijriDateAdjustment, then
 * makes each of the three prayer-time widget providers redraw all of its placed instances. The
 * Retrofit service is built once, at construction, from baseUrl. getAdjustDate only enqueues an
 * asynchronous call; the storing and widget refresh happen later in the success callback. On
 * failure it only logs, so the stored offset and the widgets stay as they were.
 */
package com.melnovex.waqt_al_salaah.viewmodels

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel

import com.melnovex.waqt_al_salaah.api_services.HijriApiInterface
import com.melnovex.waqt_al_salaah.api_services.Retrofits
import com.melnovex.waqt_al_salaah.api_services.ServerInfo
import com.melnovex.waqt_al_salaah.models.ModelHijriAdjust
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV1
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV2
import com.melnovex.waqt_al_salaah.widgets.prayer_time.AppPrayerTimeWidgetV3
import com.kizitonwose.calendarview.utils.Preferences

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdjustHijriViewModel : ViewModel() {

    private val logTag = "AdjustHijriViewModel"

    /**
     * Read only by init, so assigning a new baseUrl later does not rebuild hijriApi.
     */
    var baseUrl: String = ServerInfo.getBASE_URL()
    private val hijriApi: HijriApiInterface

    init {
        // If getClient returns null, the cast fails and construction throws.
        hijriApi = Retrofits.getClient(baseUrl)?.create(HijriApiInterface::class.java) as HijriApiInterface
    }

    fun getAdjustDate(context: Context) {
        // The request names the setting to fetch through a single "key" entry.
        val g = HashMap<String, String>()
        g["key"] = "android_hijri_date_diff"
        hijriApi.getAdjustDate(g).enqueue(object : Callback<ModelHijriAdjust> {
            override fun onResponse(
                call: Call<ModelHijriAdjust>,
                response: Response<ModelHijriAdjust>
            ) {
                Log.d(logTag, "data: $response,  ${response.body()}, $g")
                if (response.isSuccessful && response.body() != null) {
                    if (response.body()?.data != null) {
                        // A non-null data whose value is null stores 0, meaning no shift. The
                        // preference is written before any widget refresh, so the widgets see the
                        // new offset.
                        Preferences(context).hijriDateAdjustment = response.body()?.data?.value ?: 0

                        // Calls onUpdate directly on a new provider object, passing the ids of
                        // every placed instance of that widget class; if none are placed, the id
                        // array is empty.
                        AppPrayerTimeWidgetV1().onUpdate(
                            context,
                            AppWidgetManager.getInstance(context),
                            AppWidgetManager.getInstance(context).getAppWidgetIds(
                                ComponentName(context, AppPrayerTimeWidgetV1::class.java)
                            )
                        )

                        AppPrayerTimeWidgetV2().onUpdate(
                            context,
                            AppWidgetManager.getInstance(context),
                            AppWidgetManager.getInstance(context).getAppWidgetIds(
                                ComponentName(context, AppPrayerTimeWidgetV2::class.java)
                            )
                        )


                        AppPrayerTimeWidgetV3().onUpdate(
                            context,
                            AppWidgetManager.getInstance(context),
                            AppWidgetManager.getInstance(context).getAppWidgetIds(
                                ComponentName(context, AppPrayerTimeWidgetV3::class.java)
                            )
                        )
                    }
                }

            }

            // No retry is made; a later call to getAdjustDate is the only way to try again.
            override fun onFailure(call: Call<ModelHijriAdjust>, t: Throwable) {
                Log.e(logTag, t.message, t)
                Log.d(logTag, "onFailure: ${t.message}")
            }
        })
    }
}
