/*
 * Shows a TagOut's tag name in a TextView that is both the layout's root and its only mapped view.
 * setTagOut stores the tag in mTagOut, marks 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the flags and, when either bit is set, writes the name to
 * tagText.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

public class TagBinding extends TagOutBinding {

    public final TextView tagText;
    /**
     * The value is all ones until the constructor's invalidateAll sets 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public TagBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, the root TextView, since includes and sparseIds are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, sparseIds));
    }

    public TagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tagText = ((TextView) bindings[0]);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.tagOut == variableId) {
            setTagOut((com.evvomex.net.bean.circle.TagOut) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTagOut(com.evvomex.net.bean.circle.TagOut TagOut) {
        // A null TagOut is allowed; executeBindings then sets null text.
        this.mTagOut = TagOut;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tagOut);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setTagOut during this pass marks
        // bits for another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tagOutTagName = null;
        com.evvomex.net.bean.circle.TagOut tagOut = mTagOut;
        // Example: after setTagOut the flags are 0x1, and 0x1 & 0x3 is nonzero, so the name is
        // read and set. After invalidateAll, 0x2 takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {
            if (tagOut != null) {
                tagOutTagName = tagOut.getTagName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagOutTagName);
        }
    }

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;

    static {
        includes = null;
        sparseIds = null;
    }
}
