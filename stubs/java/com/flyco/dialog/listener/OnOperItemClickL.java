// Stand-in for FlycoDialog (com.flyco.dialog): only what the app calls.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Called when an item of an action sheet is tapped.
 */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
