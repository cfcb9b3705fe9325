package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import com.melnovex.waqt_al_salaah.widgets.prayer_time.updateAppPrayerTimeWidgetV1
import com.melnovex.waqt_al_salaah.widgets.prayer_time.updateAppPrayerTimeWidgetV2

/**
 * What WidgetsAPITask hands the day's data to once it is stored: redraws the widget instance
 * with it, V1 for request code 0, V2 for request code 1.
 */
class WidgetDataCallback(
    private val context: Context,
    private val appWidgetManager: AppWidgetManager,
    private val appWidgetId: Int,
    private val requestCode: Int
) : (Data) -> Unit {

    override fun invoke(data: Data) {
        if (requestCode == 0) {
            updateAppPrayerTimeWidgetV1(context, appWidgetManager, appWidgetId, data)
        } else {
            updateAppPrayerTimeWidgetV2(context, appWidgetManager, appWidgetId, data)
        }
    }
}
