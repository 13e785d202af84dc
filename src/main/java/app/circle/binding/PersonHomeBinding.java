/*
 * Abstract binding base for a person's home header; it keeps the background, avatar, name and
 * intro views and the PersonHomeVm that the concrete setVm stores and the rebind reads.
 */
package app.circle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evvomex.circle.viewmodel.PersonHomeVm;

public abstract class PersonHomeBinding extends ViewDataBinding {

    public final ImageView backgroundView;
    public final ImageView avatarView;
    public final TextView nameView;
    public final TextView introView;

    /**
     * Read on each rebind; null leaves every bound view with null values.
     */
    public PersonHomeVm viewModel;

    public PersonHomeBinding(Object bindingComponent, View root, int localFieldCount,
                             AppBarLayout appbar, FrameLayout fragmentView, View ivBg2, ImageView backgroundView, ImageView avatarView, TextView nameView, TextView introView) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.introView = introView;
    }

    /**
     * The concrete binding stores the model, marks it dirty and requests a rebind, so views change
     * on the next pass rather than during this call.
     */
    public abstract void setVm(PersonHomeVm vm);
}
