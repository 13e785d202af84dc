/*
 * Binds a blog item whose FrameLayout root holds a circle-name TextView and an included video
 * layout with its own BlogVideoBinding. setBlog stores the Blog and sets bit 0x1, while
 * invalidateAll() sets 0x2 and invalidates the child as well. executeBindings() passes the blog
 * down and sets the circle name when either bit is taken, then always flushes the child.
 * hasPendingBindings() and setLifecycleOwner() also reach into the child, so parent and child stay
 * in step.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.circle.binding2.BlogVideoBinding;
import com.evvomex.res.BR;

import com.evvomex.res.R;

public class ItemBlogVideoBinding extends ItemBlogBinding {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray sparseIds;

    static {
        // Three slots: the root at 0, contentText at 1 and the included layout's binding at 2.
        // setIncludes(0, ...) declares that the view at index 0 contains include_item_video and
        // that its binding goes into index 2, which the constructor casts to BlogVideoBinding.
        includeBindings = new ViewDataBinding.IncludedLayouts(3);
        includeBindings.setIncludes(0
                , new String[]{"include_item_video"}
                , new int[]{2}
                , new int[]{R.layout.include_item_video});
        sparseIds = null;
    }

    // views
    public final BlogVideoBinding videoBinding;
    public final android.widget.FrameLayout container;
    public final TextView contentText;
    // state variables
    public long mDirtyFlags = -1L;

    public ItemBlogVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeBindings, sparseIds));
    }

    public ItemBlogVideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.videoBinding = (BlogVideoBinding) bindings[2];
        setContainedBinding(this.videoBinding);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.contentText = (android.widget.TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included video binding counts as pending here too, even when
        // this binding's own bits are clear.
        if (this.videoBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full refresh also redo the video part.
        this.videoBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.videoBinding.setLifecycleOwner(lifecycleOwner);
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



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String circleName = null;
        com.evvomex.net.bean.circle.blog.Blog blog = this.blog;

        // 0x3 is setBlog's 0x1 plus invalidateAll()'s 0x2. A null blog leaves circleName null and
        // also passes null to the video binding.
        if ((dirtyFlags & 0x3L) != 0) {


            if (blog != null) {
                // read blog.circleName
                circleName = blog.getCircleName();
            }

        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.videoBinding.setBlog(blog);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, circleName);
        }
        // Runs outside the mask, so a change pending only in the child is still executed on this
        // pass.
        ViewDataBinding.executeBindingsOn(this.videoBinding);
    }

    public void setBlog(com.evvomex.net.bean.circle.blog.Blog Blog) {
        this.blog = Blog;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }
}
