/*
 * A direction heuristic that defaults to right-to-left exactly when the default locale lays text
 * out right-to-left.
 */
package unnamed;

import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public final class RtlDirectionCheck extends DirectionHeuristic {
    public static final RtlDirectionCheck INSTANCE = new RtlDirectionCheck(null);

    @Override
    public final boolean isRtlByDefault() {
        // A value of 1 is LAYOUT_DIRECTION_RTL. The locale is read on each call, so locale changes
        // are picked up.
        int directionality = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        return (directionality == 1);
    }

    public RtlDirectionCheck(Object o) {
        super(o);
    }
}
