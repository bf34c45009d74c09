/*
 * Runs the app from its launcher intent and follows every screen it starts, without asserting
 * anything. Each built activity goes into `screens`; settle() idles the main looper in real time
 * so network replies arrive, then builds the next started activity, recursing until no start is
 * queued. click() acts on the topmost unfinished screen. show() prints the visible texts of all
 * unfinished screens and draws them, bottom first, into one PNG.
 */
package com.selrevan.ycjy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.download.DefaultStyle
import com.selrevan.ycjy.bean.User
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import util.AppContext
import util.Prefs
import java.io.File

/**
 * The README's start command, not a test: the manifest's application, then its launcher activity, against the
 * stand-in server; the screens the app starts are followed. Prints the visible texts of each scene by view id and
 * writes target/start-<scene>.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp : AppTestBase() {

    /**
     * Every activity built, in start order; finished ones stay in the list and are filtered out
     * where needed.
     */
    private val screens = ArrayList<Activity>()

    @Test
    fun freshInstall() {
        launch()
        show("1-fresh-install")
    }

    @Test
    fun guidePassedWithoutToken() {
        launch()
        // Agrees on the privacy tip, then skips the guide.
        click(R.id.finish)
        click(R.id.cancel)
        show("2-guide-passed")
    }

    @Test
    @Config(application = SignedIn::class)
    fun tokenAndUserStored() {
        launch()
        show("3-token-and-user-stored")
    }

    /** The manifest's application, started with what an earlier signed-in run left in the store. */
    class SignedIn : MyApplication() {
        /**
         * Runs before super.onCreate, so the application's own start finds the stored token and
         * user.
         */
        override fun onCreate() {
            // Clears a user left in the static from an earlier test.
            app.api.user = null
            AppContext.isMainProcess(this, DefaultStyle)
            // Signs in on the server directly; passing a null token keeps the default argument,
            // which reads Prefs, from being evaluated.
            val user = api("/login", """{"account":"13800000001","password":"abc12345"}""", null).getObject("data", User::class.java)
            Prefs.setFlag("init", false)
            Prefs.saveToken(user.token)
            Prefs.saveUser(user)
            super.onCreate()
        }
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        // The activity the manifest declares as launcher.
        start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    private fun start(intent: Intent) {
        // Built from the component's class name, so any activity the app starts can be brought up.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        screens += Robolectric.buildActivity(cls, intent).setup().get()
        settle()
    }

    /** Idles until the server's answers are in, then starts what the app asked for. */
    private fun settle() {
        // Forty rounds of idle and 25 ms sleep give background replies about one second to arrive.
        repeat(40) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        // Takes one queued start, and start() settles again, so a chain of starts is followed to
        // its end.
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { start(it) }
    }

    private fun click(id: Int) {
        screens.last { !it.isFinishing }.findViewById<View>(id).performClick()
        settle()
    }

    private fun show(scene: String) {
        val live = screens.filter { !it.isFinishing }
        println("---- $scene")
        for (a in live) {
            println("${a.javaClass.simpleName}:")
            for (v in a.window.decorView.views().filterIsInstance<TextView>().filter { it.getGlobalVisibleRect(Rect()) }) {
                // An empty EditText is listed by its hint in parentheses.
                val text = v.text?.toString().orEmpty().ifEmpty { if (v is EditText) v.hint?.let { "($it)" } ?: "" else "" }
                if (text.isBlank()) continue
                // Ids with a zero top byte are not resource ids and have no entry name.
                val id = if (v.id == View.NO_ID || v.id ushr 24 == 0) "-" else v.resources.getResourceEntryName(v.id)
                println("  $id: ${text.replace('\n', ' ')}")
            }
        }
        // Sized to the top screen; every live screen is drawn onto the same canvas in start order,
        // so upper screens cover lower ones.
        val top = live.last().window.decorView
        val bitmap = Bitmap.createBitmap(top.width, top.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        live.forEach { it.window.decorView.draw(canvas) }
        val file = File("target/start-$scene.png")
        // Creates target/ if it does not exist.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
