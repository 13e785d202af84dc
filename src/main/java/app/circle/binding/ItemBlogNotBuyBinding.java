/*
 * Writes a Blog into a five-view row layout: the avatar image and three text views, all inside a
 * LinearLayout root. setBlog stores the blog and sets a dirty bit. executeBindings later reads and
 * clears the bits under the lock, then rewrites every view when either the blog bit or the
 * invalidate-all bit is set. The avatar goes through ImageViewKt.loadImageUrl with the default
 * circle drawable. The name, formatted creation time and content go through
 * TextViewBindingAdapter. Every view is rewritten from null when the blog is null.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.binding.ImageViewKt;
import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.res.BR;

/**
 * A blog row of a circle the user has not joined: the author's avatar and name, the date and the content.
 */
public class ItemBlogNotBuyBinding extends BlogHeadBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    /**
     * Bit 1 marks a new blog and bit 2 a full invalidation. Starting at -1 sets every bit, so the
     * first executeBindings always writes the views.
     */
    public long mDirtyFlags = -1L;

    public ItemBlogNotBuyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the root and four bound views into five slots by their binding
        // tags. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemBlogNotBuyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found these views by their binding tags. Setting each tag to null afterwards
        // frees the view tags.
        this.mboundView0.setTag(null);
        this.headImage.setTag(null);
        this.footerText.setTag(null);
        this.timeText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2. That bit is still inside the mask 3 tested in executeBindings, so
            // every view is rewritten.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.blog == variableId) {
            setBlog((Blog) variable);
            return true;
        }
        return false;
    }

    public void setBlog(Blog blog) {
        this.mBlog = blog;
        synchronized (this) {
            // OR keeps any bit already pending, so a full invalidation that has not run yet is not
            // lost.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock that setBlog uses means a blog set during a
            // bind pass sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Blog blog = this.mBlog;
        // Mask 3 is bit 1 (new blog) or bit 2 (invalidate all). Both cases rewrite all four views.
        if ((dirtyFlags & 3L) != 0) {
            ImageViewKt.loadImageUrl(this.headImage, blog != null ? blog.getAvatarUrl() : null,
                    AppCompatResources.getDrawable(this.headImage.getContext(), R.drawable.default_bg_circle), true, 0,
                    false, false, false);
            // With a null blog these texts are set to null, which empties the views.
            TextViewBindingAdapter.setText(this.footerText, blog != null ? blog.getUserName() : null);
            TextViewBindingAdapter.setText(this.timeText, blog != null ? blog.cTimeFormat() : null);
            TextViewBindingAdapter.setText(this.contentText, blog != null ? blog.getContent() : null);
        }
    }
}
