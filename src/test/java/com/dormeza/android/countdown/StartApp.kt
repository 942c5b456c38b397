/*
 * Walks the first start as a user would and saves PNGs of it. The splash is launched, and its
 * consent dialog is drawn to an image, ticked and accepted. Once the splash has started an
 * activity, that same intent builds the main screen. The main screen is then left for about 3 s of
 * wall time while the main looper idles, so replies from the rule's server can arrive, and is then
 * saved.
 */
package com.dormeza.android.countdown

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.CheckBox
import android.widget.TextView
import com.dormeza.android.countdown.ui.SplashActivity
import com.dormeza.android.countdown.ui.home.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): opens the app from its launcher as a
 * user does, with the stand-in backend, accepts the consent dialog and saves PNGs of what it shows
 * under target/app/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h852dp-xxhdpi")
class StartApp {
    @get:Rule
    val server = StubServerRule()

    /**
     * The parent of java.io.tmpdir plus screens, created when the test instance is built.
     */
    private val screens = File(File(System.getProperty("java.io.tmpdir")).parentFile, "screens").apply { mkdirs() }

    private fun save(view: android.view.View, name: String) {
        // createBitmap throws on a zero width or height, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File(screens, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${File(screens, "$name.png")}")
    }

    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        save(dialog.window!!.decorView, "1-consent")
        dialog.findViewById<CheckBox>(R.id.agree_cb).isChecked = true
        dialog.findViewById<TextView>(R.id.btnNegative).performClick()
        // peek leaves the intent queued, so nextStartedActivity on the next line still gets it.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val start = System.currentTimeMillis()
        waitUntil { System.currentTimeMillis() - start > 3000 }
        save(main.window.decorView, "2-main")
    }
}
