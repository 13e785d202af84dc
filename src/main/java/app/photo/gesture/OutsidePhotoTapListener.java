package app.photo.gesture;

import android.widget.ImageView;

/**
 * 图片以外的点击监听器
 */
public interface OutsidePhotoTapListener {
    /**
     * 图片以外的点击
     */
    void onOutsidePhotoTap(ImageView imageView);
}
