package com.callevo.onewordruapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.Button
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The game's start in its host, Robolectric: `mvn -B -Pstart test`. Not a test. It starts the launcher
 * activity of the manifest the way a player's tap does, lets the splash's 2.8 s pass, opens the menu,
 * presses play, and for each screen writes target/screens/<name>.png and prints what it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        var intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val splash = open(intent)
        println("splash: ${text(splash, R.id.textView)} / ${text(splash, R.id.textView2)}")
        idle(2800)

        intent = shadowOf(splash).nextStartedActivity
        val menu = open(intent)
        println("menu: level ${text(menu, R.id.lvl0)}")
        menu.findViewById<Button>(R.id.play).performClick()

        val game = open(shadowOf(menu).nextStartedActivity)
        val letters = game.lows().joinToString(" ") { it.text }
        println("game: level ${text(game, R.id.lvl)}, coins ${text(game, R.id.coins)}, letters $letters")
    }

    private fun open(intent: Intent): Activity {
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("${activity.javaClass.simpleName}: picture in $file")
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()
}
