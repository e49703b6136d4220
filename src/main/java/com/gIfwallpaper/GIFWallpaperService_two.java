/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_two.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_two extends GIFWallpaperService {
    public GIFWallpaperService_two() {
        super(R.drawable.gif_two);
    }
}
