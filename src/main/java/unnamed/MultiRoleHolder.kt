/*
 * Packs many unrelated callback roles into one object, chosen by kind and by what payload and
 * holder contain. Each constructor sets a kind and stores typed objects in payload and holder, and
 * each interface method casts them back to the types its matching constructor stored. accept
 * dispatches on kind to location and activity-recognition service calls. The StartStopTokens
 * methods forward to a StartStopTokenStore under a lock. The id lookups, inset handling and view
 * search each rely on their own constructor's objects. Calling a member on an instance built for a
 * different role fails with a ClassCastException.
 */
package unnamed

import android.app.PendingIntent
import android.graphics.Rect
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.constraintlayout.core.PriorityGoalRow
import androidx.constraintlayout.core.SolverVariable
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.StableIdStorage
import androidx.recyclerview.widget.ViewTypeStorage
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.api.internal.StatusCallback
import com.google.android.gms.common.api.internal.zaad
import com.google.android.gms.internal.location.zzaj
import com.google.android.gms.internal.location.zzbi
import com.google.android.gms.internal.location.zzdr
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.location.zzg
import com.google.android.gms.internal.location.zzv
import com.google.android.gms.internal.measurement.zzde
import com.google.android.gms.internal.measurement.zzo
import com.google.android.gms.location.ActivityTransitionRequest
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.SleepSegmentRequest
import com.google.android.gms.location.zzb
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzif
import com.google.android.gms.measurement.internal.zzkb
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Preconditions
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

/**
 * kind is read only by accept and toString. The other members decide their behaviour from the
 * runtime types of payload and holder alone.
 */
