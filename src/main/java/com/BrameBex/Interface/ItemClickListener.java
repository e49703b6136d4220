/*
 * Callback a view holder calls with the tapped view, its list position and whether the press was
 * long.
 */
package com.BrameBex.Interface;

import android.view.View;

public interface ItemClickListener {
    void  onClick(View view, int position, boolean isLongClick);
}
