// Stand-in for FlycoDialog (com.flyco.dialog): only what the app calls.
package com.flyco.dialog.listener;

/**
 * Called when a dialog button is tapped.
 */
public interface OnBtnClickL {
    void onBtnClick();
}
