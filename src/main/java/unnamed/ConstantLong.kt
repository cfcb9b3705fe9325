/*
 * Returns a function that ignores its argument and always yields value.
 */
package unnamed

private fun ConstantLong(value: Long): (Any?) -> Any? {
    return { _ -> value}}
