package unnamed

import java.time.chrono.HijrahChronology

/**
 * Loads the Hijri calendar's month table before the calendar grid first needs it.
 */
object CacheWarmer {
    fun warmUp() {
        HijrahChronology.INSTANCE.dateNow()
    }
}
