package app.photo.gesture;

import android.view.View;

/**
 * 视图点击监听器
 */
public interface ViewTapListener {
    /**
     * 单击视图
     */
    void onViewTap(View view, float x, float y);
}
