// Stand-in for FlycoAnimation (com.flyco.animation): a dialog enter animation that does nothing here.
package com.flyco.animation.BounceEnter;

/**
 * Enter animation token passed to MaterialDialog.showAnim.
 */
public class BounceTopEnter {
}
