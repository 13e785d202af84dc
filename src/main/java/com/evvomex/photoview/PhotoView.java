/*
 * Zooming image view built on three matrices: baseMatrix fits the drawable into the padded view,
 * userMatrix holds the zoom and pan added by gestures, and drawMatrix, their product, is what gets
 * drawn. A GestureDetector handles taps, and a ScaleDragGestureDetector feeds pinches and drags
 * back into onScale, onScaleDrag and onDrag. Each of these edits userMatrix, then applyMatrix
 * pulls the picture back into bounds. A new drawable or a new size rebuilds the fit and drops any
 * zoom.
 */
package com.evvomex.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

import app.photo.gesture.GestureListener;
import app.photo.gesture.ScaleDragGestureDetector;
import app.photo.gesture.ViewTapListener;

/**
 * ImageView that shows its picture fitted to the view. Two fingers zoom it (1x to 3x), one finger
 * moves it while zoomed, a double tap zooms in or back, and a single tap goes to the
 * ViewTapListener. While the picture is not zoomed, drags are left to the parent (a pager).
 */
public class PhotoView extends AppCompatImageView implements GestureListener {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private ScaleDragGestureDetector scaleDragDetector;
    private GestureDetector tapDetector;
    private ViewTapListener viewTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDragDetector = new ScaleDragGestureDetector(context, this);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x, a double tap goes to 2x; otherwise it goes back to 1x. At 1.5x the
                // factor passed is 2 / 1.5, about 1.33.
                float target = getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : 1f;
                onScale(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Turns a long press into the view's normal long click, so a long-click listener
                // set on it still fires.
                performLongClick();
            }
        });
    }

    public void setOnViewTapListener(ViewTapListener listener) {
        this.viewTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits after a resize; while width or height is 0, no fit is applied.
        resetMatrix();
    }

    /** The zoom the user applied on top of the fitted picture, 1 when none. */
    public float getScale() {
        userMatrix.getValues(values);
        // Only the x scale is read; it matches the y scale because every scale applied is uniform.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        // Decided at ACTION_DOWN: while zoomed, the parent may not intercept, so drags pan the
        // picture; at 1x, the parent can take the swipe.
        if (parent != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f);
        }
        tapDetector.onTouchEvent(event);
        scaleDragDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onDrag(float dx, float dy) {
        // No panning during a pinch or at 1x, where applyMatrix would centre the picture again
        // anyway.
        if (scaleDragDetector.isScaling() || getScale() <= 1f) {
            return;
        }
        userMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        onScaleDrag(scaleFactor, focusX, focusY, 0f, 0f);
    }

    @Override
    public void onScaleDrag(float scaleFactor, float focusX, float focusY, float dx, float dy) {
        float scale = getScale();
        // Clamped to 1..3 and turned back into a relative factor. At 2.5x, a factor of 1.6 would
        // reach 4x, so the matrix scales by 3 / 2.5 = 1.2 instead.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * scaleFactor));
        userMatrix.postScale(target / scale, target / scale, focusX, focusY);
        userMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private void resetMatrix() {
        Drawable drawable = getDrawable();
        baseMatrix.reset();
        userMatrix.reset();
        // Sizes exclude padding; with an empty view or a drawable without an intrinsic size,
        // baseMatrix stays identity.
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps proportions: a 1000 by 500 picture in a 400 by 800 area becomes 400 by
            // 200, placed 300 px from the top.
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the picture on screen: centred along an axis where it is smaller than the view, with no
     * gap at the edges along an axis where it is larger.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);
            // The shift is folded into userMatrix so the next gesture starts from the corrected
            // place.
            userMatrix.postTranslate(
                    correction(displayRect.left, displayRect.right, getWidth() - getPaddingLeft() - getPaddingRight()),
                    correction(displayRect.top, displayRect.bottom, getHeight() - getPaddingTop() - getPaddingBottom()));
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        setImageMatrix(drawMatrix);
    }

    /**
     * Shift along one axis, for example in a 400 px view. A picture spanning 50 to 350 is already
     * centred and moves 0. One spanning 20 to 820 moves -20 to close the left gap, and one
     * spanning -450 to 350 moves +50.
     */
    private static float correction(float start, float end, int viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }
}
