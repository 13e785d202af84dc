/*
 * Abstract binding base for the circle limits panel: holds the LimitsManagerModel and the share
 * Switch that LimitsBinding checks and wires to clicks.
 */
package app.circle.binding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.LimitsManagerModel;

public abstract class AbstractLimitsBinding extends ViewDataBinding {

    public LimitsManagerModel viewModel;
    public final Switch toggle;

    public AbstractLimitsBinding(Object bindingComponent, View root, int localFieldCount, Switch toggle) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
    }

    /**
     * LimitsBinding stores the model, marks bit 2 and requests a rebind.
     */
    public abstract void setViewModel(LimitsManagerModel viewModel);

}
