/*
 * Binds the search layout. It maps nine views, eight of them by resource id, and hands them to the
 * base constructor. No variable drives any view: setVariable accepts the model id, but
 * setSearchModel stores nothing and executeBindings only clears the dirty flags.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.view.SearchEditText;
import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.SearchModel;

import com.evvomex.res.BR;

public class SearchBindingImpl extends SearchBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout id to the slot in the bindings array that mapBindings fills. Slot 0 is the
   * root, so the eight ids fill slots 1 to 8, and the count passed is 9.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_search, 1);
    sViewsWithIds.put(R.id.search_view, 2);
    sViewsWithIds.put(R.id.btn_cancel, 3);
    sViewsWithIds.put(R.id.ll_tag, 4);
    sViewsWithIds.put(R.id.tag_tip, 5);
    sViewsWithIds.put(R.id.recycler_view_tag, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.fragment_view, 8);
  }

  // views
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the order of the base constructor's parameters, not slot order, so each
    // cast must match the slot given in sViewsWithIds; for example, btn_cancel comes first and
    // sits in slot 3.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (View) bindings[7]
        , (FrameLayout) bindings[8]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[6]
        , (SearchEditText) bindings[2]
        , (TextView) bindings[5]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 only makes hasPendingBindings report true until the next executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setSearchModel((SearchModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  // The model is not bound to any view.
  @Override
  public void setSearchModel(SearchModel SearchModel) {
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is all this pass needs, since there are no expressions to evaluate.
        this.dirtyFlags = 0;
    }
  }

}
