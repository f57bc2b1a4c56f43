// Stand-in for the ads SDK, which needs Google Play services and so can load no ad here: the
// adapter class that names where an ad request's extras go.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
