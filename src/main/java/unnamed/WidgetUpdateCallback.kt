package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.widgets.prayer_time.updateAppPrayerTimeWidgetV3

/**
 * What WidgetsAPITask hands the day's data to for a V3 instance: redraws it with that data.
 */
class WidgetUpdateCallback(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    @Suppress("UNUSED_PARAMETER") requestCode: Int
) : (Data) -> Unit {

    override fun invoke(data: Data) {
        updateAppPrayerTimeWidgetV3(context, appWidgetManager, appWidgetId, data)
    }
}
