package com.cs.fangchuanchuan.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Size and clearing of Glide's image caches.
 */
public class GlideCatchUtil {
    private static GlideCatchUtil instance;
    private volatile boolean clearing;

    public static GlideCatchUtil getInstance() {
        if (instance == null) {
            instance = new GlideCatchUtil();
        }
        return instance;
    }

    public void clearImageAllCache(Context context) {
        clearImageDiskCache(context);
        clearImageMemoryCache(context);
    }

    /**
     * Glide clears its disk cache only off the main thread. SettingActivity calls this again until
     * the folder reads empty, so one clearing runs at a time, and none once the folder is empty.
     */
    public void clearImageDiskCache(final Context context) {
        if (clearing || folderSize(cacheDir(context)) == 0) {
            return;
        }
        clearing = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
                clearing = false;
            }
        }).start();
    }

    /** Glide clears its memory cache only on the main thread. */
    public void clearImageMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    /** The size of Glide's disk cache folder, e.g. "1.25MB"; "0.0B" when it is empty or missing. */
    public static String getCacheSize(Context context) {
        double size = folderSize(cacheDir(context));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? size + "B" : String.format("%.2f%s", size, units[unit]);
    }

    private static File cacheDir(Context context) {
        return new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
    }

    private static long folderSize(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += folderSize(f);
        }
        return size;
    }
}
