/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_aight.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_aight extends GIFWallpaperService {
    public GIFWallpaperService_aight() {
        super(R.drawable.gif_aight);
    }
}
