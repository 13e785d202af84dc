/*
 * Abstract base that adds a public Module field for subclasses and passes the component, root and
 * field count to ViewDataBinding.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.Module;

public abstract class ModuleBaseBinding extends ViewDataBinding {

    public Module module;

    public ModuleBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
