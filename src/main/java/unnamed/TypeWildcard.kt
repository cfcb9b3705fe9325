/*
 * Implements reflection's WildcardType from at most one upper bound and one lower bound, printing
 * ?, ? extends X or ? super X, and comparing by bounds with any WildcardType; STAR is the
 * unbounded form.
 */
package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.reflect.typeToString

class TypeWildcard(
    private val upperBound: Type?,
    private val lowerBound: Type?
) : WildcardType {

    override fun getUpperBounds(): Array<Type> {
        // A null upper bound is reported as Object, so STAR's upper bounds are [Object].
        return arrayOf(upperBound ?: Any::class.java)
    }

    override fun getLowerBounds(): Array<Type> {
        return if (lowerBound == null) {
            emptyArray()
        } else {
            arrayOf(lowerBound)
        }
    }

    override fun getTypeName(): String = when {
        // A lower bound wins the name even when an upper bound is also set.
        lowerBound != null -> "? super ${typeToString(lowerBound)}"
        // An explicit Object upper bound prints as plain ?, the same as STAR.
        upperBound == null || upperBound == Any::class.java -> "?"
        else -> "? extends ${typeToString(upperBound)}"
    }

    /**
     * Accepts any WildcardType implementation and compares only the bound arrays.
     */
    override fun equals(other: Any?): Boolean =
        other is WildcardType
            && upperBounds.contentEquals(other.upperBounds)
            && lowerBounds.contentEquals(other.lowerBounds)

    /**
     * Hashes the same arrays that equals compares, so equal wildcards of this class hash alike.
     */
    override fun hashCode(): Int = upperBounds.contentHashCode() xor lowerBounds.contentHashCode()

    override fun toString(): String = typeName

    companion object {
        val STAR = TypeWildcard(upperBound = null, lowerBound = null)
    }
}
