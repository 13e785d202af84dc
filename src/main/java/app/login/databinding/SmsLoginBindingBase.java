/*
 * Abstract base for the SMS-login binding. It takes the login button, code button, phone field and
 * code field in that order, but passes only the component, root and observed-field count to
 * ViewDataBinding.
 */
package app.login.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.SmsCodeButton;

public abstract class SmsLoginBindingBase extends ViewDataBinding {

    public SmsLoginBindingBase(Object bindingComponent, View root, int localFieldCount
    , TextView btnLogin, SmsCodeButton btnSms, EditText etPhone, EditText etSms
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
