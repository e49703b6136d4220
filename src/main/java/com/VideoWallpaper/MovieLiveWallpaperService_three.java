/*
 * Supplies the raw clip videothree to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_three extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_three() {
        super(R.raw.videothree);
    }
}
