// Stand-in for FlycoDialog (com.flyco.dialog): only what the app calls.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

/**
 * Alert dialog; style and title size change nothing here (no title is shown).
 */
public class NormalDialog extends BaseAlertDialog<NormalDialog> {

    public static final int STYLE_TWO = 1;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog style(int style) {
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        return this;
    }
}
