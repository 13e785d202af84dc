/*
 * Renders one Order into a row of cover image, update time, title, price and unit. setOrder stores
 * the order, sets dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings
 * takes and clears those bits under the lock, derives every display string from the order in one
 * pass, then pushes all five views whenever either bit was set. A null order leaves the strings
 * null, and the unit falls back to money.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.me.R;
import com.evvomex.net.bean.en.PayType;
import com.evvomex.net.bean.order.Order;

import java.math.BigDecimal;

public class OrderItemBindingImpl extends OrderItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the tip view is mapped by id, to slot 6; slots 0 to 5 are located through the binding
     * tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final RelativeLayout rootLayout;

    public final TextView updateTimeText;

    public final TextView titleText;

    public final TextView unitText;
    // bit 0x1: order changed, bit 0x2: everything invalidated
    public long dirtyFlags = -1L;

    public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: root, update time, cover, title, price, unit and tip, at indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    static {
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(R.id.tip, 6);
    }

    public OrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
        );
        // Each bound view's tag is cleared once mapBindings has used it to find the view.
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateTimeText = (TextView) bindings[1];
        this.updateTimeText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.unitText = (TextView) bindings[5];
        this.unitText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to fill every view, even before setOrder is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setOrder(Order Variable) {
        this.order = Variable;
        synchronized(this) {
            // OR-ed in so that a pending invalidate-all bit survives.
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on the binding itself that BR.order changed.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setOrder that arrives mid-pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Order order = this.order;
        String orderPriceNumString = null;
        String orderTitle = null;
        String orderUtime = null;
        String imgUrl = null;
        String orderPriceText = null;
        String orderUnit = null;

        long flag = dirtyFlags & 0x3L;
        if (flag != 0) {
            BigDecimal orderPriceNum = null;
            PayType orderPayType = null;
            if (order != null) {
                orderPriceNum = order.payFeeYuan();
                orderTitle = order.getTitle();
                orderPayType = order.getPayType();
                orderUtime = order.getUtime();
                imgUrl = order.getPicUrl();
            }

            if (orderPriceNum != null) {
                // toPlainString avoids exponent notation, so a fee held as 1E+2 shows as 100.
                orderPriceNumString = orderPriceNum.toPlainString();
            }

            // A null order gives a null pay type, which is not ACCOUNT, so the money unit is used.
            boolean orderAccountPay = (orderPayType == PayType.ACCOUNT);
            if (flag != 0) {
                if (orderAccountPay) {
                    // The 0x8 and 0x4 bits only mark the pay-type branch in this local copy; they
                    // are not written back to the field.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }

            // With no order or no fee, String.valueOf turns the null into the four-letter text
            // null.
            orderPriceText = String.valueOf(orderPriceNumString);
            // account payments are shown in coins, others in money
            if (orderAccountPay) {
                orderUnit = unitText.getResources().getString(R.string.yc_coin);
            }
            else {
                orderUnit = unitText.getResources().getString(R.string.unit_money);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the default course cover drawable together with the URL, which is null when
            // no order is set.
            ImageViewKt.loadImageUrl(this.coverImage, imgUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.default_course_cover), false, 0, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, orderUtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, orderTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, orderUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, orderPriceText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.order is accepted; other ids return false.
        if (BR.order == variableId) {
            setOrder((Order) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
