/*
 * Abstract binding base for the circle limits screen; it holds the LimitsManagerModel that the
 * concrete setViewModel stores and that the rebind and switch callback read.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.LimitsManagerModel;

public abstract class LimitsManagerBinding2 extends ViewDataBinding {


    public LimitsManagerModel viewModel;

    public LimitsManagerBinding2(Object bindingComponent, View root, int localFieldCount,
                                 TextView btnPublishReply, TextView btnPublishTopic) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LimitsManagerModel viewModel);
}
