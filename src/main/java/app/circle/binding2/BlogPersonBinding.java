/*
 * Builds a blog row from five included layouts and a divider inside a root LinearLayout. Each
 * include is its own binding registered as contained. invalidateAll, hasPendingBindings and
 * setLifecycleOwner therefore all reach down into the five includes. setBlog sets dirty bit 1, and
 * invalidateAll sets bit 2. On either bit, executeBindings hands the blog to four of the includes.
 * It then asks every include to run its own bindings.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.BR;
import com.evvomex.res.R;

/**
 * A blog row of the personal page: the hot spot title above the parts of a hot blog row (content, files,
 * replies, bottom bar), each an included layout that receives the blog.
 */
public class BlogPersonBinding extends AbstractBlogBinding {
    /**
     * Seven slots: the root at 0, the five includes at 1 to 5 and the divider at 6.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public final TopicTitleBinding mboundView1;
    public final BlogContentBinding mboundView2;
    public final FileItemBaseBinding mboundView3;
    public final BlogCommentsBinding mboundView4;
    public final BlogBottomBinding mboundView5;
    public long mDirtyFlags = -1L;

    static {
        // The includes hang off the root (index 0). The tag names, slot numbers and layouts are
        // parallel arrays, so entry n of each must describe the same include.
        sIncludes.setIncludes(0, new String[]{"include_hotspot_title", "include_blog_content", "include_blog_files_one", "include_blog_reply", "include_blog_bottom"}, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.include_hotspot_title, R.layout.include_blog_content, R.layout.include_blog_files_one, R.layout.include_blog_reply, R.layout.include_blog_bottom});
        sViewsWithIds = new SparseIntArray();
        // The divider has an id but no binding expression, so it is collected into slot 6 by id.
        sViewsWithIds.put(R.id.divider, 6);
    }

    public BlogPersonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public BlogPersonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider (slot 6) and the root (slot 0) are handed to the base class. The includes
        // are kept here.
        super(bindingComponent, root, 0, (View) bindings[6], (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.mboundView1 = (TopicTitleBinding) bindings[1];
        // Registering each include as contained links it to this binding, so its rebinds go
        // through this parent.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (BlogContentBinding) bindings[2];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (FileItemBaseBinding) bindings[3];
        setContainedBinding(this.mboundView3);
        this.mboundView4 = (BlogCommentsBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView5 = (BlogBottomBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This row's own flags are checked first under the lock. The includes are asked only
            // when those flags are clear, stopping at the first include with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mboundView1.hasPendingBindings() || mboundView2.hasPendingBindings() || mboundView3.hasPendingBindings()
                || mboundView4.hasPendingBindings() || mboundView5.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Each include is invalidated too, so a full invalidation redraws all five parts and not
        // just this row's flags.
        mboundView1.invalidateAll();
        mboundView2.invalidateAll();
        mboundView3.invalidateAll();
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every include gets the same lifecycle owner as the row, so LiveData bound inside an
        // include updates like the row's own.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.blog == variableId) {
            setBlog((Blog) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setBlog(Blog blog) {
        // The blog goes into the field declared by AbstractBlogBinding.
        this.blog = blog;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Blog blog = this.blog;
        // The files include gets no blog; the row's bind code fills it.
        if ((dirtyFlags & 3L) != 0) {
            mboundView1.setBlog(blog);
            mboundView2.setBlog(blog);
            mboundView4.setBlog(blog);
            mboundView5.setBlog(blog);
        }
        // These run on every pass, not only when this row's flags were set, so changes inside an
        // include are applied too.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
    }
}
