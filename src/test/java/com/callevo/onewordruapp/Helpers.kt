/*
 * Lets tests act as a player under Robolectric: activities are fully started and their main looper
 * run, views are found by id name, and the answer slots (tople1–11) and letter buttons (lett1–12)
 * are read and clicked.
 */
package com.callevo.onewordruapp

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun prefs(name: String = "sharedPrefs") = RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * idleFor runs the main-looper tasks due within the given time, so idle() with zero runs only
 * those already due.
 */
fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get().also { idle() }

fun <T : View> Activity.view(name: String): T = findViewById(resources.getIdentifier(name, "id", packageName))

fun Activity.tops() = (1..11).map { view<Button>("tople$it") }

fun Activity.lows() = (1..12).map { view<Button>("lett$it") }

fun Activity.word() = tops().joinToString("") { it.text }

/** Spells the given letters from the lower buttons, each from a button that still holds it. */
fun Activity.spell(letters: String) = letters.forEach { c -> lows().first { it.isEnabled && it.text == c.toString() }.performClick() }

/**
 * Each call takes the next intent off Robolectric's queue of started activities, so a second call
 * gives null unless another start happened.
 */
fun Activity.started() = shadowOf(this).nextStartedActivity
