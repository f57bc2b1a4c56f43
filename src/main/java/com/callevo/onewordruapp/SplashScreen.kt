/*
 * Full-screen splash. It applies the bundled font to its two texts and slides the image with one
 * animation and the texts with another. After a fixed delay it opens MainPage and finishes itself,
 * so Back cannot return here.
 */
package com.callevo.onewordruapp

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_splash_screen.*

class SplashScreen : AppCompatActivity() {
    // Created with the activity, so on the main thread. Each instance has its own Handler, so
    // onDestroy clears only work posted here.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash_screen)
// The full-screen flag hides the status bar while the splash is shown.
getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val myFont: Typeface = Typeface.createFromAsset(assets, "font/times_roman.otf")

        textView.setTypeface(myFont)
        textView2.setTypeface(myFont)

        val topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_animation)
        val bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_animation)

        imageView.setAnimation(topAnimation)
        textView.setAnimation(bottomAnimation)
        // Both texts share the same bottom Animation instance, so they move in step.
        textView2.setAnimation(bottomAnimation)

        // Handler() posts to this thread's Looper. MainPage starts 2800 ms after creation and the
        // splash finishes; onDestroy cancels the post if the screen is left or rotated earlier.
        handler.postDelayed({
            val intent = Intent(this, MainPage::class.java)
            startActivity(intent)
            finish()
        }, 2800)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }
}
