package com.dradedor.ydjkb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Not a test: the way to start the app. Boots the launcher activity under Robolectric, follows the
 * activities it starts, prints the view tree of the screen on top and writes a PNG of it.
 *   mvn -q test -Dtest=ShowScreen [-Dscreen.click=idName[,idName…]] [-Dscreen.out=target/other.png]
 * (excluded from the normal test run in the pom)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ShowScreen {
    /** Runs what is due on the main thread, letting the app's own timers (the splash) run out. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

    /** The activity that the last started intent opens, built and shown; or [current] when none was started. */
    private fun follow(current: Activity): Activity {
        var top = current
        while (true) {
            val next = shadowOf(top).nextStartedActivity ?: return top
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            top = Robolectric.buildActivity(cls, next).setup().visible().get()
            idle()
        }
    }

    @Test
    fun show() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        var activity = follow(Robolectric.buildActivity(cls, launch).setup().visible().get().also { idle() })
        System.getProperty("screen.click")?.split(',')?.filter { it.isNotEmpty() }?.forEach { idName ->
            val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
            activity.window.decorView.findViewById<View>(id)?.performClick() ?: println("=== no view #$idName")
            idle()
            activity = follow(activity)
        }
        val root = activity.window.decorView
        println("=== ${activity.javaClass.name}")
        dump(root, 0)
        val out = File(System.getProperty("screen.out") ?: "target/screen.png")
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("=== screenshot ${bmp.width}x${bmp.height} -> ${out.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility == View.GONE) return
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text +
            " [${v.left},${v.top} ${v.width}x${v.height}]" + if (v.visibility != View.VISIBLE) " (invisible)" else "")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
