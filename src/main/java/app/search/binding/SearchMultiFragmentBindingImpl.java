/*
 * Binds a fragment layout made of a root refresh container and a list, and accepts a vm variable
 * of type SearchMutliVm. No view reads a variable, so executeBindings only resets mDirtyFlags. The
 * constructor's invalidateAll sets the flags to 2, so the binding reports pending work until the
 * first pass clears them.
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

public class SearchMultiFragmentBindingImpl extends SearchMultiFragmentBinding {

  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The list view is found by its id into slot 1; the root refresh layout fills slot 0 of the
    // two slots.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }

  public long mDirtyFlags = -1L;

  public SearchMultiFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public SearchMultiFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1],
        (SmartRefreshLayout) bindings[0]);
    // The root's layout tag is dropped after the refresh layout reference is kept.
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
    // Any id other than BR.vm returns false, which tells the caller the layout has no such
    // variable.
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
      // This pass writes nothing to the views and only marks the binding as up to date.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no observed field exists to trigger a rebind.
    return false;
  }
}
