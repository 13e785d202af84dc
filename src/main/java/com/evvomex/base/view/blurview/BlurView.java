/*
 * View that paints a blurred, downsampled copy of another view at that view's position, then tints
 * it with an overlay colour. The constructor creates a RenderScript context and blur script and
 * reads the radius, downsample factor and overlay colour attributes. Each onDraw rebuilds the
 * bitmaps and allocations when needed, draws the target into the small input bitmap, blurs it into
 * the output bitmap and scales it back up. Detaching destroys the RenderScript context and
 * attaching recreates it. Nothing, not even the overlay, is drawn until setBlurredView has been
 * given a view.
 */
package com.evvomex.base.view.blurview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import com.evvomex.base.R;

public class BlurView extends View {
    public RenderScript renderScript;
    public ScriptIntrinsicBlur blurScript;
    public View blurredView;

    /**
     * Forces the buffers to be rebuilt on the next draw; set when the downsample factor changes or
     * the script is recreated.
     */
    public boolean dirty;
    public int overlayColor;
    /**
     * Kept so the radius can be applied again to a script created after reattaching.
     */
    private int blurRadius;



    /**
     * The target's size at the last rebuild; a change triggers a new rebuild.
     */
    public int blurredWidth;
    public int blurredHeight;

    public Allocation inputAllocation;
    public Allocation outputAllocation;

    public Bitmap inputBitmap;
    public Bitmap outputBitmap;
    public Canvas inputCanvas;

    public final int defaultOverlayColor = Color.parseColor("#33000000");
    public int downsampleFactor = 1;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getResources();
        // The script must exist before setBlurRadius runs, since that method passes the radius to
        // it at once.
        this.initRenderScript(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BlurView);
        this.setBlurRadius(typedArray.getInt(R.styleable.BlurView_blur_radius, 20));
        this.setDownsampleFactor(typedArray.getInt(R.styleable.BlurView_scale_image, 1));
        this.setOverlayColor(typedArray.getColor(R.styleable.BlurView_overlay_color, this.defaultOverlayColor));
        typedArray.recycle();
    }


    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        // The blur script must exist here, so this cannot run before initRenderScript.
        this.blurScript.setRadius((float) blurRadius);
    }

    public final void initRenderScript(Context context) {
        this.renderScript = RenderScript.create(context);
        this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
    }

    public void setDownsampleFactor(int factor) {
        // Zero or negative factors are ignored, which keeps the division in prepareBlurBuffers
        // from failing, and an unchanged factor does not mark the buffers dirty.
        if (factor <= 0) {
            return;
        }
        if (this.downsampleFactor != factor) {
            this.downsampleFactor = factor;
            this.dirty = true;
        }
    }

    /**
     * Returns false only when a bitmap could not be created. New bitmaps are made only when the
     * padded size changes, but the canvas and both allocations are recreated on every rebuild.
     */
    public boolean prepareBlurBuffers() {
        int width = this.blurredView.getWidth();
        int height = this.blurredView.getHeight();
        if (this.inputCanvas == null || this.dirty || this.blurredWidth != width || this.blurredHeight != height) {
            this.dirty = false;
            this.blurredWidth = width;
            this.blurredHeight = height;
            int scaledWidth = this.blurredWidth / this.downsampleFactor;
            int scaledHeight = this.blurredHeight / this.downsampleFactor;
            // Pad the scaled size up to the next multiple of 4
            int bitmapWidth = scaledWidth - scaledWidth % 4 + 4;
            int bitmapHeight = scaledHeight - scaledHeight % 4 + 4;
            if (this.outputBitmap == null || this.outputBitmap.getWidth() != bitmapWidth || this.outputBitmap.getHeight() != bitmapHeight) {
                this.inputBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                if (this.inputBitmap == null) {
                    return false;
                }

                this.outputBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                if (this.outputBitmap == null) {
                    return false;
                }
            }

            this.inputCanvas = new Canvas(this.inputBitmap);
            // Scaling down by the factor lets the target draw itself at full size into the smaller
            // bitmap.
            this.inputCanvas.scale(1.0F / (float) this.downsampleFactor, 1.0F / (float) this.downsampleFactor);
            this.inputAllocation = Allocation.createFromBitmap(this.renderScript, this.inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, 1);
            this.outputAllocation = Allocation.createTyped(this.renderScript, this.inputAllocation.getType());
        }

        return true;
    }

    /**
     * Relies on prepareBlurBuffers having succeeded, since it uses the allocations and bitmaps
     * that method builds.
     */
    public void blur() {
        this.inputAllocation.copyFrom(this.inputBitmap);
        this.blurScript.setInput(this.inputAllocation);
        this.blurScript.forEach(this.outputAllocation);
        this.outputAllocation.copyTo(this.outputBitmap);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (renderScript == null) {
            initRenderScript(getContext());
            // The stored radius is applied again because the new script starts without it.
            blurScript.setRadius((float) blurRadius);
            // The allocations belonged to the destroyed context and are rebuilt on the next draw.
            dirty = true;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (renderScript != null) {
            renderScript.destroy();
            renderScript = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null) {
            if (prepareBlurBuffers()) {
                // Erasing clears the previous frame's pixels first; a solid colour background is
                // used as the fill, and anything else gives transparent pixels.
                if (blurredView.getBackground() != null && blurredView.getBackground() instanceof ColorDrawable) {
                    inputBitmap.eraseColor(((ColorDrawable) blurredView.getBackground()).getColor());
                } else {
                    inputBitmap.eraseColor(0);
                }
                blurredView.draw(inputCanvas);
                blur();
                canvas.save();
                // Moves to the target's offset from this view, then scales the small bitmap back
                // up. With factor 4, a 272 pixel bitmap covers 1088 pixels.
                canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
                canvas.scale(downsampleFactor, downsampleFactor);
                canvas.drawBitmap(outputBitmap,0,0, null);
                canvas.restore();
            }
            // The overlay is drawn even when the buffers could not be prepared, as long as a
            // target view is set.
            canvas.drawColor(overlayColor);
        }
    }

}
