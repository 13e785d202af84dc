/*
 * Shows the collect time of a CollectBlog in a single text view, which is the layout's root.
 * setCollectBlog stores the object, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings takes and clears the bits and writes the collect time, or null when no
 * CollectBlog is set.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;

public class CollectBlogBinding extends CollectBlogBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The only bound view is the root, so no id table is needed.
        sViewsWithIds = null;
    }

    public long dirtyFlags = -1L;

    public CollectBlogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One slot, which holds the root text view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every change returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.collectBlog == variableId) {
            setCollectBlog((com.evvomex.net.bean.circle.blog.CollectBlog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock, so a setter that runs during the pass
        // schedules a fresh one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvomex.net.bean.circle.blog.CollectBlog collectBlog = this.collectBlog;
        java.lang.String collectBlogGetCollectTime = null;

        // Either flag, a new object or a full invalidation, rewrites the text.
        if ((dirtyFlags & 0x3L) != 0) {


            if (collectBlog != null) {
                collectBlogGetCollectTime = collectBlog.getCollectTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.collectTimeText, collectBlogGetCollectTime);
        }
    }


    public void setCollectBlog(@Nullable com.evvomex.net.bean.circle.blog.CollectBlog collectBlog) {
        // The object is assigned before the flag is set, so the scheduled pass reads the new
        // object.
        this.collectBlog = collectBlog;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collectBlog);
        super.requestRebind();
    }

    public CollectBlogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[0]
        );
        this.collectTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
