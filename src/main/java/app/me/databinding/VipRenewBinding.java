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

    public final TextView btnPay;

    public final TextView btnSubscribe;

    public final ImageView ivHead;

    public final TextView tvName;

    public final TextView tvPrice;

    /**
     * Nine views are passed in but only five are kept: the pay and subscribe buttons, the head
     * image, the name and the price. iconImageView, imageView2, priceText and priceSymbol are
     * dropped.
     */
    public VipRenewBinding(Object _bindingComponent, View _root, int _localFieldCount,
          TextView nameText, TextView payFeeYuanText, ImageView iconImageView,
          ImageView iconImage, ImageView imageView2, TextView priceText, TextView priceSymbol,
          TextView validityText, TextView expiryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPay = nameText;
        this.btnSubscribe = payFeeYuanText;
        this.ivHead = iconImage;
        this.tvName = validityText;
        this.tvPrice = expiryText;
    }

    public abstract void setViewModel(VipRenewVm viewModel);
}
