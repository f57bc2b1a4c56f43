// Stand-in for the ads SDK, which needs Google Play services and so can load no ad here: the
// newer rewarded ad, which the game only creates.
package com.google.android.gms.ads.rewarded;

import android.content.Context;

public final class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {
    }
}
