/*
 * Abstract base holding the home view model plus a divider and a FrameLayout list container for
 * subclasses. It stores those two views from the constructor and leaves setVm to each subclass,
 * which sets its own dirty bit.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.college.viewmodel.CollegeHomeVm;

public abstract class CollegeHomeListBaseBinding extends ViewDataBinding {

    // variables
    public CollegeHomeVm mVm;
    // views
    public final android.view.View divider;
    public final android.widget.FrameLayout listContainer;

    public CollegeHomeListBaseBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,
                                      android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.FrameLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.listContainer = listContainer;
    }

    public abstract void setVm(CollegeHomeVm Vm);

}
