/*
 * Shared string keys for intent extras and bundle entries, plus two request codes that tell a
 * camera result apart from a gallery result.
 */
package com.BrameBex.library;

public class Constants {

    public static final String EXTRA_KEY_IMAGE_SOURCE = "e1";
    public static final String EXTRA_KEY_EFFECT = "e2";

    public static final String KEY_BITMAP = "a1";
    public static final String KEY_URL = "a2";
    public static final String KEY_EFFECTS_LIST = "a3";
    public static final String KEY_SOURCE_ID = "a5";

    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_GALLERY = 1;
}
