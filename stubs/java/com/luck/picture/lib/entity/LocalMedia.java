// Stand-in for PictureSelector 2.x (com.luck.picture.lib): only what the app calls.
package com.luck.picture.lib.entity;

/**
 * One chosen file: a file path, or a content:// Uri string.
 */
public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
