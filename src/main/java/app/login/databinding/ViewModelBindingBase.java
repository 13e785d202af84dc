/*
 * Abstract base for the SMS-login binding that takes a LoginVm. Subclasses supply setViewModel,
 * which setVariable calls when the view-model id arrives. The button and text field views are
 * accepted but not stored.
 */
package app.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.SmsCodeButton;
import com.evvomex.login.viewmodel.LoginVm;

public abstract class ViewModelBindingBase extends ViewDataBinding {

    public ViewModelBindingBase(Object bindingComponent, View root, int localFieldCount
    , TextView btnLogin, SmsCodeButton btnSms, EditText etPhone, EditText etSms
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LoginVm viewModel);

}
