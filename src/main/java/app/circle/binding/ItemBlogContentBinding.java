/*
 * Binds a blog item layout whose FrameLayout root holds a tv_content TextView, which is passed to
 * TextBindingBase. The dirty-bit field follows the usual cycle. invalidateAll() in the constructor
 * sets it, hasPendingBindings() reports it, and executeBindings() clears it without writing any
 * view.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

import com.evvomex.circle.R;

public class ItemBlogContentBinding extends TextBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // tv_content takes index 1 after the root at 0. That is why mapBindings is sized 2 and the
        // super call casts bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    // views
    public final FrameLayout contentContainer;
    // state variables
    public long mDirtyFlags = -1L;

    public ItemBlogContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemBlogContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.contentContainer = (android.widget.FrameLayout) bindings[0];
        this.contentContainer.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read; true only between invalidateAll() and the next executeBindings(), since
        // nothing else in this class sets a bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the first-pass bit. The next executeBindings() only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts BR.blog only and returns false for any other id; a value that is not a Blog
        // fails the cast.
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
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
