/*
 * Binds one Module to an item layout with an icon and a name. setModule or setVariable stores the
 * module and sets bit 0x1, and executeBindings loads the icon URL into iconImage and writes the
 * icon name into nameText. Module is a plain variable with no observable registration, so a change
 * inside it appears only after setModule or invalidateAll.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.home.R;
import com.evvomex.net.bean.Module;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class ModuleItemBindingImpl extends AbstractModuleItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because all three views are found by binding tag and none by id.
   */
  public static final SparseIntArray sViewsWithIds = null;

  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  public final TextView nameText;

  // dirty bits: 0x1 module, 0x2 full rebind
  public long mDirtyFlags = -1L;

  public ModuleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root layout, icon and name at indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ModuleItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImage = (android.widget.ImageView) bindings[1];
    this.iconImage.setTag(null);
    this.nameText = (android.widget.TextView) bindings[2];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Full-rebind bit 0x2; together with 0x1 it forms the 0x3 mask that executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any id other than BR.module returns false and leaves mModule unchanged.
    if (BR.module == variableId) {
      setModule((Module) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setModule(Module Module) {
    this.mModule = Module;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.module);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setModule that arrives during the pass is
      // bound in the next one.
      mDirtyFlags = 0;
    }
    java.lang.String moduleIconName = null;
    com.evvomex.net.bean.Module module = mModule;
    java.lang.String moduleIconUrl = null;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null module leaves both values null, so a null URL and a null name reach the views.
        if (module != null) {
          // read module.iconUrl
          moduleIconUrl = module.getIconUrl();
          // read module.iconName
          moduleIconName = module.getIconName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The placeholder drawable is looked up from the icon's context on every bind.
      ImageViewKt.loadImageUrl(this.iconImage, moduleIconUrl, AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.default_bg), false, 0, false, false, false);
      TextViewBindingAdapter.setText(this.nameText, moduleIconName);
    }
  }
}
