/*
 * Packs many unrelated one-argument callbacks into one Function1 class. The constructor fixes an
 * integer kind and a captured target, and each invoke casts its argument and the target to the
 * types that kind expects, then runs that branch. The branches render collections, maps and type
 * projections, pick a smallest bucket, run database setup steps, update views, reschedule alarms,
 * check location settings and test membership. If a kind is paired with the wrong target, the cast
 * fails with ClassCastException.
 */
package unnamed

import android.os.Build
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.room.RoomConnectionManager
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melnovex.waqt_al_salaah.activities.LocationAndMadhapActivity
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.activities.TasbihV2Activity
import com.melnovex.waqt_al_salaah.bottom_sheet.TasbihListBottomSheetFragment
import com.melnovex.waqt_al_salaah.database.table.Alarm
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.services.CustomRescheduleAlarmsService
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.kizitonwose.calendarview.model.CustomDate
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.collections.AbstractCollection
import kotlin.collections.AbstractMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Kinds 0 to 20 each pick one branch, and any other kind falls through to the type-projection
 * branch, so an out-of-range kind is never rejected.
 */
public class ActionDispatcher(public val kind: Int, public val target: Any?) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when  {
    this.kind == 0 -> {
      target as AbstractCollection<*>
      // The identity check stops a collection that contains itself from recursing forever while
      // its string is built.
      if (p1 === target) "(this Collection)" else p1.toString()
    }
    this.kind == 1 -> {
      val entry = p1 as Map.Entry<*, *>
      target as AbstractMap<*, *>
      val key = entry.key
      val value = entry.value
      (if (key === target) "(this Map)" else key.toString()) + "=" +
          (if (value === target) "(this Map)" else value.toString())
    }
    this.kind == 2 -> {
      val p = p1 as List<*>
      val r = ValueBucket.build(p)
      target as Ref.ObjectRef<ValueBucket>
      // Keeps the lower bucket, comparing major first and minor only on a tie. For example, major
      // 2 minor 5 replaces major 2 minor 7, while an equal pair leaves the current element in
      // place.
      if (compareValuesBy(r, target.element, {
        it.major
      }, {
        it.minor
      }) < 0) {
        target.element = r
      }
      Unit
    }
    this.kind == 3 -> {
      val p = target as Locale
      val p2 = p1 as SupportSQLiteDatabase
      p2.setLocale(p)
    }
    this.kind == 4 -> {
      p1 as SQLiteConnection
      target as Callable<*>
      target.call()
    }
    this.kind == 5 -> {
      val p = p1 as Int
      target as CustomDate
      target.e = p
      Unit
    }
    this.kind == 6 -> {
      val p = p1 as List<Alarm>
      target as CustomRescheduleAlarmsService
      // Each alarm is scheduled with false as its second argument, and only then does the service
      // leave the foreground.
      for (alarm in p) {
        alarm.schedule(target.applicationContext, false)
      }
      target.stopForeground(true)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        target.stopForeground(true)
      }
      Log.e("prefData", "RescheduleAlarmsService set alarm " + p)
      Unit
    }
    this.kind == 7 -> {
      val p = p1 as Boolean
      // Only a true flag starts a check. The request asks for high accuracy with a 1000 ms
      // interval and fastest interval, and a LocationResultHandler bound to the same activity
      // handles the outcome.
      if (p) {
        val task = LocationServices.getSettingsClient(target as LocationAndMadhapActivity)
                .checkLocationSettings(
                        LocationSettingsRequest.Builder()
                                .addLocationRequest(LocationRequest.create()
                                        .setInterval(1000).setFastestInterval(1000)
                                        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                                .build())
        task.addOnCompleteListener(LocationResultHandler(target))
      }
      Unit
    }
    this.kind == 8 -> {
      target as MainActivity
      val p = p1 as Int?
      try {
        // An id of 0 leaves everything alone. A null id passes this test, then throws at p!!, and
        // the catch swallows it, so neither the selection nor the page value is set.
        if (p != 0) {
          val bnv = target.bottomNavView
          if (bnv != null) {
            bnv.selectedItemId = p!!
          }
          MainActivity.bottomBarPageChange.value = 0
        }
      } catch (e:Exception) {

      }
      Unit
    }
    this.kind == 9 -> {
      val groupIndex = p1 as Int
      target as MatchGroupCollection
      // Returns the match group at that index, which may be null for a group that took no part in
      // the match.
      target[groupIndex]
    }
    this.kind == 10 -> {
      val p = p1 as String
      target as AppCompatTextView
      target.text = p
      Unit
    }
    this.kind == 11 -> {
      val db = p1 as SupportSQLiteDatabase
      target as RoomConnectionManager
      target.g = db
      Unit
    }
    this.kind == 12 -> {
      val p = p1 as SQLiteStatement
      target as RoomSQLiteQuery
      target.bindTo(p)
    }
    this.kind == 13 -> {
      val value = p1
      target as Class<*>
      target.isInstance(value)
    }
    this.kind == 14 -> {
      // Passes each non-null element through unchanged and fails on the first null, naming the
      // target in the message.
      p1 ?: throw IllegalArgumentException("null element found in $target.")
    }
    this.kind == 15 -> {
      val indexedValue = p1 as IndexedValue<*>
      target as Function2<Int, Any?, Boolean>
      target.invoke(indexedValue.index, indexedValue.value)
    }
    this.kind == 16 -> {
      // Kinds 16, 17 and 18 are the same membership test, run against an array, a collection or a
      // list target.
      p1 as Any?
      target as Array<Any?>
      target.contains(p1)
    }
    this.kind == 17 -> {
      p1 as Any?
      target as Collection<*>
      target.contains(p1)
    }
    this.kind == 18 -> {
      p1 as Any?
      target as List<*>
      target.contains(p1)
    }
    this.kind == 19 -> {
      val p = p1 as List<TasbihModel>
      target as TasbihListBottomSheetFragment
      // Refills the existing list in place so the adapter holding it sees the new items. A null
      // adapter skips the refresh.
      target.dhikrList.clear()
      target.dhikrList.addAll(p)
      target.adapter?.notifyDataSetChanged()
      Unit
    }
    this.kind == 20 -> {
      val p = p1 as TasbihModel?
      if (p != null) {
        target as TasbihV2Activity
        target.selectedTasbihId = p.id
        target.applyTasbih(p)
        target.updateCounterViews()
      }
      Unit
    }
    else -> {
      // renders a type projection: "*", "T", "in T" or "out T"
      val projection = p1 as KTypeProjection
      target as TypeReference
      val variance = projection.variance
      if (variance == null) {
        "*"
      } else {
        // A nested TypeReference is rendered through a(true), and any other type falls back to
        // toString. For example, an OUT projection becomes "out " followed by that text.
        val typeString = (projection.type as? TypeReference)?.a(true) ?: projection.type.toString()
        when (variance) {
          KVariance.INVARIANT -> typeString
          KVariance.IN -> "in $typeString"
          KVariance.OUT -> "out $typeString"
        }
      }
    }
  }

}
