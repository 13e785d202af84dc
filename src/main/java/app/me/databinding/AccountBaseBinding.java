/*
 * Abstract binding for an account layout that exposes the balance text view and the current
 * MyAccountVm, and leaves the view model setter to the concrete binding.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.me.viewmodel.MyAccountVm;

public abstract class AccountBaseBinding extends ViewDataBinding {
    /**
     * The subclass reads this on each binding pass, and it stays null until a view model is set.
     */
    public MyAccountVm viewModel;
    @NonNull
    public final TextView balanceText;

    public AccountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnRecharge
        , RecyclerView recyclerView
        , TextView balanceText
        , TextView tvUnit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceText = balanceText;
    }

    public abstract void setViewModel(@Nullable MyAccountVm viewModel);

}
