/*
 * Checks the game's rules apart from whole player flows: how many answer slots a word length
 * shows, that the lower buttons hold every letter of a word, which word each level gives, and how
 * login, buying with too few coins and the video countdown fail or resume. Most tests call the
 * game's classes directly with fresh buttons; the others open activities with stored values, as
 * JobsTest does.
 */
package com.callevo.onewordruapp

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The rules and error paths that the game rests on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Same start as in JobsTest: signed out, consent stored, so no consent form opens.
     */
    @Before
    fun consentGiven() {
        FirebaseAuth.getInstance().signOut()
        ConsentInformation.getInstance(context).consentStatus = ConsentStatus.PERSONALIZED
    }

    @Test
    fun topSlotsMatchTheWordLength() {
        // Only the eight extra slots are passed, and length − 3 of them must show; for "золото", 6
        // − 3 = 3 extra slots plus three fixed ones gives six.
        for (length in 3..11) {
            val slots = List(8) { Button(context) }
            NumberOfTopButtons().length(length, slots[0], slots[1], slots[2], slots[3], slots[4], slots[5], slots[6], slots[7])
            assertEquals(length - 3, slots.count { it.visibility == View.VISIBLE })
        }
    }

    @Test
    fun everyLetterOfTheWordHasItsOwnLowerButton() {
        val word = Words().addingWords(116, context)
        assertEquals("инструмент", word.GetWord())
        // The buttons start as "а", which "инструмент" does not contain, so text left over from
        // before cannot count toward any letter.
        val b = List(12) { Button(context).apply { text = "а" } }
        LettersGenerator().wordLetters(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], word, b[8], b[9], b[10], b[11])
        val letters = b.map { it.text.toString() }
        // Repeated letters must appear as often: "н" and "т" each twice in "инструмент".
        word.GetWord().groupingBy { it.toString() }.eachCount().forEach { (letter, count) ->
            assertTrue(letters.count { it == letter } >= count)
        }
    }

    @Test
    fun wordsGivesEachLevelsWordUpToTheLast() {
        // Word 1 is "золото" and word 181 is "ромашка"; asking for level 1 starts no activity.
        val menu = open(MainPage::class.java)
        val first = Words().addingWords(1, menu)
        assertEquals("золото" to 1, first.GetWord() to first.Getlevel())
        assertNull(menu.started())
        val last = Words().addingWords(181, menu)
        assertEquals("ромашка" to 181, last.GetWord() to last.Getlevel())
    }

    @Test
    fun loginRefusesEmptyFieldsLowLevelsAndFailedSignIns() {
        // Each attempt opens a new login screen, fills every field, expects no activity to start
        // and returns the latest toast.
        fun submit(register: Boolean, email: String, name: String = "Bob"): String? {
            val account = open(login::class.java)
            if (register) account.view<View>("have").performClick()
            account.view<EditText>("email").setText(email)
            account.view<EditText>("password").setText("secret")
            account.view<EditText>("username").setText(name)
            account.view<View>("login").performClick()
            idle()
            assertNull(account.started())
            return ShadowToast.getTextOfLatestToast()
        }
        // An empty email and an unknown account both fail sign-in with the same toast.
        assertEquals("Authentication failed.", submit(false, ""))
        assertEquals("Authentication failed.", submit(false, "nobody@example.com"))
        prefs().edit().putInt("lvl", 9).apply()
        // Registering at level 9 is refused with the level message; at level 10 an empty name
        // gives a toast ending in two dots.
        assertEquals(context.getString(R.string.levelmb), submit(true, "bob@example.com"))
        prefs().edit().putInt("lvl", 10).apply()
        assertEquals("Authentication failed..", submit(true, "bob@example.com", ""))
    }

    @Test
    fun tooFewCoinsOpenTheCoinsDialogAndTakeNothing() {
        // 30 coins is under the 40 a letter costs, so the coins dialog opens and neither the coins
        // nor the slots change.
        prefs().edit().putInt("coins", 30).apply()
        val game = open(MainActivity::class.java)
        game.view<View>("coin_btn").performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("30", game.view<Button>("coins").text)
        assertEquals("", game.word())
    }

    @Test
    fun aRunningCountdownGoesOnAfterARestartAndAnExpiredOneEnds() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().view<View>("coins").performClick()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.watchvideo).performClick()
        idle(1000)
        // The countdown has run one second when the activity stops; a new activity must show a
        // time between 02:00 and 02:59, locked, and unlock it once 180000 ms more have passed.
        controller.pause().stop()

        val game = open(MainActivity::class.java)
        game.view<View>("coins").performClick()
        idle(1000)
        val watch = ShadowDialog.getLatestDialog().findViewById<Button>(R.id.watchvideo)
        assertTrue(watch.text.matches(Regex("02:[0-5][0-9]")))
        assertFalse(watch.isEnabled)
        idle(180000)
        assertTrue(watch.isEnabled)

        // The countdown is stored in the "prefs" file, not "sharedPrefs"; an end time 1 ms in the
        // past must leave the video button enabled at once.
        prefs("prefs").edit().putBoolean("timerRunning", true).putLong("endTime", System.currentTimeMillis() - 1).apply()
        val later = open(MainActivity::class.java)
        later.view<View>("coins").performClick()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<Button>(R.id.watchvideo).isEnabled)
    }
}
