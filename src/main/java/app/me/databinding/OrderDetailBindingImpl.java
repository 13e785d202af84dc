/*
 * Shows one order from an OrderDetailVm: cover, title, amounts with currency units, discount row,
 * payment type, order number and times. The view model arrives through setDetailVm, but the order
 * itself comes from its LiveData. executeBindings registers that LiveData in observer slot 0, so
 * later value changes come back through onFieldChange and onOrderChanged. Bits 1 (order changed),
 * 2 (view model set) and 4 (full invalidation) each request a pass, and any of them makes
 * executeBindings recompute every value and write every view. Recharge orders hide the cover and
 * prefix the title, and account payment switches all three unit labels.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;
import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.OrderDetailVm;
import com.evvomex.net.bean.en.PayType;
import com.evvomex.net.bean.en.ProductType;
import com.evvomex.net.bean.order.Order;

import java.math.BigDecimal;

public class OrderDetailBindingImpl extends OrderDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slot 14, the copy button, is found by id and passed to the base constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btn_copy, 14);
    }

    public final LinearLayout orderCard;
    public final TextView orderNoText;
    public final TextView payTypeText;
    public final TextView createTimeText;
    public final TextView updateTimeText;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView amountUnitText;
    public final LinearLayout discountRow;
    public final TextView discountText;
    public final TextView payUnitText;
    public final TextView paidAmountText;
    public final TextView refundUnitText;
    /**
     * Bit 1 means the order changed, bit 2 a new view model and bit 4 a full invalidation;
     * executeBindings tests them with the mask 7.
     */
    public long dirtyFlags = -1L;

    public OrderDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    public OrderDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count of 1 reserves the single observer slot used for the order
        // LiveData.
        super(bindingComponent, root, 1, (TextView)bindings[14], (ShapeableImageView)bindings[1]);
        this.coverImage.setTag((Object)null);
        this.orderCard = (LinearLayout)bindings[0];
        this.orderCard.setTag((Object)null);
        this.orderNoText = (TextView)bindings[10];
        this.orderNoText.setTag((Object)null);
        this.payTypeText = (TextView)bindings[11];
        this.payTypeText.setTag((Object)null);
        this.createTimeText = (TextView)bindings[12];
        this.createTimeText.setTag((Object)null);
        this.updateTimeText = (TextView)bindings[13];
        this.updateTimeText.setTag((Object)null);
        this.titleText = (TextView)bindings[2];
        this.titleText.setTag((Object)null);
        this.amountText = (TextView)bindings[3];
        this.amountText.setTag((Object)null);
        this.amountUnitText = (TextView)bindings[4];
        this.amountUnitText.setTag((Object)null);
        this.discountRow = (LinearLayout)bindings[5];
        this.discountRow.setTag((Object)null);
        this.discountText = (TextView)bindings[6];
        this.discountText.setTag((Object)null);
        this.payUnitText = (TextView)bindings[7];
        this.payUnitText.setTag((Object)null);
        this.paidAmountText = (TextView)bindings[8];
        this.paidAmountText.setTag((Object)null);
        this.refundUnitText = (TextView)bindings[9];
        this.refundUnitText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            // Slot 0 is the order LiveData registered in executeBindings. No other slots exist, so
            // other ids return false.
            case 0:
                result = this.onOrderChanged((androidx.lifecycle.MutableLiveData)object, fieldId);
                break;
            default:
                result = false;
        }

        return result;
    }

    /**
     * Bit 1 is set only when fieldId equals BR._all. Any other notification is
     * ignored and returns false.
     */
    public final boolean onOrderChanged(androidx.lifecycle.MutableLiveData<Order> detailVm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (BR.detailVm == variableId) {
            this.setDetailVm((OrderDetailVm)variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change arriving mid-pass sets its bit
            // again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        OrderDetailVm detailVm = this.detailVm;
        long vmDirty = dirtyFlags & 7L;
        int cover;
        String coverUrl;
        Order order;
        String payTypeStr;
        String payUnit;
        String amountUnit;
        String amountStr;
        String discountStr;
        String paidAmountStr;
        String refundUnit;
        String orderNo;
        String createTime;
        String updateTime;
        int discountVisible;
        int isRecharge;
        if (vmDirty != 0L) {
            LiveData<Order> orderLive = null;
            if (detailVm != null) {
                orderLive = detailVm.getOrderLive();
            }

            // Observes the current LiveData in slot 0, replacing whatever was observed before; a
            // null LiveData just clears the slot. LiveData changes reach this binding only while a
            // lifecycle owner is set.
            updateLiveDataRegistration(0, orderLive);
            if (orderLive != null) {
                // Reads the value present now. A LiveData with no value yet gives a null order,
                // which is handled like a missing one.
                order = orderLive.getValue();
            } else {
                order = null;
            }
            ProductType productType;
            BigDecimal totalYuan;
            PayType payType;
            int couponAmount;
            BigDecimal couponAmountYuan;
            BigDecimal fee;
            if (order != null) {
                productType = order.getProductType();
                totalYuan = order.totalYuan();
                payType = order.getPayType();
                coverUrl= order.getPicUrl();
                orderNo= order.getOutTradeNo();
                createTime= order.getCtime();
                updateTime= order.getUtime();
                couponAmount= order.getCouponAmount();
                couponAmountYuan = order.couponAmountYuan();
                fee = order.payFeeYuan();
            } else {
                productType = null;
                totalYuan = null;
                payType = null;
                coverUrl = null;
                orderNo = null;
                createTime = null;
                updateTime = null;
                couponAmount = 0;
                couponAmountYuan = null;
                fee = null;
            }
            String couponTotal = null;
            // These branch bits are set only on the local copy. Bits 32 and 64 decide below
            // whether the title is read, and bit 64 whether it gets the recharge prefix.
            isRecharge = ProductType.RECHARGE == productType ?1:0;
            int isAccount = PayType.ACCOUNT == payType?1:0;
            // This is 1 when couponAmount is 0 or negative, which hides the discount row; any
            // positive amount shows it.
            int couponAmountCondition = couponAmount > 0 ?0:1;
            if (vmDirty != 0L) {
                if (isRecharge != 0) {
                    dirtyFlags |= (long)64;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= (long)32;
                    dirtyFlags |= 2048L;
                }
            }if ((dirtyFlags & 7L) != 0L) {
                if (isAccount != 0) {
                    dirtyFlags |= (long)16;
                    dirtyFlags |= 256L;
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= (long)8;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                }
            }if ((dirtyFlags & 7L) != 0L) {
                if (couponAmountCondition != 0) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }

            // toPlainString keeps decimal form, so a total of 1.2E+2 is shown as 120.
            if (totalYuan != null) {
                couponTotal = totalYuan.toPlainString();
            }
            payTypeStr = null;
            if (payType != null) {
                payTypeStr = payType.getValue();
            }
            discountStr = null;
            if (couponAmountYuan != null) {
                discountStr = couponAmountYuan.toPlainString();
            }
            paidAmountStr = null;
            if (fee != null) {
                paidAmountStr = fee.toPlainString();
            }
            if (isRecharge != 0) {
                cover = View.GONE;
            } else {
                cover = View.VISIBLE;
            }
            // Account payment uses the yc_coin string for all three unit labels. Any other pay
            // type, including null, uses unit_money.
            if (isAccount != 0) {
                payUnit = this.payUnitText.getResources().getString(R.string.yc_coin);
            } else {
                payUnit = this.payUnitText.getResources().getString(R.string.unit_money);
            }
            if (isAccount != 0) {
                amountUnit = this.amountUnitText.getResources().getString(R.string.yc_coin);
            } else {
                amountUnit = this.amountUnitText.getResources().getString(R.string.unit_money);
            }
            if (isAccount != 0) {
                refundUnit = this.refundUnitText.getResources().getString(R.string.yc_coin);
            } else {
                refundUnit = this.refundUnitText.getResources().getString(R.string.unit_money);
            }
            if (couponAmountCondition != 0) {
                discountVisible = View.GONE;
            } else {
                discountVisible = View.VISIBLE;
            }
            // String.valueOf turns a null total into the text null rather than throwing.
            amountStr = String.valueOf(couponTotal);
            // Example: a coupon amount of 5.00 is shown as -5.00.
            discountStr = "-" + discountStr;
        } else {
            order = null;
            payUnit = null;
            amountUnit = null;
            refundUnit = null;
            amountStr = null;
            discountStr = null;
            cover = 0;
            isRecharge = 0;
            discountVisible = 0;
            payTypeStr = null;
            orderNo = null;
            coverUrl = null;
            createTime = null;
            updateTime = null;
            paidAmountStr = null;
        }
        String title;
        String rechargeTitle;
        // 96 combines bits 32 and 64, one of which is set whenever the values above were
        // recomputed, so the title is read on every such pass.
        if ((dirtyFlags & 96L) != 0L) {
            if (order != null) {
                title = order.getTitle();
            } else {
                title = null;
            }

            if ((dirtyFlags & 64L) != 0L) {
                // Example: a recharge order titled Gold becomes the fixed prefix, a space, then
                // Gold.
                rechargeTitle = "充值 " + title;
            } else {
                rechargeTitle = null;
            }
        } else {
            title = null;
            rechargeTitle = null;
        }
        // Recharge orders swap in the prefixed title, and other orders keep the plain one.
        if ((dirtyFlags & 7L) != 0L) {
            if (isRecharge != 0) {
                title = rechargeTitle;
            }
        } else {
            title = null;
        }
        if ((dirtyFlags & 7L) != 0L) {
            this.coverImage.setVisibility(cover);
            // Loads the cover URL with the default course cover drawable and fixed options. The
            // URL is null when there is no order.
            ImageViewKt.loadImageUrl(this.coverImage, coverUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.default_course_cover), false, 0, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNoText, orderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeText, payTypeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, createTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateTimeText, updateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountUnitText, amountUnit);
            this.discountRow.setVisibility(discountVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, discountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.payUnitText, payUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paidAmountText, paidAmountStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.refundUnitText, refundUnit);
        }

    }

    @Override
    public void setDetailVm(@Nullable OrderDetailVm detailVm) {
        // Stores the view model and marks bit 2. The order LiveData is switched only in the next
        // executeBindings, not here.
        this.detailVm = detailVm;
        synchronized(this) {
            dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.detailVm);
        super.requestRebind();
    }
}
