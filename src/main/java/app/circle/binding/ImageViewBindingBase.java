/*
 * Exposes a MediaSource field for a subclass to fill, and forwards only the component, root and
 * local field count to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.media.source.MediaSource;

public abstract class ImageViewBindingBase extends ViewDataBinding {
    public MediaSource imageHolder;

    public ImageViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
