/*
 * Both buttons are looked up once, right after the layout is set, so they are ready for handlers
 * as soon as the dialog exists. findViewById gives null for an id the layout lacks.
 */
package com.gi.wallpaperengineHD.Pro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;

import com.gi.wallpaperengineHD.Pro.R;

/**
 * Offers a rewarded video to unlock the locked tiles. The caller sets what watch and close do.
 */
public class GifReward extends Dialog {

    public Button watch, close;

    public GifReward(Context context) {
        super(context);
        setContentView(R.layout.dialog_gif_reward);
        watch = findViewById(R.id.watch);
        close = findViewById(R.id.close);
    }
}
