/*
 * Abstract base holding the home view model and three views (a divider, a RecyclerView and a
 * LinearLayout list container), each stored once from the constructor. Subclasses implement setVm
 * to mark their dirty bit and request a rebind.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.college.viewmodel.CollegeHomeVm;

public abstract class CollegeListBaseBinding extends ViewDataBinding {

    // variables
    public CollegeHomeVm mVm;
    // views
    public final android.view.View divider;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout listContainer;

    public CollegeListBaseBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount,
                                  android.view.View divider
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.listContainer = listContainer;
    }

    public abstract void setVm(CollegeHomeVm Vm);

}
