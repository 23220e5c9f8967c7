// Stand-in for Google Mobile Ads' initialization listener type (stubs/google-mobile-ads).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
