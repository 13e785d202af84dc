/*
 * Binds the coupon selection layout, whose views take no bound values: the constructor maps five
 * views into an array, hands four to the base class and keeps the root. The vm variable is
 * accepted through setVariable, but no view reads it, so each pass of executeBindings only clears
 * the flag that invalidateAll set.
 */
package app.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.TitleView;
import com.evvomex.pay.R;
import com.evvomex.pay.viewmodel.CouponSelectVm;

import com.evvomex.res.BR;

public class CouponSelectBinding extends BaseCouponSelectBinding {

    /**
     * Null because mapBindings has no included layouts to bind for this layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    public CouponSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Five is the size of the bindings array: slot 0 is the root and slots 1 to 4 come from
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CouponSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TitleView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the field holds it; setRootTag then tags the root with
        // this binding.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // Maps each view id to its slot in the bindings array; the second constructor casts those
        // slots in the order the base constructor expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_sure, 4);
    }

    @Override
    public boolean setVariable(int _value, Object value) {
        boolean _flag = false;
        // Returns true only for BR.vm, so a caller setting any other variable learns this layout
        // does not declare it.
        if (BR.vm == _value) {
            setVm((CouponSelectVm) value) ;
            _flag = true;
        }
        return _flag;
    }

    public void setVm(CouponSelectVm vm) {
    }

    /**
     * Starts nonzero so hasPendingBindings() reports pending work until invalidateAll() or executeBindings() replaces it. The constructor
     * calls invalidateAll().
     */
    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // executeBindings() binds nothing here, so this bit only keeps hasPendingBindings() true until the next pass clears
            // it.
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
    /**
     * Zero local fields were passed to the base class, so no observed field can report a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
