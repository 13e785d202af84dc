/*
 * Binds a Blog to a detail layout with an included bottom section. It styles firstText and
 * secondText by the blog's role type and passes the blog on to footerBinding. setBlog marks bit
 * 0x1 and invalidateAll sets 0x2, and each then requests a rebind. executeBindings takes and
 * clears those bits under the lock, works out guest, owner or other styling, applies it to the two
 * text views, and then runs the footer's bindings. The footer is also invalidated, checked for
 * pending work and given the lifecycle owner along with this binding.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;
import app.circle.binding2.BlogBottomBinding;

import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.ninegrid.NineGridView;

public class BlogDetailBinding extends BlogBaseBinding {

    /**
     * Describes the included layouts for an 11-slot bindings array: the include_blog_bottom layout
     * under the view in slot 0 is stored in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0
                , new String[]{"include_blog_bottom"}
                , new int[]{3}
                , new int[]{com.evvomex.res.R.layout.include_blog_bottom});
        // Maps view ids to slots 4 to 10. Slots 0, 1 and 2 (the root, firstText and secondText)
        // are not listed here.
        sparseIds = new SparseIntArray();
        sparseIds.put(R.id.iv_head, 4);
        sparseIds.put(R.id.tv_time, 5);
        sparseIds.put(R.id.tv_content, 6);
        sparseIds.put(R.id.images, 7);
        sparseIds.put(R.id.recycler_view_files, 8);
        sparseIds.put(R.id.divider, 9);
        sparseIds.put(R.id.divider_line, 10);
    }

    public final LinearLayout root;
    public final BlogBottomBinding footerBinding;
    /**
     * Bit 0x1 marks a new blog and 0x2 a full rebind. The all-ones start value lasts only until
     * the constructor's invalidateAll sets 0x2. Higher bits only ever appear in executeBindings'
     * local copy.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public BlogDetailBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree and fills an 11-element array using includes and
        // sparseIds; the other constructor then reads that array by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, sparseIds));
    }

    public BlogDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed up in this order: 9 divider, 10 dividerLine, 7 images, 4 headImage, 8
        // recyclerViewFiles, 6 contentText, 1 firstText, 2 secondText, 5 timeText. Each cast must
        // match the view found at that slot.
        super(bindingComponent, root, 0, (android.view.View) bindings[9],
                (android.view.View) bindings[10], (NineGridView) bindings[7],
                (android.widget.ImageView) bindings[4], (RecyclerView) bindings[8],
                (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5]
        );
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.footerBinding = ((BlogBottomBinding) bindings[3]);
        this.setContainedBinding(this.footerBinding);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.setRootTag(root);
        // The first pass runs with a null blog, so the views start out with the non-guest,
        // non-owner styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped. Every check in
            // executeBindings tests 0x3, so 0x2 alone causes the same work.
            this.dirtyFlags = 0x2L;
        }
        // Invalidating the footer here means a full refresh of this layout also refreshes the
        // included bottom section.
        this.footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.blog == variableId) {
            this.setBlog((Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBlog(final Blog Blog) {
        this.mBlog = Blog;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers of the blog property are notified first, and then executeBindings is scheduled
        // instead of run at once.
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setBlog during the rest of this pass sets
        // fresh bits and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.drawable.Drawable boundSecondTextAndroidDrawableRectCor2FF8550BlogBlogAnonymousBoundSecondTextJavaLangObjectAndroidDrawableRectCor2D7906d = null;
        boolean blogAnonymous = false;
        com.evvomex.net.bean.circle.blog.Blog blog = this.mBlog;
        int boundFirstTextAndroidColorYellowFF8550BlogBlogOwnerBoundFirstTextAndroidColorBlue3A74b3 = 0;
        com.evvomex.net.bean.en.RoleType blogRoleType = null;
        boolean blogOwner = false;
        int blogAnonymousBoundSecondTextAndroidViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable blogOwnerBoundSecondTextAndroidDrawableRectCor2FF8550AndroidContentContextContextCompatGetDrawableSecondTextGetContextDrawableShapeTrans = null;
        int blogOwnerBoundFirstTextAndroidColorYellowFF8550BlogBlogAnonymousBoundFirstTextAndroidColorYellowD7906d = 0;
        // For non-guest blogs, the role-dependent flags select the owner or default styling below
        if ((dirtyFlags & 0x3L) != 0) {
            if (blog != null) {
                blogRoleType = blog.getRoleType();
            }

            // For a null blog, blogRoleType stays null, so blogAnonymous is false and the
            // non-guest path runs.
            blogAnonymous = (blogRoleType == com.evvomex.net.bean.en.RoleType.GUEST);
            // These local-only bits pick one branch of each ternary below. A guest sets 0x20, 0x80
            // and 0x800; any other role sets 0x10, 0x40 and 0x400.
            if ((dirtyFlags & 0x3L) != 0) {
                if (blogAnonymous) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x450 is the union of 0x10, 0x40 and 0x400, so this block runs only on the non-guest
        // path. Example for an OWNER blog after setBlog: the flags go from 0x1 to 0x451 and
        // blogOwner is true, giving color yellow_ff8550, visibility VISIBLE and drawable
        // rect_cor2_ff8550.
        if ((dirtyFlags & 0x450L) != 0) {
            blogOwner = (blogRoleType == com.evvomex.net.bean.en.RoleType.OWNER);

            if ((dirtyFlags & 0x40L) != 0) {
                if (blogOwner) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if (blogOwner) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x10L) != 0) {
                if (blogOwner) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            boundFirstTextAndroidColorYellowFF8550BlogBlogOwnerBoundFirstTextAndroidColorBlue3A74b3 = (dirtyFlags & 0x40L) != 0 ? (blogOwner ? androidx.databinding.ViewDataBinding.getColorFromResource(firstText, R.color.yellow_ff8550) : androidx.databinding.ViewDataBinding.getColorFromResource(firstText, R.color.blue_3a74b3)) : 0;
            // secondText is shown for owners and hidden for every other non-guest role, including
            // a null role.
            blogAnonymousBoundSecondTextAndroidViewVISIBLEViewGONE = (dirtyFlags & 0x400L) != 0 ? !blogOwner ? android.view.View.GONE : android.view.View.VISIBLE : 0;
            blogOwnerBoundSecondTextAndroidDrawableRectCor2FF8550AndroidContentContextContextCompatGetDrawableSecondTextGetContextDrawableShapeTrans = (dirtyFlags & 0x10L) != 0 ? blogOwner ? androidx.appcompat.content.res.AppCompatResources.getDrawable(secondText.getContext(), R.drawable.rect_cor2_ff8550) : androidx.appcompat.content.res.AppCompatResources.getDrawable(secondText.getContext(), R.drawable.shape_trans) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Guests override the non-guest results with background rect_cor2_d7906d, color
            // yellow_d7906d and secondText VISIBLE. For any other role, the values computed above
            // are used.
            boundSecondTextAndroidDrawableRectCor2FF8550BlogBlogAnonymousBoundSecondTextJavaLangObjectAndroidDrawableRectCor2D7906d = blogAnonymous ? androidx.appcompat.content.res.AppCompatResources.getDrawable(secondText.getContext(), R.drawable.rect_cor2_d7906d) : blogOwnerBoundSecondTextAndroidDrawableRectCor2FF8550AndroidContentContextContextCompatGetDrawableSecondTextGetContextDrawableShapeTrans;
            blogOwnerBoundFirstTextAndroidColorYellowFF8550BlogBlogAnonymousBoundFirstTextAndroidColorYellowD7906d = blogAnonymous ? androidx.databinding.ViewDataBinding.getColorFromResource(firstText, R.color.yellow_d7906d) : boundFirstTextAndroidColorYellowFF8550BlogBlogOwnerBoundFirstTextAndroidColorBlue3A74b3;
            blogAnonymousBoundSecondTextAndroidViewVISIBLEViewGONE = blogAnonymous ? android.view.View.VISIBLE : blogAnonymousBoundSecondTextAndroidViewVISIBLEViewGONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The footer receives the same blog, null included.
            this.footerBinding.setBlog(blog);
            this.firstText.setTextColor(blogOwnerBoundFirstTextAndroidColorYellowFF8550BlogBlogAnonymousBoundFirstTextAndroidColorYellowD7906d);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.secondText, boundSecondTextAndroidDrawableRectCor2FF8550BlogBlogAnonymousBoundSecondTextJavaLangObjectAndroidDrawableRectCor2D7906d);
            this.secondText.setVisibility(blogAnonymousBoundSecondTextAndroidViewVISIBLEViewGONE);
        }
        // The footer's pending bindings run in this pass, after it has received the blog.
        executeBindingsOn(this.footerBinding);
    }
}
