/*
 * Receives callbacks from the consent form that GdprConsentListener builds. Once the form has
 * loaded, it reaches the activity through that listener and asks it to show the form. The other
 * callbacks only log.
 */
package com.callevo.onewordruapp

import android.util.Log
import com.google.ads.consent.ConsentFormListener
import com.google.ads.consent.ConsentStatus

private const val LOG_TAG = "MainActivity ----- : "

class GdprConsentFormListener(
    private val consentListener: GdprConsentListener
) : ConsentFormListener() {
    override fun onConsentFormLoaded() {
        Log.d(LOG_TAG, "onConsentFormLoaded")
        // Showing only from this callback keeps display after the load() call that
        // GdprConsentListener makes.
        consentListener.activity.showform()
    }

    override fun onConsentFormOpened() {
        Log.d(LOG_TAG, "onConsentFormOpened")
    }

    override fun onConsentFormClosed(consentStatus: ConsentStatus?, userPrefersAdFree: Boolean?) {
        Log.d(LOG_TAG, "onConsentFormClosed")
    }

    override fun onConsentFormError(errorDescription: String?) {
        Log.d(LOG_TAG, "onConsentFormError")
        Log.d(LOG_TAG, errorDescription.toString())
    }
}
