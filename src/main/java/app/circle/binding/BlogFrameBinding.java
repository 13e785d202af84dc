/*
 * Binds a layout whose only mapped view is its FrameLayout root, and accepts a Blog through
 * setVariable and setBlog. invalidateAll marks 0x2 and requests a rebind, and executeBindings
 * resets the flags to zero, which ends the pending state.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

public class BlogFrameBinding extends AbstractSimpleBinding {

    public final FrameLayout frameRoot;

    public BlogFrameBinding(DataBindingComponent bindingComponent, View root) {
        // With null includes and sparseIds, mapping needs one slot: the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                includes, sparseIds));
    }

    public BlogFrameBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // A local field count of 0 means there are no observed fields, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        this.frameRoot = ((FrameLayout) bindings[0]);
        this.frameRoot.setTag(null);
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
        if (BR.blog == variableId) {
            setBlog((com.evvomex.net.bean.circle.blog.Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlog(com.evvomex.net.bean.circle.blog.Blog Blog) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * This stays non-zero from construction until the first executeBindings. The all-ones value is
     * replaced by 0x2 in the constructor's invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;

    static {
        // There are no included layouts and no id-mapped views.
        includes = null;
        sparseIds = null;
    }
}
