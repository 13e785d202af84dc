// Stand-in for SmartRefreshLayout 1.x (not served by the registry): a three-quarter ring in one colour that turns
// while it runs.
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * SmartRefreshLayout's ProgressDrawable draws a circle of short spokes stepped round in place,
 * while this one sweeps a single arc, so the look differs even though colour, start and stop
 * behave alike.
 */
public class ProgressDrawable extends Drawable implements Animatable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 360f);
    private float mAngle;

    public ProgressDrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF666666);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float stroke = Math.max(1f, Math.min(b.width(), b.height()) / 10f);
        mPaint.setStrokeWidth(stroke);
        mOval.set(b.left + stroke, b.top + stroke, b.right - stroke, b.bottom - stroke);
        canvas.drawArc(mOval, mAngle, 270f, false, mPaint);
    }

    @Override
    public void start() {
        if (!mAnimator.isStarted()) {
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        mAnimator.cancel();
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
