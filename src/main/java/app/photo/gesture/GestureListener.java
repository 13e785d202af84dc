package app.photo.gesture;

/**
 * 手势监听
 */
public interface GestureListener {

    /**
     * 拖拽监听
     *
     * @param dx x轴拖拽距离
     * @param dy y轴拖拽距离
     */
    void onDrag(float dx, float dy);

    /**
     * 飞翔监听
     *
     * @param velocityX x轴的速度
     * @param velocityY y轴的速度
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);

    /**
     * 缩放
     *
     * @param scaleFactor 比例
     * @param focusX      x中点
     * @param focusY      y中点
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * 缩放拖拽
     *
     * @param scaleFactor 缩放比例
     * @param focusX      x缩放中点
     * @param focusY      y缩放中点
     * @param dx          拖拽x轴距离
     * @param dy          拖拽y轴距离
     */
    void onScaleDrag(float scaleFactor, float focusX, float focusY,
                     float dx, float dy);

}
