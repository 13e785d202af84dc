// Stand-in for SmartRefreshLayout 1.x (not served by the registry): a plain arrow pointing down, in one colour.
package com.scwang.smartrefresh.layout.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The stroke scales with the bounds: at 40 by 40 pixels it is 4 wide, the shaft runs between
 * points 4 pixels inside the top and bottom, and each head line rises 16 pixels from the tip.
 */
public class ArrowDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ArrowDrawable() {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(0xFF666666);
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
        float cx = b.exactCenterX();
        float top = b.top + stroke;
        float bottom = b.bottom - stroke;
        float half = b.width() / 2f - stroke;
        canvas.drawLine(cx, top, cx, bottom, mPaint);
        canvas.drawLine(cx - half, bottom - half, cx, bottom, mPaint);
        canvas.drawLine(cx + half, bottom - half, cx, bottom, mPaint);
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
