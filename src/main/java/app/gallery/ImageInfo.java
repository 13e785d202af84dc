/*
 * A plain Serializable holder, so it can travel in an Intent or Bundle from a grid to the preview.
 * The four-argument constructor sets the two URLs and the view size. The window position is held
 * in the public imageViewX and imageViewY fields, which have no accessors and stay 0 until the
 * caller assigns them.
 */
package app.gallery;

import java.io.Serializable;

/**
 * One picture of a grid or preview: its thumbnail and full-size URLs, and the size and window
 * position of the view that shows it (the preview opens from there).
 */
public class ImageInfo implements Serializable {
    private String thumbnailUrl;
    private String bigImageUrl;
    private int imageViewWidth;
    private int imageViewHeight;
    public int imageViewX;
    public int imageViewY;

    public ImageInfo() {
    }

    public ImageInfo(String thumbnailUrl, String bigImageUrl, int imageViewWidth, int imageViewHeight) {
        this.thumbnailUrl = thumbnailUrl;
        this.bigImageUrl = bigImageUrl;
        this.imageViewWidth = imageViewWidth;
        this.imageViewHeight = imageViewHeight;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public int getImageViewWidth() {
        return imageViewWidth;
    }

    public void setImageViewWidth(int imageViewWidth) {
        this.imageViewWidth = imageViewWidth;
    }

    public int getImageViewHeight() {
        return imageViewHeight;
    }

    public void setImageViewHeight(int imageViewHeight) {
        this.imageViewHeight = imageViewHeight;
    }
}
