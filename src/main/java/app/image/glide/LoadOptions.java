/*
 * Holds the settings that GlideImageLoader reads to shape one image request. The defaults mean no
 * placeholder, no error image, no crop, no thumbnail and automatic disk caching. Fields are public
 * and can be set directly. The Builder offers only circle crop and the transform switch, through
 * the static setters, and build returns the Builder's own instance rather than a copy.
 */
package app.image.glide;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

public class LoadOptions {
    /**
     * A drawable placeholder; a placeholderRes other than -1 is applied after it and replaces it.
     */
    public Drawable placeholder;
    /**
     * -1 marks an unset resource id, and applyOptions skips the placeholder or error call when it
     * sees -1.
     */
    public int placeholderRes = -1;
    public int errorRes = -1;

    /**
     * 是否只加载Bitmap
     */
    public boolean bitmapOnly = false;

    /**
     * 是否Cross fade动画
     */
    public boolean crossFade = false;

    /**
     * 缩放比例
     */
    public float scale = 1;

    /**
     * 是否居中裁切
     */
    public boolean centerCrop = false;

    /**
     * 是否跳过内存缓存
     */
    public boolean skipMemory = false;

    /**
     * 是否所有磁盘缓存都开启
     */
    public boolean diskCacheAll = false;

    /**
     * 是否开启圆形裁切
     */
    public boolean circleCrop = false;

    /**
     * 是否给图片重新指定尺寸
     */
    public Point overrideSize = new Point();

    /**
     * 是否开启{@link app.common.image.ContextTransformation}
     */
    public boolean transform = false;

    public LoadOptions() {
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getErrorRes() {
        return errorRes;
    }

    /**
     * Returns the stored Point itself, so changes made by a caller change these options; a zero in
     * either coordinate turns the override off.
     */
    public Point getOverrideSize() {
        return overrideSize;
    }

    /**
     * 1 means no thumbnail; any other value becomes Glide's thumbnail size multiplier.
     */
    public float getScale() {
        return scale;
    }

    public boolean isBitmapOnly() {
        return bitmapOnly;
    }

    public boolean isTransform() {
        return transform;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isCircleCrop() {
        return circleCrop;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isDiskCacheAll() {
        return diskCacheAll;
    }

    public boolean isSkipMemory() {
        return skipMemory;
    }

    public static final class Builder {
        /**
         * Every Builder method changes this one instance, so using a Builder again after build
         * also changes options already returned.
         */
        public final LoadOptions options = new LoadOptions();

        /**
         * 开启圆形裁切
         */
        public Builder enableCircleCrop() {
            setCircleCrop(options, true);
            return this;
        }

        /**
         * 开启{@link app.common.image.ContextTransformation}
         * Apply Transformation
         */
        public Builder enableTransform() {
            setTransform(options, true);
            return this;
        }


        public LoadOptions build() {
            return options;
        }
    }

    /**
     * Returns the value just written, not the previous one.
     */
    public static boolean setCircleCrop(LoadOptions options, boolean circleCrop) {
        options.circleCrop = circleCrop;
        return circleCrop;
    }

    public static boolean setTransform(LoadOptions options, boolean transform) {
        options.transform = transform;
        return transform;
    }
}
