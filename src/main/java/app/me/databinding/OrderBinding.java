/*
 * Connects an order layout to ViewDataBinding with no bound values. The view constructor maps the
 * root and six views with ids into seven slots, and the array constructor hands them to
 * OrderBaseBinding2 and calls invalidateAll. The only pending state is the flag that invalidateAll
 * sets and executeBindings clears, and setViewModel stores nothing.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.me.R;

import com.evvomex.res.BR;

public class OrderBinding extends OrderBaseBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are, in order, the invoice button, the radio group, the all, recharge and
        // consume buttons, and the pager; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_invoice, 1);
        sViewsWithIds.put(R.id.radio_group, 2);
        sViewsWithIds.put(R.id.radio_all, 3);
        sViewsWithIds.put(R.id.radio_recharge, 4);
        sViewsWithIds.put(R.id.radio_consume, 5);
        sViewsWithIds.put(R.id.view_page, 6);
    }

    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;

    public OrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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
            // Marks the binding pending until the next executeBindings pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change reports false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.evvomex.me.viewmodel.OrderActivityVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public void setViewModel(@Nullable com.evvomex.me.viewmodel.OrderActivityVm viewModel) {
        // nothing in this layout is bound to the view model
    }

    public OrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioGroup) bindings[2]
                , (android.widget.RadioButton) bindings[4]
                , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root container before setRootTag tags the root with this
        // binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
