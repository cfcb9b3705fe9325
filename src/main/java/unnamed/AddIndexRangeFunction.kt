package unnamed

/** Adds the given indices, with the range from their smallest to their largest, to the list at [index]. */
class AddIndexRangeFunction(
        @JvmField val ranges: ArrayList<MutableList<IndexRangeEntry>>,
        @JvmField val index: Int
) : Function1<List<Int>, Unit> {

    override fun invoke(indices: List<Int>) {
        // min and max throw NoSuchElementException on an empty list; for [4, 1, 7] the range is
        // 1..7.
        val minIndex = indices.min()
        val maxIndex = indices.max()
        ranges[index].add(IndexRangeEntry(indices, IntRange(minIndex, maxIndex)))
    }
}
