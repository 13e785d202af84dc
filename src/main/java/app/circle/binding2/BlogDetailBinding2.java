/*
 * Binds a blog to a detail layout that embeds two included bindings, one for the content and one
 * for the bottom bar. setBlog sets dirty bit 0x1, while invalidateAll sets bit 0x2 and also
 * invalidates both children. executeBindings writes the circle name and the time visibility,
 * passes the same blog to both children and then runs their pending bindings. hasPendingBindings
 * and setLifecycleOwner also forward to both children.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.R;

import com.evvomex.res.BR;

public class BlogDetailBinding2 extends BlogDetailBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots are used. The root at slot 0 includes include_blog_content at slot 3
        // and include_blog_bottom at slot 4, so those two slots hold child bindings rather than
        // views.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"include_blog_content", "include_blog_bottom"},
            new int[] {3, 4},
            new int[] {R.layout.include_blog_content,
                        R.layout.include_blog_bottom});
        // Id-matched views occupy slots 5 through 9; slots 1 and 2 are views found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_files, 5);
        sViewsWithIds.put(R.id.tv_good, 6);
        sViewsWithIds.put(R.id.ll_reply, 7);
        sViewsWithIds.put(R.id.recycler_view_comment, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }
    public long mDirtyFlags = -1L;
    public final BlogContentBinding blogContent;
    public final BlogBottomBinding blogBottom;

    public BlogDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BlogDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as bottomLayout; slot 2 is the name text and slot 1 is the
        // time text.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[6]
            );
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.bottomLayout.setTag(null);
        BlogContentBinding _viewDataBinding5 = (BlogContentBinding) bindings[3];
        blogContent = _viewDataBinding5;
        // Registering the child routes its rebind requests through this binding.
        setContainedBinding(blogContent);
        BlogBottomBinding _viewDataBinding6 = (BlogBottomBinding) bindings[4];
        blogBottom = _viewDataBinding6;
        setContainedBinding(blogBottom);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Both children are invalidated too, so a full rebind of this layout also redraws the
        // included parts.
        blogContent.invalidateAll();
        blogBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this binding.
        if (blogContent.hasPendingBindings()) {
            return true;
        }
        if (blogBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        blogContent.setLifecycleOwner(owner);
        blogBottom.setLifecycleOwner(owner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.blog == variableId) {
            setBlog((Blog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlog(@Nullable Blog Blog) {
        this.blog = Blog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Blog blog = this.blog;
        String circleName = null;
        int blogMoreReply = 0;
        boolean blogMoreReply1 = false;
        int tvTvTimeVisibleGone = 0;
        if ((dirtyFlags & 0x3L) != 0L) {
            if (blog != null) {
                blogMoreReply = blog.getMoreReply();
                circleName = blog.getCircleName();
            }
            // A null blog leaves moreReply at 0, which gives GONE and a null circle name. Example:
            // moreReply 1 gives VISIBLE, while 0 or 2 gives GONE.
            blogMoreReply1 = blogMoreReply == 1;
            if ((dirtyFlags & 0x3L) != 0L) {
                if (blogMoreReply1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // timeText is shown only when moreReply is 1
            tvTvTimeVisibleGone = blogMoreReply1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, circleName);
            this.timeText.setVisibility(tvTvTimeVisibleGone);
            // The children get the blog before executeBindingsOn below, so they bind the new value
            // in this same pass instead of on a later frame.
            this.blogContent.setBlog(blog);
            this.blogBottom.setBlog(blog);
        }
        // These calls run whatever this binding's own flags were; each child binds only if it has
        // pending work.
        executeBindingsOn(blogContent);
        executeBindingsOn(blogBottom);
    }
}
