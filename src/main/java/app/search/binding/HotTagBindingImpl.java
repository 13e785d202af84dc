/*
 * Shows a HotTag tag name in a single TextView. setHotTag saves the tag, ORs bit 1 into
 * mDirtyFlags and asks for a rebind. executeBindings copies and clears the flags under the lock,
 * then writes getTagName() to tagNameView. invalidateAll sets bit 2, and the constructor calls it
 * so the view is written once even if no tag is ever set.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.search.HotTag;

import com.evvomex.res.BR;

public class HotTagBindingImpl extends HotTagBinding {

  public static final IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 1 means a new tag and bit 2 means a full rebind. The constructor replaces the initial -1.
   */
  public long mDirtyFlags = -1L;

  public HotTagBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public HotTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[0]);
    // Drops the layout tag that mapBindings used to find the view.
    this.tagNameView.setTag(null);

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
    if (BR.hotTag == variableId) {
      setHotTag((HotTag) variable);
    } else {
      variableSet = false;
    }
    // Returns true only for BR.hotTag and false for any other id.
    return variableSet;
  }

  public void setHotTag(HotTag hotTag) {
    this.hotTag = hotTag;
    synchronized (this) {
      mDirtyFlags |= 1;
    }
    notifyPropertyChanged(BR.hotTag);
    // This requests a pass instead of binding now, so repeated setHotTag calls before the next
    // pass cost one executeBindings.
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long flags = 0;
    synchronized (this) {
      flags = mDirtyFlags;
      // Clearing inside the same lock means a concurrent setHotTag either shows in this snapshot
      // or sets its bit again afterwards.
      mDirtyFlags = 0;
    }
    String tagName = null;
    HotTag hotTag = this.hotTag;

    // Either dirty bit rewrites the text. A null hotTag writes a null tagName.
    if ((flags & 3) != 0) {
      if (hotTag != null) {
        tagName = hotTag.getTagName();
      }
    }
    if ((flags & 3) != 0) {
      TextViewBindingAdapter.setText(this.tagNameView, tagName);
    }
  }

  @Override
  public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    return false;
  }
}
