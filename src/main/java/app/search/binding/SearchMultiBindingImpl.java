/*
 * Binds a layout whose root refresh container wraps a list, and accepts a vm variable of type
 * SearchMutliVm through setVariable. No view depends on a variable here, so executeBindings only
 * resets the dirty flags that invalidateAll set. hasPendingBindings is true from construction
 * until that first pass.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.search.R;
import com.evvomex.search.viewmodel.SearchMutliVm;

import com.evvomex.res.BR;

public class SearchMultiBindingImpl extends SearchMultiBinding2 {

  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // mapBindings fills two slots: the root refresh layout goes in slot 0 and the list, found by
    // its id, in slot 1.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public long mDirtyFlags = -1L;

  public SearchMultiBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SearchMultiBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1],
        (SmartRefreshLayout) bindings[0]);
    // The root's layout tag is cleared once the reference is held.
    this.refreshLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Returns true for BR.vm, so the caller treats the variable as accepted.
    if (BR.vm == variableId) {
      setVm((SearchMutliVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(SearchMutliVm Vm) {
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // The flags are cleared, so hasPendingBindings returns false after this pass.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    return false;
  }
}
