/*
 * Each engine owns one MediaPlayer. The player lives from surface creation until the surface is
 * destroyed or the engine is destroyed, and the clip id is fixed by the subclass constructor.
 * Surface creation builds, configures and synchronously prepares the player. After that,
 * visibility changes start or pause it. release() frees the player and clears the field, so every
 * later callback sees null and does nothing.
 */
package com.VideoWallpaper;

import android.media.MediaPlayer;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that plays one raw clip on the surface, looping and muted: playing while
 * visible, paused while hidden. Each MovieLiveWallpaperService_* names its clip.
 */
public abstract class MovieLiveWallpaperService extends WallpaperService {

    private final int clip;

    protected MovieLiveWallpaperService(int clip) {
        this.clip = clip;
    }

    @Override
    public Engine onCreateEngine() {
        return new MovieEngine();
    }

    private class MovieEngine extends Engine {

        private MediaPlayer player;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            player = new MediaPlayer();
            try {
                player.setDataSource(MovieLiveWallpaperService.this,
                        Uri.parse("android.resource://" + getPackageName() + "/" + clip));
                player.setSurface(holder.getSurface());
                player.setLooping(true);
                player.setVolume(0, 0);
                // prepare() blocks until the player can start. start() runs here only if the
                // wallpaper is already visible; otherwise the first onVisibilityChanged(true)
                // starts it.
                player.prepare();
                if (isVisible()) {
                    player.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                // If the data source fails, the player is released and nulled. The wallpaper stays
                // blank, and the visibility and teardown callbacks become no-ops.
                release();
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (player != null) {
                if (visible) {
                    player.start();
                } else {
                    player.pause();
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Frees the player before the surface it renders into goes away.
            release();
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            release();
            super.onDestroy();
        }

        /**
         * Both onSurfaceDestroyed and onDestroy call this; the null check turns the second call
         * into a no-op.
         */
        private void release() {
            if (player != null) {
                player.release();
                player = null;
            }
        }
    }
}
