/*
 * Checks under Robolectric that a data-only FCM message handed to the messaging service becomes a
 * posted notification. The notification's title and text must come from the message's data, and
 * tapping it must start MainActivity with the message's link as the intent data. The test does not
 * assume the notification is posted before onMessageReceived returns: it polls the shadow
 * NotificationManager and drains the main looper, then asserts.
 */
package com.melnovex.waqt_al_salaah.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.melnovex.waqt_al_salaah.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun dataMessagePostsItsNotificationThatOpensItsLink() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("notification_type", "text")
                .addData("notification_title", "Eid prayer")
                .addData("notification_message", "07:30 at the central mosque")
                .addData("meta_data", "https://example.org/eid")
                .build()
        )
        // Waits at most ten seconds; if nothing was posted by then, single() below fails instead
        // of the loop hanging, and it also fails if more than one notification was posted.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(manager).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Eid prayer", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("07:30 at the central mosque", notification.extras.getString(Notification.EXTRA_TEXT))
        // savedIntent is the Intent the PendingIntent was built from, so its target class and data
        // can be read without sending it.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("https://example.org/eid", opens.dataString)
    }
}
