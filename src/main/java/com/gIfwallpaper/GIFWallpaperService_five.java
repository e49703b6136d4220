/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_five.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_five extends GIFWallpaperService {
    public GIFWallpaperService_five() {
        super(R.drawable.gif_five);
    }
}
