// Stand-in for the ad consent SDK, which no registry here serves: the consent statuses.
package com.google.ads.consent;

public enum ConsentStatus { PERSONALIZED, NON_PERSONALIZED, UNKNOWN }
