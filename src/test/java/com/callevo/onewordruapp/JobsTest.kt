/*
 * Drives the game end to end under Robolectric, one test per player action. Each test stores the
 * SharedPreferences values it needs, opens activities through the helpers, clicks views found by
 * id name and advances the main looper by set times so that delayed steps run. Started activities
 * are read from one queue shared by all activities, and each read empties one entry. The ad stubs
 * show ads as a plain "Ad" text or dialog and play a rewarded video to the end at once, and the
 * coin and dialog asserts rest on that.
 */
package com.callevo.onewordruapp

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Process
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.karumi.dexter.DexterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.io.File

/** One test for each thing a player does in the game, started as a player starts it. */
@RunWith(RobolectricTestRunner::class)
class JobsTest {
    /**
     * Each test starts signed out and with a stored consent, so the consent form that an UNKNOWN
     * status brings up does not open in tests that are not about it.
     */
    @Before
    fun consentGiven() {
        FirebaseAuth.getInstance().signOut()
        // The consent stub keeps this status in SharedPreferences, which Robolectric clears
        // between tests, so it must be set again before each test.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).consentStatus = ConsentStatus.PERSONALIZED
    }

    @Test
    fun splashOpensTheMenuAfterItsAnimations() {
        // Only create() runs here, so the entry animation can be checked before any further
        // lifecycle step.
        val splash = Robolectric.buildActivity(SplashScreen::class.java).create().get()
        assertNotNull(splash.view<TextView>("textView2").animation)
        // At 2700 ms nothing has started yet; 100 ms more, at 2800 ms, the menu starts and the
        // splash finishes.
        idle(2700)
        assertNull(splash.started())
        idle(100)
        assertEquals(MainPage::class.java.name, splash.started().component!!.className)
        assertTrue(splash.isFinishing)

        // Recreating the splash 1000 ms in and then waiting 2800 ms checks that exactly one menu
        // start happens: the intent is read through the first splash's shadow because the queue is
        // shared, and the null read after it shows that no second start was queued.
        val turned = Robolectric.buildActivity(SplashScreen::class.java).setup()
        idle(1000)
        turned.recreate()
        idle(2800)
        assertEquals(MainPage::class.java.name, splash.started().component!!.className)
        assertNull(splash.started())
        assertTrue(turned.get().isFinishing)
    }

    @Test
    fun menuShowsTheLevelAndOpensEveryScreen() {
        // The level is stored before the menu opens, so the menu reads 3 from it.
        prefs().edit().putInt("lvl", 3).apply()
        val menu = open(MainPage::class.java)
        assertEquals("3", menu.view<TextView>("lvl0").text)
        assertNotNull(menu.view<ImageView>("picture4").drawable)
        // "Ad" is the text the AdView stub sets in loadAd, so this shows that a banner was
        // requested.
        assertEquals("Ad", menu.view<TextView>("adView").text)
        menu.view<View>("play").performClick()
        assertEquals(MainActivity::class.java.name, menu.started().component!!.className)
        menu.view<View>("picture2").performClick()
        assertEquals(MainActivity::class.java.name, menu.started().component!!.className)
        menu.view<View>("save").performClick()
        assertEquals(login::class.java.name, menu.started().component!!.className)
        menu.view<View>("rate").performClick()
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.callevo.onewordruapp"), menu.started().data)
        // Back on the menu is expected to kill the process, which ShadowProcess records.
        menu.onBackPressed()
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }

    @Test
    fun aLetterGoesUpAndDownAndAWrongWordFlashesRed() {
        val game = open(MainActivity::class.java)
        // The start word has four letters, so the first four slots are shown and the fifth is
        // hidden.
        assertEquals(listOf(true, true, true, true, false), game.tops().take(5).map { it.visibility == View.VISIBLE })
        // A letter moves from its lower button to the first free slot and leaves the button empty;
        // tapping that slot sends it back.
        val button = game.lows().first { it.text == "г" }
        button.performClick()
        assertEquals("г", game.word())
        assertEquals("", button.text)
        game.tops()[0].performClick()
        assertEquals("", game.word())
        assertEquals("г", button.text)

        // "огра" holds the right letters in the wrong order, so all four slots turn red and return
        // to #E7E7E7 after 800 ms.
        game.spell("огра")
        assertEquals("огра", game.word())
        assertTrue(game.tops().take(4).all { it.currentTextColor == Color.RED })
        idle(800)
        assertEquals(Color.parseColor("#E7E7E7"), game.tops()[0].currentTextColor)
    }

