/*
 * Holds the parts of a date and time as plain strings, each defaulting to empty, and toString
 * lists every field.
 */
package com.melnovex.waqt_al_salaah.utils

class MyCustomDate(
    var day: String = "",
    var dayOfMonth: String = "",
    var nameOfMonth: String = "",
    var month: String = "",
    var year: String = "",
    var time: String = "",
    var gmt: String = "",
) {
    override fun toString(): String {
        return "MyCustomDate(day='$day', dayOfMonth='$dayOfMonth', nameOfMonth='$nameOfMonth', month='$month', year='$year', time='$time', gmt='$gmt')"
    }
}
