// Stand-in for PhotoView (cn.bluemobi.dylan.photoview): no zoom; the image view shows as it is.
package cn.bluemobi.dylan.photoview.library;

import android.widget.ImageView;

/**
 * Would add pinch zoom to an ImageView.
 */
public class PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
    }

    public void update() {
    }
}
