/*
 * Base for circle detail bindings. It hands the binding setup to ViewDataBinding, keeps the renew
 * button as renewButton, and holds the CircleDetailModel that subclasses set through
 * setCircleDetailModel. The image views and the other text views are accepted as arguments but are
 * not stored.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.viewmodel.CircleDetailModel;

public abstract class CircleDetailBaseBinding extends ViewDataBinding {

    /**
     * Written by the subclass setter and read when the renew button is tapped.
     */
    public CircleDetailModel circleDetailModel;
    public final TextView renewButton;

    public CircleDetailBaseBinding(Object component,
                                   View root,
                                   int localFieldCount,


                                   TextView btnRenew,

                                   ImageView ivBgBottom,
                                   ImageView ivRenewBg,
                                   ImageView ivRenewHead,

                                   TextView tvRenewCircleName,
                                   TextView tvRenewName,
                                   TextView tvRenewOverTime,
                                   TextView tvRenewUpdateInfo
    ) {
        super(component, root, localFieldCount);


        this.renewButton = btnRenew;
    }

    public abstract void setCircleDetailModel(CircleDetailModel model);

}
