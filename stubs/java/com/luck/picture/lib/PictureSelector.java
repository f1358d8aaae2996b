// Stand-in for PictureSelector 2.x (com.luck.picture.lib): hands on to Android's own picker and camera.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts a gallery pick or a camera capture and reads the chosen files from the result.
 */
public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The chosen files: the clip items, else the single data Uri. A file:// Uri becomes its file
     * path; any other Uri (content://) is kept as its string, which the app turns into a file path
     * with FileUtil.getRealFilePath.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                result.add(media(clip.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            result.add(media(data.getData()));
        }
        return result;
    }

    private static LocalMedia media(Uri uri) {
        LocalMedia media = new LocalMedia();
        media.setPath("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
        return media;
    }
}
