/*
 * Binds a limits button panel: a LinearLayout root with four TextView buttons found by id, which
 * are passed to LimitsButtonsBinding. It accepts a LimitsManagerModel under BR.vm. invalidateAll
 * marks 0x2 and requests a rebind, and executeBindings clears the flags, ending the pending state
 * reported by hasPendingBindings.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

public class LimitsBinding2 extends LimitsButtonsBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;
    public final LinearLayout buttonsRoot;
    /**
     * The value is all ones at construction and is replaced by 0x2 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    public LimitsBinding2(DataBindingComponent bindingComponent, View root) {
        // There are five slots: the root at 0 and the buttons at 1 to 4 from sparseIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sparseIds));
    }

    public LimitsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is btnAll, btnCancel, btnCircleGuest, btnCircleOwner, so the slots
        // are passed as 1, 4, 2, 3 (btn_all, btn_cancel, btn_circle_guest, btn_circle_owner).
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.buttonsRoot = ((LinearLayout) bindings[0]);
        this.buttonsRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setLimitsModel((com.evvomex.circle.viewmodel.LimitsManagerModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLimitsModel(com.evvomex.circle.viewmodel.LimitsManagerModel LimitsModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    static {
        includes = null;
        // There are no includes; the four button ids fill slots 1 to 4.
        sparseIds = new SparseIntArray();
        sparseIds.put(com.evvomex.circle.R.id.btn_all, 1);
        sparseIds.put(com.evvomex.circle.R.id.btn_circle_guest, 2);
        sparseIds.put(com.evvomex.circle.R.id.btn_circle_owner, 3);
        sparseIds.put(com.evvomex.circle.R.id.btn_cancel, 4);
    }
}
