// Stand-in for Google Mobile Ads' InitializationStatus (stubs/google-mobile-ads).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
