/*
 * Orders steps by ascending priority, then ascending index; from and to never affect order.
 */
package unnamed

class MigrationStep(
    val priority: Int,
    val from: String,
    val to: String,
    val index: Int
) : Comparable<MigrationStep> {

    override fun compareTo(other: MigrationStep): Int {
        val priorityDiff = priority - other.priority
        return if (priorityDiff == 0) index - other.index else priorityDiff
    }
}