    @Test
    fun theRightWordWinsCoinsAndTheNextLevel() {
        // With the counter at 2, this win is expected to show the interstitial and reset the
        // counter to 0.
        prefs().edit().putInt("CounteR", 2).apply()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val game = controller.get()
        game.spell("гора")
        idle(1500)
        assertEquals(View.VISIBLE, game.view<View>("correctBar").visibility)
        // A new game holds 200 coins, so 204 means the right word added 4.
        assertEquals("204", game.view<Button>("coins").text)
        // The InterstitialAd stub shows its ad as an AlertDialog with the message "Ad".
        assertEquals("Ad", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        assertEquals(0, prefs().getInt("CounteR", -1))
        // At 1500 + 1100 = 2600 ms the continue button shows, and level 1 and 204 coins are
        // stored.
        idle(1100)
        assertEquals(View.VISIBLE, game.view<View>("continue_btn").visibility)
        assertEquals(1, prefs().getInt("lvl", 0))
        assertEquals(204, prefs().getInt("coins", 0))

        game.view<View>("continue_btn").performClick()
        idle()
        // Read through the controller again after continue; level 1 is "золото", so 3 fixed slots
        // plus 6 − 3 more gives six shown, all empty.
        val next = controller.get()
        assertEquals("1", next.view<Button>("lvl").text)
        assertEquals(6, next.tops().count { it.visibility == View.VISIBLE })
        assertEquals("", next.word())
    }

    @Test
    fun aBoughtLetterCostsFortyCoinsAndSurvivesARestart() {
        val game = open(MainActivity::class.java)
        // Fixed letters put the answer "гора" in buttons 0–3 and "к" in button 4, so each purchase
        // and return can be checked by index.
        game.lows().forEachIndexed { i, button -> button.text = "горакдежзийл"[i].toString() }
        game.view<View>("coin_btn").performClick()
        // A bought letter costs 40: 200 − 40 = 160. It fills slot 3 with "а", locks the slot and
        // empties one lower button, leaving 11.
        assertEquals("160", game.view<Button>("coins").text)
        assertEquals("а", game.tops()[3].text)
        assertFalse(game.tops()[3].isEnabled)
        assertEquals(11, game.lows().count { it.text.isNotEmpty() })
        // "к" goes to slot 0, and tapping that slot returns it to button 4.
        game.lows()[4].performClick()
        game.tops()[0].performClick()
        assertEquals("к", game.lows()[4].text)

        // A new activity must show the same bought letter and eleven filled buttons, so the
        // purchase is read back from storage.
        val again = open(MainActivity::class.java)
        assertEquals("а", again.tops()[3].text)
        assertFalse(again.tops()[3].isEnabled)
        assertEquals(11, again.lows().count { it.text.isNotEmpty() })
        // "го" and a wrong letter fill slots 0–2, next to the bought "а" in slot 3. A second
        // purchase must give "гора" while the wrong letter keeps its count, so it goes back below
        // and is neither lost nor doubled.
        again.spell("го")
        val wrong = again.lows().first { it.isEnabled && it.text.isNotEmpty() && it.text != "р" }.text
        again.spell(wrong.toString())
        fun count() = (again.tops() + again.lows()).count { it.text == wrong }
        val placed = count()
        again.view<View>("coin_btn").performClick()
        assertEquals("гора", again.word())
        assertEquals(placed, count())
    }

    @Test
    fun aWatchedVideoGivesFortyCoinsAndStartsTheCountdown() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val game = controller.get()
        // The purchase first takes 200 to 160; the stub video then pays its reward at once,
        // bringing the coins back to 200.
        game.view<View>("coin_btn").performClick()
        game.view<View>("coins").performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val watch = dialog.findViewById<Button>(R.id.watchvideo)
        watch.performClick()
        assertEquals("200", game.view<Button>("coins").text)
        // After one second the three-minute countdown shows 02:59 and the button is locked; after
        // 180000 ms more, nothing has started and the 200 coins are stored.
        idle(1000)
        assertEquals("02:59", watch.text)
        assertFalse(watch.isEnabled)
        idle(180000)
        assertNull(game.started())
        assertEquals(200, prefs().getInt("coins", 0))
        assertEquals("200", controller.get().view<Button>("coins").text)
    }

