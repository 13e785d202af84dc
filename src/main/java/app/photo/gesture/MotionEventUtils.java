/*
 * Pulls the pointer index out of a packed action code.
 */
package app.photo.gesture;

import android.view.MotionEvent;

/**
 * Reading the pointer that a multi-touch action is about.
 */
public class MotionEventUtils {

    /**
     * The index of the pointer that went down or up, packed in a POINTER_DOWN or POINTER_UP action.
     */
    public static int getPointerIndex(int action) {
        // Example: ACTION_POINTER_DOWN for the second pointer is 0x105; the mask leaves 0x100, and
        // shifting by 8 gives index 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
