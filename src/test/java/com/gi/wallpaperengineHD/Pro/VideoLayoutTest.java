/*
 * Drives the Video_Layout screen under Robolectric: each test builds a fresh activity and reads
 * its state through shadows of the dialog, the video views and the main looper. The tests cover
 * the startup dialog, which closes once the looper's clock advances 2000 ms or when the activity
 * is recreated; play and pause of one clip; a tile that opens the live wallpaper chooser for its
 * service; and the locked tiles that a reward unlocks. The reward test takes the single rewarded
 * ad instance from the MobileAds stub and calls the listener it keeps, which delivers onRewarded
 * by hand.
 */
package com.gi.wallpaperengineHD.Pro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import com.VideoWallpaper.MovieLiveWallpaperService_three;
import com.gi.wallpaperengineHD.Pro.dialog.GifReward;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoLayoutTest {

    /**
     * setup() runs create, start and resume. Each call builds a new instance, which the reward
     * test uses to act as a second launch.
     */
    private Video_Layout open() {
        return Robolectric.buildActivity(Video_Layout.class).setup().get();
    }

    /**
     * Locked means the three tiles are INVISIBLE and their lock overlays are VISIBLE, and unlocked
     * is the reverse. Both groups are checked, so a screen that updated only half its views fails.
     */
    private static void assertLocked(Video_Layout video, boolean locked) {
        for (int tile : new int[]{R.id.Video_nign, R.id.Video_eleven, R.id.Video_twilv}) {
            assertEquals(locked ? View.INVISIBLE : View.VISIBLE, video.findViewById(tile).getVisibility());
        }
        for (int lock : new int[]{R.id.Video_nign_lock, R.id.Video_eleven_lock, R.id.Video_twilv_lock}) {
            assertEquals(locked ? View.VISIBLE : View.INVISIBLE, video.findViewById(lock).getVisibility());
        }
    }

    @Test
    public void opensWithItsClipsAndTheStartupDialogClosesAfter2000Ms() {
        Video_Layout video = open();
        // getLatestDialog returns the dialog shown most recently in this test, which is the one
        // the activity opened during setup.
        Dialog startup = ShadowDialog.getLatestDialog();
        assertTrue(startup.isShowing());
        assertEquals(3, ((ViewFlipper) video.findViewById(R.id.top_liner)).getChildCount());
        assertEquals("android.resource://" + BuildConfig.APPLICATION_ID + "/" + R.raw.videotwilv,
                shadowOf((VideoView) video.findViewById(R.id.videotwilv)).getVideoURIString());
        assertLocked(video, true);
        // Advancing the looper's clock by exactly 2000 ms runs the delayed close, and only then is
        // the dialog expected to be gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(startup.isShowing());
    }

    @Test
    public void turningTheScreenWithinTheStartupDialogsTwoSecondsClosesIt() {
        ActivityController<Video_Layout> screen = Robolectric.buildActivity(Video_Layout.class).setup();
        Dialog startup = ShadowDialog.getLatestDialog();
        // recreate destroys this activity and builds a new one, and the old dialog must be
        // dismissed along with it.
        screen.recreate();
        assertFalse(startup.isShowing());
        // This lets the pending 2000 ms close run after the recreate, and the test passes only if
        // that close throws nothing even though its dialog is already gone.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
    }

    @Test
    public void playStartsTheClipAndHidesItsThumbnailAndPausePausesIt() {
        Video_Layout video = open();
        ShadowVideoView clip = shadowOf((VideoView) video.findViewById(R.id.videofive));
        video.findViewById(R.id.playfive).performClick();
        // ShadowVideoView records the last state requested; no real playback takes place.
        assertEquals(ShadowVideoView.START, clip.getCurrentVideoState());
        assertEquals(View.INVISIBLE, video.findViewById(R.id.videofive_image).getVisibility());
        video.findViewById(R.id.pausefive).performClick();
        assertEquals(ShadowVideoView.PAUSE, clip.getCurrentVideoState());
    }

    @Test
    public void aTileOpensTheLiveWallpaperPreviewOfItsService() {
        Video_Layout video = open();
        video.findViewById(R.id.Video_three).performClick();
        // Idling for 2000 ms runs any delayed work before the started Intent is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent preview = shadowOf(video).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        // The extra must name this package's MovieLiveWallpaperService_three as the live wallpaper
        // component.
        assertEquals(new ComponentName(video, MovieLiveWallpaperService_three.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void aLockOffersTheRewardThatUnlocksTheTilesNowAndOnTheNextLaunch() {
        Video_Layout video = open();
        // Clicking Video_eleven's lock overlay must show the GifReward dialog.
        video.findViewById(R.id.Video_eleven_lock).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof GifReward);
        // The stub's ad never rewards by itself, so this calls the listener it kept directly; an
        // empty anonymous RewardItem works because the stub interface declares no methods.
        MobileAds.getRewardedVideoAdInstance(video).getRewardedVideoAdListener().onRewarded(new RewardItem() {
        });
        assertLocked(video, false);
        // A second, freshly built activity must also start unlocked, so the reward has to persist
        // beyond the first instance.
        assertLocked(open(), false);
    }
}
