/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad service is reached.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static RewardedVideoAd rewardedVideoAd;

    /**
     * Both arguments are ignored; the SDK would start its ad service here.
     */
    public static void initialize(Context context, String applicationId) {
    }

    /** One rewarded video instance for the whole app, as the SDK hands out. */
    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
