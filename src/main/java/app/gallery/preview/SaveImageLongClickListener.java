/*
 * Handles a long press on a preview page by asking the user to confirm saving the image to the
 * phone. On confirmation, it passes the page's big-image URL to the adapter's download listener;
 * cancelling does nothing.
 */
package app.gallery.preview;

import android.view.View;

import app.dialog.ClickCallback;
import app.dialog.ConfirmDialog;
import app.gallery.ImageInfo;

public class SaveImageLongClickListener implements View.OnLongClickListener {
    public final PhotoPagerAdapter adapter;
    public final ImageInfo imageInfo;

    public SaveImageLongClickListener(PhotoPagerAdapter photoPagerAdapter, ImageInfo imageInfo) {
        this.adapter = photoPagerAdapter;
        this.imageInfo = imageInfo;
    }

    @Override
    public boolean onLongClick(View v) {
        new ConfirmDialog(adapter.context).showWithListeners("是否保存图片到手机", new ClickCallback() {
            @Override
            public void onClick() {
                adapter.dispatchDownload(imageInfo.getBigImageUrl());
            }
        }, new ClickCallback() {
            @Override
            public void onClick() {

            }
        });

        // Returning false leaves the long press unconsumed.
        return false;
    }
}
