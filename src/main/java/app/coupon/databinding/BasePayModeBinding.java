/*
 * Base for the pay mode binding; the constructor receives the recharge button, divider, balance
 * row, payment radio group, its three radio buttons and the balance text, and forwards only the
 * root and local field count to ViewDataBinding.
 */
package app.coupon.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.radio.BindingRadioButton;

public abstract class BasePayModeBinding extends ViewDataBinding {
    public BasePayModeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnRecharge
        , View divider
        , LinearLayout llAccountNotEnough
        , RadioGroup radioGroupPay
        , RadioButton radioPayAli
        , BindingRadioButton radioPayBalance
        , RadioButton radioPayWx
        , TextView textBalance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
