package app.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.VipRenewVm;

public abstract class VipRenewBinding extends ViewDataBinding {

    /**
     * Not assigned in this class. Implementations fill it through setViewModel.
     */
    public VipRenewVm viewModel;

    public final TextView nameText;

    public final TextView priceText;

    public final ImageView iconImage;

    public final TextView validityText;

    public final TextView expiryText;

    /**
     * Nine views are passed in but only five are kept. The priceText field holds the
     * payFeeYuanText argument, not the priceText parameter. iconImageView, imageView2 and
     * priceSymbol are dropped.
     */
    public VipRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView nameText, TextView payFeeYuanText, ImageView iconImageView,
          ImageView iconImage, ImageView imageView2, TextView priceText, TextView priceSymbol,
          TextView validityText, TextView expiryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.priceText = payFeeYuanText;
        this.iconImage = iconImage;
        this.validityText = validityText;
        this.expiryText = expiryText;
    }

    public abstract void setViewModel(VipRenewVm viewModel);
}
