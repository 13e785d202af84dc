/*
 * Binds a CircleFilterRes to a single TextView. setCircleFilter stores the object, sets dirty bit
 * 1 and schedules a rebind. executeBindings later copies getName() into nameView. mDirtyFlags is
 * the state they share: setters and invalidateAll change it under the instance lock, and
 * executeBindings takes a snapshot and clears it before it touches the view.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.search.CircleFilterRes;

import com.evvomex.res.BR;

// 圈子筛选
public class CircleFilterBindingImpl extends CircleFilterBinding {

  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 1 marks a new filter and bit 2 marks a full rebind. invalidateAll in the constructor
   * replaces the starting all-ones value with 2.
   */
  public long mDirtyFlags = -1L;

  public CircleFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public CircleFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    this.nameView.setTag(null);

    setRootTag(root);
    // This makes the first executeBindings write nameView even if no filter is ever set.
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
    if (BR.circleFilter == variableId) {
      setCircleFilter((CircleFilterRes) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCircleFilter(CircleFilterRes circleFilter) {
    this.circleFilter = circleFilter;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.circleFilter);
    // Binding is scheduled here, not done at once, so several setter calls before the next pass
    // share one executeBindings.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    synchronized (this) {
      flags = mDirtyFlags;
      // The bits are cleared inside the same lock as the read. A setter that runs after this point
      // sets its bit again and requests another pass, so no change is lost.
      mDirtyFlags = 0;
    }
    String name = null;
    CircleFilterRes circleFilter = this.circleFilter;

    // Mask 3 matches either bit. After construction the flags are 2 and after setCircleFilter they
    // include 1, so both cases rewrite the text. A null filter leaves name null.
    if ((flags & 3) != 0) {
      if (circleFilter != null) {
        name = circleFilter.getName();
      }
    }
    if ((flags & 3) != 0) {
      TextViewBindingAdapter.setText(this.nameView, name);
    }
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    // No observable fields are registered (localFieldCount is 0), so no field change triggers a
    // rebind.
    return false;
  }
}
