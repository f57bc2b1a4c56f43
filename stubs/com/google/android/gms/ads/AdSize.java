// Stand-in for the ads SDK, which needs Google Play services and so can load no ad here: banner sizes.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
