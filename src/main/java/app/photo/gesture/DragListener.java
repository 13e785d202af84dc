/*
 * Callback receiving a drag's horizontal and vertical distances.
 */
package app.photo.gesture;

/**
 * 图片拖拽监听
 */
public interface DragListener {
    void onDrag(float dx, float dy);
}
