/*
 * Abstract binding base for an order screen with an invoice button, a radio group of all, recharge
 * and consume buttons, and a ViewPager2; subclasses define setViewModel for an OrderActivityVm.
 */
package app.me.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evvomex.me.viewmodel.OrderActivityVm;

public abstract class OrderBaseBinding2 extends ViewDataBinding {

    public OrderBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnInvoice
        , RadioButton radioAll
        , RadioButton radioConsume
        , RadioGroup radioGroup
        , RadioButton radioRecharge
        , ViewPager2 viewPage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Reached from setVariable when the viewModel variable is supplied.
     */
    public abstract void setViewModel(@Nullable OrderActivityVm viewModel);

}
