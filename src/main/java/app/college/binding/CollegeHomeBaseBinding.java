/*
 * Abstract base holding the home view model and the container LinearLayout for subclasses. The
 * container is fixed in the constructor, while setVm is left to subclasses so each can mark its
 * own dirty bit and rebind.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.college.viewmodel.CollegeHomeVm;

public abstract class CollegeHomeBaseBinding extends ViewDataBinding {

    // variables
    public CollegeHomeVm mVm;
    // views
    public final android.widget.LinearLayout container;

    public CollegeHomeBaseBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount,
                                  android.widget.LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setVm(CollegeHomeVm Vm);

}
