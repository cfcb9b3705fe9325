/*
 * Reports the stored SQL string to the database's query callback, with an empty argument list.
 */
package unnamed

import androidx.room.support.QueryInterceptorDatabase

class InterceptedQueryNotifier(private val database: QueryInterceptorDatabase, private val query: String) {
    fun notifyQuery() = database.queryCallback.onQuery(query, emptyList())
}
