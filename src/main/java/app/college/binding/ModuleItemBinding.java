/*
 * Binds one module entry. setModule stores a Module and raises bit 0, and requestRebind schedules
 * executeBindings. That pass loads the module's icon URL into the ImageView and writes its icon
 * name into the title. The views come from mapBindings in three slots: container, icon, title.
 * invalidateAll at construction makes the first pass run even before a module is set.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;
import com.evvomex.college.R;
import androidx.databinding.DataBindingComponent;

public class ModuleItemBinding extends ModuleBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;
    // bit 0: module changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public ModuleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, replacing the initial -1.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.module is accepted; other ids return false.
        if (BR.module == variableId) {
            setModule((com.evvomex.net.bean.Module) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModule(com.evvomex.net.bean.Module Module) {
        this.module = Module;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The snapshot and the reset share the setter's lock, so a module set mid-pass
            // triggers another pass instead of being dropped.
            this.dirtyFlags = 0;
        }
        com.evvomex.net.bean.Module module = this.module;
        String moduleIconUrl = null;
        String moduleIconName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no module both values stay null: loadImageUrl gets a null URL together with the
            // default_bg drawable, and the title text is set to null.
            if (module != null) {
                moduleIconUrl = module.getIconUrl();
                moduleIconName = module.getIconName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The default_bg drawable is looked up from the icon's context on each pass.
            ImageViewKt.loadImageUrl(this.icon, moduleIconUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(icon.getContext(), R.drawable.default_bg), false, 0, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, moduleIconName);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
