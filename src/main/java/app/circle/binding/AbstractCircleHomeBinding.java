/*
 * Defines the shared base for the circle home screen binding. It holds the CircleHomeVm and the
 * title TextView, and leaves storing a new view model to the subclass.
 */
package app.circle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.circle.viewmodel.CircleHomeVm;

public abstract class AbstractCircleHomeBinding extends ViewDataBinding {

    /**
     * Read by CircleHomeBinding on each bind pass and in its click callback; stays null until
     * setViewModel runs.
     */
    public CircleHomeVm viewModel;
    public final TextView titleText;

    public AbstractCircleHomeBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, RecyclerView circleList, FrameLayout circleEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }

    /**
     * The implementation in CircleHomeBinding stores the model, marks its dirty bit and asks for a
     * rebind.
     */
    public abstract void setViewModel(CircleHomeVm viewModel);

}
