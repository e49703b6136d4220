/*
 * Drives Gif_Layout through Robolectric and checks three things: the lock state of two tiles, the
 * dialog shown before a live wallpaper preview, and the reward flow. Ad rewards are triggered by
 * calling the listener registered on the rewarded video ad instance directly.
 */
package com.gi.wallpaperengineHD.Pro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import com.gIfwallpaper.GIFWallpaperService_two;
import com.gi.wallpaperengineHD.Pro.dialog.GifReward;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GifLayoutTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible.
     */
    private Gif_Layout open() {
        return Robolectric.buildActivity(Gif_Layout.class).setup().get();
    }

    /**
     * Locked means Gif_one and Gif_four are INVISIBLE and their unlock views VISIBLE; unlocked is
     * the reverse.
     */
    private static void assertLocked(Gif_Layout gif, boolean locked) {
        for (int tile : new int[]{R.id.Gif_one, R.id.Gif_four}) {
            assertEquals(locked ? View.INVISIBLE : View.VISIBLE, gif.findViewById(tile).getVisibility());
        }
        for (int lock : new int[]{R.id.gif_one_unlock, R.id.gif_four_unlock}) {
            assertEquals(locked ? View.VISIBLE : View.INVISIBLE, gif.findViewById(lock).getVisibility());
        }
    }

    @Test
    public void opensWithItsBannerAndTheLockedTilesHidden() {
        Gif_Layout gif = open();
        assertEquals(3, ((ViewFlipper) gif.findViewById(R.id.top_liner)).getChildCount());
        assertLocked(gif, true);
    }

    @Test
    public void aTileOpensTheLiveWallpaperPreviewOfItsServiceAfterTheDialog() {
        Gif_Layout gif = open();
        // A tile click shows a dialog and starts nothing yet. After 2000 ms of looper time, the
        // preview intent for GIFWallpaperService_two is started and the dialog is gone.
        gif.findViewById(R.id.Gif_two).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(gif).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent preview = shadowOf(gif).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(gif, GIFWallpaperService_two.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLockOffersTheRewardButWatchingUnlocksNothingWithoutOne() {
        Gif_Layout gif = open();
        gif.findViewById(R.id.gif_four_unlock).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward instanceof GifReward && reward.isShowing());
        ((GifReward) reward).watch.performClick();
        assertEquals("Loading....", ShadowToast.getTextOfLatestToast());
        assertLocked(gif, true);
        ((GifReward) reward).close.performClick();
        assertFalse(reward.isShowing());
    }

    @Test
    public void aRewardUnlocksTheTilesNowAndOnTheNextLaunch() {
        Gif_Layout gif = open();
        // Calls onRewarded on the listener the activity registered. A second, fresh activity must
        // open unlocked too, so the unlock outlives the first one.
        MobileAds.getRewardedVideoAdInstance(gif).getRewardedVideoAdListener().onRewarded(new RewardItem() {
        });
        assertLocked(gif, false);
        assertLocked(open(), false);
    }
}
