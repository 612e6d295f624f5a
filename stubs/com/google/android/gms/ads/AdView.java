/*
 * Stand-in for com.google.android.gms.ads.AdView from play-services-ads, which no registry here
 * serves. Ads are not rebuilt: it is a plain View that a layout can hold as the banner's place,
 * and it loads nothing and reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
