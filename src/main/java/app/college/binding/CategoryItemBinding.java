/*
 * Binds a Category to a list item, showing its catename in the name text view. The view array from
 * mapBindings holds the root frame at slot 0, the name text at slot 1 and the v_tag view at slot
 * 2. setCategory marks bit 1 of mDirtyFlags and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings then reads and clears the flags under the lock and writes the text, so the first
 * pass runs even before any category is set.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;
import com.evvomex.college.R;
import com.evvomex.net.bean.college.Category;

public class CategoryItemBinding extends CategoryBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flRoot;
    /**
     * Bit 1 means the category changed and bit 2 means a full refresh; starting at -1 makes every
     * bit pending until the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // v_tag has an id but no binding tag, so it is found by id and placed at slot 2 of the
        // three-slot array.
        sViewsWithIds.put(R.id.v_tag, 2);
    }

    public CategoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
        );
        this.flRoot = (FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.flRoot.setTag(null);
        this.tvCategoryName.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than category returns false, so the caller knows it was not
        // handled here.
        if (BR.category == variableId) {
            setCategory((Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCategory(@Nullable Category category) {
        this.category = category;
        synchronized (this) {
            // The lock pairs with the read-and-clear in executeBindings, so a change made while a
            // bind is in progress is not lost.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.category);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        java.lang.String categoryCatenameStringField = null;
        Category categoryField;
        synchronized (this) {
            // Copying and then zeroing the flags in one locked step means a change that arrives
            // during this pass schedules a new pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        categoryField = category;

        // Mask 0x3 covers both the category bit and the full-refresh bit; with a null category the
        // text is set to null.
        if ((dirtyFlags & 0x3) != 0) {
            categoryCatenameStringField = null;

            if (categoryField != null) {
                // read category.catename
                categoryCatenameStringField = categoryField.getCatename();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.tvCategoryName, categoryCatenameStringField);
        }
    }

}
