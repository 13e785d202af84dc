/*
 * Binds a TagAdd request to a layout with a tag-name text view and one included dialog binding.
 * setTagAdd stores the value and sets bit 1. executeBindings writes the tag name into tvTagName
 * when bit 1 or 2 is set, then always runs the included binding's pending work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the included binding, so both are refreshed
 * and observed together.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.circle.R;
import com.evvomex.net.bean.req.TagAdd;

public class TagAddBinding3 extends TagAddBindingBase {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final AbstractTagAddBinding mboundView01;
    public final LinearLayout mboundView0;

    static {
        // The root view in slot 0 includes include_tag_dialog, whose binding lands in slot 2 of
        // the three-slot array.
        sIncludes.setIncludes(0, new String[]{"include_tag_dialog"}, new int[]{2}, new int[]{R.layout.include_tag_dialog});
    }

    public TagAddBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TagAddBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no local fields, onFieldChange always returns false, so changes inside the included
        // binding set no bits here.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (AbstractTagAddBinding) bindings[2];
        // Makes this binding the container of the included one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView01);
        this.tvTagName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has any bit set or if the included binding's hasPendingBindings() returns true.
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated as well, so a full refresh also redraws the dialog
        // content.
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.tagAdd == variableId) {
            setTagAdd((TagAdd) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String javaLangStringHashTagGetTagName = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TagAdd tagAdd = this.tagAdd;
        // Example: with mask 1 and a null tagAdd, the name stays null and tvTagName is set to
        // null; with mask 0, the text view is left untouched.
        if ((dirtyFlags & 3) != 0 && tagAdd != null) {
            javaLangStringHashTagGetTagName = tagAdd.getTagName();
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagName, javaLangStringHashTagGetTagName);
        }
        // Runs even when nothing here changed, so the included binding's own pending changes are
        // applied in this pass.
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    public void setTagAdd(TagAdd tagAdd) {
        this.tagAdd = tagAdd;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.tagAdd);
        super.requestRebind();
    }
}
