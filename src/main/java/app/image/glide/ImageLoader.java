/*
 * Base type whose into call shows a prepared image load in an ImageView.
 */
package app.image.glide;

import android.widget.ImageView;

/**
 * Image Loader
 */
public abstract class ImageLoader {
    public abstract void into(ImageView target);
}
