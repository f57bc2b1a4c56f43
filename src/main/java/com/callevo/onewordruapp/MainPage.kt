/*
 * Main menu screen. It loads a banner ad into the layout's adView and applies a bundled font to
 * the level label and buttons. It reads the saved level from shared preferences, then shows that
 * level's four pictures and number from the Words object. Its buttons route to the game
 * (MainActivity), the login screen or the app's store page.
 */
package com.callevo.onewordruapp

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.ads.consent.ConsentForm
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import kotlinx.android.synthetic.main.activity_main_page.*

class MainPage : AppCompatActivity() {
    private val TAG : String = "MainPage ----- : "
    private val SHARED_PREFS = "sharedPrefs"
    var form: ConsentForm? = null
    lateinit var mAdView : AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_page)

        val adView = AdView(this)
        adView.adSize = AdSize.SMART_BANNER
        adView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        // The Mobile Ads SDK is initialized before the first ad request below.
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        val myFont : Typeface = Typeface.createFromAsset(assets,"font/times_roman.otf")

        lvl0.typeface = myFont
        play.typeface = myFont
        rate.typeface = myFont
        save.typeface = myFont

        // Загружаем слова
        val sharedPreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
        // The level is read from key lvl in the sharedPrefs file and defaults to 0 when nothing is
        // saved. Anything storing progress must use the same names for this screen to see it.
        val currentLevel = sharedPreferences.getInt("lvl", 0)
        var wordGeneration = Words().addingWords(currentLevel, this)

        save.setOnClickListener{startActivity(Intent(this, login::class.java))}
        play.setOnClickListener{startActivity(Intent(this, MainActivity::class.java))}
        rate.setOnClickListener{
            val intent = Intent(Intent.ACTION_VIEW)
            // Builds the listing link from this app's own package name. ACTION_VIEW lets the
            // system choose the Play Store app or a browser.
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            startActivity(intent)
        }

        // Each picture is decoded from the stream returned by the Words object for the saved
        // level.
        picture1.setImageDrawable(Drawable.createFromStream(wordGeneration.Getpic1(), null))
        picture2.setImageDrawable(Drawable.createFromStream(wordGeneration.Getpic2(), null))
        picture3.setImageDrawable(Drawable.createFromStream(wordGeneration.Getpic3(), null))
        picture4.setImageDrawable(Drawable.createFromStream(wordGeneration.Getpic4(), null))
        lvl0.text = (wordGeneration.Getlevel()).toString()
    }

    // The View parameter matches the signature the framework needs for a layout onClick handler.
    // It opens the game just as play does.
    fun pic(v: View) {
        startActivity(Intent(this, MainActivity::class.java))
    }

    // Back ends the whole process at once, rather than finishing this activity.
    override fun onBackPressed() {
        Process.killProcess(Process.myPid())
    }
}
