/*
 * Stand-in for the Google Mobile Ads SDK's rewarded video: no video ever loads and it never
 * rewards by itself. It keeps the listener it is handed, so only a caller holding that listener
 * (a test) can deliver onRewarded.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * This is a concrete class, whereas the SDK declares RewardedVideoAd as an interface that it
 * implements internally.
 */
public class RewardedVideoAd {

    private RewardedVideoAdListener listener;

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public RewardedVideoAdListener getRewardedVideoAdListener() {
        return listener;
    }

    /** Lets go of the listener, and so of the activity that it belongs to. */
    public void destroy(Context context) {
        listener = null;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
