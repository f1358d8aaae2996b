/*
 * A single shared instance keeps only the latest callback, so a second chekPermissions before the
 * answer replaces the first.
 */
package com.cs.fangchuanchuan.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the missing ones and reports the outcome to an IPermissionsResult.
 * The activity forwards its onRequestPermissionsResult here.
 */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 100;
    private static PermissionsUtils instance;
    private IPermissionsResult mPermissionsResult;

    public static PermissionsUtils getInstance() {
        if (instance == null) {
            instance = new PermissionsUtils();
        }
        return instance;
    }

    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult permissionsResult) {
        mPermissionsResult = permissionsResult;
        // Only ungranted permissions are collected, so the system dialog asks just for those.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When everything is already granted, the callback runs synchronously, before
            // chekPermissions returns.
            permissionsResult.passPermissons();
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes, or with no callback stored, are ignored.
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) {
            return;
        }
        // An empty result (a cancelled request) counts as denied. Each result is then and-ed in,
        // so [GRANTED, DENIED] ends false and calls forbitPermissons.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mPermissionsResult.passPermissons();
        } else {
            mPermissionsResult.forbitPermissons();
        }
    }

    /**
     * passPermissons runs when every asked permission is granted; forbitPermissons runs otherwise.
     */
    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
