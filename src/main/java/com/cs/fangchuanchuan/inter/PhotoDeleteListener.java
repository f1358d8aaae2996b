package com.cs.fangchuanchuan.inter;

/**
 * Told which photo to delete.
 */
public interface PhotoDeleteListener {
    void onPhotoDelete(int position);
}
