/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_seven.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_seven extends GIFWallpaperService {
    public GIFWallpaperService_seven() {
        super(R.drawable.gif_seven);
    }
}
