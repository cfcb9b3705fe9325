/*
 * Maps a java.util.Calendar day-of-week number to its English weekday name, for callers that hold
 * a Calendar field value.
 */
package com.melnovex.waqt_al_salaah.database;

import java.util.Calendar;

public class DayUtil {

    /**
     * The English name of a Calendar.DAY_OF_WEEK value, such as "Monday" for Calendar.MONDAY.
     */
    public static String toDay(int day) throws Exception {
        switch (day) {
            case Calendar.SUNDAY:
                return "Sunday";
            case Calendar.MONDAY:
                return "Monday";
            case Calendar.TUESDAY:
                return "Tuesday";
            case Calendar.WEDNESDAY:
                return "Wednesday";
            case Calendar.THURSDAY:
                return "Thursday";
            case Calendar.FRIDAY:
                return "Friday";
            case Calendar.SATURDAY:
                return "Saturday";
        }
        // Values outside Calendar.SUNDAY (1) to Calendar.SATURDAY (7), such as 0 or 8, reach this
        // checked exception, so callers must catch it or declare it.
        throw new Exception("Could not locate day");
    }
}
