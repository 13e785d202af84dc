/*
 * Concrete binding for a layout that holds a SmartRefreshLayout and a RecyclerView and has no
 * bound variables. The public constructor maps the three views into an array by id and tag. The
 * second constructor hands the refresh and list views to RefreshListBinding and keeps the root
 * LinearLayout. Because nothing is bound, executeBindings only clears the dirty flags, so
 * hasPendingBindings turns false after the first pass.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.circle.R;

public class CircleRefreshBinding extends RefreshListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts at -1 so the binding counts as pending until executeBindings first runs.
     */
    public long dirtyFlags = -1L;

    public CircleRefreshBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    public CircleRefreshBinding(DataBindingComponent _bindingComponent,
                                View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit is used because there are no variables; any nonzero value means
            // pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0l;
        }
    }
}
