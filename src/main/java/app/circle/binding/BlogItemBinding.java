/*
 * Binds one Blog to a list item layout: setBlog stores the blog and marks it dirty, and
 * executeBindings later copies the blog's avatar URL, circle name, user name and content into the
 * item's image and text views. A bit mask records what changed: bit 1 for a new blog, bit 2 for a
 * full invalidate. The constructor starts with a full invalidate, so the first pass always fills
 * the views. hasPendingBindings reads the same mask, and every read or write of it after
 * construction locks the binding.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;
import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.ninegrid.NineGridView;

public class BlogItemBinding extends BlogItemBindingBase {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps the images view id to slot 5 of the bindings array; slots 0 to 4 hold the views found
     * through the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView tvCircleName1;
    /**
     * Starts as -1 so every bit is set until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;
    public final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.images, 5);
    }

    public BlogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks the binding library for a six-slot array of views found under root, then hands it
        // to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public BlogItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the nine-grid view, slot 1 the avatar, and slots 3 and 2 are the text views
        // passed as user name and circle name.
        super(bindingComponent, root, 0, (NineGridView) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCircleName1 = (TextView) bindings[4];
        this.tvCircleName1.setTag(null);
        this.tvUserName.setTag(null);
        this.tvCircleName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first executeBindings fills every view even if
        // setBlog is never called.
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
        if (BR.blog == variableId) {
            setBlog((Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String javaLangStringHashTagGetAvatarUrl;
        String javaLangStringHashTagGetUserName;
        String javaLangStringHashTagGetCircleName;
        String javaLangStringHashTagGetContent;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Blog blog = this.blog;
        // Mask 3 covers both the blog bit and the invalidate bit; with no blog all four strings
        // stay null and the text views are given null.
        if ((dirtyFlags & 3) == 0 || blog == null) {
            javaLangStringHashTagGetAvatarUrl = null;
            javaLangStringHashTagGetUserName = null;
            javaLangStringHashTagGetCircleName = null;
            javaLangStringHashTagGetContent = null;
        } else {
            javaLangStringHashTagGetAvatarUrl = blog.getAvatarUrl();
            javaLangStringHashTagGetUserName = blog.getUserName();
            javaLangStringHashTagGetCircleName = blog.getCircleName();
            javaLangStringHashTagGetContent = blog.getContent();
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: after setBlog alone the mask is 1, and 1 & 3 is nonzero, so the avatar is
            // reloaded with the default_bg_circle drawable and all three texts are rewritten.
            ImageViewKt.loadImageUrl(this.ivAvatar, javaLangStringHashTagGetAvatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.default_bg_circle), ViewDataBinding.safeUnbox(Boolean.valueOf(true)), 0, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircleName1, javaLangStringHashTagGetCircleName);
            // Go by the values, not the field names: tvUserName receives the blog content,
            // tvCircleName receives the user name, and tvCircleName1 receives the circle name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, javaLangStringHashTagGetContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircleName, javaLangStringHashTagGetUserName);
        }
    }

    public void setBlog(Blog blog) {
        // The field is written before the dirty bit is set, so a rebind triggered by that bit
        // reads the new blog.
        this.blog = blog;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.blog);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row lead to a single pass.
        super.requestRebind();
    }
}
