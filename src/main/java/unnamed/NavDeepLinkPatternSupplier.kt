/*
 * Returns, by kind, one piece of a NavDeepLink's fragment or query matching data, computing it
 * from the link each time invoke runs. Missing source data gives null for kinds 2, 3, 5 and 6, but
 * an empty list for kind 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.net.Uri
import androidx.navigation.NavDeepLink
import java.util.regex.Pattern

class NavDeepLinkPatternSupplier(
    private val link: NavDeepLink,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            // fragment argument names
            0 -> {
                    val fragArgsAndRegex: Pair<List<String>, String> =
                        link.fragArgsAndRegex ?: return ArrayList<String>()
                    return fragArgsAndRegex.first
                }
            1 -> return link.parseFragment()
            // compiled fragment pattern
            2 -> {
                val fragRegex: String = link.fragRegex ?: return null
                // Fragment matching ignores case, as kind 6 does, while kind 5 compiles its
                // pattern case-sensitively.
                return Pattern.compile(fragRegex, Pattern.CASE_INSENSITIVE)
            }
            // fragment regex
            3 -> {
                val fragArgsAndRegex: Pair<List<String>, String> =
                    link.fragArgsAndRegex ?: return null
                return fragArgsAndRegex.second
            }
            // whether the URI pattern has a query part
            4 -> {
                return link.uriPattern != null && Uri.parse(link.uriPattern).query != null
            }
            5 -> {
                // A null n makes this kind return null instead of a compiled pattern.
                val regex: String = link.n ?: return null
                return Pattern.compile(regex)
            }
            6 -> {
                val filledRegex: String = (link.e ?: return null)
                return Pattern.compile(filledRegex, Pattern.CASE_INSENSITIVE)
            }
        }
        // Every kind outside 0 to 6, negatives included, falls through to parseQuery.
        return link.parseQuery()
    }
}
