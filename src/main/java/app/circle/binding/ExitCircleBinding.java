/*
 * Abstract base for an exit-circle binding. It keeps the tip TextView passed in by a subclass and
 * a public ExitCircleVm field, and subclasses define how setViewModel stores the model.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.ExitCircleVm;

abstract public class ExitCircleBinding extends ViewDataBinding {

    public ExitCircleVm viewModel;

    // views
    public final TextView tipView;

    public ExitCircleBinding(Object comp, View root, int nextLocalId, TextView textView1) {
        super(comp, root, nextLocalId);
        this.tipView = textView1;
    }


    public abstract void setViewModel(ExitCircleVm viewModel);
}
