/*
 * A half-open float range [start, endExclusive) that implements Kotlin's OpenEndRange. All empty
 * ranges count as equal to each other.
 */
package unnamed;

import kotlin.ranges.OpenEndRange;

public final class FloatRange implements OpenEndRange {

    public final float start;
    public final float endExclusive;

    public FloatRange(float start, float endExclusive) {
        this.start = start;
        this.endExclusive = endExclusive;
    }

    @Override
    public final boolean contains(Comparable value) {
        // The value must be a Number, or the cast throws. A NaN value fails both comparisons, so
        // contains returns false.
        float f = ((Number) value).floatValue();
        return f >= this.start && f < this.endExclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            // Any two empty ranges are equal whatever their bounds; for example, 5..<1 equals
            // 3..<3.
            if (isEmpty() && ((FloatRange) obj).isEmpty()) return true;
            FloatRange floatRange = (FloatRange) obj;
            if (this.start == floatRange.start) {
                if (this.endExclusive == floatRange.endExclusive) return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final Comparable getEndExclusive() {
        return Float.valueOf(this.endExclusive);
    }

    @Override
    public final Comparable getStart() {
        return Float.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        if (!isEmpty())
            return Float.floatToIntBits(this.start) * 31 + Float.floatToIntBits(this.endExclusive);
        // Every empty range shares the hash -1, which keeps hashCode consistent with equals.
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        // Written as a negation so that a NaN bound makes the range empty, because every
        // comparison with NaN is false.
        return !(start < endExclusive);
    }

    @Override
    public final String toString() {
        return start + "..<" + endExclusive;
    }
}
