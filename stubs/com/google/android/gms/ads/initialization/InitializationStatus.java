// Stand-in for the ads SDK, which needs Google Play services and so can load no ad here: the
// state handed to OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
