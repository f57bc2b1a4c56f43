// Stand-in for the ads SDK, which needs Google Play services and so can load no ad here: told
// when the SDK has started.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
