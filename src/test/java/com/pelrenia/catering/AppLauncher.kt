package com.pelrenia.catering

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The program's start in its Robolectric host (README: `mvn -B -q -Pstart -DskipTests verify`).
 * It starts the stand-in back end (stubs/server) and points the app's server setting at it, then
 * does what the device does and no more: creates YCYApplication, launches the LAUNCHER activity,
 * follows each activity the app itself starts, and for each screen prints its visible texts and
 * writes a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // As on a device, so that Retrofit delivers callbacks on the main thread (as in app/pom.xml's surefire).
            System.setProperty("java.vm.name", "Dalvik")
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }

        /** The activity that the manifest names MAIN/LAUNCHER, as the home screen starts it. */
        fun launcherIntent(): Intent {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val info = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
            return intent.setClassName(info.packageName, info.name)
        }

        @Suppress("UNCHECKED_CAST")
        fun start(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                .setup().get()

        /** Runs the main looper in step with the clock for [millis], as a device's would run. */
        fun idle(millis: Long) {
            val end = System.currentTimeMillis() + millis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
        }

        fun visibleTexts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
            if (!view.isShown) return out
            if (view is EditText && view.text.isNullOrBlank() && !view.hint.isNullOrBlank()) out += "[${view.hint}]"
            else if (view is TextView && !view.text.isNullOrBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
            return out
        }
    }

    private val screens = File("target/screens").apply { mkdirs() }
    private var shot = 0

    private fun capture(name: String, root: View) {
        val metrics = root.resources.displayMetrics
        val w = if (root.width > 0) root.width else metrics.widthPixels
        val h = if (root.height > 0) root.height else metrics.heightPixels
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        val file = File(screens, "%02d-%s.png".format(++shot, name))
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $name ==")
        visibleTexts(root).forEach { println("  $it") }
        println("  -> ${file.path}")
    }

    private fun captureScreen(activity: Activity) {
        capture(activity.javaClass.simpleName, activity.window.decorView)
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach {
            capture(activity.javaClass.simpleName + "-" + it.javaClass.simpleName, it.window!!.decorView)
        }
    }

    @Test
    fun launch() {
        println("stand-in back end: " + StandInBackEnd.start().url())
        // -Dpc=SID (README): the store's PC main device answers too, and the app logs in to PC mode.
        System.getProperty("pc").orEmpty().ifEmpty { null }?.let { println("stand-in PC main device: " + StandInBackEnd.startPc(it).url()) }
        val pending = ArrayDeque(listOf(launcherIntent()))
        var count = 0
        while (pending.isNotEmpty() && count++ < 20) {
            val activity = start(pending.removeFirst())
            idle(300)
            captureScreen(activity)
            // Follow what the app starts by itself, on the main thread or from its timers.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val deadline = System.currentTimeMillis() + 3000
            while (System.currentTimeMillis() < deadline && pending.isEmpty()) {
                idle(100)
                generateSequence { shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity }
                    .forEach { pending.addLast(it) }
            }
        }
    }
}
