/*
 * Abstract binding base for one picture item; it holds the PicUrl that the concrete setter stores
 * and the rebind reads.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.PicUrl;

public abstract class PicUrlBinding extends ViewDataBinding {

    public PicUrl picUrl;

    public PicUrlBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
