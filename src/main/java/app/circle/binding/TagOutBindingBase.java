/*
 * Holds the TagOut variable that TagOutBinding2 reads when binding; the constructor only forwards
 * its arguments to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.TagOut;

public abstract class TagOutBindingBase extends ViewDataBinding {
    public TagOut tagOut;

    public TagOutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
