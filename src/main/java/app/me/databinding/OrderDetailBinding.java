/*
 * Abstract base for the order detail binding, keeping the cover image view and the OrderDetailVm
 * variable that OrderDetailBindingImpl reads when it rebinds.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.me.viewmodel.OrderDetailVm;

public abstract  class OrderDetailBinding extends ViewDataBinding {

    public final ShapeableImageView coverImage;
    public OrderDetailVm detailVm;

    public OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView btnCopy, ShapeableImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
    }

    /**
     * Implementations store the view model and schedule a rebind; OrderDetailBindingImpl marks
     * dirty bit 2.
     */
    public abstract void setDetailVm(@Nullable OrderDetailVm detailVm);
}
