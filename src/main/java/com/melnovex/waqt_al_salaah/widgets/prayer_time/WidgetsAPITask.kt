/*
 * Starts the widget data fetch on a background coroutine and returns at once. It passes onDone on
 * to WidgetDataUpdater.
 */
package com.melnovex.waqt_al_salaah.widgets.prayer_time

import android.content.Context
import com.melnovex.waqt_al_salaah.models_prayer_response.Data
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WidgetsAPITask {

    fun getWidgetData(
        context: Context,
        widgetNo: Int,
        onDone: (Data) -> Unit
    ){
        // Each call makes a new scope on the IO dispatcher, and nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch{
            WidgetDataUpdater.getWidgetStringWithMinutes(context, widgetNo, onDone)
        }
    }
}
