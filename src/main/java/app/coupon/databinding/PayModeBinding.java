/*
 * Holds the payment mode views of the pay mode layout: the constructor maps nine views, eight of
 * them by id, and passes all but the root to the base class. No view takes a bound value, so
 * executeBindings only clears the flag that invalidateAll set, and hasPendingBindings reports true
 * only between those calls.
 */
package app.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.radio.BindingRadioButton;
import com.evvomex.pay.R;

public class PayModeBinding extends BasePayModeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;

    public PayModeBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight id-mapped views at 1 to 8, as listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public PayModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: slot 4 goes
        // first as the recharge button and slot 1 fourth as the radio group.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[6]
            , (LinearLayout) bindings[2]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[8]
            , (BindingRadioButton) bindings[5]
            , (RadioButton) bindings[7]
            , (TextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each id maps to the slot the constructor casts; a view missing from this table would
        // leave its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_group_pay, 1);
        sViewsWithIds.put(R.id.ll_account_not_enough, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.btn_recharge, 4);
        sViewsWithIds.put(R.id.radio_pay_balance, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.radio_pay_wx, 7);
        sViewsWithIds.put(R.id.radio_pay_ali, 8);
    }

    @Override
    public boolean setVariable(int _value, Object value) {
        return true;
    }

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
            // Uses bit 0x1 because this layout has no variable bits. executeBindings() only clears it.
            mDirtyFlags = 0x1L;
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
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