    @Test
    fun aTappedPictureIsShownLargeUntilTappedAgain() {
        val game = open(MainActivity::class.java)
        val big = game.view<ImageView>("bigPicture")
        game.view<View>("pic3").performClick()
        assertEquals(View.VISIBLE, big.visibility)
        assertEquals(game.view<ImageView>("pic3").drawable, big.drawable)
        big.performClick()
        assertEquals(View.GONE, big.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareSendsAScreenshotWithTheShareText() {
        val game = open(MainActivity::class.java)
        game.view<View>("share").performClick()
        // Share first asks for storage permissions through Dexter's activity. Once both
        // permissions are granted and that activity runs, a SEND intent follows among the queued
        // starts.
        val ask = game.started()
        assertEquals(DexterActivity::class.java.name, ask.component?.className)
        assertNull(game.started())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.buildActivity(DexterActivity::class.java, ask).setup()
        idle()
        // Started intents are taken until one has ACTION_SEND; if the queue runs out first,
        // first() throws and the test fails.
        val send = generateSequence { game.started() }.first { it.action == Intent.ACTION_SEND }
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(game.getString(R.string.shareMessage)))
        val file = File(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!)
        assertTrue(file.length() > 0)
        // The screenshot's file name must hold no spaces or colons.
        assertFalse(file.name.contains(Regex("[ :]")))
    }

    @Test
    fun backSavesCoinsAndLevelAndOpensTheMenu() {
        val game = open(MainActivity::class.java)
        // Each purchase takes 40 coins, so system back stores 160 and the back button, after one
        // more purchase, stores 120.
        game.view<View>("coin_btn").performClick()
        game.onBackPressed()
        assertEquals(MainPage::class.java.name, game.started().component!!.className)
        assertEquals(160, prefs().getInt("coins", 0))
        game.view<View>("coin_btn").performClick()
        game.view<View>("back").performClick()
        assertEquals(MainPage::class.java.name, game.started().component!!.className)
        assertEquals(120, prefs().getInt("coins", 0))
        assertTrue(game.isFinishing)
    }

    @Test
    fun registeringFromLevelTenSyncsProgressAndLogsOut() {
        // At level 181 the login screen is expected to start no activity.
        prefs().edit().putInt("lvl", 181).apply()
        assertNull(open(login::class.java).started())
        // Registering needs level 10 or more; the level and coins stored here are the values
        // expected in the database.
        prefs().edit().putInt("lvl", 10).putInt("coins", 90).apply()
        val account = open(login::class.java)
        // "have" switches the screen to registering, which the button's "Register" label shows.
        account.view<View>("have").performClick()
        assertEquals("Register", account.view<Button>("login").text)
        account.view<EditText>("username").setText("Ann")
        account.view<EditText>("email").setText("ann@example.com")
        account.view<EditText>("password").setText("secret")
        account.view<View>("login").performClick()
        idle()
        assertEquals(MainActivity::class.java.name, account.started().component!!.className)
        val uid = FirebaseAuth.getInstance().uid!!
        // The level and coins are stored under the user's uid and come back as the strings "10"
        // and "90".
        assertEquals("10", read("$uid/lvl"))
        assertEquals("90", read("$uid/coins"))

        // Local values are changed while signed in; the game must show the database's 10 and 90
        // instead.
        prefs().edit().putInt("lvl", 12).putInt("coins", 5).apply()
        val game = open(MainActivity::class.java)
        assertEquals("10", game.view<Button>("lvl").text)
        assertEquals("90", game.view<Button>("coins").text)

        val again = open(login::class.java)
        // When a user is signed in, the same button reads "Logout" and signs the user out.
        assertEquals("Logout", again.view<Button>("login").text)
        again.view<View>("login").performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)

        val signIn = open(login::class.java)
        signIn.view<EditText>("email").setText("ann@example.com")
        signIn.view<EditText>("password").setText("secret")
        signIn.view<View>("login").performClick()
        idle()
        assertEquals(uid, FirebaseAuth.getInstance().uid)

        // A new account has no database record, so the game falls back to the local 12 and 5, and
        // back stores level 12 again.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cy@example.com", "secret")
        val fresh = open(MainActivity::class.java)
        assertEquals("12", fresh.view<Button>("lvl").text)
        assertEquals("5", fresh.view<Button>("coins").text)
        fresh.onBackPressed()
        assertEquals(MainPage::class.java.name, fresh.started().component!!.className)
        assertEquals(12, prefs().getInt("lvl", 0))
    }

    /**
     * Walks the path one child per "/" part and reads it once; idle() lets the listener's callback
     * run, and the result stays null if the read is cancelled or nothing is stored there.
     */
    private fun read(path: String): Any? {
        var value: Any? = null
        var reference = FirebaseDatabase.getInstance().reference
        path.split("/").forEach { reference = reference.child(it) }
        reference.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) { value = dataSnapshot.value }
            override fun onCancelled(databaseError: DatabaseError) {}
        })
        idle()
        return value
    }

    @Test
    fun anUnknownConsentOpensTheFormAndTheChoiceIsKept() {
        val consent = ConsentInformation.getInstance(RuntimeEnvironment.getApplication())
        // An UNKNOWN status makes the game open the consent form at start.
        consent.consentStatus = ConsentStatus.UNKNOWN
        open(MainActivity::class.java)
        val form = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(form.isShowing)
        // In the consent stub the negative button is "Non-personalized", which stores that status.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.consentStatus)

        // Dialogs are cleared so that the null read below sees only dialogs from the second start,
        // where the stored choice keeps the form closed.
        ShadowAlertDialog.reset()
        open(MainActivity::class.java)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.consentStatus)
    }

    @Test
    fun theLastLevelOpensTheFinalScreen() {
        // At the last level the game starts the final screen at once while its level button still
        // shows 181; the final screen is then started to check that it builds.
        prefs().edit().putInt("lvl", 181).apply()
        val game = open(MainActivity::class.java)
        val final = game.started()
        assertEquals(FinalScreen::class.java.name, final.component!!.className)
        assertEquals("181", game.view<Button>("lvl").text)
        Robolectric.buildActivity(FinalScreen::class.java, final).setup()
    }
}
