/*
 * Part of the replacement server (see ReplacementServer): stands in for the prayer-times proxy
 * behind ServerInfo's .../waqt/ URL. Computes a day's times from the sun's position for a latitude,
 * longitude, calculation method and school, and answers in the Aladhan-shaped JSON the app's
 * models_prayer_response classes read.
 */
package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class PrayerTimes {
    /**
     * Method id (the Aladhan numbering, plus 101 Islamic Foundation Bangladesh and 102 UAE) to
     * {Fajr angle, Isha angle or minutes after Maghrib, 1 if Isha is in minutes, Maghrib angle
     * (0: at sunset), 1 if midnight is half-way to Fajr rather than to sunrise}.
     */
    private static final Map<Integer, double[]> METHODS = new HashMap<>();

    static {
        METHODS.put(0, new double[]{16, 14, 0, 4, 1});      // Shia Ithna-Ashari (Jafari)
        METHODS.put(1, new double[]{18, 18, 0, 0, 0});      // University of Islamic Sciences, Karachi
        METHODS.put(2, new double[]{15, 15, 0, 0, 0});      // Islamic Society of North America
        METHODS.put(3, new double[]{18, 17, 0, 0, 0});      // Muslim World League
        METHODS.put(4, new double[]{18.5, 90, 1, 0, 0});    // Umm al-Qura, Makkah
        METHODS.put(5, new double[]{19.5, 17.5, 0, 0, 0});  // Egyptian General Authority of Survey
        METHODS.put(7, new double[]{17.7, 14, 0, 4.5, 1});  // Institute of Geophysics, Tehran
        METHODS.put(8, new double[]{19.5, 90, 1, 0, 0});    // Gulf Region
        METHODS.put(9, new double[]{18, 17.5, 0, 0, 0});    // Kuwait
        METHODS.put(10, new double[]{18, 90, 1, 0, 0});     // Qatar
        METHODS.put(11, new double[]{20, 18, 0, 0, 0});     // Singapore
        METHODS.put(12, new double[]{12, 12, 0, 0, 0});     // Union des Organisations Islamiques de France
        METHODS.put(13, new double[]{18, 17, 0, 0, 0});     // Diyanet, Turkey
        METHODS.put(14, new double[]{16, 15, 0, 0, 0});     // Spiritual Administration of Muslims of Russia
        METHODS.put(16, new double[]{18.2, 18.2, 0, 0, 0}); // Dubai
        METHODS.put(101, new double[]{18, 18, 0, 0, 0});    // Islamic Foundation, Bangladesh
        METHODS.put(102, new double[]{18.2, 18.2, 0, 0, 0});// General Authority of Islamic Affairs, UAE
    }

    private static final DateTimeFormatter HIJRI_MONTH = DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH);

    private final double lat;
    private final double lng;
    private final double[] method;
    private final int asrFactor;

    PrayerTimes(double lat, double lng, int method, int school) {
        this.lat = lat;
        this.lng = lng;
        this.method = METHODS.getOrDefault(method, METHODS.get(3));
        this.asrFactor = school == 1 ? 2 : 1;
    }

    /**
     * One day of the answer: {"timings":{...},"date":{...}} in the zone's local time, its Hijri date
     * moved by adjustment days.
     */
    Map<String, Object> day(LocalDate date, ZoneId zone, long adjustment) {
        ZoneOffset offset = zone.getRules().getOffset(date.atTime(12, 0));
        double[] t = times(date, offset.getTotalSeconds() / 3600.0);
        String[] names = {"Imsak", "Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha", "Midnight", "Lastthird"};
        Map<String, Object> timings = new LinkedHashMap<>();
        for (int i = 0; i < names.length; i++) {
            timings.put(names[i], hhmm(t[i]));
        }
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("timings", timings);
        day.put("date", date(date, zone, adjustment));
        return day;
    }

    static Map<String, Object> date(LocalDate date, ZoneId zone, long adjustment) {
        HijrahDate hijri = HijrahDate.from(date.plusDays(adjustment));
        Map<String, Object> gregorian = new LinkedHashMap<>();
        gregorian.put("date", date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        gregorian.put("day", String.format(Locale.US, "%02d", date.getDayOfMonth()));
        gregorian.put("weekday", Map.of("en", date.format(DateTimeFormatter.ofPattern("EEEE", Locale.ENGLISH))));
        gregorian.put("month", Map.of("number", date.getMonthValue(),
                "en", date.format(DateTimeFormatter.ofPattern("MMMM", Locale.ENGLISH))));
        gregorian.put("year", String.valueOf(date.getYear()));
        Map<String, Object> hijriMap = new LinkedHashMap<>();
        int hDay = hijri.get(ChronoField.DAY_OF_MONTH);
        int hMonth = hijri.get(ChronoField.MONTH_OF_YEAR);
        int hYear = hijri.get(ChronoField.YEAR);
        hijriMap.put("date", String.format(Locale.US, "%02d-%02d-%d", hDay, hMonth, hYear));
        hijriMap.put("day", String.format(Locale.US, "%02d", hDay));
        hijriMap.put("month", Map.of("number", hMonth, "en", HIJRI_MONTH.format(hijri)));
        hijriMap.put("year", String.valueOf(hYear));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("readable", date.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)));
        result.put("timestamp", String.valueOf(date.atStartOfDay(zone).toEpochSecond()));
        result.put("gregorian", gregorian);
        result.put("hijri", hijriMap);
        return result;
    }

    /**
     * Imsak, Fajr, Sunrise, Dhuhr, Asr, Sunset, Maghrib, Isha, Midnight and Lastthird in local
     * hours (may fall outside 0-24), for a zone offset in hours.
     */
    double[] times(LocalDate date, double zoneHours) {
        // Julian day of the date's local midnight, at this longitude
        double jd = date.toEpochDay() + 2440587.5 - lng / 360;
        // first guesses in local solar hours, refined twice with the sun's position at each time
        double fajr = 5, sunrise = 6, dhuhr = 12, asr = 13, sunset = 18, maghrib = 18, isha = 18;
        for (int i = 0; i < 2; i++) {
            fajr = hourAngleTime(jd, fajr, method[0], true);
            sunrise = hourAngleTime(jd, sunrise, 0.833, true);
            dhuhr = noon(jd, dhuhr);
            double decl = sun(jd + asr / 24)[0];
            asr = hourAngleTime(jd, asr, -acot(asrFactor + tan(Math.abs(lat - decl))), false);
            sunset = hourAngleTime(jd, sunset, 0.833, false);
            if (method[3] != 0) {
                maghrib = hourAngleTime(jd, maghrib, method[3], false);
            }
            isha = hourAngleTime(jd, isha, method[1], false);
        }
        double shift = zoneHours - lng / 15;
        fajr += shift;
        sunrise += shift;
        dhuhr += shift;
        asr += shift;
        sunset += shift;
        maghrib = method[3] == 0 ? sunset : maghrib + shift;
        isha += shift;
        // Far from the equator the sun may not reach the Fajr or Isha angle: then, and whenever it
        // reaches it later than that, the time is the angle's share (angle / 60) of the night.
        double night = sunrise + 24 - sunset;
        if (Double.isNaN(fajr) || sunrise - fajr > method[0] / 60 * night) {
            fajr = sunrise - method[0] / 60 * night;
        }
        if (method[3] != 0 && (Double.isNaN(maghrib) || maghrib - sunset > method[3] / 60 * night)) {
            maghrib = sunset + method[3] / 60 * night;
        }
        if (method[2] == 1) {
            // Umm al-Qura keeps Isha two hours after Maghrib in Ramadan
            boolean ramadan = method == METHODS.get(4) && HijrahDate.from(date).get(ChronoField.MONTH_OF_YEAR) == 9;
            isha = maghrib + (ramadan ? 120 : method[1]) / 60;
        } else if (Double.isNaN(isha) || isha - sunset > method[1] / 60 * night) {
            isha = sunset + method[1] / 60 * night;
        }
        double nextFajr = fajr + 24;
        double midnight = sunset + ((method[4] == 1 ? nextFajr : sunrise + 24) - sunset) / 2;
        double lastThird = sunset + (nextFajr - sunset) * 2 / 3;
        return new double[]{fajr - 10 / 60.0, fajr, sunrise, dhuhr, asr, sunset, maghrib, isha, midnight, lastThird};
    }

    /** Local solar hour of the sun's transit near hour t. */
    private static double noon(double jd, double t) {
        return fix(12 - sun(jd + t / 24)[1], 24);
    }

    /** Hour when the sun is the given angle below the horizon, before (rising) or after noon. */
    private double hourAngleTime(double jd, double t, double angle, boolean rising) {
        double decl = sun(jd + t / 24)[0];
        double cosH = (-sin(angle) - sin(decl) * sin(lat)) / (cos(decl) * cos(lat));
        double h = Math.toDegrees(Math.acos(cosH)) / 15;
        return rising ? noon(jd, t) - h : noon(jd, t) + h;
    }

    /** The sun's declination (degrees) and the equation of time (hours) at Julian day jd. */
    private static double[] sun(double jd) {
        double d = jd - 2451545.0;
        double g = fix(357.529 + 0.98560028 * d, 360);
        double q = fix(280.459 + 0.98564736 * d, 360);
        double l = fix(q + 1.915 * sin(g) + 0.020 * sin(2 * g), 360);
        double e = 23.439 - 0.00000036 * d;
        double ra = fix(Math.toDegrees(Math.atan2(cos(e) * sin(l), cos(l))) / 15, 24);
        double eqt = q / 15 - ra;
        eqt = eqt > 12 ? eqt - 24 : eqt < -12 ? eqt + 24 : eqt;
        return new double[]{Math.toDegrees(Math.asin(sin(e) * sin(l))), eqt};
    }

    /** Initial great-circle bearing, in degrees from true north, from a point to the Kaaba. */
    static double qibla(double lat, double lng) {
        double kaabaLat = 21.4225, kaabaLng = 39.8262;
        double y = sin(kaabaLng - lng);
        double x = cos(lat) * tan(kaabaLat) - sin(lat) * cos(kaabaLng - lng);
        return fix(Math.toDegrees(Math.atan2(y, x)), 360);
    }

    private static String hhmm(double hours) {
        long minutes = Math.round(fix(hours, 24) * 60) % 1440;
        return String.format(Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    private static double fix(double a, double b) {
        a = a - b * Math.floor(a / b);
        return a < 0 ? a + b : a;
    }

    private static double sin(double d) {
        return Math.sin(Math.toRadians(d));
    }

    private static double cos(double d) {
        return Math.cos(Math.toRadians(d));
    }

    private static double tan(double d) {
        return Math.tan(Math.toRadians(d));
    }

    private static double acot(double x) {
        return Math.toDegrees(Math.atan(1 / x));
    }
}
