/*
 * Holds the TagAdd variable and the tag-name text view that TagAddBinding3 writes to; the
 * constructor stores the view and passes the rest to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.req.TagAdd;

public abstract class TagAddBindingBase extends ViewDataBinding {
    public TagAdd tagAdd;
    public final TextView tvTagName;

    public TagAddBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTagName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTagName = tvTagName;
    }
}
