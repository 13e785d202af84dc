/*
 * Turns raw touch events into drag, fling and combined scale-and-drag callbacks on a
 * GestureListener. onTouchEvent hands each event first to an inner ScaleGestureDetector, whose
 * callback reports the scale factor plus focus movement, and then to handleAction, which follows
 * one active pointer for drags and flings. lastX/lastY, the active pointer id and index, and the
 * VelocityTracker carry state between events; the tracker lives from ACTION_DOWN until ACTION_UP
 * or ACTION_CANCEL.
 */
package app.photo.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class ScaleDragGestureDetector {


    // --------- field ------------

    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    public final float touchSlop;
    public GestureListener listener;
    public float lastX;
    public float lastY;
    /**
     * -1 means no pointer is active; activePointerIndex is re-derived from this id after every
     * handled event.
     */
    public int activePointerId = -1;
    public boolean isDragging;
    public VelocityTracker velocityTracker;
    public int activePointerIndex = 0;

    public ScaleDragGestureDetector(Context context, GestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration in pixels already scaled for screen density.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;

        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {


            // Focus point of the previous scale step, seeded by onScaleBegin so the first reported
            // focus delta is measured from where the pinch started.
            public float lastFocusX;
            public float lastFocusY = 0;

            @Override
            public boolean onScale(ScaleGestureDetector detector) {

                float scaleFactor = detector.getScaleFactor();

                // Returning false leaves the step unhandled so the detector keeps accumulating
                // toward a later call; NaN or infinite factors are never forwarded.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
                    return false;

                if (scaleFactor >= 0) {
                    // The focus delta is the pan part of the pinch: a focus moving from (200, 300)
                    // to (230, 290) reports dx 30 and dy -10 alongside the scale factor.
                    ScaleDragGestureDetector.this.listener.onScaleDrag(scaleFactor,
                            detector.getFocusX(), detector.getFocusY(),
                            detector.getFocusX() - lastFocusX,
                            detector.getFocusY() - lastFocusY);
                    lastFocusX = detector.getFocusX();
                    lastFocusY = detector.getFocusY();
                }

                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };

        scaleDetector = new ScaleGestureDetector(context, mScaleListener);

    }

    /**
     * findPointerIndex can yield -1 for a pointer that is gone; getX then throws and the first
     * pointer's coordinate is used instead.
     */
    public final float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    public final float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    public boolean onTouchEvent(MotionEvent ev) {
        try {
            // The scale detector sees each event before handleAction, so isScaling reflects this
            // event by the time handleAction runs.
            scaleDetector.onTouchEvent(ev);
            return handleAction(ev);
        } catch (IllegalArgumentException e) {
            // an invalid pointer index is treated as a consumed event
            return true;
        }
    }

    public final boolean handleAction(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture always starts with pointer 0 active, a fresh velocity tracker and
                // dragging cleared.
                activePointerId = ev.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                }
                lastX = getActiveX(ev);
                lastY = getActiveY(ev);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE:

                final float x = getActiveX(ev);
                final float y = getActiveY(ev);

                final float dx = x - lastX,
                        dy = y - lastY;

                // Until the slop is passed lastX/lastY stay at the down point, so distance
                // accumulates: a move of (3, 4) is 5 px, below a slop of 8, and once a later total
                // reaches 8 the first onDrag reports that whole distance.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);
                    lastX = x;
                    lastY = y;

                    // Only moves made while dragging are fed to the tracker, so movement before
                    // the slop is passed does not enter the fling velocity.
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                activePointerId = -1;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(ev);
                        lastY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        // Units of 1000 make the result directly comparable with minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity reaches minVelocity, perform a
                        // fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are negated before reporting: a finger swept left at 1200
                            // px/s (vX = -1200) arrives as 1200. Either axis alone reaching the
                            // minimum triggers the fling.
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    // Recycled on every ACTION_UP, dragging or not, so the next ACTION_DOWN always
                    // obtains a new tracker.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The lifted pointer's index is taken from the action value and then mapped to its
                // pointer id.
                final int pointerIndex =  MotionEventUtils.getPointerIndex(ev.getAction());
                final int pointerId = ev.getPointerId(pointerIndex);

                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    // lastX/lastY move to the remaining finger so the next MOVE delta does not
                    // include the gap between the two fingers; only index 0 or 1 is ever chosen.
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
        }

        // Runs after every action so getActiveX/Y use the index matching the active id on the next
        // event; with no active pointer it looks up id 0.
        activePointerIndex = ev.findPointerIndex(activePointerId != -1 ? activePointerId : 0);

        // Always true, whatever the action.
        return true;
    }
}
