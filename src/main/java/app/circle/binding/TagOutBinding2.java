/*
 * Binds a TagOut to a layout whose root is a single text view showing the tag name. setTagOut
 * stores the value and sets bit 1, and invalidateAll sets bit 2. executeBindings copies the name
 * when either bit is set; with a null tag, the text is set to null.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.net.bean.circle.TagOut;

public class TagOutBinding2 extends TagOutBindingBase {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    public final TextView mboundView0;

    public TagOutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout has one bound view, so mapBindings returns a one-slot array holding the root
        // text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public TagOutBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange always returns false, and only setTagOut
        // and invalidateAll mark work.
        super(bindingComponent, root, 0);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the first pass writes the text even before any setTagOut call.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.tagOut == variableId) {
            setTagOut((TagOut) variable);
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
        TagOut tagOut = this.tagOut;
        // Example: after setTagOut(null) the mask is 1, and 1 & 3 is 1, but tagOut is null, so the
        // name stays null and the text view is given null.
        if ((dirtyFlags & 3) != 0 && tagOut != null) {
            javaLangStringHashTagGetTagName = tagOut.getTagName();
        }
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, javaLangStringHashTagGetTagName);
        }
    }

    public void setTagOut(TagOut tagOut) {
        this.tagOut = tagOut;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.tagOut);
        super.requestRebind();
    }
}
