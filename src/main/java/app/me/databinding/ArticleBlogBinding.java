/*
 * Binds a blog list row whose swipe layout includes an item_article layout driven by a nested
 * BlogFooterBinding. setBlog stores the blog and sets bit 0x1, while invalidateAll sets 0x2 and
 * also invalidates the nested binding. executeBindings passes the blog down and then runs the
 * nested binding's own pending work. Pending state and the lifecycle owner are forwarded too, so
 * the outer row and the included row update together.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvomex.base.view.SwipeDragLayout;
import com.evvomex.me.R;

import app.circle.binding2.BlogFooterBinding;
import com.evvomex.res.BR;

public class ArticleBlogBinding extends ArticleBlogBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The include table is sized for five binding slots. Slot 1, the swipe layout, holds the
        // included layout, and that layout's binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
	            , new String[] {"item_article"}
	            , new int[] {2}
	            , new int[] {com.evvomex.res.R.layout.item_article});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_tag_del, 3);
        sViewsWithIds.put(R.id.divider_collect, 4);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final SwipeDragLayout swipeLayout;
    @NonNull
    public final BlogFooterBinding articleItem;

    public ArticleBlogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The row also counts as pending while the included binding has unbound changes.
        if (articleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        // Invalidating the nested binding as well makes a full rebind refresh every included view.
        articleItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered.
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe live data under the same
        // lifecycle.
        articleItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.blog == variableId) {
            setBlog((com.evvomex.net.bean.circle.blog.Blog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvomex.net.bean.circle.blog.Blog blog = this.blog;

        if ((dirtyFlags & 0x3L) != 0) {

            // Setting either bit 0x1 or 0x2 pushes the current blog, which may be null, into the
            // nested binding.
            this.articleItem.setBlog(blog);
        }
        // Runs the nested binding's pending work in this same pass instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(articleItem);
    }


    public void setBlog(@Nullable com.evvomex.net.bean.circle.blog.Blog blog) {
        this.blog = blog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }

    public ArticleBlogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.swipeLayout = (com.evvomex.base.view.SwipeDragLayout) bindings[1];
        this.swipeLayout.setTag(null);
        this.articleItem = (app.circle.binding2.BlogFooterBinding) bindings[2];
        // Registers the nested binding as a child of this one.
        setContainedBinding(this.articleItem);
        setRootTag(root);
        invalidateAll();
    }

}
