package unnamed

import androidx.collection.MutableScatterMap

/**
 * Returns a [Sequence] of [Int] that iterates over all of the full slots in this
 * [MutableScatterMap].
 */
public fun MutableScatterMap<*, *>.scatterMapIndexSequence(): Sequence<Int> =
    sequence {
        val t = metadata;
        val c = t.size - 2

        // Metadata shorter than two words holds no group to scan, so nothing is yielded.
        if (c < 0) return@sequence

        var i = 0
        while (true) {
            var slot = t[i]
            // Skip groups in which every slot is empty or deleted
            if (
                (slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L
            ) {
                // The last group holds fewer than eight slots
                val bitCount = 8 - (i - c).inv().ushr(31)
                for (j in 0 until bitCount) {
                    // A full slot has a control byte below 128, while empty and deleted bytes have
                    // the high bit set. The index is group times 8 plus byte, so group 2, byte 3
                    // yields 19.
                    if (slot and 0xFFL < 128L) {
                        yield((i shl 3) + j)
                    }
                    slot = slot shr 8
                }
                if (bitCount != 8) break
            }
            if (i == c) break
            i++
        }
    }
