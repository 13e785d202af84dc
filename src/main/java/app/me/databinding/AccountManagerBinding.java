/*
 * Abstract data-binding base for the account manager layout, giving AccountManagerBindingImpl a
 * constructor to call and a view-model setter to implement.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.AccountManagerVm;

public abstract class AccountManagerBinding extends ViewDataBinding {

    public AccountManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView except) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AccountManagerVm viewModel);
}
