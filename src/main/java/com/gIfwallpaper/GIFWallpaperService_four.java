/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_four.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_four extends GIFWallpaperService {
    public GIFWallpaperService_four() {
        super(R.drawable.gif_four);
    }
}
