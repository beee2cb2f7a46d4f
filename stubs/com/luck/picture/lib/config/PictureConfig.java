/*
 * Stand-in for the photo picker library's constants: the selection mode, the request code the app
 * passes to forResult, and the key under which the picked media come back.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
