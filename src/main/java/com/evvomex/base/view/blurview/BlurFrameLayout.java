/*
 * FrameLayout that hands its blur work to a BlurHelper, created in each constructor, attached when
 * the view joins a window and released when it leaves. While drawing, a canvas the helper reports
 * as its own only triggers the blur step; any other canvas gets the helper's drawing first and the
 * children drawn on top.
 */
package com.evvomex.base.view.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import blur.BlurHelper;

public class BlurFrameLayout extends FrameLayout {

    public BlurHelper blurDelegate;

    public BlurFrameLayout(Context context) {
        super(context);
        this.blurDelegate = new BlurHelper(this);
    }

    public BlurFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.blurDelegate = new BlurHelper(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.blurDelegate.attach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.blurDelegate.release();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // When the helper owns the canvas, the children are not drawn.
        if (this.blurDelegate.isOwnCanvas(canvas)) {
            this.blurDelegate.blur();
        } else {
            this.blurDelegate.draw(canvas);
            super.dispatchDraw(canvas);
        }
    }

    public void setRadius(int radius) {
        if (this.blurDelegate != null) {
            this.blurDelegate.setRadius(radius);
        }
        // Invalidating redraws the view even when no helper is set, so the new radius shows on the
        // next frame.
        this.invalidate();
    }
}
