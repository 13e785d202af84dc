/*
 * Callback for a fling between two motion events, with x and y velocities.
 */
package app.photo.gesture;

import android.view.MotionEvent;

/**
 * 飞翔监听
 */
public interface FlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                    float velocityY);
}
