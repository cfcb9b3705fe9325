/*
 * Tests the tasbih counter screens under Robolectric: TasbihActivity's counter, list sheet and
 * delete list; TasbihV2Activity's add, pick, edit, remove and vibration controls; and the
 * TasbihView widget on its own. Dhikrs live in an AlarmDatabase whose static instance is cleared
 * before and closed after each test. A TasbihViewModel observed from @Before mirrors the stored
 * list into dhikrs, so tests can wait on database writes. Name and target prompts are answered
 * through the latest dialog, and waitFor both polls and asserts.
 */
package com.melnovex.waqt_al_salaah.activities

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.melnovex.waqt_al_salaah.R
import com.melnovex.waqt_al_salaah.bottom_sheet.TasbihListBottomSheetFragment
import com.melnovex.waqt_al_salaah.database.AlarmDatabase
import com.melnovex.waqt_al_salaah.fragments.TasbihFragmentV2
import com.melnovex.waqt_al_salaah.models.TasbihModel
import com.melnovex.waqt_al_salaah.utils.PersistData
import com.melnovex.waqt_al_salaah.viewmodels.TasbihViewModel
import com.melnovex.waqt_al_salaah.widgets.TasbihView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TasbihTest {
    /**
     * Latest list emitted by the observer set up in reset; null until the first emission.
     */
    private var dhikrs: List<TasbihModel>? = null

    /**
     * Advances the main looper's clock 20 ms per round for up to 5 seconds of wall time, then
     * asserts, so a timeout fails the test right here.
     */
    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(check())
    }

    private fun text(root: FragmentActivity, id: Int) = root.findViewById<TextView>(id).text.toString()
    private fun dialog() = ShadowDialog.getLatestDialog()
    private fun tap(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick()

    /**
     * Fills the name field of the latest AlertDialog and taps its OK or create button. The same
     * field also serves the target prompt that follows a name, as the add and edit tests rely on.
     */
    private fun answer(name: String) {
        val asked = dialog() as AlertDialog
        asked.findViewById<EditText>(R.id.etTasbihName).setText(name)
        tap(asked, R.id.tvOkOrCreate)
    }

    /**
     * Waits for the adapter to hold items and for every item to have a child view, then returns
     * the children in order. If there are fewer children than items, the second wait fails.
     */
    private fun rows(list: RecyclerView): List<View> {
        waitFor { list.adapter!!.itemCount > 0 }
        waitFor { list.childCount == list.adapter!!.itemCount }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Before
    fun reset() {
        // Clearing the static instance makes the view model below open the database afresh for
        // this test.
        AlarmDatabase.instance = null
        // Replaced so the static selection does not carry over the previous test's dhikr.
        TasbihFragmentV2.selectedTasbihModel = MutableLiveData()
        // observeForever keeps dhikrs updated without a lifecycle owner for the whole test.
        TasbihViewModel(RuntimeEnvironment.getApplication()).getDhikrs().observeForever { dhikrs = it }
    }

    @After
    fun close() {
        AlarmDatabase.instance?.close()
        AlarmDatabase.instance = null
    }

    /**
     * Opens TasbihActivity and waits until the default dhikr named Tasbih is shown.
     */
    private fun counter(): TasbihActivity {
        val activity = Robolectric.buildActivity(TasbihActivity::class.java).setup().get()
        waitFor { activity.findViewById<TextView>(R.id.tvSelectedTasbihName)?.text == "Tasbih" }
        return activity
    }

    @Test
    fun counterStopsAtTheTargetWithTheCompletionDialog() {
        val activity = counter()
        // 40 taps against the default target of 33: counting stops at 33 and the completion dialog
        // is open.
        repeat(40) { activity.findViewById<View>(R.id.layTasbihClick).performClick() }
        assertEquals("33", text(activity, R.id.tvTasbihClickedCount))
        assertEquals("33", text(activity, R.id.tvTasbihTargetCount))
        assertTrue(dialog().isShowing)
    }

    @Test
    fun counterReachesTheTargetWithVibrationOn() {
        // The same run, with vibration switched on in PersistData before the screen opens.
        PersistData.setBooleanData(RuntimeEnvironment.getApplication(), "is_vibrate_enabled", true)
        val activity = counter()
        repeat(33) { activity.findViewById<View>(R.id.layTasbihClick).performClick() }
        assertTrue(dialog().isShowing)
    }

    @Test
    fun resetClearsTheCount() {
        val activity = counter()
        repeat(5) { activity.findViewById<View>(R.id.layTasbihClick).performClick() }
        activity.findViewById<View>(R.id.ivResetTasbih).performClick()
        // Reset asks for confirmation; only after Yes does the count read 0.
        tap(dialog(), R.id.btnYes)
        assertEquals("0", text(activity, R.id.tvTasbihClickedCount))
    }

    @Test
    fun countSurvivesClosingAndReopening() {
        val controller = Robolectric.buildActivity(TasbihActivity::class.java).setup()
        waitFor { controller.get().findViewById<TextView>(R.id.tvSelectedTasbihName)?.text == "Tasbih" }
        repeat(7) { controller.get().findViewById<View>(R.id.layTasbihClick).performClick() }
        // Closing the screen must store the count, so the wait checks that the single stored dhikr
        // holds 7 before reopening.
        controller.pause().stop().destroy()
        waitFor { dhikrs?.singleOrNull()?.value == 7 }

        val reopened = counter()
        assertEquals("7", text(reopened, R.id.tvTasbihClickedCount))
    }

    @Test
    fun listSheetPicksAndEditsADhikr() {
        // Two dhikrs added directly; the second, Tahmid, starts at 4 of 10 in position 1.
        TasbihViewModel(RuntimeEnvironment.getApplication()).addDhikr(
            TasbihModel().apply { title = "Tasbih"; max = 33 },
            TasbihModel().apply { title = "Tahmid"; max = 10; value = 4; position = 1 }
        )
        waitFor { dhikrs?.size == 2 }
        val activity = counter()
        activity.findViewById<View>(R.id.btnTasbihList).performClick()
        // Tapping the sheet's second row selects Tahmid, whose target then shows as /10.
        rows(dialog().findViewById(R.id.rvTasbih))[1].performClick()
        waitFor { text(activity, R.id.tvSelectedTasbihName) == "Tahmid" }
        assertEquals("/10", text(activity, R.id.tvTasbihTarget))

        activity.findViewById<View>(R.id.btnTasbihList).performClick()
        rows(dialog().findViewById(R.id.rvTasbih))[1].findViewById<View>(R.id.ivEdit).performClick()
        // Editing asks for the name and then the target: Takbir, then 34.
        answer("Takbir")
        answer("34")
        waitFor { dhikrs?.map { it.title } == listOf("Tasbih", "Takbir") && dhikrs!![1].max == 34 }
        assertEquals("Takbir", text(activity, R.id.tvSelectedTasbihName))
    }

    @Test
    fun deleteListRemovesTheCheckedDhikrAndCancelReturnsToTheCounter() {
        TasbihViewModel(RuntimeEnvironment.getApplication()).addDhikr(
            TasbihModel().apply { title = "Tasbih"; max = 33 },
            TasbihModel().apply { title = "Tahmid"; max = 10; position = 1 }
        )
        waitFor { dhikrs?.size == 2 }
        val activity = counter()
        // The delete menu item navigates to a list fragment, whose RecyclerView only exists after
        // that.
        shadowOf(activity).clickMenuItem(R.id.del)
        waitFor { activity.findViewById<RecyclerView>(R.id.rvTasbihList) != null }
        val delete = activity.findViewById<View>(R.id.btnDelete)
        // Delete stays disabled until a row is checked.
        assertFalse(delete.isEnabled)
        rows(activity.findViewById(R.id.rvTasbihList))[1].performClick()
        delete.performClick()
        tap(dialog(), R.id.btnYes)
        waitFor { dhikrs?.map { it.title } == listOf("Tasbih") }

        activity.findViewById<View>(R.id.btnCancel).performClick()
        // Cancel navigates back to the counter destination.
        waitFor { activity.findNavController(R.id.containerTasbih).currentDestination?.id == R.id.dhikrFragment }
    }

    @Test
    fun dhikrIsAddedPickedEditedAndRemoved() {
        val activity = Robolectric.buildActivity(TasbihV2Activity::class.java).setup().get()
        // The seeded dhikr has id 1 and is selected first.
        waitFor { activity.selectedTasbih.value?.id == 1 }
        activity.findViewById<View>(R.id.ivTasbihAdd).performClick()
        answer("Tahmid")
        // After the name is given, the same dialog becomes the target prompt, whose button reads
        // Create.
        waitFor { (dialog() as AlertDialog).findViewById<TextView>(R.id.tvOkOrCreate).text == "Create" }
        answer("3")
        waitFor { dhikrs?.map { it.title } == listOf("Tasbih", "Tahmid") }

        activity.findViewById<View>(R.id.ivTasbihOption).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is added under the tag ConfirmBottomSheetFragment even though its class is
        // TasbihListBottomSheetFragment.
        val sheet = activity.supportFragmentManager.findFragmentByTag("ConfirmBottomSheetFragment") as TasbihListBottomSheetFragment
        rows(sheet.requireView().findViewById(R.id.rvTasbih))[1].findViewById<View>(R.id.rbTasbih).performClick()
        sheet.requireView().findViewById<View>(R.id.btnApply).performClick()
        assertEquals("Tahmid", text(activity, R.id.tvSelectedTasbihName))
        // Four presses against a target of 3 leave the count at 1 and tvTasbihTargetCount at 1.
        repeat(4) { activity.findViewById<View>(R.id.ivTasbihPress).performClick() }
        assertEquals("1", text(activity, R.id.tvTasbihClickedCount))
        assertEquals("1", text(activity, R.id.tvTasbihTargetCount))

        activity.findViewById<View>(R.id.ivTasbihEdit).performClick()
        answer("Alhamdulillah")
        waitFor { dhikrs?.map { it.title } == listOf("Tasbih", "Alhamdulillah") }

        // Removing the selected dhikr and confirming with Yes leaves only Tasbih and moves the
        // selection back to id 1.
        activity.findViewById<View>(R.id.ivTasbihRemove).performClick()
        tap(dialog(), R.id.btnYes)
        waitFor { dhikrs?.map { it.title } == listOf("Tasbih") && activity.selectedTasbih.value?.id == 1 }
    }

    @Test
    fun vibrationSwitchIsKeptAndCountingVibrates() {
        val activity = Robolectric.buildActivity(TasbihV2Activity::class.java).setup().get()
        waitFor { activity.selectedTasbih.value != null }
        activity.findViewById<View>(R.id.ivVibrateTasbih).performClick()
        // The switch is written to PersistData at once.
        assertTrue(PersistData.getBooleanData(activity, "is_vibrate_enabled"))
        activity.findViewById<View>(R.id.ivTasbihPress).performClick()
        assertTrue(shadowOf(activity.getSystemService(Vibrator::class.java)).isVibrating)
    }

    @Test
    fun emptyNameIsRefused() {
        val activity = Robolectric.buildActivity(TasbihV2Activity::class.java).setup().get()
        waitFor { activity.selectedTasbih.value != null }
        activity.findViewById<View>(R.id.ivTasbihAdd).performClick()
        val asked = dialog()
        // A blank name is refused: the dialog closes and no target prompt follows, so the latest
        // dialog is still this one.
        answer("  ")
        // Sleeps and then idles so that any dialog opened afterwards would already be the latest
        // before the check.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog() === asked && !asked.isShowing)
    }

    @Test
    fun counterViewDrawsATargetOfZeroAndTakesAClickBeforeAnyTouch() {
        val view = TasbihView(RuntimeEnvironment.getApplication())
        // A target of 0 with a value of 5 must still draw without failing.
        view.setDhikr(TasbihModel().apply { max = 0; value = 5 })
        view.layout(0, 0, 300, 300)
        view.draw(Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)))
        var clicked = false
        view.setOnClickListener { clicked = true }
        // The click path must work before any touch event has reached the view.
        assertTrue(view.performClick() && clicked)
    }
}
