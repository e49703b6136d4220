/*
 * Supplies the raw clip videotwilv to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_twilv extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_twilv() {
        super(R.raw.videotwilv);
    }
}
