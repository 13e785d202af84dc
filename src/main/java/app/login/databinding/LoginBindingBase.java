/*
 * Abstract base for the main login binding. It receives the finish, phone-login and WeChat-login
 * views but passes only the component, root and observed-field count to ViewDataBinding.
 */
package app.login.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LoginBindingBase extends ViewDataBinding {

    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount
    , View btnFinish, TextView btnLoginPhone, FrameLayout btnLoginWechat
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
