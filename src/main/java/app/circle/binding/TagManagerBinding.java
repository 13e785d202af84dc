/*
 * Binds the tag manager screen, which carries no data. It maps the root, the recycler view and the
 * add button into slots and sets the root tag. It keeps dirty flags only so that
 * hasPendingBindings reports a pending pass until executeBindings runs.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

import com.evvomex.circle.R;
import com.evvomex.circle.viewmodel.TagManagerModel;

public class TagManagerBinding extends TagManagerBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the recycler view and slot 2 the add button, both found by id; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.btn_tag_add, 2);
    }

    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public TagManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TagManagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the button first and the recycler view second, so slot 2 is
        // passed before slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
                // Makes hasPendingBindings return true until the next executeBindings call clears
                // this bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Reports BR.viewModel as accepted even though the setter keeps nothing.
        if (BR.viewModel == variableId) {
            setTagManagerModel((TagManagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // the layout binds nothing from the model, so it is not kept
    public void setTagManagerModel(TagManagerModel TagManagerModel) {
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, since no view depends on any variable; the setter requests no
        // rebind, so this runs only after invalidateAll or a rebind started elsewhere.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
