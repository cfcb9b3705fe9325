/*
 * Static helpers that join strings and write debug logs. concat appends its parts in order, so
 * concat("a", "b") gives "ab", and a null part shows up as the text null. concatThree and combine
 * are fixed-arity forms, and log passes straight to logValue.
 */
package unnamed;

import android.util.Log;

/**
 * String joining and logging helpers shared by the app's classes.
 */
public final class LogFormatter {

    private LogFormatter() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String concatThree(String first, String second, String third) {
        return concat(first, second, third);
    }

    public static String combine(String key, String text) {
        return key + text;
    }

    /**
     * The name and suffix are appended to the caller's own builder, so the prefix object changes,
     * and it keeps growing if reused.
     */
    public static String buildPath(StringBuilder prefix, String name, String suffix) {
        return prefix.append(name).append(suffix).toString();
    }

    public static void logValue(int value, String prefix, String tag) {
        Log.d(tag, prefix + value);
    }

    public static void log(int value, String prefix, String tag) {
        logValue(value, prefix, tag);
    }
}
