/*
 * Supplies the raw clip videoeleven to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_eleven extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_eleven() {
        super(R.raw.videoeleven);
    }
}
