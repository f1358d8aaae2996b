// Stand-in for FlycoDialog (com.flyco.dialog): only what the app calls.
package com.flyco.dialog.widget;

import android.content.Context;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.widget.base.BaseAlertDialog;

/**
 * Alert dialog with a settable number of buttons, content gravity and button colours; the
 * animations are not played.
 */
public class MaterialDialog extends BaseAlertDialog<MaterialDialog> {

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    public MaterialDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public MaterialDialog btnTextColor(int... btnTextColors) {
        this.btnTextColors = btnTextColors;
        return this;
    }

    public MaterialDialog showAnim(BounceTopEnter showAnim) {
        return this;
    }

    public MaterialDialog dismissAnim(SlideBottomExit dismissAnim) {
        return this;
    }
}
