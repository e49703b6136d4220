/*
 * Each test builds a service with Robolectric, takes its engine and calls the surface and
 * visibility callbacks in the order a host would, with a SurfaceHolder of its own. The GIF test
 * counts lockCanvas() calls and paints into a 64 by 64 bitmap. The video test captures every
 * MediaPlayer the engine creates and follows its shadow's state.
 */
package com.gIfwallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.VideoWallpaper.MovieLiveWallpaperService_one;
import com.gi.wallpaperengineHD.Pro.BuildConfig;
import com.gi.wallpaperengineHD.Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The live wallpaper engines on a surface that the test supplies as the host would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperServicesTest {

    @Test
    public void aGifServiceDrawsItsGifFrameAfterFrameWhileVisible() {
        Bitmap surface = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        int[] frames = {0};
        // Every lockCanvas() counts one frame and hands out a canvas over the same bitmap, so the
        // last frame stays readable.
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                frames[0]++;
                return new Canvas(surface);
            }
        };
        WallpaperService.Engine engine = Robolectric.setupService(GIFWallpaperService_one.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        // No frame yet, because the engine starts out not visible.
        assertEquals(0, frames[0]);
        // Becoming visible draws one frame at once, before any looper time passes.
        engine.onVisibilityChanged(true);
        assertEquals(0xffe53935, surface.getPixel(20, 32));
        // 200 ms at one frame per 40 ms must add frames; after hiding, the same time adds none.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        int drawn = frames[0];
        assertTrue(drawn > 1);
        engine.onVisibilityChanged(false);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(drawn, frames[0]);
    }

    @Test
    public void aVideoServicePlaysItsClipLoopingWhileVisible() {
        List<MediaPlayer> players = new ArrayList<>();
        // Records each player as it is created, so the engine's private player can be inspected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        DataSource clip = DataSource.toDataSource("android.resource://" + BuildConfig.APPLICATION_ID + "/" + R.raw.videoone);
        // Registers the clip's data source with a 1000 ms duration and no preparation delay, so
        // prepare() completes at once.
        ShadowMediaPlayer.addMediaInfo(clip, new ShadowMediaPlayer.MediaInfo(1000, 0));
        SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder();
        WallpaperService.Engine engine = Robolectric.setupService(MovieLiveWallpaperService_one.class).onCreateEngine();
        engine.onSurfaceCreated(holder);
        ShadowMediaPlayer player = shadowOf(players.get(0));
        assertEquals(clip, player.getDataSource());
        // Prepared but not started, since the engine is not yet visible. Visibility then drives
        // STARTED and PAUSED, and destroying the surface releases the player to END.
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
        engine.onVisibilityChanged(true);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertTrue(players.get(0).isLooping());
        engine.onVisibilityChanged(false);
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        engine.onSurfaceDestroyed(holder);
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
