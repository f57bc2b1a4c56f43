/*
 * Runs one level of a word game: it loads the word for the saved level, fills twelve lower letter
 * buttons and up to eleven top slot buttons, shows four pictures, and lets the player move letters
 * between the rows or buy one with coins. Coins and level are kept as the text of two buttons,
 * which saveCoinsAndLevel writes to shared preferences and, for a signed-in user, to Firebase, and
 * which loadCoinsAndLevel restores. After each move changeWords compares the filled slots with the
 * word, then shows the win screen after a delay or flashes a full wrong answer red. A dialog
 * offers a rewarded video for coins, locked by a countdown whose end time onStop stores and
 * onStart restores. Ad consent, interstitial ads and sharing a screenshot are handled here as
 * well.
 */
package com.callevo.onewordruapp

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequestErrorListener
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import java.util.Locale

/**
 * The activity is its own rewarded video listener, registered in adsDefinition; of the callbacks,
 * only onRewarded, onRewardedVideoAdLeftApplication and onRewardedVideoAdFailedToLoad do anything.
 */
class MainActivity : AppCompatActivity(),
    RewardedVideoAdListener {
    /**
     * Cooldown between rewarded videos: 180000 ms is three minutes. It is restored after each
     * reward and by updateButtons once less than a second remains.
     */
    private  var START_TIME_IN_MILLIS:Long = 180000
    private lateinit var mRewardedVideoAd: RewardedVideoAd
    /**
     * Coins added to the on-screen count by onRewarded.
     */
    private var theReward = 40
    /**
     * Assigned in adsDefinition; showWinScreen shows it every few wins and reloads it when it is
     * neither loaded nor loading.
     */
    lateinit var mInterstitialAd: InterstitialAd

    /**
     * True while the countdown ticks; stored under "timerRunning" in onStop so onStart knows
     * whether to resume it.
     */
    private var mTimerRunning: Boolean = false
    /**
     * Created in onCreate; the integer fields below hold the sound IDs that load returns and play
     * takes.
     */
    lateinit var soundPool: SoundPool;
    var success_level = 0
    var lvlupSound = 0
    var insert_letter = 0
    var removeletter = 0
    var wrongword= 0
    /**
     * letterToTop moves a tapped letter only when the letter's enabled state equals this flag;
     * letterToTop sets it from whether the slots are filled, and letterToDown sets it back to
     * true.
     */
    var bIsEnabled=true
    /**
     * The running cooldown, cancelled in onStop so it does not tick while the activity is stopped.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Wall-clock time in ms when the cooldown ends; saving the end time rather than the time left
     * lets onStart subtract the time spent away.
     */
    private var mEndTime: Long = 0


    /**
     * Preferences file for "coins", "lvl" and the interstitial counter "CounteR"; timer state goes
     * to "prefs" and restored letters to "Letters".
     */
    private val SHARED_PREFS = "sharedPrefs"
    /**
     * Replaced in onCreate by the word for the saved level.
     */
    private var currentWord: Words = Words()
    /**
     * Top slot buttons in order, so index i shows letter i of the word; onCreate fills eleven of
     * them.
     */
    val tople = ArrayList<Button>()
    /**
     * Lower letter buttons in order; onCreate fills twelve, and the loops over 0..11 depend on
     * that count.
     */
    val lett = ArrayList<Button>()
    /**
     * showWinScreen shows an interstitial only when the stored counter equals this value.
     */
    private val numberOfScreens = 2
    /**
     * Coins taken by CoinsToLetters for one revealed letter.
     */
    var costOfALetter = 40
    /**
     * showform shows this form only when it is non-null.
     */
    internal var form: ConsentForm? = null
    private val mAuth = FirebaseAuth.getInstance()
    var database: DatabaseReference = FirebaseDatabase.getInstance().reference
    /**
     * The cooldown starts full until onStart reads the stored value.
     */
    private var mTimeLeftInMillis=START_TIME_IN_MILLIS
    /**
     * The text "no" means there is no path; CoinsToLetters shares the file only when the value is
     * anything else.
     */
    private var sharePath="no"
    // Every ad request after the consent update carries the non-personalized extra when it applies.
    private var adRequest = AdRequest.Builder().build()


    /**
     * The ad set-up runs right after the layout is set; the GDPR callback uses both ad objects
     * that adsDefinition assigns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // An empty VM policy turns off StrictMode's check for file Uris, which share sends to
        // other apps and which would otherwise throw when the app targets Android 7 or later.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        GDPR()
        adsDefinition()



        // Added in id order so that list index equals the number in the id minus one, which the
        // loops over tople rely on.
        tople.add(findViewById(R.id.tople1) as Button)
        tople.add(findViewById(R.id.tople2) as Button)
        tople.add(findViewById(R.id.tople3) as Button)
        tople.add(findViewById(R.id.tople4) as Button)
        tople.add(findViewById(R.id.tople5) as Button)
        tople.add(findViewById(R.id.tople6) as Button)
        tople.add(findViewById(R.id.tople7) as Button)
        tople.add(findViewById(R.id.tople8) as Button)
        tople.add(findViewById(R.id.tople9) as Button)
        tople.add(findViewById(R.id.tople10) as Button)
        tople.add(findViewById(R.id.tople11) as Button)

        lett.add(findViewById(R.id.lett1) as Button)
        lett.add(findViewById(R.id.lett2) as Button)
        lett.add(findViewById(R.id.lett3) as Button)
        lett.add(findViewById(R.id.lett4) as Button)
        lett.add(findViewById(R.id.lett5) as Button)
        lett.add(findViewById(R.id.lett6) as Button)
        lett.add(findViewById(R.id.lett7) as Button)
        lett.add(findViewById(R.id.lett8) as Button)
        lett.add(findViewById(R.id.lett9) as Button)
        lett.add(findViewById(R.id.lett10) as Button)
        lett.add(findViewById(R.id.lett11) as Button)
        lett.add(findViewById(R.id.lett12) as Button)

        //SOUND POOL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttrib = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            soundPool = SoundPool.Builder()
                .setMaxStreams(6)
                .setAudioAttributes(audioAttrib)
                .build()
        } else {
            soundPool = SoundPool(6, AudioManager.STREAM_MUSIC, 0)
        }
        // load returns an ID at once but decodes in the background, so a play call made before
        // loading completes makes no sound.
        success_level = soundPool.load(this, R.raw.success_level, 1)
        lvlupSound = soundPool.load(this, R.raw.levelup_count, 1)
        insert_letter = soundPool.load(this, R.raw.insert_letter, 1)
        removeletter = soundPool.load(this, R.raw.remove_letter, 1)
        wrongword= soundPool.load(this, R.raw.wrong_word, 1)

//** Change Font **//
        val typeface =Typeface.createFromAsset(getAssets(), "font/times_roman.otf")
        (findViewById<View>(R.id.coins) as Button).setTypeface(typeface)
        (findViewById<View>(R.id.continue_btn) as Button).setTypeface(typeface)
        // The bounds match the list sizes: eleven slots and twelve letter buttons.
        for (i in 0..10) {
            tople[i].setTypeface(typeface)
        }
        for (i in 0..11) {
            lett[i].setTypeface(typeface)
        }
        val correct = findViewById<View>(R.id.correct) as TextView
        correct.setTypeface(typeface)
        (findViewById<View>(R.id.lvl) as Button).setTypeface(typeface)


        /* continue_btn */
        (findViewById<View>(R.id.continue_btn) as Button).setOnClickListener{
            closeWinScreen()
        }


        // The level stored here picks which word this screen shows, defaulting to 0.
        val sharedPreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)

        /** Fill the lower letter buttons for the current word **/
        currentWord = Words().addingWords(sharedPreferences.getInt("lvl", 0), this)
        // The twelve lower buttons and the word are passed, with the word placed between the
        // eighth and ninth button in the argument order.
        LettersGenerator().wordLetters(
            findViewById<View>(R.id.lett1) as Button,
            findViewById<View>(R.id.lett2) as Button,
            findViewById<View>(R.id.lett3) as Button,
            findViewById<View>(R.id.lett4) as Button,
            findViewById<View>(R.id.lett5) as Button,
            findViewById<View>(R.id.lett6) as Button,
            findViewById<View>(R.id.lett7) as Button,
            findViewById<View>(R.id.lett8) as Button,
            currentWord,
            findViewById<View>(R.id.lett9) as Button,
            findViewById<View>(R.id.lett10) as Button,
            findViewById<View>(R.id.lett11) as Button,
            findViewById<View>(R.id.lett12) as Button
        )
        /**Create and set a number of the top level buttons **/
        NumberOfTopButtons().length(
            currentWord.GetLength(),
            findViewById<View>(R.id.tople4) as Button,
            findViewById<View>(R.id.tople5) as Button,
            findViewById<View>(R.id.tople6) as Button,
            findViewById<View>(R.id.tople7) as Button,
            findViewById<View>(R.id.tople8) as Button,
            findViewById<View>(R.id.tople9) as Button,
            findViewById<View>(R.id.tople10) as Button,
            findViewById<View>(R.id.tople11) as Button
        )

        /**Pictures Show**/
        pictures()
        // Letters are restored after the buttons were filled above, because LoadEntredLetters
        // removes restored letters from the lower row by matching their text.
        loadCoinsAndLevel()
        LoadEntredLetters()
        // Saves only when the activity is already finishing by this point.
        if (isFinishing) {
            saveCoinsAndLevel()
        }


        /**BACK BUTTON**/
        (findViewById<View>(R.id.back) as Button).setOnClickListener{
                // finish does not destroy the activity at once, so saveCoinsAndLevel can still
                // read the coin and level buttons after MainPage is started.
                finish()
                startActivity(Intent(this, MainPage::class.java))
                saveCoinsAndLevel()
                if (myDialog != null) {
                    myDialog!!.dismiss()
                }
        }

        /** Max Pic Diss **/
        (findViewById<View>(R.id.bigPicture) as ImageView).setOnClickListener{
            (findViewById<View>(R.id.bigPicture) as ImageView).visibility = View.GONE

        }
    }

    /**
     * The coin dialog from showPopup; updateButtons, updateCountDownText and the timer look up its
     * watch-video button, so with no dialog they change nothing.
     */
    var myDialog: Dialog? = null

    override fun onRewardedVideoAdLoaded() {

    }

    override fun onRewardedVideoAdOpened() {

    }

    override fun onRewardedVideoStarted() {

    }

    override fun onRewardedVideoAdClosed() {

    }

    override fun onRewarded(rewardItem: RewardItem) {

        //Updating coins
        // The reward is added to the count on screen, which may hold unsaved spending, and is only
        // displayed here. It persists once saveCoinsAndLevel reads the button, for example 160
        // coins showing 200.
        val coins = (findViewById<View>(R.id.coins) as Button).text.toString().toIntOrNull()!!
        (findViewById<View>(R.id.coins) as Button).text = "${coins+theReward}"
        // The cooldown restarts at its full length, so the next video stays locked for three
        // minutes.
        mTimeLeftInMillis=START_TIME_IN_MILLIS
        startVideoTimer()
    }

    override fun onRewardedVideoAdLeftApplication() {
        // Shown when the player leaves the app from the video.
        Toast.makeText(this, "Please watch all the video!", Toast.LENGTH_LONG).show()
    }

    override fun onRewardedVideoAdFailedToLoad(i: Int) {
        // No reload is started here; GDPR reloads the video only when consent is non-personalized.
        Toast.makeText(this, "RewardedVideo is not loaded", Toast.LENGTH_LONG).show()
    }

    override fun onRewardedVideoCompleted() {

    }


    /** PICTURE HANDLING **/

    fun pictureClick(v: View) {
        // The tapped picture's drawable is copied into bigPicture; the click handler set on
        // bigPicture in onCreate hides it again.
        val image = v as ImageView
        (findViewById<View>(R.id.bigPicture) as ImageView).setImageDrawable(image.drawable)
        (findViewById<View>(R.id.bigPicture) as ImageView).visibility = View.VISIBLE
    }


    /** BACK BUTTON **/
    override fun onBackPressed() {
        // super is not called, so this activity stays in the back stack under MainPage; coins and
        // level are saved on the way out.
        startActivity(Intent(this, MainPage::class.java))
        saveCoinsAndLevel()
    }

    /**
     * The dialog is dismissed so it is not left attached to a stopped activity.
     */
    override fun onStop() {
        super.onStop()
        if (myDialog != null) {
            myDialog!!.dismiss()
        }
        // Time left, running flag and end time are stored in "prefs" before the timer is
        // cancelled; onStart rebuilds the countdown from them.
        val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putLong("millisLeft", mTimeLeftInMillis)
        editor.putBoolean("timerRunning", mTimerRunning)
        editor.putLong("endTime", mEndTime)
        editor.apply()
        if (mCountDownTimer != null) {
            mCountDownTimer!!.cancel()
        }


    }

    /**
     * Dismissing the dialog here avoids leaking its window when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (myDialog != null) {
            myDialog!!.dismiss()
        }
    }

    /**
     * Restores the cooldown saved by onStop. The dialog is not open on a fresh start, so the
     * button updates here only act when myDialog still exists.
     */
    override fun onStart() {
        super.onStart()
        val prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE)

        mTimeLeftInMillis = prefs.getLong("millisLeft", START_TIME_IN_MILLIS)
        mTimerRunning = prefs.getBoolean("timerRunning", false)

        updateCountDownText()
        updateButtons()
        if (mTimerRunning) {
            mEndTime = prefs.getLong("endTime", 0)
            // For example, an end time 60000 ms ahead when stopped, with 20000 ms spent away,
            // leaves 40000 ms, and the timer restarts from there.
            mTimeLeftInMillis = mEndTime - System.currentTimeMillis()
            // A negative result means the cooldown ended while away; with zero left and the timer
            // stopped, updateButtons resets the time to the full three minutes.
            if (mTimeLeftInMillis < 0) {
                mTimeLeftInMillis = 0
                mTimerRunning = false
                updateCountDownText()
                updateButtons()
            } else {
                startVideoTimer()
            }
        }
    }

    //Loading entered Letters
    fun LoadEntredLetters() {
        // "Letters" holds the text of the last bought letter, the slot index it was bought for
        // (set to -1 by a win), and a flag that reveals the first letter.
        val sharedpreferences = getSharedPreferences("Letters", Context.MODE_PRIVATE)
        var enteredletters = sharedpreferences.getString("EnteredLetters", "")
        // Without a stored index the last slot of the word is used.
        var EnteredLetterButton = sharedpreferences.getInt("EnteredLetterButton", currentWord.GetWord().length-1)

        // The flag is read from the preferences, falling back to the extra in the launching
        // intent; when set, the first slot shows the word's first letter, cyan and disabled.
        if (sharedpreferences.getBoolean("NotificationLetter", intent.getBooleanExtra("NotificationLetter", false ))){

            tople[0].text = currentWord.GetWord()[0].toString()
            tople[0].setBackgroundColor(Color.TRANSPARENT)
            tople[0].setTextColor(Color.CYAN);
            tople[0].isEnabled= false

        }

        // CoinsToLetters buys from the right end leftwards, so the stored index is the lowest
        // bought slot and every slot from it to the end was bought. For example, with a
        // five-letter word and slots 4 then 3 bought, the stored 3 restores slots 3 and 4. An
        // index of -1 or an empty stored letter restores nothing.
        for (i in EnteredLetterButton..currentWord.GetWord().length -1){
            if (enteredletters != "" && EnteredLetterButton >=0) {
                    tople[i].text = currentWord.GetWord()[i].toString()
                    tople[i].setBackgroundColor(Color.TRANSPARENT)
                    tople[i].setTextColor(Color.CYAN);
                    tople[i].isEnabled= false
                }
            }
            // For each restored slot the first lower button with the same letter is emptied and
            // disabled; the break makes a repeated letter consume one button per slot.
            for (i in EnteredLetterButton..currentWord.GetWord().length -1) {
                for (j in 0..11) {
                    if (enteredletters != "" && EnteredLetterButton >=0) {

                        if (lett[j].getText() == currentWord.GetWord()[i].toString()) {
                            lett[j].text = ""
                            lett[j].background =getDrawable(R.drawable.emptyboxes)
                            lett[j].isEnabled =false
                            break
                        }

                    }
                }
        }
    }

    /** SAVE AND LOAD COINS AND LEVEL **/
    private fun saveCoinsAndLevel() {
        // The on-screen button text is the source of the saved values, so any change shown on the
        // buttons becomes permanent here.
        val sharedPreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt("coins", (findViewById<View>(R.id.coins) as Button).text.toString().toIntOrNull()!!)
        editor.putInt("lvl", (findViewById<View>(R.id.lvl) as Button).text.toString().toIntOrNull()!!)
        editor.apply()
        // Firebase values are read back from the preferences, which apply has already updated in
        // memory, and are stored under the user's uid.
        if(mAuth.currentUser != null) {
            database.child(mAuth.uid.toString()).child("lvl")
                .setValue(sharedPreferences.getInt("lvl",(findViewById<View>(R.id.lvl) as Button).text.toString().toIntOrNull()!!))
            database.child(mAuth.uid.toString()).child("coins")
                .setValue(sharedPreferences.getInt("coins",(findViewById<View>(R.id.lvl) as Button).text.toString().toIntOrNull()!!))
        }
    }

    private fun loadCoinsAndLevel() {
        // Defaults are 200 coins and level 0 when nothing is stored.
        val sharedPreferences = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
        (findViewById<View>(R.id.coins) as Button).text = sharedPreferences.getInt("coins", 200).toString()
        (findViewById<View>(R.id.lvl) as Button).text = sharedPreferences.getInt("lvl", 0).toString()
        // Local values are shown first. When a user is signed in, the database values replace them
        // once they arrive; a value missing there keeps the local one.
        if(mAuth.currentUser != null) {
            database.child(mAuth.uid.toString()).child("lvl").addListenerForSingleValueEvent(
                object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        (findViewById<View>(R.id.lvl) as Button).text =
                            (dataSnapshot.value.toString().toIntOrNull() ?: sharedPreferences.getInt("lvl", 0)).toString()
                    }
                    // A cancelled read leaves the local value on screen.
                    override fun onCancelled(databaseError: DatabaseError) {
                    }
                })
            database.child(mAuth.uid.toString()).child("coins")
                .addListenerForSingleValueEvent(
                    object : ValueEventListener {
                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                            (findViewById<View>(R.id.coins) as Button).text =
                                (dataSnapshot.value.toString().toIntOrNull() ?: sharedPreferences.getInt("coins", 200)).toString()
                        }

                        override fun onCancelled(databaseError: DatabaseError) {
                        }
                    })
        }
    }

    //Letters to Top
    fun CoinsToLetters(v: View) {
        // Plays the insert sound on every tap, whether or not a letter is bought.
        soundPool.play(insert_letter, 1f, 1f, 0, 0, 1f)
        if (sharePath!="no"){
            share(sharePath)
        }
        var coins = (findViewById<View>(R.id.coins) as Button).text.toString().toIntOrNull()!!
            // With too few coins the dialog offering a video opens; the method continues, but the
            // purchase below is skipped since the same comparison fails there.
            if (coins < costOfALetter) {
                saveCoinsAndLevel()
                showPopup(findViewById<View>(R.id.coins) as Button)
            }
        // If every slot already matches, pos stays 0. For example, with slots 0 and 3 wrong in a
        // four-letter word, the loop ends with pos at 3.
        var pos=0
        for (i in 0 until currentWord.GetLength()) {
            if ((tople[i].text != currentWord.GetWord()[i].toString())) {
                pos = i; //last position whose letter doesn't match the word yet
            }
        }
        // Buying reveals the correct letter in slot pos in cyan, which changeWords and
        // LoadEntredLetters treat as the mark of a fixed letter.
        if (coins >= costOfALetter) {
            // A wrong letter in the slot goes back to the lower row before the bought one replaces it.
            if (tople[pos].text != "") letterToDown(tople[pos])
            tople[pos].text = currentWord.GetWord()[pos].toString()
            tople[pos].setBackgroundColor(Color.TRANSPARENT)
            tople[pos].setTextColor(Color.CYAN);
            (findViewById<View>(R.id.coins) as Button).text = "${coins - costOfALetter}"
            changeWords()
            // A disabled slot cannot be tapped to send its letter back down.
            tople[pos].isEnabled= false
            // One lower button holding the same letter is emptied and disabled so the letter
            // cannot be placed twice.
            for (j in 0..11) {
                if (lett[j].text == currentWord.GetWord()[pos].toString()) {
                    lett[j].text = ""
                    lett[j].background =getDrawable(R.drawable.emptyboxes)
                    lett[j].isEnabled =false
                    break
                }
            }
            //saveLettersOnTheDisplay
            val sharedpreferences = getSharedPreferences("Letters", Context.MODE_PRIVATE)
            val editor = sharedpreferences.edit()
            editor.putString("EnteredLetters",  tople[pos].text.toString())
            editor.putInt("EnteredLetterButton",  pos)
            editor.apply()
            }
    }


    /**
     * Slots beyond the word are empty, so the joined text has one character per placed letter; its
     * length equals the word's length only when all slots are full.
     */
    fun changeWords() {
        var word =""
        word +=(findViewById<View>(R.id.tople1) as Button).text.toString()+
               (findViewById<View>(R.id.tople2) as Button).text.toString()+
               (findViewById<View>(R.id.tople3) as Button).text.toString()+
               (findViewById<View>(R.id.tople4) as Button).text.toString()+
               (findViewById<View>(R.id.tople5) as Button).text.toString()+
               (findViewById<View>(R.id.tople6) as Button).text.toString()+
               (findViewById<View>(R.id.tople7) as Button).text.toString()+
               (findViewById<View>(R.id.tople8) as Button).text.toString()+
               (findViewById<View>(R.id.tople9) as Button).text.toString()+
               (findViewById<View>(R.id.tople10) as Button).text.toString()+
               (findViewById<View>(R.id.tople11) as Button).text.toString().trim() //only the last button's text is trimmed

        //Compare with the current word
        if (word == currentWord.GetWord()) {
            (findViewById<View>(R.id.coin_btn) as Button).isEnabled = false
            // A win locks all eleven slots and the coin button, and the win screen appears 1500 ms
            // later so the completed word stays visible.
            for (h in 0..10) {
                tople[h].isEnabled = false
            }
            val handler = Handler()
            handler.postDelayed(Runnable { showWinScreen() }, 1500)

        }
        else if (word.length ==currentWord.GetLength()){
            for (j in 0 until currentWord.GetWord().length) {
               if( tople[j].currentTextColor== Color.CYAN){
                   tople[j].setTextColor(Color.RED)
                   val handler = Handler()
                   handler.postDelayed(Runnable { tople[j]. setTextColor(Color.CYAN)
                   }, 800)

               }
                else{   tople[j].setTextColor(Color.RED)
                   val handler = Handler()
                   handler.postDelayed(Runnable { tople[j]. setTextColor(Color.parseColor("#FFE7E7E7"))
                   }, 800)
               }
            }
            // All lower buttons are enabled again after a wrong answer.
            for (h in 0..11) {
                lett[h].isEnabled =true
            }
            soundPool.play(wrongword, 1f, 1f, 0, 0, 1f)
        }
    }

    // letter Click
    fun letterToTop(view: View) {
        // The sound plays even when the letter does not move.
        soundPool.play(insert_letter, 1f, 1f, 0, 0, 1f)
        val letter = view as Button
        val leT1 = (findViewById<View>(R.id.tople1) as Button).text.toString()
        val leT2 = (findViewById<View>(R.id.tople2) as Button).text.toString()
        val leT3 = (findViewById<View>(R.id.tople3) as Button).text.toString()
        val leT4 = (findViewById<View>(R.id.tople4) as Button).text.toString()
        val leT5 = (findViewById<View>(R.id.tople5) as Button).text.toString()
        val leT6 = (findViewById<View>(R.id.tople6) as Button).text.toString()
        val leT7 = (findViewById<View>(R.id.tople7) as Button).text.toString()
        val leT8 = (findViewById<View>(R.id.tople8) as Button).text.toString()
        val leT9 = (findViewById<View>(R.id.tople9) as Button).text.toString()
        val leT10= (findViewById<View>(R.id.tople10) as Button).text.toString()
        val leT11 = (findViewById<View>(R.id.tople11) as Button).text.toString()

        // For word lengths 3 to 11 the flag follows whether the first slots of the word all hold
        // text; any other length leaves bIsEnabled as it was.
        when (currentWord.GetWord().length) {
            3 -> if (leT1 !== "" && leT2 !== "" && leT3 !== "") {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="") {
                bIsEnabled = true
            }
            4 -> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== "") {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="") {
                bIsEnabled = true
            }
            5 -> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== ""&& leT5 !== "") {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="" || leT5 =="") {
                bIsEnabled = true
            }
            6 -> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== "" && leT5 !== "" && leT6 !== "") {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="" || leT5 =="" ||leT6 =="") {
                bIsEnabled = true
            }
            7 -> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== "" && leT5 !== "" && leT6 !== ""&& leT7 !== "") {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="" || leT5 =="" ||leT6 =="" || leT7 =="") {
                bIsEnabled = true
            }
            8 -> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== "" && leT5 !== "" && leT6 !== ""&& leT7 !== "" &&leT8!==""
            ) {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="" || leT5 =="" ||leT6 ==""|| leT7 =="" ||leT8==""
            ) {
                bIsEnabled = true
            }
            9 -> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== "" && leT5 !== "" && leT6 !== ""&& leT7 !== "" &&leT8!==""&&leT9!==""
            ) {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="" || leT5 =="" ||leT6 ==""|| leT7 =="" ||leT8=="" || leT9==""
            ) {
                bIsEnabled = true
            }
            10-> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== "" && leT5 !== "" && leT6 !== ""&& leT7 !== "" &&leT8!==""&&leT9!==""&&leT10!==""
            ) {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="" || leT5 =="" ||leT6 ==""|| leT7 =="" ||leT8=="" || leT9=="" ||leT10==""
            ) {
                bIsEnabled = true
            }
            11-> if (leT1 !== "" && leT2 !== "" && leT3 !== "" && leT4 !== "" && leT5 !== "" && leT6 !== ""&& leT7 !== "" &&leT8!==""&&leT9!==""&&leT10!==""&&leT11!==""
            ) {
                bIsEnabled = false
            } else if (leT1 =="" || leT2 =="" || leT3 =="" || leT4 =="" || leT5 =="" ||leT6 ==""|| leT7 =="" ||leT8=="" || leT9=="" ||leT10==""
            ||leT11==""
            ) {
                bIsEnabled = true
            }
        }

        // Each step moves position to the next slot only when position is the slot before and
        // holds text; the chain stops at the eleventh slot.
        var position = findViewById<View>(R.id.tople1) as Button
        if (position.getText()!== "") {
            position = findViewById<View>(R.id.tople2) as Button

        }
        if (position ===  findViewById<View>(R.id.tople2) as Button && position.getText()!== "") {
            position = findViewById<View>(R.id.tople3) as Button

        }
        if (position == findViewById<View>(R.id.tople3) as Button && position.getText()!== "") {
            position = findViewById<View>(R.id.tople4) as Button
        }
        if (position === findViewById<View>(R.id.tople4) as Button && position.getText()!== "") {
            position = findViewById<View>(R.id.tople5) as Button
        }
        if (position ==  findViewById<View>(R.id.tople5) as Button && position.getText()!== "") {
            position = findViewById<View>(R.id.tople6) as Button
        }
        if (position == findViewById<View>(R.id.tople6) as Button && position.getText()!== "") {
            position = findViewById<View>(R.id.tople7) as Button
        }
        if (position == findViewById<View>(R.id.tople7) as Button && position.getText()!== "") {
            position =  findViewById<View>(R.id.tople8) as Button
        }
        if (position ==  findViewById<View>(R.id.tople8) as Button && position.getText()!== "") {
            position =  findViewById<View>(R.id.tople9) as Button
        }
        if (position ==  findViewById<View>(R.id.tople9) as Button && position.getText()!== "") {
            position =  findViewById<View>(R.id.tople10) as Button
        }
        if (position ==  findViewById<View>(R.id.tople10) as Button && position.getText()!== "") {
            position =  findViewById<View>(R.id.tople11) as Button
        }


        // When the move is allowed, the letter goes into the chosen slot, the lower button is
        // emptied, the word is checked, and the button shows the empty-box background.
        if (letter.isEnabled == bIsEnabled) {
            position.text = letter.text
            letter.text = ""
            changeWords()
            letter.background =getDrawable(R.drawable.emptyboxes)
        }
    }

    fun letterToDown(view: View) {
        // Sends a slot's letter back to the lower row; CoinsToLetters also calls it to clear a
        // wrong letter before placing a bought one.
        soundPool.play(removeletter, 1f, 1f, 0, 0, 1f)
        val letter = view as Button
            var j=0
            // There is no break: once the first empty enabled slot takes the letter, letter.text is
            // empty, so later empty slots get empty text and keep their look. A slot that a bought
            // letter disabled is skipped.
            while (j<12) {
                if (lett[j].text == "" && lett[j].isEnabled) {
                    // Freeing a slot sets the flag so the next tap on an enabled lower letter can
                    // move up again.
                    bIsEnabled = true
                    lett[j].text = letter.text
                    // Only the slot that actually receives a letter gets the letter background.
                    if (lett[j].text.isNotEmpty()){
                        lett[j].background = getDrawable(R.drawable.letters)
                    }
                    letter.text = ""
                }
                j++
            }
        }


     /** SET THE WORD PICTURES **/
    fun pictures() {
        (findViewById<View>(R.id.pic1) as ImageView).setImageDrawable(Drawable.createFromStream(currentWord.Getpic1(), ""))
        (findViewById<View>(R.id.pic2) as ImageView).setImageDrawable(Drawable.createFromStream(currentWord.Getpic2(), ""))
        (findViewById<View>(R.id.pic3) as ImageView).setImageDrawable(Drawable.createFromStream(currentWord.Getpic3(), ""))
        (findViewById<View>(R.id.pic4) as ImageView).setImageDrawable(Drawable.createFromStream(currentWord.Getpic4(), ""))
    }

    /** LOAD THE WIN SCREEN **/
    fun showWinScreen() {
        // A win clears the restore state: index -1 and the flag off, so the next level starts
        // without revealed letters.
        val sharedpreferences = getSharedPreferences("Letters", Context.MODE_PRIVATE)
        val editor = sharedpreferences.edit() // reset the saved letters
        editor.putInt("EnteredLetterButton", -1)
        editor.putBoolean("NotificationLetter", false)
        editor.apply()
        //Get Animation
        (findViewById<View>(R.id.level_progressbar) as ProgressBar).progress= (findViewById<View>(R.id.lvl) as Button).text.toString().toIntOrNull()!!
        (findViewById<View>(R.id.winning_rays) as ImageView).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate))
        (findViewById<View>(R.id.star) as ImageView).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_stars))
        (findViewById<View>(R.id.star1) as ImageView).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_stars))
        (findViewById<View>(R.id.continue_btn) as Button).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein))
        (findViewById<View>(R.id.level100) as TextView).startAnimation(AnimationUtils.loadAnimation(this, R.anim.fadein))
        (findViewById<View>(R.id.coins) as Button).text = "${(findViewById<View>(R.id.coins) as Button).text.toString().toIntOrNull()!! + 4}"
        // The success sound plays at once; 1100 ms later the level-up sound plays, the level goes
        // up by one and coins and level are saved, so the continue button appears only after the
        // new level is stored.
        soundPool.play(success_level, 1f, 1f, 0, 0, 1f)
        val handler = Handler()
        handler.postDelayed(Runnable {
            soundPool.play(lvlupSound, 1f, 1f, 0, 0, 1f)
            (findViewById<View>(R.id.continue_btn) as Button).visibility = View.VISIBLE
            (findViewById<View>(R.id.plus1) as TextView).visibility = View.VISIBLE
            (findViewById<View>(R.id.lvl) as Button).text = "${(findViewById<View>(R.id.lvl) as Button).text.toString().toIntOrNull()!!+1}"
            saveCoinsAndLevel()
            (findViewById<View>(R.id.plus1) as TextView).startAnimation(AnimationUtils.loadAnimation(this, R.anim.level_up))

        }, 1100)

        // The counter counts wins between interstitials. From 0 it goes 1, then 2; at 2 a loaded
        // ad is shown and it returns to 0. If no ad is loaded at 2 it becomes 3, and the next win
        // resets it to 0.
        val sharedPreferencess = getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE)
        val editor2 = sharedPreferencess.edit()
        var counter = sharedPreferencess.getInt("CounteR", 0)
        if (mInterstitialAd.isLoaded and (counter == numberOfScreens)){
            mInterstitialAd.show()
            counter = 0
        } else if (counter <= numberOfScreens){
            counter += 1 }
        else {
            counter = 0
        }

        editor2.putInt("CounteR", counter)
        editor2.apply()

        // A new interstitial is requested only when none is loaded or loading, using adRequest,
        // which carries the consent extra once GDPR has set it.
        if (!mInterstitialAd.isLoading) {
            if (!mInterstitialAd.isLoaded) {
                mInterstitialAd.loadAd(adRequest)
            }
        }
        /** Display and hide Views **/
        (findViewById<View>(R.id.coin_pic) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.correctBar) as LinearLayout).visibility = View.VISIBLE
        (findViewById<View>(R.id.level_progressbar) as ProgressBar).visibility = View.VISIBLE
        (findViewById<View>(R.id.winning_rays) as ImageView).visibility = View.VISIBLE
       (findViewById<View>(R.id.winning_background) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.bg_win) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.bg_win2) as ImageView).visibility = View.VISIBLE
        (findViewById<View>(R.id.level100) as TextView).visibility = View.VISIBLE
        (findViewById<View>(R.id.share) as Button).visibility = View.GONE
        (findViewById<View>(R.id.down_letters) as ConstraintLayout).visibility = View.INVISIBLE
        (findViewById<View>(R.id.bigPicture) as ImageView).visibility = View.GONE
        (findViewById<View>(R.id.coins) as Button).visibility = View.GONE
        (findViewById<View>(R.id.back) as Button).visibility = View.GONE
        /**change the backgrounds**/
        (findViewById<View>(R.id.main_layout) as ConstraintLayout).background= getDrawable(R.drawable.bg_color)
        (findViewById<View>(R.id.toolbar) as Toolbar).background =getDrawable(R.drawable.bg_color)
        (findViewById<View>(R.id.pic1) as ImageView).background = getDrawable(R.drawable.bg_color)
        (findViewById<View>(R.id.pic2) as ImageView).background = getDrawable(R.drawable.bg_color)
        (findViewById<View>(R.id.pic3) as ImageView).background = getDrawable(R.drawable.bg_color)
        (findViewById<View>(R.id.pic4) as ImageView).background = getDrawable(R.drawable.bg_color)
        (findViewById<View>(R.id.pic1) as ImageView).isEnabled = false
        (findViewById<View>(R.id.pic2) as ImageView).isEnabled = false
        (findViewById<View>(R.id.pic3) as ImageView).isEnabled = false
        (findViewById<View>(R.id.pic4) as ImageView).isEnabled = false
        // The slots take the win-screen background and a light text colour.
        for (h in 0..10){
            tople[h].background =getDrawable(R.drawable.topletters)
            tople[h].setTextColor(Color.parseColor("#E7E7E7"));
        }
    }

    /** LOAD THE MAIN GAME **/
    fun closeWinScreen() {
        // recreate runs onCreate again, which reads the level saved after the win and so loads the
        // next word.
        try {
        recreate()
        }catch (e: Exception){ }
        // apply updates the in-memory preferences at once, so the new instance's LoadEntredLetters
        // reads -1 and restores nothing.
        val sharedpreferences = getSharedPreferences("Letters", Context.MODE_PRIVATE)
        val editor = sharedpreferences.edit()
        editor.putInt("EnteredLetterButton", -1)
        editor.apply()
    }

    fun GDPR(){
        val consentInformation = ConsentInformation.getInstance(this)
        // Consent is requested for the publisher ID from the string resources.
        val publisherIds = arrayOf(getString(R.string.publisherID))
        // One request answers both listeners: this one sets up the ad requests, then
        // GdprConsentListener stores the status or opens the form.
        val gdprConsentListener = GdprConsentListener(this)
        consentInformation.requestConsentInfoUpdate(
            publisherIds,
            object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
                    // User's consent status successfully updated.
                    val extras = Bundle()
                    // Only a user in the EEA, or of unknown location, who chose non-personalized
                    // ads gets the "npa" extra; both ads are then loaded again with that request.
                    // Otherwise the ads from adsDefinition stay as loaded and adRequest stays
                    // plain.
                    if (consentInformation.isRequestLocationInEeaOrUnknown &&
                        consentStatus == ConsentStatus.NON_PERSONALIZED
                    ) {
                        extras.putString("npa", "1")
                        adRequest = AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                            .build()
                        mInterstitialAd.loadAd(adRequest)
                        mRewardedVideoAd.loadAd(getString(R.string.RewardedVideoCode), adRequest)
                    }
                    gdprConsentListener.onConsentInfoUpdated(consentStatus)
                }

                // Failure is only passed on; the ad requests stay as they were.
                override fun onFailedToUpdateConsentInfo(errorDescription: String) {
                    // User's consent status failed to update.
                    gdprConsentListener.onFailedToUpdateConsentInfo(errorDescription)
                }
            })
    }

    fun showform() {
        // Showing the form needs a form object in the field.
        if (form != null) {
            Log.d(TAG, "show ok")
            form!!.show()
        }
    }

    companion object {
         /**
          * Log tag used by showform.
          */
         private const val TAG = "MainActivity ----- : "
    }

    fun adsDefinition(){
        // The SDK is initialised with the app ID before either ad is created.
        MobileAds.initialize(this, getString(R.string.admobAppId))
        // The activity receives the rewarded video callbacks; the first video and the interstitial
        // load with plain requests, before any consent result.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this)
        mRewardedVideoAd.rewardedVideoAdListener = this
        mRewardedVideoAd.loadAd(
            getString(R.string.RewardedVideoCode),
            AdRequest.Builder().build()
        )
        rewardedAd = RewardedAd(this, getString(R.string.RewardedVideoCode))
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.InterstitialCode)
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }
    lateinit var rewardedAd: RewardedAd

     fun showPopup(v: View) {
        // The dialog is rebuilt on every call and kept in myDialog, which the timer and button
        // updates read.
        myDialog = Dialog(this)
        myDialog?.setContentView(R.layout.activity_coins_page)
        val typeface = Typeface.createFromAsset(assets, "font/times_roman.otf")
        val x = myDialog?.findViewById<View>(R.id.x) as Button?
        val watchvideo = myDialog?.findViewById<View>(R.id.watchvideo) as Button?
        val txt = myDialog?.findViewById<View>(R.id.watchtxt) as TextView?
        watchvideo?.typeface =typeface
        txt?.setTypeface(typeface)

        // Closing saves the coins, so a reward added while the dialog was open persists, and
        // recreate rebuilds the screen from the saved values.
        x?.setOnClickListener{
            myDialog?.dismiss()
            saveCoinsAndLevel()
            recreate()
        }
        // Back and outside taps cannot close it; only the x button does.
        myDialog!!.setCancelable(false)
        watchvideo?.setOnClickListener(View.OnClickListener {
            // If no video is loaded, the tap does nothing.
            if (mRewardedVideoAd.isLoaded) {
                mRewardedVideoAd.show()
            }
        })
        // A transparent window background lets the layout's own shape show.
        myDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        myDialog?.show()
    }
    fun startVideoTimer() {
        // The end time is set before the timer starts so that onStop can store it at any moment.
        mEndTime = System.currentTimeMillis() + mTimeLeftInMillis
        // Each tick, once a second, stores the time left, marks the timer running, shows the time
        // on the dialog button and keeps it disabled.
        mCountDownTimer = object : CountDownTimer(mTimeLeftInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mTimeLeftInMillis = millisUntilFinished
                mTimerRunning = true
                updateCountDownText()
                updateButtons()

            }
            // At the end the button reads "Watch video" again, coins are saved and the activity is
            // recreated.
            override fun onFinish() {
                var watchvideo=myDialog?.findViewById<View>(R.id.watchvideo) as Button?
                mTimerRunning = false
                watchvideo?.isEnabled=true
                watchvideo?.setBackgroundDrawable(getDrawable(R.drawable.coins_button))
                watchvideo?.text ="Watch video"
                saveCoinsAndLevel()
                recreate()

            }
        }.start()
    }

    fun updateButtons() {
        // With no open dialog the safe calls skip every change to the button, but the time reset
        // below still happens.
        var watchvideo=myDialog?.findViewById<View>(R.id.watchvideo) as Button?
        if (mTimerRunning) {
           watchvideo?.background=getDrawable(R.drawable.coin_button_disabled)
           watchvideo?.isEnabled=false
        } else {
            watchvideo?.isEnabled=true
            watchvideo?.setBackgroundDrawable(getDrawable(R.drawable.coins_button))
            watchvideo?.text ="Watch video"
            // Once less than a second is left with the timer stopped, the full cooldown is
            // restored for the next video.
            if (mTimeLeftInMillis < 1000) {
                watchvideo?.isEnabled=true
                watchvideo?.setBackgroundDrawable(getDrawable(R.drawable.coins_button))
                watchvideo?.text ="Watch video"
                mTimeLeftInMillis = START_TIME_IN_MILLIS
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCountDownText() {
        var watchvideo=myDialog?.findViewById<View>(R.id.watchvideo) as Button?

        val minutes = (mTimeLeftInMillis / 1000).toInt() / 60
        val seconds = (mTimeLeftInMillis / 1000).toInt() % 60
        val timeLeftFormatted = java.lang.String.format(
            Locale.getDefault(),
            "%02d:%02d", minutes, seconds
        )
        watchvideo?.text = timeLeftFormatted
    }
    fun takeScreenshot(v: View) {
        // Without the storage permissions, the screenshot is taken once they are granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The callback calls this method again, so the screenshot is taken only once
            // permission exists.
            requestReadPermissions { takeScreenshot(v) }
            return
        }
        val now = Date()
        // The pattern uses hh, a 12-hour clock.
        val stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now)
        try {
            // The file name is the date and time, in the root of external storage.
            val mPath: String = Environment.getExternalStorageDirectory().toString()+"/"+stamp+".jpeg"
            // The decor view's root covers the whole window, toolbar included.
            val rootView = window.decorView.rootView
            rootView.isDrawingCacheEnabled = true
            // The bitmap is copied before the drawing cache is turned off, because turning it off
            // releases the cached bitmap.
            val bitmap = Bitmap.createBitmap(rootView.drawingCache)
            rootView.isDrawingCacheEnabled = false
            val imageFile = File(mPath)
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            // JPEG at quality 100 is written, then the stream is flushed and closed before the
            // file is shared.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
            share(imageFile.path)
        } catch (e: Throwable) {
            Toast.makeText(applicationContext, "Some Error! ", Toast.LENGTH_SHORT).show()
        }
        }

    private fun share(sharePath:String ) {
       Log.d("ffff", sharePath)
        // A plain file Uri is sent, which the empty StrictMode policy set in onCreate allows.
        val imageUri = Uri.fromFile(File(sharePath))
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "image/*"
        // The text is the share message from resources followed by the store page for this app's
        // package name.
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.shareMessage)+"\n"+ " https://play.google.com/store/apps/details?id=$packageName"
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        // The intent is started directly, without a chooser.
        startActivity(shareIntent)
    }
    private fun requestReadPermissions(onGranted: () -> Unit) {
        // Both storage permissions are requested together, and onGranted is passed to
        // ReadPermissionsListener.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(ReadPermissionsListener(onGranted))
            .withErrorListener(object : PermissionRequestErrorListener {
                // A failure of the request itself only shows a toast.
                override fun onError(error: DexterError) {
                    Toast.makeText(applicationContext, "Some Error! ", Toast.LENGTH_SHORT).show()
                }
            })
            .onSameThread()
            .check()

    }
}
