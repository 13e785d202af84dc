/*
 * Abstract data-binding base for an item bound to a Refer. It exposes titleView from the mapped
 * views, and ReferItemBinding writes the chosen title or trimmed content into that view during
 * executeBindings, driven by the refer field.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.circle.blog.Refer;

public abstract class AbstractReferBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;

    @Bindable
    public Refer refer;

    public AbstractReferBinding(Object component, View root, int localFieldCount, ShapeableImageView coverView,
                                  TextView titleView, ImageView videoTagView) {

         super(component,root,localFieldCount);
         this.titleView = titleView;
    }
}
