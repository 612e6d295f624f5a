/*
 * Stand-in for com.google.android.gms.ads.AdRequest from play-services-ads, which no registry here
 * serves. Ads are not rebuilt: a request carries nothing and reaches no network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
