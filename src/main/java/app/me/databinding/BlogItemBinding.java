/*
 * Binds a Blog item row whose swipe layout hosts an included video layout, and forwards the blog
 * to that nested binding. setBlog or invalidateAll set dirty bits and ask for a rebind.
 * executeBindings later clears those bits under the lock and pushes the blog into the nested
 * binding when either bit is set. It then flushes the nested binding on every pass. Pending
 * checks, invalidation and the lifecycle owner all cascade to the nested binding, so the two
 * behave as one unit.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.circle.binding2.BlogDividerBinding;
import com.evvomex.res.BR;
import com.evvomex.base.view.SwipeDragLayout;
import com.evvomex.me.R;
import com.evvomex.net.bean.circle.blog.Blog;

public class BlogItemBinding extends CircleBlogBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // There are five view slots in total. Slot 1, the swipe layout, holds the included
        // item_video layout, whose binding lands in slot 2 of the bindings array that the
        // constructor reads.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        String[] includeNames = new String[]{"item_video"};
        int[] includeIndexes = new int[]{2};
        int[] includeLayouts = new int[]{com.evvomex.res.R.layout.item_video};
        INCLUDES.setIncludes(1, includeNames, includeIndexes, includeLayouts);
        // Slots 3 and 4 are found by id rather than by tag, and the constructor passes them to the
        // base class as a TextView and a View.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_tag_del, 3);
        VIEWS_WITH_IDS.put(R.id.divider_collect, 4);
    }

    public final LinearLayout tagLayout;
    public final SwipeDragLayout swipeLayout;
    public final BlogDividerBinding itemVideoBinding;
    /**
     * Bit 1 marks a new blog and bit 2 a full invalidation. The -1 start value is replaced by 2
     * when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public BlogItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }
    public BlogItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[3], (View)bindings[4]);
        this.tagLayout = (LinearLayout)bindings[0];
        this.tagLayout.setTag((Object)null);
        this.swipeLayout = (SwipeDragLayout)bindings[1];
        this.swipeLayout.setTag((Object)null);
        this.itemVideoBinding = (BlogDividerBinding)bindings[2];
        // Registering the nested binding ties it to this one, and hasPendingBindings also checks
        // its pending state.
        this.setContainedBinding(this.itemVideoBinding);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.itemVideoBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.itemVideoBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemVideoBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the blog variable is accepted. Any other id returns false, so the caller knows the
        // value was not applied.
        boolean variableSet = false;
        if (BR.blog == variableId) {
            this.setBlog((com.evvomex.net.bean.circle.blog.Blog)variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // No observable fields are tracked, since the constructor passes a local field count of 0,
        // so every change notification is ignored.
        switch(localFieldId) {
            default:
                changed = false;
                break;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset under the lock, so a setBlog arriving during this pass
            // marks a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Blog blog = this.blog;
        if ((dirtyFlags & 3L) != 0L) {
            this.itemVideoBinding.setBlog(blog);
        }

        // This runs even when no bit was set here, so changes queued only on the nested binding
        // are still applied.
        executeBindingsOn(this.itemVideoBinding);
    }

    public void setBlog(Blog blog) {
        this.blog = blog;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }
}
