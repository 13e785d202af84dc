/*
 * Callback for a scale change with its factor and focus point.
 */
package app.photo.gesture;

/**
 * 缩放比例监听接口
 */

public interface ScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
