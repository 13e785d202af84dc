/*
 * Draws an order's title, subtitle, current price, discount tag and cost price in the pay head
 * layout from the OrderPageInfo given to setInfo. setInfo marks bit 0x1 and invalidateAll bit 0x2;
 * executeBindings copies and clears the flags under the lock, reads every value from info, decides
 * the discount tag's visibility first and then the cost price's from it. Higher bits are set only
 * on the local copy, carrying each decision to the next step, and all views are written in one
 * block at the end.
 */
package app.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.order.OrderPageInfo;
import com.evvomex.pay.R;

import java.math.BigDecimal;

import app.common.binding.TextViewKt;
import com.evvomex.res.BR;

public class PayHeadBinding extends BasePayHeadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final TextView tvSubTitle;
    public final TextView tvCostPrice;

    public PayHeadBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the five bound text views at 1 to 5 found by their tags, and
        // the image and unit views at 6 and 7 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public PayHeadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubTitle = (TextView) bindings[2];
        this.tvSubTitle.setTag(null);
        this.tvCostPrice = (TextView) bindings[5];
        this.tvCostPrice.setTag(null);
        // The base class already holds these three views; their tags are cleared here like the
        // others.
        this.tvTitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvDiscountPrice.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 6);
        sViewsWithIds.put(R.id.tv_head_unit, 7);
    }

    @Override
    public boolean setVariable(int _value, Object value) {
        boolean _flag = false;
        // Returns true only for BR.info; any other id yields false.
        if (BR.info == _value) {
            setInfo((OrderPageInfo) value) ;
            _flag = true;
        }
        return _flag;
    }

    @Override
    public void setInfo(OrderPageInfo info) {
        this.info = info;
        synchronized(this) {
            // Bit 0x1 marks new info and bit 0x2 comes from invalidateAll(). Every text and visibility update
            // in executeBindings() runs when either bit is set.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that info changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    public long mDirtyFlags = -1;
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setInfo during this pass sets bit 0x1 again and
        // schedules another pass.
        OrderPageInfo info = this.info;
        long infoDirty = dirtyFlags & 0x3L;
        String infoSubTitle;
        double infoRateValue;
        String discountText;
        boolean hasRate;
        String costPriceText;
        String infoTitle;
        String currentPriceText;

        if (infoDirty != 0) {
            Double infoRate;
            BigDecimal currentPriceYuan;
            BigDecimal costPriceYuan;
            String rateFormat;
            if (info != null) {
                infoTitle = info.getTitle();
                infoSubTitle = info.getSubTitle();
                infoRate = info.getRate();
                currentPriceYuan = info.currentPriceYuan();
                costPriceYuan = info.costPriceYuan();
                rateFormat = info.rateFormat();
            } else {
                infoTitle = null;
                infoSubTitle = null;
                rateFormat = null;
                infoRate = null;
                currentPriceYuan = null;
                costPriceYuan = null;
            }
            // A null rate, or a null info, unboxes to 0.0, which later counts as having no rate.
            infoRateValue = safeUnbox(infoRate);
            // With no info, rateFormat is null and Java concatenation gives the word null plus the
            // suffix, but the tag is then hidden because the rate is 0.
            discountText = rateFormat + "\u6298\u4f18\u60e0";
            // toPlainString avoids exponent notation, so an amount of 1E+1 prints as 10.
            currentPriceText = currentPriceYuan != null ? currentPriceYuan.toPlainString() : null;
            String costPricePlain = costPriceYuan != null ? costPriceYuan.toPlainString() : null;
            hasRate = infoRateValue > 0.0;
            costPriceText = costPricePlain + "\u5143";
            if (infoDirty != 0) {
                // Bit 0x8 records a positive rate and 0x4 its absence; only the local copy
                // changes, and only 0x8 is read below.
                if (hasRate) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        } else {
            costPriceText = null;
            hasRate = false;
            currentPriceText = null;
            infoSubTitle = null;
            discountText = null;
            infoTitle = null;
            infoRateValue = 0.0;
        }

        // the discount tag shows for a rate between 0 and 1; the cost price only while the tag is hidden
        boolean showDiscount = (0x8L & dirtyFlags) != 0 && infoRateValue < 1.0;
        long discountDirty = dirtyFlags & 0x3L;
        int discountVisibility;
        boolean discountGone;
        if (discountDirty != 0) {
            // Example: rate 0.8 set 0x8 and is below 1, so the tag shows; rate 1.0 or 1.5 hides
            // it; rate 0 never set 0x8, so the tag stays hidden.
            if (!hasRate) {
                showDiscount = false;
            }
            if (discountDirty != 0) {
                // 0x80 and 0x40 only record the choice in the local copy; nothing reads them.
                dirtyFlags |= showDiscount ? 0x80L : 0x40L;
            }
            discountVisibility = showDiscount ? View.VISIBLE : View.GONE;
            discountGone = discountVisibility == View.GONE;
            // Bit 0x20 means the tag is hidden and lets the cost price be considered; 0x10 means
            // it is shown.
            if ((dirtyFlags & 0x3L) != 0) {
                if (discountGone) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            discountVisibility = 0;
            discountGone = false;
        }

        boolean showCostPrice;
        if ((0x20L & dirtyFlags) != 0) {
            // With no info the value is 0.0, so the cost price stays hidden.
            showCostPrice = (info != null ? info.getCostPrice() : 0.0) > 0.0;
        } else {
            showCostPrice = false;
        }
        long costPriceDirty = dirtyFlags & 0x3L;
        int costPriceVisibility;
        if (costPriceDirty != 0) {
            // Example: rate 1.0 with cost price 50 hides the tag and shows the cost price; rate
            // 0.8 with the same cost price shows the tag and hides the cost price.
            if (!discountGone) {
                showCostPrice = false;
            }
            if (costPriceDirty != 0) {
                dirtyFlags |= showCostPrice ? 0x200L : 0x100L;
            }
            costPriceVisibility = showCostPrice ? View.VISIBLE : View.GONE;
        } else {
            costPriceVisibility = 0;
        }

        // The else branches above that give visibility 0 run only when this test fails, so those
        // values are never applied to a view.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvSubTitle, infoSubTitle);
            this.tvCostPrice.setVisibility(costPriceVisibility);
            TextViewBindingAdapter.setText(this.tvCostPrice, costPriceText);
            TextViewBindingAdapter.setText(this.tvTitle, infoTitle);
            TextViewBindingAdapter.setText(this.tvPrice, currentPriceText);
            TextViewBindingAdapter.setText(this.tvDiscountPrice, discountText);
            this.tvDiscountPrice.setVisibility(discountVisibility);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only on the pass marked by invalidateAll(), not when info changes.
            TextViewKt.setStrikeThrough(this.tvCostPrice, safeUnbox(Boolean.TRUE));
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1 with 0x2, yet the pass still rereads every value because
            // both bits pass the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
