/*
 * Abstract binding base that holds the Module which ModuleItemBinding shows as an icon and a name.
 */
package app.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ModuleBaseBinding extends ViewDataBinding {

    public com.evvomex.net.bean.Module module;

    public ModuleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
