/*
 * Exposes one slot of two parallel arrays as a mutable map entry, with reads and writes going
 * straight to the arrays at index.
 */
package unnamed

class ArrayMapEntry(
    private val keys: Array<Any?>,
    private val values: Array<Any?>,
    @JvmField val index: Int
) : MutableMap.MutableEntry<Any?, Any?> {

    override val key: Any? get() = keys[index]

    override val value: Any? get() = values[index]

    override fun setValue(newValue: Any?): Any? {
        val old = values[index]
        values[index] = newValue
        return old
    }

}
