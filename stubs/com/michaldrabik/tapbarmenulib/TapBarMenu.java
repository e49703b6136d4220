/*
 * Stand-in for the TapBarMenu library, which no registry here serves: a row that shows its child
 * items while open and hides them while closed, on a background colour that the caller picks.
 */
package com.michaldrabik.tapbarmenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * There is no toggle() and no animation, both of which the library has; the items simply switch
 * between VISIBLE and GONE.
 */
public class TapBarMenu extends LinearLayout {

    private boolean opened;

    public TapBarMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showItems(false);
    }

    public void open() {
        showItems(true);
    }

    public void close() {
        showItems(false);
    }

    public boolean isOpened() {
        return opened;
    }

    /** Takes a colour resource id, as R.color.colorAccent. */
    public void setMenuBackgroundColor(int colorResId) {
        setBackgroundColor(getContext().getColor(colorResId));
    }

    private void showItems(boolean open) {
        opened = open;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
        }
    }
}
