/*
 * Holder whose three untyped slots serve unrelated roles: a jsoup traversal that collects the
 * elements an Evaluator matches, a reflective lookup and call of a public method on an SSLSocket,
 * a Task listener that either resolves the location (type 9) or records a topic subscription, and
 * Retrofit callbacks that post a contact-us result and dismiss a dialog. Each role casts primary,
 * secondary and tertiary to its own types. The constructor used must therefore fill them in the
 * order that role reads them, or a ClassCastException follows at call time.
 */
@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.app.Dialog
import android.content.Context
import android.location.Location
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.melnovex.waqt_al_salaah.models.ContactUsMainModel
import com.melnovex.waqt_al_salaah.repositories.ContactUsRepository
import com.melnovex.waqt_al_salaah.utils.LocationUtils
import com.melnovex.waqt_al_salaah.utils.NoConnectivityException
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import javax.net.ssl.SSLSocket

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
class MultiRoleHolder2 : NodeVisitor, Callback<Any?>, OnCompleteListener<Any?> {

    /**
     * Role selector. onComplete branches on 9. Every other method reads the slots without
     * checking it.
     */
    @JvmField
    var type: Int = 0

    /**
     * Evaluator, parameter types, LocationUtils, Context or ContactUsRepository, depending on the
     * role.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Root Element, expected return type or null, Context, preference key or Dialog, depending on
     * the role.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Output Elements, method name, topic or toast Context, depending on the role.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Leaves all slots null; they must be assigned before any role method runs, because each
     * method casts them to non-null types.
     */
    constructor() {
        type = 5
    }

    companion object {
        @JvmField
        var instance: MultiRoleHolder2? = null

        @JvmStatic
        fun parentIndex(index: Int): Int {
            // Parent of a node in an array-backed binary heap: 5 and 6 both give 2, and 0 gives 0
            // because -1/2 truncates toward zero.
            return (index - 1) / 2
        }
    }

    /**
     * Runs before a node's children; non-Element nodes are skipped, and each Element that the
     * Evaluator accepts relative to the root is appended to tertiary.
     */
    override fun head(node: Node, depth: Int) {
        if (node is Element) {
            if ((primary as Evaluator).matches(secondary as Element, node)) {
                (tertiary as Elements).add(node)
            }
        }
    }

    /** Looks up the public method with the stored name and parameter types, checking its return type. */
    fun findPublicMethod(targetClass: Class<*>): Method? {
        val name = tertiary as String
        val parameterTypes = primary as Array<Class<*>>
        var method: Method?
        try {
            // getMethod sees only public methods, inherited ones included; a missing name or
            // signature throws NoSuchMethodException, which gives null.
            method = targetClass.getMethod(name, *parameterTypes)
            // 1 is the public modifier bit
            if ((method.modifiers and 1) == 0) {
                method = null
            }
        } catch (e: NoSuchMethodException) {
            method = null
        }
        if (method != null) {
            val returnType = secondary as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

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
                val result = task.result as Location?
                val utils = primary as LocationUtils
                if (result == null) {
                    // No last known location: request a single fresh update.
                    val request = LocationRequest()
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
                // Any type other than 9 ends up here, including 11 from the three-argument
                // constructor.
                val topic = tertiary as String
                val success = "FCM subscription successful to topic: $topic"
                Log.d("WarrantyActivation", if (!task.isSuccessful) "subscription unsuccessful to topic: $topic" else success)
                val key = secondary as String
                val context = primary as Context
                // The value is saved whether or not the subscription succeeded; other keys save
                // nothing, and postcode maps to post_code_previous.
                if (key == "divisionname") {
                    PersistData.setStringData(context, "divisionname_previous", topic)
                }
                if (key == "districtname") {
                    PersistData.setStringData(context, "districtname_previous", topic)
                }
                if (key == "thananame") {
                    PersistData.setStringData(context, "thananame_previous", topic)
                }
                if (key == "postcode") {
                    PersistData.setStringData(context, "post_code_previous", topic)
                }
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        // Every failure dismisses the dialog and posts null; only a NoConnectivityException also
        // shows a toast, using the Context held in tertiary.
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
        // With neither a cached nor a network response, no data arrived, so null is posted just as
        // on failure.
        if (cachedResponse == null && response.raw().networkResponse() == null) {
            dialog.dismiss()
            repository.contactUsLiveData.postValue(null)
        } else if (response.isSuccessful) {
            Log.d("WaqtAlSalaah", "Response is :" + Gson().toJson(response.body()))
            repository.contactUsLiveData.postValue(response.body() as ContactUsMainModel?)
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                // Parsing serves only logging: a null body (via !!) or non-JSON text lands in the
                // catch, and nothing is posted on this path.
                val error = JSONObject(response.errorBody()!!.string())
                Log.d("WaqtAlSalaah", "Connection failed :" + Gson().toJson(error))
            } catch (e: Exception) {
                Log.d("WaqtAlSalaah", "Connection Exception: " + e.message)
            }
            dialog.dismiss()
        }
    }

    /**
     * Like invokeOrThrow, but silent when the method is missing or inaccessible. A
     * RuntimeException from the method is rethrown unwrapped, and any other exception is wrapped
     * in an AssertionError.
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

    /**
     * secondary comes first and primary last.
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

    constructor(context: Context?, topic: String?, key: String?) {
        // Type 11 sends onComplete to the topic branch, with context, key and topic placed in the
        // slots that branch reads.
        type = 11
        tertiary = topic
        secondary = key
        primary = context
    }
}
