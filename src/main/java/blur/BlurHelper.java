/*
 * Keeps a one-tenth-scale snapshot of the window area under a view and blurs it with RenderScript
 * so it can be painted back at full size. attach adds a pre-draw listener that redraws the root
 * view into the small bitmap on each frame while the view is visible. blur then blurs that bitmap
 * in place, and draw paints it scaled back up. release removes the listener and recycles the
 * bitmap, and isOwnCanvas lets drawing code recognise the snapshot canvas.
 */
package blur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 截取 View 所在区域的根视图缩小快照，并使用 RenderScript 进行模糊处理
 */
public class BlurHelper {
    public View view;
    public int radius = 5;
    public int mode = 0; // 起始位置：0、Top 1、Bottom

    public Canvas canvas;
    public Bitmap bitmap;
    public Rect clipRect;
    public Matrix scaleMatrix, inverseMatrix;

    public RenderScript renderScript;
    public Allocation inputAllocation, outputAllocation;
    public ScriptIntrinsicBlur blurScript;

    public int width, height;

    public BlurHelper(View view) {
        this.view = view;
        renderScript = RenderScript.create(view.getContext());
        canvas = new Canvas();

        clipRect = new Rect();
        scaleMatrix = new Matrix();
        inverseMatrix = new Matrix();
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Needs a bitmap from updateBitmap first, and the radius must lie in ScriptIntrinsicBlur's
     * range of above 0 up to 25. New allocations are made on every call.
     */
    public void blur() {
        inputAllocation = Allocation.createFromBitmap(renderScript, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        outputAllocation = Allocation.createTyped(renderScript, inputAllocation.getType());

        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        blurScript.setRadius(radius);
        blurScript.setInput(inputAllocation);
        blurScript.forEach(outputAllocation);

        outputAllocation.copyTo(bitmap);
    }

    public void release() {
        view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public void draw(Canvas c) {
        if (bitmap != null) {
            c.drawBitmap(bitmap, inverseMatrix, null);
        }
    }

    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (view.getVisibility() == View.VISIBLE) {
                updateBitmap();
            }
            return true;
        }
    };

    /**
     * 该方法保存缩放后的 View快照
     */
    public final void updateBitmap() {
        view.getGlobalVisibleRect(clipRect);

        height = view.getHeight();                                            // 高度
        // For example, width 1080 and height 200 give w = 108 + 4 = 112, and in mode 0 h = 20 - 4
        // = 16, while mode 1 gives 24. Masking with ~3 then rounds each down to a multiple of 4.
        int w = Math.round((width = view.getWidth()) * 0.1f) + 4;        // 宽度
        int h = Math.round(height * 0.1f) + (mode == 0 ? -4 : 4);
        // 对齐到 4 的倍数
        w = w & ~3;
        h = h & ~3;

        if (w > 0 && h > 0) {
            // The bitmap is reallocated only when the rounded size changes, so a steady layout
            // reuses one bitmap across frames.
            if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // 创建Bitmap

                scaleMatrix.setScale(0.1f, 0.1f); // 缩放矩阵
                scaleMatrix.invert(inverseMatrix);
            }

            int offset = Math.min(0, view.getLeft()); // 平移距离

            float x = -(offset + clipRect.left);
            float y = -(mode == 0 ?
                    Math.min(0, view.getTop()) + clipRect.top
                    : clipRect.bottom - (view.getBottom() - view.getTop())
            );
            // Unwinds the save made after the previous frame's translate, keeping the canvas save
            // count at one between frames.
            canvas.restoreToCount(1);
            canvas.setBitmap(bitmap);
            canvas.setMatrix(scaleMatrix);
            // The translation is applied after the scale, so x and y are in full-size pixels. They
            // move the view's visible top-left, or in mode 1 the area ending at its visible
            // bottom, to the bitmap origin.
            canvas.translate(x, y);
            canvas.save();

            view.getRootView().draw(canvas); // 绘制根视图
        }
    }

    public boolean isOwnCanvas(Canvas c) {
        return c == canvas;
    }

    public void attach() {
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }
}
