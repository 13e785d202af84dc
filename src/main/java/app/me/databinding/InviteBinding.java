/*
 * Binds the invite layout, whose root FrameLayout holds two TextViews and a ViewPagerAutoHeight
 * that have no binding expressions. The class runs only the dirty-flag cycle: the constructor
 * requests a full pass, hasPendingBindings reports it, and executeBindings clears the flags
 * without touching any view.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.ViewPagerAutoHeight;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.InviteVm;

import com.evvomex.res.BR;

public class InviteBinding extends InviteBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Fills slots 1 to 3 of the 4-entry bindings array by view id; slot 0 is the root FrameLayout.
    sViewsWithIds.put(R.id.tv_invited_count, 1);
    sViewsWithIds.put(R.id.view_page, 2);
    sViewsWithIds.put(R.id.btn_share, 3);
  }

  // views
  public final FrameLayout mboundView0;
  // fields
  public long mDirtyFlags = -1L;

  public InviteBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public InviteBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor expects btnShare first, so slot 3 is passed before slots 1 and 2.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (ViewPagerAutoHeight) bindings[2]);
    // initialize mboundView0
    this.mboundView0 = ((FrameLayout) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidation bit, and nothing else in this class sets a bit after
      // construction.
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
    // The variable id is BR.vm, although the setter is named setViewModel; other ids return false.
    if (BR.vm == variableId) {
      setViewModel((InviteVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(InviteVm viewModel) {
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
    // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
