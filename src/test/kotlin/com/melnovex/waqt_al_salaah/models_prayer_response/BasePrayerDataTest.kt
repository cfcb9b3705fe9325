/*
 * Parses one server day with Gson into BasePrayerData. It checks that nested timings and Gregorian
 * and Hijri date fields land in their properties, and that calculatedMidNight works out the
 * night's midpoint.
 */
package com.melnovex.waqt_al_salaah.models_prayer_response

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class BasePrayerDataTest {

    @Test
    fun serverDayParsesAndGivesMidnightBetweenSunsetAndFajr() {
        // Fajr and Sunset carry a zone suffix in parentheses, which the midnight calculation has
        // to get past.
        val json = """{"code":200,"status":"OK","data":[{"timings":{"Imsak":"04:12","Fajr":"04:22 (+06)",
            "Sunrise":"05:40","Dhuhr":"11:58","Asr":"15:20","Sunset":"18:16 (+06)","Maghrib":"18:16","Isha":"19:32",
            "Midnight":"23:19","Lastthird":"01:18"},"date":{"readable":"05 Mar 2025","timestamp":"1741111200",
            "gregorian":{"date":"05-03-2025","day":"05","weekday":{"en":"Wednesday"},"month":{"number":3,"en":"March"},"year":"2025"},
            "hijri":{"date":"05-09-1446","day":"05","month":{"number":9,"en":"Ramadan"},"year":"1446"}}}]}"""

        val day = Gson().fromJson(json, BasePrayerData::class.java).data[0]

        assertEquals("11:58", day.timings.dhuhr)
        assertEquals("01:18", day.timings.lastthird)
        assertEquals("05 Mar 2025", day.date.readable)
        assertEquals(3, day.date.gregorian.month.number)
        assertEquals("Wednesday", day.date.gregorian.weekday.en)
        assertEquals("Ramadan", day.date.hijri.month.en)
        // Sunset 18:16 to Fajr 04:22 is 10 h 6 min, and half of it, 5 h 3 min, after sunset gives
        // 23:19.
        assertEquals("23:19", day.timings.calculatedMidNight())
    }
}
