@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.ClipDescription
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.Choreographer
import android.view.ViewGroup
import android.widget.Toast

import androidx.window.layout.ExtensionInterfaceCompat
import androidx.window.layout.WindowLayoutInfo

import com.melnovex.waqt_al_salaah.models.ContactUsMainModel
import com.melnovex.waqt_al_salaah.repositories.ContactUsRepository
import com.melnovex.waqt_al_salaah.utils.LocationUtils
import com.melnovex.waqt_al_salaah.utils.NoConnectivityException
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.measurement.internal.zzgi
import com.google.android.gms.measurement.internal.zzpv
import com.google.android.gms.measurement.internal.zzpz
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.common.base.Preconditions
import com.google.common.collect.ImmutableList
import com.google.common.collect.MinMaxPriorityQueue
import com.google.common.collect.Ordering
import com.google.gson.Gson

import io.grpc.CallCredentials
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Function

import java.io.IOException
import java.lang.reflect.GenericDeclaration
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.nio.charset.StandardCharsets
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

import org.json.JSONObject
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Multi-purpose holder: [type] selects which role is active, and [primary], [secondary]
 * and [tertiary] hold the values that role works with.
 */
class MultiRoleHolder2 : NodeVisitor, Callback<Any?>, FabSize, BiConsumer<Any?, Any?>, ContentInfoImpl,
    OnCompleteListener<Any?>, ExtensionInterfaceCompat.ExtensionCallbackInterface, UploadCallback {

    /**
     * Role selector. equals, hashCode and toString branch on 0, onComplete on 9 and
     * onUploadComplete on 17. Every other method reads the slots without checking it.
     */
    @JvmField
    var type: Int = 0

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Sets type 5 and leaves all three slots null.
     */
    constructor() {
        type = 5
    }

    companion object {
        @JvmField
        var instance: MultiRoleHolder2? = null

        @JvmStatic
        fun forError(message: String?): MultiRoleHolder2 {
            return MultiRoleHolder2(
                null as SSLSocketFactory?,
                null as CallCredentials?,
                Preconditions.checkNotNull(message, "error")
            )
        }

        @JvmStatic
        fun parentIndex(index: Int): Int {
            // Parent of a binary heap slot, so slots 5 and 6 both give 2. Integer division
            // truncates toward zero, so index 0 gives 0, not -1.
            return (index - 1) / 2
        }
    }

    override fun getUri(): Uri {
        return primary as Uri
    }

    /**
     * Groups t2 into the map. primary derives the key, secondary creates the collection the first
     * time a key is seen, and tertiary derives the value that is added.
     */
    override fun accept(t1: Any?, t2: Any?) {
        val map = t1 as MutableMap<Any?, Any?>
        val key = (primary as Function<Any?, Any?>).apply(t2)
        var collection = map[key] as MutableCollection<Any?>?
        if (collection == null) {
            collection = (secondary as Function<Any?, Any?>).apply(key) as MutableCollection<Any?>
            map[key] = collection
        }
        collection.add((tertiary as Function<Any?, Any?>).apply(t2))
    }

    override fun getPaddingEnd(): Int {
        return (primary as ExtendedFloatingActionButton).G
    }

    override fun getSecondaryUri(): Uri {
        return secondary as Uri
    }

    override fun requestPermission() {}

    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val button = primary as ExtendedFloatingActionButton
        val width = button.L
        val height = button.M
        // 0 falls back to WRAP_CONTENT (-2)
        return ViewGroup.LayoutParams(if (width == 0) -2 else width, if (height != 0) height else -2)
    }

    /**
     * Type 0 behaves like a TypeVariable: the name and declaration must match. In proxy-only mode
     * the bounds must match too. Other types use identity.
     */
    override fun equals(other: Any?): Boolean {
        when (type) {
            0 -> {
                val declaration = secondary as GenericDeclaration
                val name = tertiary as String
                if (TypeVariableEquality.proxyOnly) {
                    // Only proxies backed by the same kind of handler can be equal.
                    if (other == null || !Proxy.isProxyClass(other.javaClass)
                        || Proxy.getInvocationHandler(other) !is TypeVariableHandler
                    ) {
                        return false
                    }
                    val that = (Proxy.getInvocationHandler(other) as TypeVariableHandler).typeVariable
                    return name == that.tertiary && declaration == that.secondary
                            && (primary as ImmutableList<*>) == that.primary
                }
                if (other !is TypeVariable<*>) {
                    return false
                }
                // Bounds are not compared in this branch.
                return name == other.name && declaration == other.genericDeclaration
            }
            else -> return super.equals(other)
        }
    }

    override fun getPaddingStart(): Int {
        return (primary as ExtendedFloatingActionButton).F
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    override fun getDescription(): ClipDescription {
        return tertiary as ClipDescription
    }

    override fun getHeight(): Int {
        val height = (primary as ExtendedFloatingActionButton).M
        // -1 is MATCH_PARENT, 0 and -2 mean wrap content
        if (height == -1) {
            return (secondary as MatchParentSize).getHeight()
        }
        if (height != 0 && height != -2) {
            return height
        }
        return (tertiary as WrapContentSize).view.measuredHeight
    }

    override fun getWidth(): Int {
        val width = (primary as ExtendedFloatingActionButton).L
        // -1 is MATCH_PARENT, 0 and -2 mean wrap content
        if (width == -1) {
            return (secondary as MatchParentSize).getWidth()
        }
        if (width != 0 && width != -2) {
            return width
        }
        return (tertiary as WrapContentSize).getWidth()
    }

    override fun releasePermission() {}

    /**
     * Leaves the bounds out, so objects that are equal in either equals branch still hash alike.
     */
    override fun hashCode(): Int {
        return when (type) {
            0 -> (secondary as GenericDeclaration).hashCode() xor (tertiary as String).hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Collects every element under the walk that matches the evaluator against the root in
     * secondary. Text and other non-element nodes are skipped.
     */
    override fun head(node: Node, depth: Int) {
        if (node is Element) {
            if ((primary as Evaluator).matches(secondary as Element, node)) {
                (tertiary as Elements).add(node)
            }
        }
    }

    /** Moves [element] up while its grandparent orders after it; returns the final index. */
    fun siftUpByGrandparents(index: Int, element: Any?): Int {
        // Indices 0 to 2 have no grandparent, which ends the loop. Example: from index 9 the
        // parent is 4 and the grandparent is 1. Each grandparent that orders after the element
        // moves down into the freed slot.
        var current = index
        val queue = primary as MinMaxPriorityQueue<Any?>
        while (current > 2) {
            val grandparent = parentIndex(parentIndex(current))
            val grandparentElement = queue.elementData(grandparent)
            if ((secondary as Ordering<Any?>).compare(grandparentElement, element) <= 0) {
                break
            }
            queue.queue[current] = grandparentElement
            current = grandparent
        }
        queue.queue[current] = element
        return current
    }

    /** Places [element] at [index], swapping it with the parent level if that orders first. */
    fun crossOverToParentLevel(index: Int, element: Any?): Int {
        val queue = primary as MinMaxPriorityQueue<Any?>
        if (index == 0) {
            queue.queue[0] = element
            return 0
        }
        var parent = parentIndex(index)
        var parentElement = queue.elementData(parent)
        val ordering = secondary as Ordering<Any?>
        if (parent != 0) {
            // A childless sibling of the parent may hold a smaller element.
            val aunt = parentIndex(parent) * 2 + 2
            if (aunt != parent && aunt * 2 + 1 >= queue.size) {
                val auntElement = queue.elementData(aunt)
                if (ordering.compare(auntElement, parentElement) < 0) {
                    parent = aunt
                    parentElement = auntElement
                }
            }
        }
        // Swaps only when the parent-level element orders strictly first. A tie leaves element at
        // index.
        if (ordering.compare(parentElement, element) < 0) {
            val elements = queue.queue
            elements[index] = parentElement
            elements[parent] = element
            return parent
        }
        queue.queue[index] = element
        return index
    }

    /** Returns the index of the smallest of [length] elements starting at [index], or -1 if out of range. */
    fun findMin(index: Int, length: Int): Int {
        val queue = primary as MinMaxPriorityQueue<Any?>
        if (index >= queue.size) {
            return -1
        }
        // The root at index 0 is never passed here.
        Preconditions.checkState(index > 0)
        // Equals min(index + length, size). Example: size 10, index 8, length 4 gives min(8, 6) +
        // 4 = 10.
        val limit = Math.min(index, queue.size - length) + length
        var min = index
        for (candidate in index + 1 until limit) {
            if ((secondary as Ordering<Any?>).compare(queue.elementData(candidate), queue.elementData(min)) < 0) {
                min = candidate
            }
        }
        return min
    }

    /** Looks up the public method with the stored name and parameter types, checking its return type. */
    fun findPublicMethod(targetClass: Class<*>): Method? {
        // Returns null when the method is missing, is not public, or has an incompatible return
        // type.
        val name = tertiary as String
        val parameterTypes = primary as Array<Class<*>>
        var method: Method?
        try {
            method = targetClass.getMethod(name, *parameterTypes)
            // 1 is the public modifier bit
            if ((method.modifiers and 1) == 0) {
                method = null
            }
        } catch (e: NoSuchMethodException) {
            method = null
        }
        if (method != null) {
            // A null return type accepts any return type.
            val returnType = secondary as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

    /**
     * A missing method or an IllegalAccessException becomes an AssertionError. An
     * InvocationTargetException from invoke is not caught and propagates unchanged.
     */
    fun invokeOrThrow(socket: SSLSocket, vararg args: Any?): Any? {
        val method = findPublicMethod(socket.javaClass)
            ?: throw AssertionError("Method " + (tertiary as String) + " not supported for object " + socket)
        try {
            return method.invoke(socket, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: $method")
            error.initCause(e)
            throw error
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            9 -> {
                // The last known location may be null, for example when no fix is cached.
                val result = task.result as Location?
                val utils = primary as LocationUtils
                if (result == null) {
                    // No last known location: request a single fresh update.
                    val request = LocationRequest()
                    // A zero interval and a single update ask for one fix as soon as possible. The
                    // callback is bound to the calling thread's looper.
                    request.setPriority(100)
                    request.setInterval(0L)
                    request.setFastestInterval(0L)
                    request.setNumUpdates(1)
                    val context = secondary as Context
                    LocationServices.getFusedLocationProviderClient(context)
                        .requestLocationUpdates(request, CurrentLocationCallback(utils, context), Looper.myLooper())
                } else {
                    Log.d(
                        utils.TAG,
                        "Current Location2,  Lat: " + result.latitude + ",, Long: " + result.longitude
                    )
                    val latitude = result.latitude
                    val longitude = result.longitude
                    (primary as LocationUtils).getAddressDetail(secondary as Context, latitude, longitude)
                }
            }
            else -> {
                // The topic is stored as the previous value even when the subscription failed.
                val topic = tertiary as String
                val success = "FCM subscription successful to topic: $topic"
                Log.d("WarrantyActivation", if (!task.isSuccessful) "subscription unsuccessful to topic: $topic" else success)
                val key = secondary as String
                val context = primary as Context
                if (key == "divisionname") {
                    PersistData.setStringData(context, "divisionname_previous", topic)
                }
                if (key == "districtname") {
                    PersistData.setStringData(context, "districtname_previous", topic)
                }
                if (key == "thananame") {
                    PersistData.setStringData(context, "thananame_previous", topic)
                }
                // This key is stored as "post_code_previous", spelled differently from the key.
                // Keys other than these four store nothing.
                if (key == "postcode") {
                    PersistData.setStringData(context, "post_code_previous", topic)
                }
            }
        }
    }

    /**
     * Posting null lets observers see the failure. Only a NoConnectivityException shows a toast.
     */
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        t.printStackTrace()
        Log.d("WaqtAlSalaah", "getQiblaLocatorApiCall OnFailure: " + t.message)
        (secondary as Dialog).dismiss()
        (primary as ContactUsRepository).contactUsLiveData.postValue(null)
        if (t is NoConnectivityException) {
            val message = t.message
            Toast.makeText(tertiary as Context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val cachedResponse = response.raw().cacheResponse()
        val repository = primary as ContactUsRepository
        val dialog = secondary as Dialog
        // A response with neither a cache nor a network source is treated as a failure.
        if (cachedResponse == null && response.raw().networkResponse() == null) {
            dialog.dismiss()
            repository.contactUsLiveData.postValue(null)
        } else if (response.isSuccessful) {
            Log.d("WaqtAlSalaah", "Response is :" + Gson().toJson(response.body()))
            repository.contactUsLiveData.postValue(response.body() as ContactUsMainModel?)
            // An exception from dismiss is printed and does not stop the call.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // The error body is read only for logging. A null body throws inside the try and is
            // logged. The LiveData is left unchanged here, so observers keep the previous value.
            try {
                val error = JSONObject(response.errorBody()!!.string())
                Log.d("WaqtAlSalaah", "Connection failed :" + Gson().toJson(error))
            } catch (e: Exception) {
                Log.d("WaqtAlSalaah", "Connection Exception: " + e.message)
            }
            dialog.dismiss()
        }
    }

    override fun onWindowLayoutChanged(activity: Activity, newLayout: WindowLayoutInfo) {
        // The lock guards the map only. The delegate is called after unlocking, so it never runs
        // under the lock.
        val lock = tertiary as ReentrantLock
        lock.lock()
        // Weak keys let entries for collected activities drop out.
        val layouts = primary as WeakHashMap<Activity, WindowLayoutInfo>
        try {
            // Only layouts that differ from the last one seen are forwarded.
            if (newLayout == layouts[activity]) {
                // Returning here still unlocks through finally.
                return
            }
            layouts[activity] = newLayout
        } finally {
            lock.unlock()
        }
        (secondary as ExtensionInterfaceCompat.ExtensionCallbackInterface).onWindowLayoutChanged(activity, newLayout)
    }

    /**
     * A missing or inaccessible method is silently skipped. A RuntimeException thrown by the
     * method is rethrown as-is, and any other cause is wrapped in an AssertionError.
     */
    fun invokeOptionally(socket: SSLSocket, vararg args: Any?) {
        try {
            val method = findPublicMethod(socket.javaClass)
            if (method != null) {
                try {
                    method.invoke(socket, *args)
                } catch (e: IllegalAccessException) {
                    // Inaccessible methods are skipped.
                }
            }
        } catch (e: InvocationTargetException) {
            val target = e.targetException
            if (target is RuntimeException) {
                throw target
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(target)
            throw error
        }
    }

    override fun tail(node: Node, depth: Int) {}

    override fun toString(): String {
        return when (type) {
            0 -> tertiary as String
            else -> super.toString()
        }
    }

    override fun onUploadComplete(
        appId: String?,
        status: Int,
        error: Throwable?,
        response: ByteArray?,
        headers: Map<Any?, Any?>?
    ) {
        when (type) {
            17 -> {
                val requests = secondary as ArrayList<Any?>
                (primary as zzpv).m(true, status, error as IOException?, response, tertiary as String, requests)
            }
            else -> {
                val service = primary as zzpv
                service.zzaX().zzg()
                service.d()
                try {
                    // A null response is treated as an empty body.
                    val body = response ?: ByteArray(0)
                    val batch = secondary as zzpz
                    val uploadAppId = tertiary as String
                    // Success needs status 200 or 204 and no error. Anything else is logged and
                    // retried later.
                    if ((status == 200 || status == 204) && error == null) {
                        service.zzj().j(batch.zzc())
                        service.zzaW().zzj()
                            .zzc("Successfully uploaded batch from upload queue. appId, status", uploadAppId, status)
                        if (service.zzi().zzx(null, zzgi.zzaM) && service.zzp().zzd() && service.zzj().t(uploadAppId)) {
                            service.R(uploadAppId)
                        } else {
                            service.x()
                        }
                    } else {
                        val text = String(body, StandardCharsets.UTF_8)
                        // Only the first 32 characters are logged. A 100-character body gives 32
                        // and a 10-character body gives all 10. The snippet is used only when
                        // error is null.
                        val snippet = text.substring(0, Math.min(32, text.length))
                        service.zzaW().zzl()
                            .zzd(
                                "Network upload failed. Will retry later. appId, status, error", uploadAppId, status,
                                if (error == null) snippet else error
                            )
                        service.zzj().m(batch.zzc())
                        service.x()
                    }
                } finally {
                    // Runs on success, failure or exception, so the flag is always reset and u()
                    // always called.
                    service.u = false
                    service.u()
                }
            }
        }
    }

    /**
     * Slots: primary is the service, secondary the value, tertiary the app id.
     */
    constructor(service: zzpv?, appId: String?, value: Any?, type: Int) {
        this.type = type
        tertiary = appId
        secondary = value
        primary = service
    }

    /**
     * The order differs from the previous constructor. secondary comes first and primary last.
     */
    constructor(secondaryValue: Any?, tertiaryValue: Any?, type: Int, primaryValue: Any?) {
        this.type = type
        secondary = secondaryValue
        tertiary = tertiaryValue
        primary = primaryValue
    }

    // flag is not read
    @Suppress("UNUSED_PARAMETER")
    constructor(primaryValue: Any?, secondaryValue: Any?, tertiaryValue: Any?, type: Int, flag: Boolean) {
        this.type = type
        primary = primaryValue
        secondary = secondaryValue
        tertiary = tertiaryValue
    }

    constructor(context: Context?, locationManager: LocationManager?) {
        type = 15
        // Starts with a fresh LocationState in primary.
        primary = LocationState()
        secondary = context
        tertiary = locationManager
    }

    constructor(dispatcher: FrameCallbackDispatcher?) {
        type = 1
        secondary = dispatcher
        tertiary = Choreographer.getInstance()
        // The wrapper gets this holder, so it is created last, once the other slots are set.
        primary = FrameCallbackWrapper(0, this)
    }

    constructor(context: Context?, topic: String?, key: String?) {
        type = 11
        tertiary = topic
        secondary = key
        primary = context
    }

    constructor(callbackInterface: ExtensionInterfaceCompat.ExtensionCallbackInterface) {
        type = 14
        secondary = callbackInterface
        // Each holder gets its own lock and layout map.
        tertiary = ReentrantLock()
        primary = WeakHashMap<Activity, WindowLayoutInfo>()
    }

    constructor(declaration: GenericDeclaration?, name: String?, bounds: Array<Type>) {
        type = 0
        // Primitive bounds are rejected. A null declaration or name throws NullPointerException.
        TypeChecks.disallowPrimitives(bounds, "bound for type variable")
        secondary = Preconditions.checkNotNull(declaration)
        tertiary = Preconditions.checkNotNull(name)
        // The copy keeps later changes to the array from affecting equals. Null bounds are
        // rejected.
        primary = ImmutableList.copyOf(bounds)
    }

    constructor(queue: MinMaxPriorityQueue<*>?, ordering: Ordering<*>?) {
        type = 10
        primary = queue
        secondary = ordering
    }

    /**
     * primary holds the credentials and tertiary the name.
     */
    constructor(socketFactory: SSLSocketFactory?, credentials: CallCredentials?, name: String?) {
        type = 12
        secondary = socketFactory
        primary = credentials
        tertiary = name
    }
}
