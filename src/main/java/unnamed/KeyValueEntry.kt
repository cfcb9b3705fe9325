package unnamed

/** Read-only map entry; [setValue] is not supported. */
class KeyValueEntry(override val key: Any?, override val value: Any?) :
    MutableMap.MutableEntry<Any?, Any?> {

    /**
     * Always throws, so an entry's value never changes after construction.
     */
    override fun setValue(newValue: Any?): Any? = throw UnsupportedOperationException()
}
