/*
 * Builds a blog list item from four included sub-layouts: content, a single file row, replies and
 * a bottom bar, each held as a child binding of the root LinearLayout. A Blog set here is pushed
 * into the content, reply and bottom-bar children during executeBindings. The same pass then
 * flushes each child's own pending work. Invalidation, pending checks and the lifecycle owner are
 * all forwarded to the four children, so the item behaves as one unit.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.circle.binding2.BlogCommentsBinding;
import app.circle.binding2.BlogContentBinding;
import app.circle.binding2.FileItemBaseBinding;
import com.evvomex.res.BR;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

public class BlogItemBinding extends BlogContentBaseBinding {

    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares that layout slot 0 includes four layouts whose bindings land at indices 1 to 4
        // of the array mapBindings returns; the bottom-bar layout id comes from a different R
        // class than the other three.
        sIncludes.setIncludes(0, new String[]{"include_blog_content", "include_blog_files_one", "include_blog_reply", "include_blog_bottom_home"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.include_blog_content, R.layout.include_blog_files_one, R.layout.include_blog_reply, com.evvomex.home.R.layout.include_blog_bottom_home});
        sViewsWithIds = null;
    }

    // views
    public final BlogContentBinding includeContent;
    public final BlogBaseBinding includeBottomHome;
    public final FileItemBaseBinding includeFilesOne;
    public final BlogCommentsBinding includeReply;
    public long mDirtyFlags = -1L;

    public BlogItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four included bindings.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public BlogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, which is handed to the base class as layoutContent.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);

        this.layoutContent.setTag(null);
        this.includeContent = (BlogContentBinding) bindings[1];
        // Each child is registered as contained in this binding, so a rebind request from the
        // child is routed through this parent.
        setContainedBinding(this.includeContent);
        this.includeFilesOne = (FileItemBaseBinding) bindings[2];
        setContainedBinding(this.includeFilesOne);
        this.includeReply = (BlogCommentsBinding) bindings[3];
        setContainedBinding(this.includeReply);
        this.includeBottomHome = (BlogBaseBinding) bindings[4];
        setContainedBinding(this.includeBottomHome);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending for the whole item, so a caller that checks
        // hasPendingBindings also waits for the includes.
        if (includeContent.hasPendingBindings()) {
            return true;
        }
        if (includeFilesOne.hasPendingBindings()) {
            return true;
        }
        if (includeReply.hasPendingBindings()) {
            return true;
        }
        if (includeBottomHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The children are invalidated as well, so every include redraws from its own variables
        // and not only from the blog passed in below.
        includeContent.invalidateAll();
        includeFilesOne.invalidateAll();
        includeReply.invalidateAll();
        includeBottomHome.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to every include so that all of them share this item's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeContent.setLifecycleOwner(lifecycleOwner);
        includeFilesOne.setLifecycleOwner(lifecycleOwner);
        includeReply.setLifecycleOwner(lifecycleOwner);
        includeBottomHome.setLifecycleOwner(lifecycleOwner);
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
        // Only BR.blog is handled; other ids return false.
        if (BR.blog == variableId) {
            setBlog((Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlog(Blog blog) {
        this.blog = blog;
        synchronized (this) {
            // Bit 0x1 marks a new blog and invalidateAll uses 2; the 0x3 mask in executeBindings
            // covers both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Blog blog = this.blog;

        // The children get the blog only when this binding is dirty; includeFilesOne is not given
        // the blog here and keeps whatever variables it already holds.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includeContent.setBlog(blog);
            this.includeReply.setBlog(blog);
            this.includeBottomHome.setBlog(blog);
        }
        // Runs each child's pending bindings now, after the setBlog calls above, so the new blog
        // reaches the child views in this same pass rather than in a later one.
        ViewDataBinding.executeBindingsOn(this.includeContent);
        ViewDataBinding.executeBindingsOn(this.includeFilesOne);
        ViewDataBinding.executeBindingsOn(this.includeReply);
        ViewDataBinding.executeBindingsOn(this.includeBottomHome);
    }

}
