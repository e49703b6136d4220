/*
 * Each engine redraws its decoded drawable in a loop that reschedules itself on the main looper:
 * draw() paints one frame and posts drawFrame again 40 ms later, about 25 frames per second. The
 * loop runs only while visible, holder and drawable are all set. Surface creation, visibility
 * changes and teardown therefore just update those fields and then call draw() or remove the
 * pending post. The drawable animates itself once started as Animatable; the loop only copies its
 * current frame to the surface.
 */
package com.gIfwallpaper;

import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Live wallpaper that draws one GIF resource over the whole surface, frame after frame while the
 * wallpaper is visible. Each GIFWallpaperService_* names its GIF.
 */
public abstract class GIFWallpaperService extends WallpaperService {

    private static final int FRAME_DELAY = 40;

    private final int gif;

    protected GIFWallpaperService(int gif) {
        this.gif = gif;
    }

    @Override
    public Engine onCreateEngine() {
        return new GIFEngine();
    }

    private class GIFEngine extends Engine {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable drawFrame = new Runnable() {
            @Override
            public void run() {
                draw();
            }
        };
        private SurfaceHolder holder;
        /**
         * Stays null when decoding fails, so draw() then never draws or schedules anything.
         */
        private Drawable drawable;
        /**
         * Starts false, so the draw() at surface creation paints nothing until the first
         * onVisibilityChanged(true).
         */
        private boolean visible;

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            this.holder = holder;
            try {
                drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), gif));
                // Starting the animation advances the drawable's frames; without it every redraw
                // would show the same frame.
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            draw();
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            this.visible = visible;
            draw();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            this.holder = null;
            // Clearing holder and the pending post keeps any later frame off the destroyed
            // surface.
            handler.removeCallbacks(drawFrame);
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(drawFrame);
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).stop();
            }
            super.onDestroy();
        }

        private void draw() {
            // Removing the pending post first keeps at most one frame queued, so repeated
            // callbacks never start a second loop. When hidden, this removal plus the early return
            // is what stops the loop.
            handler.removeCallbacks(drawFrame);
            if (!visible || holder == null || drawable == null) {
                return;
            }
            Canvas canvas = holder.lockCanvas();
            // lockCanvas() can return null; that frame is skipped, but the next one is still
            // scheduled.
            if (canvas != null) {
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
                holder.unlockCanvasAndPost(canvas);
            }
            handler.postDelayed(drawFrame, FRAME_DELAY);
        }
    }
}
