/*
 * Binds one Blog to three TextViews: circle name, star count and discussion count. setBlog or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock, reads the blog once and writes all three texts. Bit 0x1 means
 * the blog changed and bit 0x2 means a full invalidation, and either bit leads to the same
 * complete update.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;

import com.evvomex.net.bean.circle.blog.Blog;

public class BlogCountBinding extends BlogBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout layoutRoot;
    public final TextView tvDiscussCount;
    public final TextView tvStarCount;
    public final TextView tvCircleName;
    /**
     * Starts with every bit set, so the first executeBindings pass writes all views even if
     * setBlog is never called.
     */
    public long mDirtyFlags = -1L;

    public BlogCountBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 tells mapBindings to collect four tagged views, which the next constructor reads
        // back by index: 0 is the root, 1 the circle name, 2 the star count and 3 the discuss
        // count.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BlogCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        // Each view is taken from its mapBindings slot, and its tag is cleared once it has been
        // found.
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvCircleName = (TextView) bindings[1];
        this.tvCircleName.setTag(null);
        this.tvStarCount = (TextView) bindings[2];
        this.tvStarCount.setTag(null);
        this.tvDiscussCount = (TextView) bindings[3];
        this.tvDiscussCount.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so with no blog set both count views already show "0".
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which replaces any pending bits; 2 lies inside the 0x3 mask, so the next
            // pass rewrites every view.
            mDirtyFlags = 2;
        }
        requestRebind();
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
        // Only BR.blog is accepted; any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (BR.blog == variableId) {
            setBlog((Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBlog(Blog blog) {
        this.blog = blog;
        synchronized (this) {
            // Sets bit 0x1 under the same lock that executeBindings uses to clear the flags, so a
            // blog set while a bind is running is kept for the next pass instead of being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and zeroes the flags in one locked step; any bit set after this point
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Blog blog = this.blog;
        String tvDiscussCountJavaLangString = null;
        String tvCircleNameAndroidStringStartWithAAndroidStringCircleNameFromBlogCircleName = null;
        int blogDiscussCount = 0;
        String tvStarCountJavaLangString = null;
        String blogCircleName = null;
        int blogStarCount = 0;

        // Either input bit triggers the full read; for example, a discussCount of 12 becomes the
        // text "12" through String.valueOf.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null blog both counts stay 0 and the name stays null.
            if (blog != null) {
                // read blog.discussCount
                blogDiscussCount = blog.getDiscussCount();
                // read blog.starCount
                blogStarCount = blog.getStarCount();
                // read blog.circleName
                blogCircleName = blog.getCircleName();
            }


            // read java.lang.String.valueOf(blog.discussCount)
            tvDiscussCountJavaLangString = String.valueOf(blogDiscussCount);
            // read java.lang.String.valueOf(blog.starCount)
            tvStarCountJavaLangString = String.valueOf(blogStarCount);
            // Prefixes the circle name with a fixed literal; for a circleName of "Art" the text
            // becomes "来自Art".
            tvCircleNameAndroidStringStartWithAAndroidStringCircleNameFromBlogCircleName = "来自" + blogCircleName;
        }


        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCircleName, tvCircleNameAndroidStringStartWithAAndroidStringCircleNameFromBlogCircleName);
            TextViewBindingAdapter.setText(this.tvStarCount, tvStarCountJavaLangString);
            TextViewBindingAdapter.setText(this.tvDiscussCount, tvDiscussCountJavaLangString);
        }
    }

}
