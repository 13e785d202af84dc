/*
 * Binds a layout whose root FrameLayout holds an ImageView and a WebView with no binding
 * expressions, so no view is ever written. The dirty-flag cycle still runs: the constructor marks
 * a full invalidation, hasPendingBindings reports it, and executeBindings only clears the flags.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.me.R;
import com.evvomex.me.viewmodel.FeedBackWebVm;

import com.evvomex.res.BR;

public class FeedBackWebBinding extends FeedBackWebBaseBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The two ids fill slots 1 and 2 of the 3-entry bindings array; slot 0 is the root
    // FrameLayout.
    sViewsWithIds.put(R.id.finish, 1);
    sViewsWithIds.put(R.id.web_view, 2);
  }

  // views
  public final FrameLayout mboundView0;
  // fields
  public long mDirtyFlags = -1L;

  public FeedBackWebBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public FeedBackWebBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 must be the ImageView and slot 2 the WebView, matching the base constructor's
    // parameter order.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (WebView) bindings[2]);
    // initialize mboundView0
    this.mboundView0 = ((FrameLayout) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // After construction this is the only place a bit is set, so mDirtyFlags is only ever 0x2 or
      // 0.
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
      setVm((FeedBackWebVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(FeedBackWebVm vm) {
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
    // Clearing under the lock ends the pending state that hasPendingBindings reports.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
