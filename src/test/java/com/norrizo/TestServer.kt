package com.norrizo

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

/** The replacement server (stubs/server), started once for the whole test run on a free port. */
object TestServer {
    val url: String by lazy {
        val process = ProcessBuilder("python3", "stubs/server/server.py", "--port", "0")
            .directory(File(System.getProperty("user.dir")))
            .redirectErrorStream(true)
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val out = BufferedReader(InputStreamReader(process.inputStream))
        val line = out.readLine() ?: error("server did not start")
        Thread { out.lineSequence().forEach { serverLines.add(it) } }.apply { isDaemon = true }.start()
        line.substringAfter("listening on ").trim()
    }

    /** What the server printed after its first line (verification codes among them). */
    val serverLines: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()
}

/** Runs the main looper until [done] holds, while the app's requests come back from the server. */
fun waitFor(timeoutMs: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** The texts that a user sees on a screen, in layout order. */
fun visibleTexts(activity: Activity): List<String> {
    val texts = ArrayList<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return texts
}

fun printScreen(activity: Activity) {
    println("screen: ${activity.javaClass.simpleName} ${visibleTexts(activity)}")
}
