/*
 * Shows one Module as an icon loaded from its URL plus a name label. setModule or invalidateAll
 * marks mDirtyFlags and requests a rebind. executeBindings snapshots and clears the flags under
 * the lock, reads the icon URL and the name once, then loads the image and sets the text.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

import com.evvomex.home.R;

public class ModuleItemBinding extends ModuleBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout layoutRoot;
    public final ImageView ivIcon;
    public final TextView tvIconName;
    /**
     * Starts with all bits set, so the first pass writes both views.
     */
    public long mDirtyFlags = -1L;

    public ModuleItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three tagged views: the root at 0, the icon at 1 and the name at 2, matching the casts
        // in the next constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ModuleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.tvIconName = (TextView) bindings[2];
        this.tvIconName.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the icon and the label are written even without a module.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, which lies inside the 0x3 mask, so both views are
            // rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.module is handled; other ids return false.
        if (BR.module == variableId) {
            setModule((com.evvomex.net.bean.Module) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModule(com.evvomex.net.bean.Module module) {
        this.module = module;
        synchronized (this) {
            // Bit 0x1 marks a new module; the lock pairs with the snapshot-and-clear step in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvomex.net.bean.Module module = this.module;

        String ivIconJavaLangStringModuleIconUrl = null;
        String moduleIconName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null module both the URL and the name stay null and are passed on as null.
            if (module != null) {
                // read module.iconUrl
                ivIconJavaLangStringModuleIconUrl = module.getIconUrl();
                // read module.iconName
                moduleIconName = module.getIconName();
            }
        }


        if ((dirtyFlags & 0x3L) != 0) {
            ImageView ivIcon = this.ivIcon;
            // Loads the icon URL and passes the default_bg drawable, resolved from the view's
            // context, alongside it.
            ImageViewKt.loadImageUrl(ivIcon, ivIconJavaLangStringModuleIconUrl, AppCompatResources.getDrawable(ivIcon.getContext(), R.drawable.default_bg),
                    false, 0, false, false, false);
            TextViewBindingAdapter.setText(this.tvIconName, moduleIconName);
        }
    }

}
