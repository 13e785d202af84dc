/*
 * Abstract binding base that holds a LimitsManagerModel in a public field and declares the setter
 * a subclass implements to store it and rebind.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.LimitsManagerModel;

public abstract class LimitsManagerBinding extends ViewDataBinding {
    public LimitsManagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public LimitsManagerModel limitsManagerModel;

    public abstract void setLimitsManagerModel(LimitsManagerModel limitsManagerModel);
}