class MultiRoleHolder(
    val kind: Int,
    var payload: Any?,
    val holder: Any?
) : RemoteCall<Any, Any>,
    OnCompleteListener<Any?>,
    zzdr,
    OnTokenCanceledListener,
    zzo,
    zzkb,

    StartStopTokens,
    StableIdStorage.StableIdLookup,
    ViewTypeStorage.ViewTypeLookup,
    OnApplyWindowInsetsListener {
    companion object {
        /**
         * Builds a kind 0 instance that keeps the error string as holder. checkNotNull throws with
         * the message "error" when the string is null, so no instance is created.
         */
        @JvmStatic
        fun ofError(error: String?): MultiRoleHolder = MultiRoleHolder(
            kind = 0,
            payload = null,
            holder = Preconditions.checkNotNull(error, "error")
        )
    }

    /**
     * Reading interfaceDescriptor can throw RemoteException before the private constructor runs.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) : this(binder, binder.interfaceDescriptor)

    // A plain messenger goes to the payload, a compat messenger to the holder.
    private constructor(binder: IBinder, descriptor: String?) : this(
        22,
        if (descriptor == "android.os.IMessenger") Messenger(binder) else null,
        when (descriptor) {
            "android.os.IMessenger" -> null

            "com.google.android.gms.iid.IMessengerCompat" -> zzd(binder)

            else -> {
                // Any descriptor other than the two recognised ones is logged and rejected.
                Log.w(
                    "MessengerIpcClient",
                    "Invalid interface descriptor: $descriptor"
                )
                // Throwing here means no instance exists for an unknown binder.
                throw RemoteException()
            }
        }
    )

    /**
     * Kind 2 leaves payload null, so toString on a fresh instance gives "[ ] null" until payload
     * is assigned.
     */
    constructor(
        row: PriorityGoalRow?,
    ): this(2, payload = null, holder = row )

    /**
     * Kind 4 pairs the executor with a new empty ArrayMap.
     */
    constructor     (
        executor: ExecutorService?,
        ): this(4, payload = executor, holder = ArrayMap<Any?, Any?>())


    /**
     * The fresh Any() serves only as the lock that the four StartStopTokens methods synchronize
     * on.
     */
    constructor     (
        delegate: StartStopTokenStore,
        ): this(6, delegate, Any())

    /**
     * Kind 5 starts an empty local-to-global id cache in payload, and localToGlobal(Long) fills it
     * from the storage in holder.
     */
    constructor     (
        storage: StableIdStorage.IsolatedStableIdStorage?,
        ): this(5, payload = LongSparseArray<Long>(), holder = storage)

    /**
     * The state's flags start at 0. findViewInRange and isViewCandidate overwrite every field
     * before each test.
     */
    constructor     (
        bounds: ViewBounds?,
    ): this(7, payload = bounds, holder = ViewBoundsState().also { it.flags = 0 } )



    /**
     * The Rect is scratch space that onApplyWindowInsets reuses on every call.
     */
    constructor     (
        pager: ViewPager?
    ): this(8, Rect(), pager)


    // Takes the holder before the payload; the flag only tells this overload apart.
    constructor(
        kind: Int,
        holder: Any?,
        payload: Any?,
        swapped: Boolean,
        ): this(kind, payload, holder )


    /**
     * client is not stored. The intent and request line up with the payload and holder casts in
     * accept's kind 13 branch.
     */
    constructor(
        client: zzaj?,
        intent: PendingIntent?,
        request: SleepSegmentRequest?,

        ): this(13, intent, request)

    /**
     * Kind 1 holds two independent AtomicLong values, both starting at 0.
     */
    constructor() : this(1, AtomicLong(), AtomicLong())
/**
 * resultSource is cast before dispatch, so a non-TaskCompletionSource throws whatever the kind.
 * Kinds 12 to 16 have their own branches. Every other kind, including 0 to 8, reaches the else
 * branch.
 */
override fun accept(target: Any, resultSource: Any) {
    val source = resultSource as TaskCompletionSource<*>;when(kind) {
        12 -> {
            val client = target as zzg
            val source = source as TaskCompletionSource<Void?>
            val api = zzaj.zzb
            val resultHolder = TaskResultHolder(source)
            val request = payload as ActivityTransitionRequest?
            val intent = holder as PendingIntent?
            com.google.android.gms.common.internal.Preconditions.checkNotNull(request, "activityTransitionRequest must be specified.")
            com.google.android.gms.common.internal.Preconditions.checkNotNull(intent, "PendingIntent must be specified.")
            com.google.android.gms.common.internal.Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.")
            // StatusCallback routes the service's status back to source through resultHolder.
            val callback = StatusCallback(resultHolder)
            (client.getService() as zzv).zzj(request, intent, callback)
        }

        13 -> {
            val client = target as zzg
            val source = source as TaskCompletionSource<Void?>
            // Unlike kinds 12 and 14, this branch wraps source directly and does no null checks
            // first.
            val statusCallback = TaskStatusCallback(source)
            (client.getService() as zzv).zzm(
                payload as PendingIntent?,
                holder as SleepSegmentRequest?,
                statusCallback
            )
        }

        14 -> {
            val client = target as zzg
            val source = source as TaskCompletionSource<Void?>
            val api = zzaj.zzb
            val resultHolder = TaskResultHolder(source)
            val request = payload as zzb?
            val intent = holder as PendingIntent?
            com.google.android.gms.common.internal.Preconditions.checkNotNull(request, "ActivityRecognitionRequest can't be null.")
            com.google.android.gms.common.internal.Preconditions.checkNotNull(intent, "PendingIntent must be specified.")
            com.google.android.gms.common.internal.Preconditions.checkNotNull(resultHolder, "ResultHolder not provided.")
            val callback = StatusCallback(resultHolder)
            (client.getService() as zzv).zzi(request, intent, callback)
        }

        15 -> {
            val locationClient = target as zzdz
            val source = source as TaskCompletionSource<Location?>
            val clientKey = zzbi.j
            // source receives the Location itself, and the cancellation token from holder can end
            // the request early.
            locationClient.zzr(
                payload as CurrentLocationRequest?,
                holder as CancellationToken?,
                source
            )
        }
        16 -> {
            val locationClient = target as zzdz
            val source = source as TaskCompletionSource<Void?>
            val clientKey = zzbi.j
            locationClient.zzu(
                payload as PendingIntent?,
                holder as LocationRequest?,
                source
            )
        }
        else -> {
            val locationClient = target as zzdz
            val source = source as TaskCompletionSource<Void?>
            // Here payload must be a GeofencingRequest and holder a PendingIntent, or the casts
            // throw.
            locationClient.zzE(
                payload as GeofencingRequest?,
                holder as PendingIntent?,
                source
            )}
    }
    }

    /**
     * Walks children from fromIndex toward toIndex, excluding toIndex. A child matching preferMask
     * is returned at once. Otherwise the last child matching fallbackMask is returned, or null.
     * For example, going from 0 to 3 visits 0, 1 and 2; if only 0 and 2 match the fallback, child
     * 2 is returned. Equal indexes return null without visiting anything.
     */
    fun findViewInRange(fromIndex: Int, toIndex: Int, preferMask: Int, fallbackMask: Int): View? {
        val finder = payload as ViewBounds
        val start = finder.parentStart()
        val end = finder.parentEnd()
        // Going from 5 down to -1 steps by -1 and visits 5 through 0.
        val next = if (toIndex > fromIndex) 1 else -1
        var fallback: View? = null
        var position = fromIndex
        while (position != toIndex) {
            val child = finder.childAt(position)
            val childStart = finder.childStart(child)
            val childEnd = finder.childEnd(child)
            (holder as ViewBoundsState).run {
                // The shared state is refilled for every child because matches() reads only these
                // fields and flags.
                parentStart = start
                parentEnd = end
                this.childStart = childStart
                this.childEnd = childEnd
            }
            // A zero mask skips its test, so passing 0 for both masks always returns null.
            if (preferMask != 0) {
                (holder as ViewBoundsState).flags =  preferMask
                if ((holder as ViewBoundsState).matches()) {
                    return child
                }
            }
            if (fallbackMask != 0){
                (holder as ViewBoundsState).flags =  fallbackMask
                if ((holder as ViewBoundsState).matches()) {
                    fallback = child
                }
            }
            position += next
        }
        return fallback
    }

    /**
     * Uses the same bounds setup as findViewInRange, but for a single view with fixed flags.
     */
    fun isViewCandidate(view: View): Boolean {
        val finder = payload as ViewBounds
        val start = finder.parentStart()
        val end = finder.parentEnd()
        val childStart = finder.childStart(view)
        val childEnd = finder.childEnd(view)

        (holder as ViewBoundsState).run {
            parentStart = start
            parentEnd = end
            this.childStart = childStart
            this.childEnd = childEnd
            // Fixed set of bound flags for this check
            flags = 24579
            return matches()
        }
    }



    /**
     * All four token methods lock the same holder object, so calls through this wrapper never
     * touch the store at the same time. A null holder throws before the lock is taken.
     */
    override fun contains(id: WorkGenerationalId): Boolean {
        return synchronized(holder!!) {
            (payload as StartStopTokenStore).contains(id)
        }
    }

    override fun remove(id: WorkGenerationalId): StartStopToken? {
        return synchronized(holder!!) {
            (payload as StartStopTokenStore).remove(id)
        }
    }

    override fun remove(workSpecId: String): List<StartStopToken> {
        return synchronized(holder!!) {
            (payload as StartStopTokenStore).remove(workSpecId)
        }
    }

    override fun tokenFor(id: WorkGenerationalId): StartStopToken {
        return synchronized(holder!!) {
            (payload as StartStopTokenStore).tokenFor(id)
        }
    }


    /**
     * Removes the listener registered under holder's key with a new, unobserved completion source.
     * A RemoteException is swallowed, but any other exception propagates.
     */
    override fun onCanceled() {
        try {
            (payload as zzdz).zzw(
                holder as ListenerHolder.ListenerKey<*>?,
                true,
                TaskCompletionSource()
            )
        } catch (_: RemoteException) {
        }
    }

    /**
     * The payload source is dropped from holder's b once the task finishes, whether it succeeded,
     * failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        (holder as zaad).run {
            this.b.remove(payload as TaskCompletionSource<*>?)
        }
    }

    /**
     * Memoised: the first lookup of a local id takes the storage's current a, increments a and
     * caches the result. For example, with a at 7, localToGlobal(42) returns 7 and leaves a at 8,
     * and a later localToGlobal(42) returns 7 again from the cache.
     */
    override fun localToGlobal(localId: Long): Long {
        @Suppress("UNCHECKED_CAST")
        val mCurrentId = payload as LongSparseArray<Long>
        val id = mCurrentId.get(localId)
        if (id != null) return id
        return (holder as StableIdStorage.IsolatedStableIdStorage).run {
            val result = this.a
            this.a++
            mCurrentId.put(localId, result)
            result
        }
    }

    /**
     * Looks up the map stored under holder's string in payload's b. It returns null when that map
     * is missing or lacks the key.
     */
    override fun zza(key: String?): String? {
        @Suppress("UNCHECKED_CAST")
        val bundle =
            (payload as zzif).b.get(holder as String?) as Map<String?, Any?>?
        return if (bundle?.containsKey(key) == true) {
            bundle[key] as String?
        } else null
    }

    override fun zza(): ListenerHolder<*>? = payload as ListenerHolder<*>?

    override fun zzb(listenerHolder: ListenerHolder<*>?) {
        // Replacing the listener holder is not supported: every call throws.
        throw IllegalStateException()
    }

    /**
     * trySetResult leaves an already completed source unchanged instead of throwing.
     */
    override fun zzc() {
        (holder as TaskCompletionSource<Void?>).trySetResult(null)
    }

    /**
     * This is the identity because localToGlobal(Int) also returns the type unchanged.
     */
    override fun globalToLocal(globalType: Int): Int {
        return globalType
    }

    /**
     * Iterates from the end so that removeAt does not shift entries that have not been visited
     * yet. Lists left empty after removing payload are dropped.
     */
    override fun dispose() {
        @Suppress("UNCHECKED_CAST")
        val map = (holder as ViewTypeStorage.SharedIdRangeViewTypeStorage).a as SparseArray<MutableList<Any?>>
        for (i in map.size() - 1 downTo 0) {
            val list = map.valueAt(i)

            if (list.remove(payload as androidx.recyclerview.widget.k0?) && list.isEmpty()) {
                map.removeAt(i)
            }
        }
    }

    /**
     * Registers payload under localType, creating the list on first use and never adding it twice,
     * then returns the type unchanged.
     */
    override fun localToGlobal(localType: Int): Int {
        val storage = holder as ViewTypeStorage.SharedIdRangeViewTypeStorage
        @Suppress("UNCHECKED_CAST")
        val typeMap = storage.a as SparseArray<MutableList<Any?>>
        var viewTypeHolders = typeMap[localType]
        if (viewTypeHolders == null) {
            viewTypeHolders = ArrayList()
            typeMap.put(localType, viewTypeHolders)
        }
        if (!viewTypeHolders.contains(payload as androidx.recyclerview.widget.k0?)) {
            viewTypeHolders.add(payload as androidx.recyclerview.widget.k0?)
        }
        return localType
    }

    override fun onApplyWindowInsets(
        view: View,
        compat: WindowInsetsCompat
    ): WindowInsetsCompat {

                // The view handles the insets first. If it consumes them, neither the children nor
                // the Rect are involved.
                val applied = ViewCompat.onApplyWindowInsets(view, compat)
                if (applied.isConsumed) {
                    return applied
                }
                // The Rect starts from the parent's insets, and each side can only shrink from
                // there.
                val rect = payload as Rect
                rect.left = applied.getSystemWindowInsetLeft()
                rect.top = applied.getSystemWindowInsetTop()
                rect.right = applied.getSystemWindowInsetRight()
                rect.bottom = applied.getSystemWindowInsetBottom()

                val count = (holder as ViewPager).childCount
                // Each child gets the full unreduced insets, and the Rect keeps the smallest value
                // per side. For example, with left 48 and children returning 0 and 48, left ends
                // at 0.
                for (i in 0 until count) {
                    val childInsets = ViewCompat.dispatchApplyWindowInsets(
                        holder.getChildAt(
                            i
                        ), applied
                    )
                    rect.left = min(childInsets.getSystemWindowInsetLeft(), rect.left)
                    rect.top = min(childInsets.getSystemWindowInsetTop(), rect.top)
                    rect.right = min(childInsets.getSystemWindowInsetRight(), rect.right)
                    rect.bottom = min(childInsets.getSystemWindowInsetBottom(), rect.bottom)
                }
                return applied.replaceSystemWindowInsets(
                    rect.left, rect.top, rect.right,
                    rect.bottom
                )

    }

    override fun interceptEvent(
        origin: String?,
        name: String?,
        params: Bundle?,
        timestamp: Long
    ) {
        // Forwards the event to payload. If that fails, the failure is logged through holder's a
        // when it is not null, and nothing is rethrown.
        try {
            (payload as zzde).zzf(
                origin,
                name,
                params,
                timestamp
            )
        } catch (remoteException: RemoteException) {
            val firebaseAnalytics = (holder as AppMeasurementDynamiteService).a
            if (firebaseAnalytics != null) {
                firebaseAnalytics
                    .zzaW()
                    .zzk()
                    .zzb(
                        "Event interceptor threw exception",
                        remoteException
                    )
            }
        }
    }

    /**
     * Only kind 2 gets a custom form: nine entries of the variable's i in brackets, followed by
     * the variable's own string. With a null payload, this gives "[ ] null".
     */
    override fun toString(): String {
        when(kind){
            2->{
                return buildString {
                    append("[ ")

                    if(payload!=null){
                        for (i in 0..8){
                            append("${(payload as SolverVariable).i[i]} ")
                        }
                    }

                    append("] ")

                    append((payload as SolverVariable?))

                }
            }
        }
        // Every other kind falls back to Object's default string.
        return super.toString()
    }
}
