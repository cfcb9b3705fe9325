/*
 * Exercises the app's Room database through its repository, view model and DAOs under Robolectric:
 * alarms, tasbih entries and cache rows are written, read back and removed, and a version-one file
 * is opened to check that migration keeps its rows. Writes made through the repository and view
 * model are asynchronous, so each test observes their LiveData forever and polls with waitFor
 * until the expected list appears. Direct DAO calls go through io on the database executor. The
 * singleton instance is cleared before each test and closed after it, so every test opens the
 * database afresh.
 */
package com.melnovex.waqt_al_salaah.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.database.table.CacheDataModel
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.viewmodels.TasbihViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class AlarmDatabaseTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    // Room refuses blocking queries on the main thread, as the app's own callers must.
    private fun <T> io(block: () -> T): T = AlarmDatabase.executor.submit(Callable { block() }).get()

    /**
     * Polls check for up to five seconds, idling the main looper between tries so LiveData
     * observers receive their values. On timeout it returns silently and leaves the next assertion
     * to report the failure.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun reset() {
        // Clears the shared instance so no database from an earlier test carries over into this
        // one.
        AlarmDatabase.instance = null
    }

    @After
    fun close() {
        AlarmDatabase.instance?.close()
        AlarmDatabase.instance = null
    }

    @Test
    fun alarmsAreInsertedUpdatedAndDeletedThroughTheRepository() {
        val repository = PrayerAlarmRepository(app)
        var live: List<Alarm>? = null
        repository.alarmsLiveData.observeForever { live = it }

        // Inserted out of id order; the assertion below expects the observed list sorted by
        // alarmId as [1, 3].
        repository.insert(Alarm(3, 12, 5, "Dhuhr", 2L, true, false, true))
        repository.insert(Alarm(1, 4, 30, "Fajr", 1L, true, false, true))
        waitFor { live?.size == 2 }
        assertEquals(listOf(1, 3), live!!.map { it.alarmId })

        repository.update(Alarm(3, 12, 20, "Dhuhr", 2L, true, false, true))
        waitFor { live?.find { it.alarmId == 3 }?.minute == 20 }
        assertEquals(20, io { repository.isAlarmExist(3) }.minute)

        // Only the id of this Alarm matches the stored row, since its other fields differ, yet the
        // row with id 1 must be removed.
        repository.delete(Alarm(1, 0, 0, null, 0L, false, false, false))
        waitFor { live?.size == 1 }
        assertNull(io { repository.isAlarmExist(1) })
        io { repository.deleteById(3) }
        assertEquals(0, io { AlarmDatabase.getDatabase(app).alarmDao().getAlarmsV2() }.size)
    }

    @Test
    fun dhikrsAreAddedUpdatedAndDeletedThroughTheViewModel() {
        val viewModel = TasbihViewModel(app)
        var live: List<TasbihModel>? = null
        viewModel.getDhikrs().observeForever { live = it }

        // Added with positions 1 then 0; the test expects the observed list in position order, so
        // First comes before Second.
        viewModel.addDhikr(tasbih("Second", 1), tasbih("First", 0))
        waitFor { live?.size == 2 }
        assertEquals(listOf("First", "Second"), live!!.map { it.title })

        // Looks the entry up by title off the main thread; its id is reused below for getTasbih.
        val first = io { viewModel.isTasbihExist("First") }
        first.value = 7
        viewModel.updateDhikr(first)
        waitFor { live?.first()?.value == 7 }
        assertEquals(7, io { viewModel.getTasbih(first.id) }.value)

        viewModel.deleteDhikr(first)
        waitFor { live?.size == 1 }
        viewModel.deleteDhikrList(live!!)
        waitFor { live?.isEmpty() == true }
        assertNull(io { viewModel.getSingleTasbih() })
    }

    @Test
    fun cacheRowsGetTheirOwnIdsAndKeepTheirJson() {
        val dao = AlarmDatabase.getDatabase(app).cacheDataDao()
        io {
            // Both rows are given id 0, and the count of 2 below requires each to get its own id
            // rather than one replacing the other.
            dao.addCache(CacheDataModel(0, "9", "{\"data\":[]}", "ACME", null, "2025-03-05-10:00:00"))
            dao.addCache(CacheDataModel(0, null, "05-03-2025", null, JSONObject("{\"a\":1}"), null))
        }
        assertEquals(2, io { dao.getCount() })
        assertEquals("{\"data\":[]}", io { dao.getCacheTitleWise("9") }.dateOfData)
        assertEquals(1, io { dao.getCacheDateWise("05-03-2025") }.jsonData!!.getInt("a"))

        // getFirstRows(1) must return the row added first, the one found by title 9, since
        // deleting it makes that lookup return null.
        val first = io { dao.getFirstRows(1) }
        io { dao.deleteRows(first) }
        assertNull(io { dao.getCacheTitleWise("9") })
        io { dao.deleteAll() }
        assertNull(io { dao.getSingleCacheData() })
    }

    @Test
    fun versionOneDatabaseIsMigratedKeepingItsAlarms() {
        // Builds a database file by hand under the name the app opens, holding only alarm_table at
        // user version 1, before any Room instance exists, so getDatabase has to migrate it.
        val file = app.getDatabasePath("db_waqt_al_salaah")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `alarm_table` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `started` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `title` TEXT, `created` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))")
            db.execSQL("INSERT INTO alarm_table VALUES (6, 19, 45, 1, 0, 1, 'Isha', 5)")
            db.version = 1
        }

        val database = AlarmDatabase.getDatabase(app)
        assertEquals("Isha", io { database.alarmDao().isAlarmExist(6) }.title)
        // The hand-made file has no tasbih table, so this insert only succeeds if the migration
        // created one.
        io { database.tasbihDao().addTasbih(tasbih("Tasbih", 0)) }
        assertEquals("Tasbih", io { database.tasbihDao().getSingleTasbih() }.title)
    }

    private fun tasbih(title: String, position: Int) = TasbihModel().apply {
        this.title = title
        this.max = 33
        this.position = position
    }
}
