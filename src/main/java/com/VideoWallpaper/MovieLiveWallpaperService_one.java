/*
 * Supplies the raw clip videoone to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_one extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_one() {
        super(R.raw.videoone);
    }
}
