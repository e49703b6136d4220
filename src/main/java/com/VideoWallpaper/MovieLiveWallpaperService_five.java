/*
 * Supplies the raw clip videofive to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_five extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_five() {
        super(R.raw.videofive);
    }
}
