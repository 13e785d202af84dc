package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.statusbarheight.StatusHeightView;
import com.evvomex.home.R;
import com.evvomex.home.viewmodel.HomeModel;

import com.evvomex.res.BR;

/**
 * This layout binds no expressions. Only the status-height view at index 0 gets its tag cleared.
 */
public class HomeBindingImpl extends HomeBinding  {

    public long mDirtyFlags = -1L;
    public final StatusHeightView statusHeight;
    public static final ViewDataBinding.h_2 includes = null;
    public static final SparseIntArray viewsWithIds;

    public HomeBindingImpl(g.m.e_2 bindingComponent, View view) {
        // 3 is one more than the highest bindings index read below, which is 2.
        this(bindingComponent, view, ViewDataBinding.N(bindingComponent, view, 3, includes, viewsWithIds));
    }
    public HomeBindingImpl(g.m.e_2 bindingComponent,
                           View root, Object[] bindings) {
        // There are zero local fields, so S() has nothing to handle and always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.statusHeight = (StatusHeightView) bindings[0];
        this.statusHeight.setTag(null);
        d0(root);
        I();
    }

    /**
     * 0x2 only marks one pending pass. r() clears it without reading any bits.
     */
    @Override
    public void I() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        W();
    }

    @Override
    public boolean G() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean g0(int variableId, Object variable) {
        boolean variableSet = true;
         if (BR.viewModel == variableId) {
            setViewModel((HomeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeModel viewModel) {
    }

    @Override
    public boolean S(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags, so G() reports no pending work after one pass.
     */
    @Override
    public void r() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    static {
        // Initialize Views IDs
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh, 1);
        viewsWithIds.put(R.id.home_recycler, 2);
    }

}
