package app.photo.gesture;

import android.widget.ImageView;

/**
 * 图片点击监听
 */
public interface PhotoTapListener {
    /**
     * 图片点击监听
     */
    void onPhotoTap(ImageView view, float x, float y);
}
