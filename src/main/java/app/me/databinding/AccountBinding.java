/*
 * Binds an account screen layout to a MyAccountVm so that the balance text follows the account
 * live data. The view constructor maps the inflated views into an array, and the array constructor
 * picks out each view and calls invalidateAll. A call to setViewModel or a change in the live data
 * sets bits in dirtyFlags and requests a rebind. executeBindings then reads and clears those bits,
 * moves the observer to the current account live data and writes the deposit amount as plain text.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.me.R;
import com.evvomex.net.bean.account.Account;

import com.evvomex.res.BR;

public class AccountBinding extends AccountBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array. Slots 0 and 1 are not listed here and
     * are taken from tagged views instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_unit, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_recharge, 4);
    }

    /**
     * Bit 0x1 marks a change in the account live data, 0x2 a new view model and 0x4 a full
     * invalidation. The constructor's invalidateAll replaces the starting value with 0x4.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout container;

    public AccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // There are five slots, in index order: root container, balance text, unit text, recycler
        // view and recharge button.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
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
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the account live data that executeBindings registers.
                return onChangeBalanceLiveData((androidx.lifecycle.MutableLiveData<com.evvomex.net.bean.account.Account>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBalanceLiveData(androidx.lifecycle.MutableLiveData<Account> BalanceLiveData, int fieldId) {
        // Only a whole-object change marks the binding dirty; any other field id is ignored and
        // reported as unhandled.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.evvomex.me.viewmodel.MyAccountVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while binding
        // runs sets new bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvomex.me.viewmodel.MyAccountVm viewModel = this.viewModel;
        java.math.BigDecimal viewModelBalanceLiveDataGetValueUsingDepositShow = null;
        androidx.lifecycle.LiveData<com.evvomex.net.bean.account.Account> viewModelBalanceLiveData = null;
        com.evvomex.net.bean.account.Account viewModelBalanceLiveDataGetValue = null;
        java.lang.String stringValueOfViewModelBalanceLiveDataGetValueUsingDepositShowToPlainString = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                viewModelBalanceLiveData = viewModel.getAccount();
            }
            // Moves the field-0 observer to the current live data. When the view model is null
            // this passes null, which drops the observer.
            updateLiveDataRegistration(0, viewModelBalanceLiveData);


            if (viewModelBalanceLiveData != null) {
                viewModelBalanceLiveDataGetValue = viewModelBalanceLiveData.getValue();
            }


            if ((viewModelBalanceLiveDataGetValue) != (null)) {
                viewModelBalanceLiveDataGetValueUsingDepositShow = viewModelBalanceLiveDataGetValue.usingDepositShow();
            }



            // A null anywhere along view model, live data, account or amount leaves the string
            // null, so the text view is set to null.
            if ((viewModelBalanceLiveDataGetValueUsingDepositShow) != (null)) {
                // toPlainString avoids exponent form; for example, an amount of 1E+3 shows as
                // 1000.
                stringValueOfViewModelBalanceLiveDataGetValueUsingDepositShowToPlainString = viewModelBalanceLiveDataGetValueUsingDepositShow.toPlainString();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.balanceText, stringValueOfViewModelBalanceLiveDataGetValueUsingDepositShowToPlainString);
        }
    }


    @Override
    public void setViewModel(@Nullable com.evvomex.me.viewmodel.MyAccountVm viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the account live data observer.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // Clearing the tags removes the markers that were used to map the views into the bindings
        // array.
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
