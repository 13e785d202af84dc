/*
 * Binds a blog's role type to the inherited role text view, choosing both its label and its
 * background drawable. mapBindings fills eight slots: the root layout and the role text come from
 * binding tags in slots 0 and 1, and the other views come from the id map. setBlog records the
 * blog and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings adds further local
 * bits to steer which label and drawable it resolves.
 */
package app.circle.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class BlogContentBinding2 extends BlogContentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slots in the bindings array; views not listed here are found by
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.share_more, 5);
        sViewsWithIds.put(R.id.tag_selected, 6);
        sViewsWithIds.put(R.id.tv_content, 7);
    }
    public long mDirtyFlags = -1L;

    public BlogContentBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public BlogContentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views in its own parameter order, so these slot indexes must
        // stay in step with that signature.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.roleText.setTag(null);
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
        // Starts true and is cleared only inside the 0x14 branch, so it is read only after that
        // branch has checked the role.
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
            // Example: roleType GUEST adds bits 0x8 and 0x20, so the owner checks are skipped.
            // OWNER, any other role, or a null blog adds 0x4 and 0x10, which the next block tests.
            blogRoleTypeGUEST = blogRoleType == RoleType.GUEST;
            if (blogRoleTypeGUEST) {
                dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            } else {
                dirtyFlags = dirtyFlags | 0x4L | 0x10L;
            }
        }
        // 0x14 is 0x4 | 0x10; in this pass those bits are set only for non-guest roles.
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
                // Example: OWNER gives the circle_owner string. A null blog, a null role or any
                // other non-guest role gives the empty string and, below, the shape_trans
                // drawable.
                ownerLabel = this.roleText.getResources().getString(
                    blogRoleTypeOWNER ? R.string.circle_owner : R.string.empty);
            }
            if ((dirtyFlags & 0x10L) != 0L) {
                ownerBackground = AppCompatResources.getDrawable(this.roleText.getContext(),
                    blogRoleTypeOWNER ? R.drawable.rect_cor2_ff8550 : R.drawable.shape_trans);
            }
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // For a guest the guest string and drawable replace the owner-branch values. For
            // everyone else, ownerLabel and ownerBackground are used as they stand.
            roleLabel = blogRoleTypeGUEST
                ? this.roleText.getResources().getString(R.string.circle_guest) : ownerLabel;
            roleBackground = blogRoleTypeGUEST
                ? AppCompatResources.getDrawable(this.roleText.getContext(), R.drawable.rect_cor2_d7906d)
                : ownerBackground;
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Text and background are applied together, and only when the blog changed or
            // everything was invalidated.
            TextViewBindingAdapter.setText(this.roleText, roleLabel);
            ViewBindingAdapter.setBackground(this.roleText, roleBackground);
        }
    }
}
