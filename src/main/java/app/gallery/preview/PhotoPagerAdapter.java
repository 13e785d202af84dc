/*
 * Shows full-size images in a ViewPager, one inflated page per ImageInfo. Each page loads a
 * thumbnail and then the big image with Glide, and hands taps to the hosting preview activity. The
 * download button and a confirmed long press both send the big-image URL to one download listener.
 * setPrimaryItem tracks the visible page so callers can reach its view and PhotoView.
 */
package app.gallery.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evvomex.ninegrid.R;
import com.evvomex.ninegrid.preview.ImagePreviewActivity;
import com.evvomex.photoview.PhotoView;

import app.gallery.ImageInfo;
import app.photo.gesture.ViewTapListener;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter implements ViewTapListener {


    public DownloadListener2 downloadListener;
    public List<ImageInfo> imageInfos;
    /**
     * Holds the page view the pager last made primary; it stays null until the pager first calls
     * setPrimaryItem.
     */
    public View currentView;
    private ItemLongClickListener itemLongClickListener;
    public Context context;

    public PhotoPagerAdapter(Context context, List<ImageInfo> imageInfos) {
        this.imageInfos = imageInfos;
        this.context = context;
    }

    public ImageView getCurrentImageView() {
        // Looks up the PhotoView by id inside the current page, so call it only after a page has
        // become primary.
        return (ImageView) currentView.findViewById(R.id.pv);
    }

    @Override
    public void destroyItem(ViewGroup viewPager, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it detaches that
        // page.
        viewPager.removeView((View) object);
    }

    public View getCurrentView() {
        return currentView;
    }


    public final void dispatchDownload(String url) {
        // Without a listener, a download request is silently dropped.
        if (downloadListener != null) {
            downloadListener.onDownload(url);
        }
    }

    public void setDownloadListener(DownloadListener2 downloadListener1) {
        this.downloadListener = downloadListener1;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so the pager must be notified after the list changes.
        return imageInfos.size();
    }

    private void loadImage(ImageInfo imageInfo, PhotoView photoView) {
        // Replaces whatever the view shows with the big image; a failed load leaves the thumbnail,
        // if any, in place.
        Glide.with(context)
                .asBitmap()
                .load(imageInfo.getBigImageUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        photoView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }
                });
    }

    // 先加载缩略图，之后再加载大图
    public final void loadPreview(ImageInfo imageInfo, PhotoView photoView) {
        // The big-image request starts only after the thumbnail has arrived or failed, so the big
        // image is always set last. A failed thumbnail still leads on to the big image.
        Glide.with(context)
                .asBitmap()
                .load(imageInfo.getThumbnailUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        photoView.setImageBitmap(bitmap);
                        loadImage(imageInfo, photoView);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        loadImage(imageInfo, photoView);
                    }
                });
    }

    @Override
    public Object instantiateItem(ViewGroup currentViewPager, int position) {

        // The view is inflated with attachToRoot false, so the page is added to the container
        // explicitly below.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_photoview, currentViewPager, false);

        PhotoView photoView = view.findViewById(R.id.pv);
        ImageView downloadButton = view.findViewById(R.id.iv_download);
        final ImageInfo imageInfo = imageInfos.get(position);

        photoView.setOnViewTapListener(this);
        photoView.setOnLongClickListener(new PositionLongClickListener(position));
        loadPreview(imageInfo, photoView);

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dispatchDownload(imageInfo.getBigImageUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // This listener is set after the position listener and replaces it, so it is the one that
        // handles long presses.
        photoView.setOnLongClickListener(new SaveImageLongClickListener(this, imageInfo));

        // Returning the added view makes the view itself the page key that isViewFromObject
        // compares.
        currentViewPager.addView(view);
        return view;
    }

    /**
     * Every single tap on a photo goes to the hosting activity, so context must be an
     * ImagePreviewActivity.
     */
    @Override
    public void onViewTap(View view, float x, float y) {
        ((ImagePreviewActivity) context).handleImageTap();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Records the page shown as current, for getCurrentView and getCurrentImageView.
        currentView = (View) object;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view == object;
    }

    /**
     * Receives the big-image URL of the page whose download was requested.
     */
    public interface DownloadListener2 {
        void onDownload(String path);
    }

    public interface ItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    /**
     * Reports a long press, with the page position, to itemLongClickListener when one is set.
     * Returning false leaves the event unconsumed.
     */
    public class PositionLongClickListener implements View.OnLongClickListener {
        public int position = 0;

        public PositionLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemLongClick(v, position);
            }
            return false;
        }
    }
}
