/*
 * Starts a Glide image load for a URL or resource id, turns LoadOptions into Glide request
 * settings, and keeps the resulting request so a later into(ImageView) call can display it. load
 * and loadWithOptions call startLoad, which picks a request manager from the context, builds a
 * bitmap or drawable request, adds a cross-fade when asked, and hands it to applyOptions.
 * applyOptions stores the request in the shared field before configuring it. A load call must come
 * before into; until one reaches applyOptions, into does nothing.
 */
package app.image.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.common.image.ContextTransformation;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

/**
 * Glide Image Loader
 */
public class GlideImageLoader extends ImageLoader {

    public static final String TAG = "b";

    /**
     * Last builder passed to applyOptions; into sends it to a view, and it stays null until the
     * first load gets that far.
     */
    public RequestBuilder request;

    @Override
    public void into(ImageView target) {
        if (request == null) {
            return;
        }

        request.into(target);
    }

    @SuppressLint("CheckResult")
    public final <R> void applyOptions(Context context, RequestBuilder<R> request, LoadOptions options) {
        // Saved first so that into uses this same builder; thumbnail and apply below act on it.
        this.request = request;

        // init request options
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(options.isSkipMemory());

        if (options.getPlaceholder() != null) {
            requestOptions = requestOptions.placeholder(options.getPlaceholder());
        }

        // A value of -1 means no resource. This runs after the drawable placeholder, so when both
        // are set the resource id is the last placeholder applied.
        if (options.getPlaceholderRes() != -1) {
            requestOptions = requestOptions.placeholder(options.getPlaceholderRes());
        }

        if (options.getErrorRes() != -1) {
            requestOptions = requestOptions.error(options.getErrorRes());
        }

        if (options.isCenterCrop()) {
            requestOptions = requestOptions.centerCrop();
        }

        if (options.isCircleCrop()) {
            requestOptions = requestOptions.optionalCircleCrop();
        }

        // ALL caches both the original and the transformed image; otherwise AUTOMATIC lets Glide
        // choose per source.
        if (options.isDiskCacheAll()) {
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        } else {
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        }

        // A scale of 1.0 means no thumbnail. Any other value goes to Glide as a size multiplier,
        // e.g. 0.25 requests a quarter-size thumbnail first. It is set on the builder, not on
        // requestOptions.
        if (options.getScale() != 1.0f) {
            request.thumbnail(options.getScale());
        }

        Point overrideSize = options.getOverrideSize();
        // The default Point is (0,0), so an override needs both sides non-zero, e.g. (200,0)
        // leaves sizing to Glide.
        if (overrideSize.x != 0 && overrideSize.y != 0) {
            requestOptions = requestOptions.override(overrideSize.x, overrideSize.y);
        }

        if (options.isTransform()) {
            requestOptions = requestOptions.transform(new ContextTransformation(context));
        }

        // Merges all collected options into the stored builder in one call.
        request.apply(requestOptions);
    }

    public final void startLoad(Context context, Object res, LoadOptions options) {
        final com.bumptech.glide.RequestManager glide;
        // A destroyed Activity is refused before Glide.with is called. isDestroyed exists only
        // from API 17, so older versions skip this check.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                Log.e(TAG, "You cannot start a load for a destroyed activity");
                return;
            }

            glide = Glide.with(activity);
        } else {
            glide = Glide.with(context);
        }

        if (options.isBitmapOnly()) {
            // res must be a String or an Integer; any other type fails the Integer cast with a
            // ClassCastException.
            final RequestBuilder request = glide
                    .asBitmap()
                    .load(res instanceof String ? (String) res : (Integer) res);

            // The cross-fade transition is set on the builder here, before applyOptions, because
            // it is not part of RequestOptions.
            applyOptions(context, options.isCrossFade() ? request.transition(new BitmapTransitionOptions().crossFade()) : request, options);
        } else {
            final RequestBuilder<Drawable> request = glide.load(res instanceof String ? (String) res : (Integer) res);
            applyOptions(context, options.isCrossFade() ? request.transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade()) : request, options);
        }
    }

    /**
     * Uses default options: every flag off, no placeholders, scale 1 and no size override.
     */
    public ImageLoader load(Context context, final String resUrl) {
        return loadWithOptions(context, resUrl, new LoadOptions.Builder().build());
    }

    /**
     * Returns this so a caller can chain into(target) right after it.
     */
    public ImageLoader loadWithOptions(Context context, final String resUrl, LoadOptions options) {
        startLoad(context, resUrl, options);
        return this;
    }
}
