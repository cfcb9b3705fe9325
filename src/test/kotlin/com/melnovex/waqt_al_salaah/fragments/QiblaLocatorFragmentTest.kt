/*
 * Hosts QiblaLocatorFragment in a bare activity with a saved London position and shadow
 * accelerometer and magnetometer, then checks three steps in order. The inner ring must turn to
 * the Qibla bearing the replacement server returns. A crafted sensor pair for a known heading must
 * end the needle animation at that bearing minus the heading, with a matching direction label. A
 * low accuracy report must then open the calibration dialog. Server replies and sensor events
 * reach the fragment through the main looper, so it is idled after each step.
 */
package com.melnovex.waqt_al_salaah.fragments

import android.app.Application
import android.content.Context
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.animation.Transformation
import androidx.appcompat.app.AppCompatActivity
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.activities.MainActivity
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import stubserver.ReplacementServer
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** The Qibla screen, hosted in a plain activity, against the replacement server and fed sensor readings. */
@RunWith(RobolectricTestRunner::class)
class QiblaLocatorFragmentTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() {
        stopServer(server)
    }

    @Test
    fun needlePointsToTheServersQiblaBearingRelativeToTheHeading() {
        PersistData.setStringData(app, "latitude", "51.5074")
        PersistData.setStringData(app, "longitude", "-0.1278")
        // Cleared so the bearing is taken for these coordinates, not from a model left by another
        // test.
        MainActivity.qiblaLocatorModel = null
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD)
        // Both sensors are registered before the fragment is added, so it can find them.
        shadowOf(sensors).addSensor(accelerometer)
        shadowOf(sensors).addSensor(magnetometer)

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val fragment = QiblaLocatorFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val end = System.currentTimeMillis() + 10000
        // Polls for up to 10 seconds while lastHeading still holds 0.0, idling the looper and
        // sleeping so background work can finish; no failure is raised here on timeout.
        while (fragment.lastHeading == 0.0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // London: the server's great-circle bearing to the Kaaba, about 119 degrees
        val bearing = fragment.binding.innerRing.rotation
        assertEquals(119f, bearing, 0.5f)

        // Phone flat, its top 30 degrees east of magnetic north
        val heading = Math.toRadians(30.0)
        // (0, 0, 9.81) puts gravity on the z axis alone, so the phone lies flat, screen up.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(accelerometer).setValues(floatArrayOf(0f, 0f, 9.81f)).setTimestamp(1).build())
        // For 30 degrees the horizontal field is (-20·sin30, 20·cos30) = (-10, 17.32), which is
        // north as seen from a top turned 30 degrees east; the -40 is the vertical part.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetometer)
            .setValues(floatArrayOf((-20 * sin(heading)).toFloat(), (20 * cos(heading)).toFloat(), -40f)).setTimestamp(2).build())
        shadowOf(Looper.getMainLooper()).idle()

        val needle = fragment.handsImage.animation
        // Sizes are given so the animation can resolve its pivot before being sampled.
        needle.initialize(100, 100, 100, 100)
        needle.startTime = 0
        val transformation = Transformation()
        // Sampling one millisecond past the duration yields the animation's end state.
        needle.getTransformation(needle.duration + 1, transformation)
        val m = FloatArray(9).also { transformation.matrix.getValues(it) }
        // For a rotation matrix, MSKEW_Y is the sine and MSCALE_X the cosine of the angle, so
        // atan2 recovers it; with 119 and 30 the expected needle angle is about 89 degrees.
        val angle = Math.toDegrees(atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X]).toDouble())
        assertEquals(bearing - 30.0, angle, 0.5)
        assertEquals("30° NE", fragment.soTwLabel.text.toString())

        // A first low accuracy report opens the calibration dialog, which mirrors the label
        fragment.accelListener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_LOW)
        assertTrue(fragment.calibrationDialog.isShowing)
        assertEquals("Low", fragment.binding.tvCompassAcuracyValue.text.toString())
    }
}
