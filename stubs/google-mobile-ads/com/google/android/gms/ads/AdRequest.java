// Stand-in for Google Mobile Ads' AdRequest (stubs/google-mobile-ads): a request that asks for nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
