// Stand-in for FlycoAnimation (com.flyco.animation): a dialog exit animation that does nothing here.
package com.flyco.animation.SlideExit;

/**
 * Exit animation token passed to MaterialDialog.dismissAnim.
 */
public class SlideBottomExit {
}
