/*
 * Supplies the raw clip videoseven to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_seven extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_seven() {
        super(R.raw.videoseven);
    }
}
