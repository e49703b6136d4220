/*
 * Supplies the raw clip videofour to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_four extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_four() {
        super(R.raw.videofour);
    }
}
