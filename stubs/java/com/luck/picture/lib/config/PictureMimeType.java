// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only what the app calls.
package com.luck.picture.lib.config;

/**
 * Media kinds to pick.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
