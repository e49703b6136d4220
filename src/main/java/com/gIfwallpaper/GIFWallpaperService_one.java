/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_one.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_one extends GIFWallpaperService {
    public GIFWallpaperService_one() {
        super(R.drawable.gif_one);
    }
}
