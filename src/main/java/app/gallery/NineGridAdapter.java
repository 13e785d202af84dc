/*
 * Base adapter for a nine-image grid that holds a context and the image list. createImageView
 * builds a cell view, and subclasses may override it. openPreview is an empty hook that a subclass
 * fills in to show a preview. getImageInfo returns the same list reference the constructor
 * received.
 */
package app.gallery;

import android.content.Context;
import android.widget.ImageView;

import com.evvomex.ninegrid.NineGridView;
import com.evvomex.ninegrid.NineGridViewWrapper;

import java.io.Serializable;
import java.util.List;

public abstract class NineGridAdapter implements Serializable {
    public Context context;
    private List<ImageInfo> imageInfo;

    public NineGridAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /**
     * 创建每个位置的imageView，支持自定义
     *
     * @param context context
     * @return imageView
     */
    public ImageView createImageView(Context context) {
        // Each cell is a wrapper view with a small corner radius that crops its image to fill the
        // cell.
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setRadius(2f);
        return imageView;
    }


    /**
     * 预览效果，支持自定义
     *
     * @param context         context
     * @param nineGridView    nineGridView
     * @param currentPosition 当前的位置
     * @param imageInfo       图片
     */
    public void openPreview(Context context, NineGridView nineGridView, int currentPosition, List<ImageInfo> imageInfo) {

    }

    public List<ImageInfo> getImageInfo() {
        return this.imageInfo;
    }

}
