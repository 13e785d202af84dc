/*
 * Abstract base for bindings whose layout holds a RecyclerView and a SmartRefreshLayout; the
 * constructor forwards component, root and field count, and subclasses must implement setVm to
 * accept a CollegeHomeVm.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.college.viewmodel.CollegeHomeVm;

public abstract class CollegeHomeListBaseBinding2 extends ViewDataBinding {
  public CollegeHomeListBaseBinding2(Object bindingComponent, View root, int localFieldCount,
      RecyclerView coverRecycler, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setVm(CollegeHomeVm vm);
}
