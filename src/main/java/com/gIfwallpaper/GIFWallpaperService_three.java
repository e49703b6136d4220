/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_three.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_three extends GIFWallpaperService {
    public GIFWallpaperService_three() {
        super(R.drawable.gif_three);
    }
}
