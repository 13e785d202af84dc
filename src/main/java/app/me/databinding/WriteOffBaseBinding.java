/*
 * Abstract data-binding base for a write-off layout. The constructor forwards component, root and
 * field count to ViewDataBinding, and subclasses implement setVm for a WriteOffVm.
 */
package app.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.WriteOffVm;

public abstract class WriteOffBaseBinding extends ViewDataBinding {

    public WriteOffBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvVerify
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setVm(WriteOffVm vm);
}
