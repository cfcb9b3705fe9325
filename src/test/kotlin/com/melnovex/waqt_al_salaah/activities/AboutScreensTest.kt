/*
 * Each test starts the replacement server before it and stops it after. Most open
 * AboutContainerActivity through open(), press views on the shown page and then check the pager
 * position, the next started activity, the WebView's loaded URL, the latest toast or what the
 * server received. Waits on network results go through idleUntil rather than a single idle,
 * because those results arrive later than the main looper's queued work.
 */
package com.melnovex.waqt_al_salaah.activities

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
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
import org.robolectric.shadows.ShadowToast
import com.melnovex.waqt_al_salaah.fragments.idleUntil
import com.melnovex.waqt_al_salaah.fragments.startServer
import com.melnovex.waqt_al_salaah.fragments.stopServer
import stubserver.ReplacementServer

/** The About pages in AboutContainerActivity, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AboutScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ReplacementServer

    @Before
    fun start() {
        server = startServer()
    }

    @After
    fun stop() {
        stopServer(server)
    }

    /**
     * Switches without smooth scrolling so the page is current at once; the idle then runs the
     * queued work that creates its fragment. Indexes used below: 0 about list, 2 privacy policy, 3
     * terms, 4 contact, 5 FAQ.
     */
    private fun open(page: Int): AboutContainerActivity {
        val activity = Robolectric.buildActivity(AboutContainerActivity::class.java).setup().get()
        activity.binding.vpAbout.setCurrentItem(page, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun faqsLoadFromTheServerAndExpand() {
        val list = open(5).findViewById<RecyclerView>(R.id.rvOFAQ)
        // The rows come from the server, so the test waits for the adapter to fill; the explicit
        // measure and layout then make the RecyclerView create child views, without which
        // getChildAt(0) would be null.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertEquals(3, list.adapter!!.itemCount)
        val first = list.getChildAt(0)
        assertEquals("How are the prayer times calculated?", first.findViewById<TextView>(R.id.tvQuestion).text.toString())
        assertEquals(View.GONE, first.findViewById<View>(R.id.llAnswer).visibility)
        // A second layout pass after the click lets the RecyclerView rebind the tapped row before
        // its answer's visibility is read.
        first.findViewById<View>(R.id.llOfferListParent).performClick()
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.llAnswer).visibility)
    }

    @Test
    fun aboutRowsSwitchThePagerAndEachPageGoesBack() {
        val activity = open(0)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, which is the position
        // here.
        fun page(position: Int) = activity.supportFragmentManager.findFragmentByTag("f$position")!!.requireView()
        // Each pair is a row on page 0 and the page it must open; the back press must return the
        // pager to 0, since the next round clicks on page 0 again.
        for ((row, position) in listOf(R.id.llPrivacyPolicy to 2, R.id.llTermsAndCondition to 3, R.id.llContact to 4, R.id.llFAQ to 5)) {
            page(0).findViewById<View>(row).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(position, activity.binding.vpAbout.currentItem)
            page(position).findViewById<View>(R.id.tvBack).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, activity.binding.vpAbout.currentItem)
        }
        page(0).findViewById<View>(R.id.fabTasbih).performClick()
        assertEquals(TasbihActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyAndTermsPagesLoadOnceOnlineAndGoBack() {
        for ((page, view, path) in listOf(Triple(2, R.id.wvPrivacyPolicy, "privacy-policy"), Triple(3, R.id.wvTermsAndConditions, "terms-conditions"))) {
            val activity = open(page)
            val web = activity.findViewById<WebView>(view)
            // The page is checked only once loadUrl has been called; passing the URL as the
            // message prints it if the path check fails.
            idleUntil { shadowOf(web).lastLoadedUrl != null }
            assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains(path))
            (web.parent as View).findViewById<View>(R.id.tvBack).performClick()
            assertEquals(0, activity.binding.vpAbout.currentItem)
        }
    }

    @Test
    fun userGuideListsItsEntries() {
        // Built without the server or any wait, so the five entries must be in the list right
        // after setup.
        val activity = Robolectric.buildActivity(UserGuideActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvUserGuide)
        assertEquals(5, list.adapter!!.itemCount)
        assertTrue(list.getChildAt(0).findViewById<View>(R.id.tvGuideTitle) != null)
    }

    @Test
    fun contactFormReachesTheServerUnderItsFieldNamesAndAnEmptyFieldIsRefused() {
        val page = open(4).supportFragmentManager.findFragmentByTag("f4")!!.requireView()
        page.findViewById<EditText>(R.id.edtContactName).setText("Amina")
        page.findViewById<EditText>(R.id.edtContactEmail).setText("amina@example.org")
        // A message of a single space counts as empty: the click must show the refusal toast and
        // send nothing.
        page.findViewById<EditText>(R.id.edtContactMessage).setText(" ")
        page.findViewById<View>(R.id.btnSubmitContactInfo).performClick()
        assertEquals(app.getString(R.string.contact_fields_required), ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(R.id.edtContactMessage).setText("Thank you")
        page.findViewById<View>(R.id.btnSubmitContactInfo).performClick()
        // Exactly one stored entry after the second click shows the refused click sent nothing;
        // the three fields arrive under the keys name, email and message.
        idleUntil { server.feedback().isNotEmpty() }
        assertEquals(1, server.feedback().size)
        with(server.feedback()[0]) {
            assertEquals("Amina", get("name"))
            assertEquals("amina@example.org", get("email"))
            assertEquals("Thank you", get("message"))
        }
    }
}
