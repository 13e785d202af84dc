package app.photo.gesture;

import android.graphics.RectF;

/**
 * 矩阵变化监听器
 */
public interface MatrixChangeListener {
    /**
     * 矩阵变化通知
     *
     * @param rect 变化后的矩形
     */
    void onMatrixChanged(RectF rect);
}
