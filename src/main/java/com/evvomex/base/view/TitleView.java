/*
 * Text view used as a title bar: it reserves equal room on both sides for its left and right
 * compound drawables, can pad its top by the system status bar height, and reports taps near
 * either end to a TitleListener. Attributes are read once in the constructor to set drawable sizes
 * and the status bar flag. setCompoundDrawables then sizes each drawable and records it for touch
 * hit-testing. Both compound paddings return the wider side, so the text area is symmetric, and
 * onMeasure adds the status bar height to an exact height.
 */
package com.evvomex.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.evvomex.base.R;

public class TitleView extends AppCompatTextView {

    /**
     * A tap only reaches the listener on a side whose drawable is non-null here; the right one is
     * also cleared while detached.
     */
    public Drawable leftDrawable, rightDrawable;

    /**
     * Sizes in pixels from the layout attributes; a value of zero or less falls back to the
     * drawable's own size. leftWidth and rightWidth also feed the compound padding.
     */
    public int leftWidth, leftHeight;

    public int rightWidth, rightHeight;

    /**
     * Pixel height added to the top padding and to an exact measured height; it is forced to zero
     * when statusBarPadding is false.
     */
    public int statusBarHeight;

    public boolean statusBarPadding = false;

    public TitleListener titleListener;

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs);
    }

    /**
     * The top padding is increased by statusBarHeight on top of the current value, so each extra
     * call would add it again.
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.TitleView);

            int count = a.getIndexCount();
            for (int i = 0; i < count; ++i) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.TitleView_leLeftWidth) {
                    this.leftWidth = (int) a.getDimension(attr, 0);
                } else if (attr == R.styleable.TitleView_leftHeight) {
                    this.leftHeight = (int) a.getDimension(attr, 0);
                } else if (attr == R.styleable.TitleView_rightWidth) {
                    this.rightWidth = (int) a.getDimension(attr, 0);
                } else if (attr == R.styleable.TitleView_rightHeight) {
                    this.rightHeight = (int) a.getDimension(attr, 0);
                } else if (attr == R.styleable.TitleView_paddingStatusBarHeight) {
                    this.statusBarPadding = a.getBoolean(attr, true);
                }
            }
            a.recycle();

            // Re-applying the current drawables runs the overridden setCompoundDrawables, so the
            // sizes just read take effect on drawables already set from XML.
            Drawable[] drawables = getCompoundDrawables();

            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }

        // 获取状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        // Below API 19, or when the platform dimension is not found, the height stays zero.
        if (Build.VERSION.SDK_INT >= 19) {
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            statusBarHeight = 0;
        }

        if (!statusBarPadding) {
            statusBarHeight = 0;
        }


        setPadding(getPaddingLeft(), statusBarHeight + getPaddingTop(), getPaddingRight(), getPaddingBottom());
    }


    /**
     * Both sides get the larger total, so the text is inset equally. For example, padding 10,
     * drawable padding 8 and leftWidth 40 give 58 on the left; with rightWidth 0 the right gives
     * 18, so both sides return 58.
     */
    public final int computeCompoundPadding() {
        int computeLeftPadding = getPaddingLeft() + getCompoundDrawablePadding() + leftWidth;
        int computeRightPadding = getPaddingRight() + getCompoundDrawablePadding() + rightWidth;
        if (computeLeftPadding <= computeRightPadding) {
            return computeRightPadding;
        } else {
            return computeLeftPadding;
        }
    }


    @Override
    public int getCompoundPaddingLeft() {
        return computeCompoundPadding();
    }

    @Override
    public int getCompoundPaddingRight() {
        return computeCompoundPadding();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the measured size with the spec sizes, with an exact height grown by the status
        // bar height; otherwise the measured height, which already includes the top padding, is kept.
        if (statusBarHeight <= 0) {
            return;
        }

        // For an exact height of 150 px and a status bar of 72 px, the view is measured 222 px
        // tall, so the top padding does not eat into the content.
        int height = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY
                ? View.MeasureSpec.getSize(heightMeasureSpec) + statusBarHeight : getMeasuredHeight();
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The right tap stops firing while detached and is restored on attach.
        rightDrawable = null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Index 2 of the compound drawables is the right one, so the right tap works again after
        // reattaching.
        rightDrawable = getCompoundDrawables()[2];
    }

    /**
     * The hit zones are squares as wide as the view is tall at each end, and the right zone is
     * tested first. With width 1080 and height 150, x above 930 fires onRightClick and x below 150
     * fires onLeftClick. Every event is consumed, whether or not a zone was hit.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            if (titleListener != null && rightDrawable != null
                    && x > getWidth() - getHeight()) {
                titleListener.onRightClick();
            } else if (titleListener != null && leftDrawable != null
                    && x < getHeight()) {
                titleListener.onLeftClick();
            }
        }
        return true;
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right,
                                     Drawable bottom) {
        // These fields are what onTouchEvent checks, so passing null for a side turns its tap off.
        leftDrawable = left;
        rightDrawable = right;
        if (left != null) {
            int width = leftWidth;
            // Without a configured width, the drawable's intrinsic width is used; the height falls
            // back to its minimum height, and bounds always start at the origin.
            if (width <= 0) {
                width = left.getIntrinsicWidth();
            }

            int height = leftHeight;
            if (height <= 0) {
                height = leftDrawable.getMinimumHeight();
            }

            left.setBounds(0, 0, width, height);
        }

        if (rightDrawable != null) {
            int width = rightWidth;
            if (width <= 0) {
                width = rightDrawable.getIntrinsicWidth();
            }
            int height = rightHeight;
            if (height <= 0) {
                height = rightDrawable.getMinimumHeight();
            }
            rightDrawable.setBounds(0, 0, width, height);
        }
        super.setCompoundDrawables(leftDrawable, top, rightDrawable, bottom);
    }

    /**
     * 设置左边的图标
     *
     * @param drawable_left 图片资源 id
     */
    public void setDrawableLeft(int drawable_left) {
        // Any exception while loading the resource, such as an unknown id, is swallowed, and the
        // existing drawables are left unchanged.
        try {
            Drawable drawable = getResources().getDrawable(drawable_left);
            setCompoundDrawables(drawable, getCompoundDrawables()[1],
                    getCompoundDrawables()[2], getCompoundDrawables()[3]);
        } catch (Exception e) {
        }
    }

    public void setOnTitleListener(TitleListener listener) {
        this.titleListener = listener;
    }


    public TitleListener getOnTitleListener() {
        return this.titleListener;
    }


    /**
     * Callback for the two end zones of the title; which one fires depends on where the finger is
     * lifted, as tested in onTouchEvent.
     */
    public interface TitleListener {

        /**
         * 左边按钮点击
         */
        void onLeftClick();

        /**
         * 右边按钮点击
         */
        void onRightClick();
    }
}
