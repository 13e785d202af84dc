/*
 * Binds a Blog to an article layout that includes a nested BlogCardBinding. setBlog stores the
 * blog and marks it dirty, and executeBindings passes the blog on to the included binding and then
 * runs that binding's pending work. Dirty state is a bit mask guarded by synchronized(this): bit 1
 * means the blog changed and bit 2 means everything was invalidated. Pending checks, invalidation
 * and the lifecycle owner are forwarded to the included binding so both layers update together.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvomex.res.BR;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

public class BlogArticleBinding extends BlogFooterBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots in total: index 0 is the container, index 1 the included article
        // layout, and index 2 the divider. setIncludes(0, ...) records that the include sits under
        // the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        String[] layoutNames = new String[]{"include_item_article"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.include_item_article};
        sIncludes.setIncludes(0, layoutNames, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
    }

    public long mDirtyFlags;
    public final BlogCardBinding includedArticle;

    public BlogArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a 3-slot array laid out as sIncludes and
        // sViewsWithIds describe, and the other constructor unpacks it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Changes queued only inside the included card still count as pending for this binding.
        if (this.includedArticle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 2 makes the next executeBindings see the 3L mask as dirty and push the
            // blog again.
            this.mDirtyFlags = 2L;
        }

        this.includedArticle.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedArticle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.blog == variableId) {
            setBlog((Blog)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Blog blog = this.blog;

        if ((dirtyFlags & 3L) != 0L) {
            this.includedArticle.setBlog(blog);
        }

        // Runs the included binding's pending work in the same pass, so the card's views reflect
        // the blog just passed to it.
        ViewDataBinding.executeBindingsOn(this.includedArticle);
    }

    public BlogArticleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[2], (LinearLayout)bindings[0]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1L;
        this.footer.setTag(null);
        this.includedArticle = (BlogCardBinding)bindings[1];
        this.setContainedBinding(this.includedArticle);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setBlog(@Nullable Blog blog) {
        this.blog = blog;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

}
