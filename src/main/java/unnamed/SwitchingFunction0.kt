/*
 * Packs many unrelated zero-argument actions into one Function0: kind selects the action, and
 * target, cast to the type that action needs, is its only input. Kinds 2 to 7 and 14 return an
 * iterator over an array, an iterable or a char sequence. The other kinds read a time source, open
 * a pooled connection, build an open helper, run a Runnable or Callable, compile a shared
 * statement, enqueue work or reschedule all work. A target of the wrong type throws
 * ClassCastException at the cast.
 */
package unnamed

import android.database.sqlite.SQLiteOpenHelper
import androidx.activity.ComponentActivity
import androidx.room.SharedSQLiteStatement
import androidx.room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.driver.AndroidSQLiteConnection
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.PreferenceUtils
import java.io.File
import java.util.concurrent.Callable
import kotlin.time.AbstractLongTimeSource

/** Runs one of several small actions on [target], selected by [kind]. */
class SwitchingFunction0(
        @JvmField val kind: Int,
        @JvmField val target: Any?
): Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (target as AbstractLongTimeSource).read()
            1 -> {
                val pool = target as AndroidSQLiteDriverConnectionPool
                val connection = pool.e.open(pool.g)
                androidx.room.coroutines.b(connection as AndroidSQLiteConnection)
            }
            2 -> (target as DoubleArray).iterator()
            3 -> (target as CharArray).iterator()
            4 -> (target as FloatArray).iterator()
            5 -> (target as BooleanArray).iterator()
            6 -> (target as Array<*>).iterator()
            7 -> (target as Iterable<*>).iterator()
            8 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }
            9 -> {
                val helper = target as FrameworkSQLiteOpenHelper
                val openHelper: SQLiteOpenHelper
                // When helper.g is non-null and helper.i is true, helper.g is resolved against the
                // no-backup files directory and the absolute path is passed on. Otherwise helper.g
                // is passed as is.
                if (helper.g != null && helper.i) {
                    val noBackupDir = SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.e)
                    val dbPath = File(noBackupDir, helper.g).absolutePath
                    openHelper = FrameworkOpenHelper(helper.e, dbPath, DbReferenceHolder(), helper.h, helper.j)
                } else {
                    openHelper = FrameworkOpenHelper(helper.e, helper.g, DbReferenceHolder(), helper.h, helper.j)
                }
                // Write-ahead logging is set from helper.l on the new helper before it is
                // returned.
                openHelper.setWriteAheadLoggingEnabled(helper.l)
                openHelper
            }
            10 -> {
                (target as Runnable).run()
                Unit
            }
            11 -> (target as Callable<*>).call()
            // Returns target itself, unchanged.
            12 -> target
            13 -> {
                val statement = target as SharedSQLiteStatement
                val query = statement.createQuery()
                // Compiles a fresh statement on statement.a from createQuery on each call; nothing
                // is cached here.
                statement.a.compileStatement(query)
            }
            14 -> (target as CharSequence).iterator()
            15 -> {
                EnqueueRunnable.enqueue(target as WorkContinuationImpl)
                Unit
            }
            16 -> (target as PreferenceUtils).getLastCancelAllTimeMillis()
            else -> {
                // Any kind above 16, or a negative kind, lands here. It first cancels jobs in all
                // namespaces, then resets scheduled state in the work database, and only then
                // schedules work again.
                val workManager = target as WorkManagerImpl
                SystemJobScheduler.cancelAllInAllNamespaces(workManager.applicationContext)
                workManager.workDatabase.workSpecDao().resetScheduledState()
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
        }
    }
}
