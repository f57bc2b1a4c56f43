/*
 * Reacts to the consent SDK's status update. A personalized or non-personalized answer is written
 * back to ConsentInformation. An unknown status either builds and loads a consent form, when the
 * request location is in the EEA or unknown, or falls back to personalized. The built form is
 * stored on the activity. GdprConsentFormListener receives this listener, so it can reach that
 * activity and show the form once it has loaded. A failed update is only logged, and no status is
 * set.
 */
package com.callevo.onewordruapp

import android.util.Log
import com.google.ads.consent.ConsentForm
import com.google.ads.consent.ConsentInfoUpdateListener
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import java.net.MalformedURLException
import java.net.URL

private const val LOG_TAG = "MainActivity ----- : "

class GdprConsentListener(val activity: MainActivity) : ConsentInfoUpdateListener {
    override fun onConsentInfoUpdated(consentStatus: ConsentStatus) {
        Log.d(LOG_TAG, "onConsentInfoUpdated")
        when (consentStatus) {
            ConsentStatus.PERSONALIZED -> {
                Log.d(LOG_TAG, "PERSONALIZED")
                val consentInformation = ConsentInformation.getInstance(activity)
                consentInformation.consentStatus = ConsentStatus.PERSONALIZED
            }
            ConsentStatus.NON_PERSONALIZED -> {
                Log.d(LOG_TAG, "NON_PERSONALIZED")
                val consentInformation = ConsentInformation.getInstance(activity)
                consentInformation.consentStatus = ConsentStatus.NON_PERSONALIZED
            }
            ConsentStatus.UNKNOWN -> {
                Log.d(LOG_TAG, "UNKNOWN")
                val consentInformation = ConsentInformation.getInstance(activity)
                // When this is true a form must be offered to the user. Outside the EEA, the
                // unknown status is set to personalized without asking.
                if (consentInformation.isRequestLocationInEeaOrUnknown) {
                    // If the privacy policy string is not a valid URL, privacyPolicyUrl stays null
                    // and is passed to the builder as is.
                    var privacyPolicyUrl: URL? = null
                    try {
                        privacyPolicyUrl = URL(activity.getString(R.string.PrivacyPolicy))
                    } catch (e: MalformedURLException) {
                        e.printStackTrace()
                    }
                    // Both ad options are enabled, so the user can choose personalized or
                    // non-personalized ads. The form is kept on activity.form, where the form
                    // listener's activity can reach it to show it.
                    activity.form = ConsentForm.Builder(activity, privacyPolicyUrl)
                        .withListener(GdprConsentFormListener(this))
                        .withPersonalizedAdsOption()
                        .withNonPersonalizedAdsOption()
                        .build()
                    // form was assigned just above, so the !! holds. load() leads to
                    // onConsentFormLoaded in GdprConsentFormListener, which triggers showing.
                    activity.form!!.load()

                } else {
                    Log.d(LOG_TAG, "PERSONALIZED else")
                    consentInformation.consentStatus = ConsentStatus.PERSONALIZED
                }
            }
        }
    }

    override fun onFailedToUpdateConsentInfo(errorDescription: String) {
        Log.d(LOG_TAG, "onFailedToUpdateConsentInfo")
        Log.d(LOG_TAG, errorDescription)
    }
}
