/*
 * Binds a blog list item by turning the blog's role type into the text and background of the
 * content text view. The seven-slot view array holds the root at slot 0 and the content text at
 * slot 1, both found by tag, and the other views are found by id. setBlog stores the blog and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings then resolves a guest label, an
 * owner label or the empty string, each paired with its own drawable.
 */
package app.circle.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.net.bean.en.RoleType;
import com.evvomex.res.R;

import com.evvomex.res.BR;

public class BlogItemBinding2 extends BlogBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids and slots: head image 2, name 3, time 4, share button 5, selected tag 6. These views
        // reach the base constructor, but only contentText is kept there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.share_more, 5);
        sViewsWithIds.put(R.id.tag_selected, 6);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public BlogItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BlogItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor (head image, share button, selected tag,
        // name, content, time), so slot 1 becomes contentText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        // The root is held in this class rather than in the base class.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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

    @Override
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
        // Starts true and is cleared only inside the 0x14 branch, which runs only for non-guest
        // roles.
        boolean blogRoleTypeOWNER = true;
        RoleType blogRoleType = null;
        boolean blogRoleTypeGUEST = false;
        String ownerLabel = null;
        Drawable ownerBackground = null;
        String roleLabel = null;
        Drawable roleBackground = null;
        // A guest gets the guest tag; otherwise an owner gets the owner tag and anyone else an empty one
        if ((dirtyFlags & 0x3L) != 0L) {
            if (blog != null) {
                blogRoleType = blog.getRoleType();
            }
            // Example: GUEST adds bits 0x8 and 0x20 and skips the owner block. Any other role,
            // including null, adds 0x4 and 0x10.
            blogRoleTypeGUEST = blogRoleType == RoleType.GUEST;
            if (blogRoleTypeGUEST) {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x10L;
            }
        }
        // 0x14 is 0x4 | 0x10, so this block runs only when the role is not GUEST.
        if ((dirtyFlags & 0x14L) != 0L) {
            if (blogRoleType != RoleType.OWNER) {
                blogRoleTypeOWNER = false;
            }
            if ((dirtyFlags & 0x4L) != 0L) {
                dirtyFlags |= blogRoleTypeOWNER ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                dirtyFlags |= blogRoleTypeOWNER ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x4L) != 0L) {
                // Example: OWNER yields circle_owner. A null blog, a null role or any non-guest,
                // non-owner role yields the empty string.
                ownerLabel = this.contentText.getResources().getString(
                    blogRoleTypeOWNER ? R.string.circle_owner : R.string.empty);
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                // An owner gets rect_cor2_ff8550, and every other non-guest gets shape_trans.
                ownerBackground = AppCompatResources.getDrawable(this.contentText.getContext(),
                    blogRoleTypeOWNER ? R.drawable.rect_cor2_ff8550 : R.drawable.shape_trans);
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // For a guest the guest string and rect_cor2_d7906d replace the owner-branch values;
            // otherwise those values pass through unchanged.
            roleLabel = blogRoleTypeGUEST
                ? this.contentText.getResources().getString(R.string.circle_guest) : ownerLabel;
            roleBackground = blogRoleTypeGUEST
                ? AppCompatResources.getDrawable(this.contentText.getContext(), R.drawable.rect_cor2_d7906d)
                : ownerBackground;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // The background is set before the text here, and both are skipped when neither dirty
            // bit was set.
            ViewBindingAdapter.setBackground(this.contentText, roleBackground);
            TextViewBindingAdapter.setText(this.contentText, roleLabel);
        }
    }
}
