/*
 * Binds the order list layout, whose root LinearLayout holds a SmartRefreshLayout and a
 * RecyclerView with no binding expressions. Only the dirty-flag cycle runs: the constructor marks
 * a full pass, hasPendingBindings reports it, and executeBindings clears the flags without writing
 * to any view.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.MyOrderVm;

import com.evvomex.res.BR;

public class MyOrderBinding extends RefreshListBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The ids fill slots 1 and 2 of the 3-entry bindings array; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.refresh, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  // views
  public final LinearLayout mboundView0;
  // fields
  public long mDirtyFlags = -1L;

  public MyOrderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public MyOrderBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // RefreshListBaseBinding takes the RecyclerView before the SmartRefreshLayout, so slot 2 comes
    // before slot 1.
    super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
    // initialize mboundView0
    this.mboundView0 = ((LinearLayout) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit, and no other code here sets a bit after construction.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepts only BR.vm; other ids return false.
    if (BR.vm == variableId) {
      setViewModel((MyOrderVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(MyOrderVm viewModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock ends the pending state reported by hasPendingBindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
