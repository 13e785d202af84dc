/*
 * Opens the full-screen image preview from a nine-image grid. Before starting the preview
 * activity, it writes onto each ImageInfo the size and window position of the grid cell that shows
 * it. The same list then travels, with the start index, in the Intent's Bundle.
 */
package app.gallery.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvomex.ninegrid.NineGridView;
import com.evvomex.ninegrid.preview.ImagePreviewActivity;

import app.gallery.ImageInfo;
import app.gallery.NineGridAdapter;

import java.io.Serializable;
import java.util.List;

public class NinePreviewAdapter extends NineGridAdapter {


    public NinePreviewAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    public void openPreview(Context context, NineGridView nineGridView, int currentPosition, List<ImageInfo> imageInfo) {
        //记录每张图片对应控件的宽高和在窗口中的位置，超出的图片使用最后一个控件
        for (int index = 0; index < imageInfo.size(); index++) {
            ImageInfo info = imageInfo.get(index);

            View imageView;
            // Images beyond the grid's capacity borrow the last cell's geometry. With a max size
            // of 9 and 12 images, images 9 to 11 all take child 8's size and position.
            if (index < nineGridView.getMaxSize()) {
                imageView = nineGridView.getChildAt(index);
            } else {
                imageView = nineGridView.getChildAt(nineGridView.getMaxSize() - 1);
            }

            int width = imageView.getWidth();
            int height = imageView.getHeight();

            info.setImageViewWidth(width);
            info.setImageViewHeight(height);

            int[] location = new int[2];
            imageView.getLocationInWindow(location);

            info.imageViewX = location[0];
            info.imageViewY = location[1];
        }

        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        // The cast requires the list to be a Serializable implementation such as ArrayList, or a
        // ClassCastException is thrown.
        bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);
        bundle.putInt("CURRENT_ITEM", currentPosition);
        intent.putExtras(bundle);

        context.startActivity(intent);
        //覆盖转场动画
        ((Activity) context).overridePendingTransition(0, 0);
    }


}
