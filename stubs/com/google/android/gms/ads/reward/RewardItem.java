// Stand-in for the ads SDK, which needs Google Play services and so can load no ad here: what a
// watched video earns.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
