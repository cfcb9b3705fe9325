package com.melnovex.waqt_al_salaah.fragments

import android.content.Context
import android.os.Looper
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ListView
import com.melnovex.waqt_al_salaah.utils.PersistData
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer
import java.nio.file.Paths

/** The replacement server on a free loopback port, with the app pointed at it. */
fun startServer(): ReplacementServer {
    val server = ReplacementServer(0, Paths.get("stubs/stubserver/data")).start()
    System.setProperty("waqt.server", server.url())
    return server
}

/** The replacement server as startServer gives it, and a saved place. */
fun startServerWithPlace(context: Context): ReplacementServer {
    val server = startServer()
    PersistData.setStringData(context, "city_name", "Dhaka")
    PersistData.setStringData(context, "latitude", "23.8103")
    PersistData.setStringData(context, "longitude", "90.4125")
    PersistData.setStringData(context, "calculation_method_id", "1")
    PersistData.setStringData(context, "mahdab_or_school_id", "1")
    return server
}

fun stopServer(server: ReplacementServer) {
    server.stop()
    System.setProperty("waqt.server", "http://127.0.0.1:9/")
}

/** Runs the main looper until [done] holds, while background work (Room, OkHttp) finishes. */
fun idleUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(25)
    }
    assertTrue("timed out", done())
}

/** A tap on the suggestion [text] of [field]. */
fun pick(field: AutoCompleteTextView, text: String) {
    val rows = ListView(field.context).apply { adapter = ArrayAdapter(field.context, android.R.layout.simple_list_item_1, listOf(text)) }
    field.onItemClickListener.onItemClick(rows, null, 0, 0)
    shadowOf(Looper.getMainLooper()).idle()
}
