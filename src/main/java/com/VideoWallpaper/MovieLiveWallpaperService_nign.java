/*
 * Supplies the raw clip videonign to the shared muted, looping video engine.
 */
package com.VideoWallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class MovieLiveWallpaperService_nign extends MovieLiveWallpaperService {
    public MovieLiveWallpaperService_nign() {
        super(R.raw.videonign);
    }
}
