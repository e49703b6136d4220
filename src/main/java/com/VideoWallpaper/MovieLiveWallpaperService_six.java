/*
 * Supplies the raw clip videosix to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_six extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_six() {
        super(R.raw.videosix);
    }
}
