/*
 * Holds an event's name resource, month and day. eventDate sits outside the constructor, so equals
 * and hashCode ignore it.
 */
package com.melnovex.waqt_al_salaah.adapters

import com.kizitonwose.calendarview.model.CustomDate

data class ModelEvents(
        val eventNameRes: Int,
        val eventMonth: Int,
        val eventDay: Int
){
    var eventDate: CustomDate = CustomDate()

    fun getEventMonthName() : String {
        return ""
    }
}
