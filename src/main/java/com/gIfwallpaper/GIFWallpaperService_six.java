/*
 * Gives the base wallpaper service a no-argument constructor fixed to drawable gif_six.
 */
package com.gIfwallpaper;

import com.gi.wallpaperengineHD.Pro.R;

public class GIFWallpaperService_six extends GIFWallpaperService {
    public GIFWallpaperService_six() {
        super(R.drawable.gif_six);
    }
}
