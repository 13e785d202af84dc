/*
 * Shows one search-history string in a row. setHistory stores the string, ORs bit 1 into
 * mDirtyFlags and asks for a rebind. executeBindings then copies the flags and resets them under
 * the instance lock, and writes the string straight into textView with no transformation. The
 * constructor calls invalidateAll so the first pass runs even if setHistory is never called.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.search.R;

import com.evvomex.res.BR;

public class SearchHistoryBindingImpl extends SearchHistoryBinding {

  public static final IncludedLayouts sIncludes = null;
  /**
   * The delete button is found by its id into slot 2 of the three slots mapBindings fills; slots 0
   * and 1 hold the root and the text view.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btn_del, 2);
  }

  public final LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public SearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes the delete button from slot 2 and the text view from slot 1.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Layout tags on the root and the text view are cleared after both are stored in fields.
    this.textView.setTag(null);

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
    if (BR.history == variableId) {
      // Any object that is not a String under this id fails at the cast.
      setHistory((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHistory(String history) {
    this.history = history;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.history);
    // The rebind is scheduled, not run here, so several quick setHistory calls lead to a single
    // text update.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    synchronized (this) {
      flags = mDirtyFlags;
      // Clearing the flags under the same lock as the read keeps a concurrent setHistory from
      // being lost.
      mDirtyFlags = 0;
    }
    String history = this.history;

    // Mask 3 covers a new string (bit 1) and a full rebind (bit 2). A null history is passed to
    // setText unchanged.
    if ((flags & 3) != 0) {
      TextViewBindingAdapter.setText(this.textView, history);
    }
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    return false;
  }
}
