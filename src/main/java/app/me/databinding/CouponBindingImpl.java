/*
 * Fills a coupon card from a Coupon: amount, condition, title, expiry, scope text, background,
 * title color, and a stamp shown for coupons that are not available. setCoupon or invalidateAll
 * set dirty bits and request a rebind. executeBindings snapshots and clears those bits, derives
 * every display value, and writes the views only when bit 1 or bit 2 was set. During that pass,
 * extra bits on the local copy of the flags record which branch was taken, and a chain of those
 * bits picks the scope label when the description is empty.
 */
package app.me.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.me.R;
import com.evvomex.net.bean.coupon.Coupon;
import com.evvomex.net.bean.en.CouponScopeType;

import java.math.BigDecimal;

public class CouponBindingImpl extends CouponBinding2  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slot 8, the money symbol view, is found by id and handed to the base class constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.money_symbol, 8);
    }

    public final LinearLayout couponLayout;
    public final TextView conditionText;
    public final TextView titleText;
    public final TextView expireText;
    public final TextView scopeText;
    public final ImageView stampImage;
    /**
     * Bit 1 marks a new coupon and bit 2 a full invalidation, and together they form the mask 3
     * tested in executeBindings. Higher bits are set only on the local copy during a pass.
     */
    public long dirtyFlags = -1L;

    public CouponBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }
    public CouponBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order is 0 root layout, 1 background, 2 amount, 3 condition, 4 title, 5 expiry, 6
        // scope, 7 stamp, 8 money symbol.
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[8], (TextView)bindings[2]);
        // The tags used to locate the views are cleared once the views are mapped.
        this.backgroundView.setTag((Object)null);
        this.couponLayout = (LinearLayout)bindings[0];
        this.couponLayout.setTag((Object)null);
        this.conditionText = (TextView)bindings[3];
        this.conditionText.setTag((Object)null);
        this.titleText = (TextView)bindings[4];
        this.titleText.setTag((Object)null);
        this.expireText = (TextView)bindings[5];
        this.expireText.setTag((Object)null);
        this.scopeText = (TextView)bindings[6];
        this.scopeText.setTag((Object)null);
        this.stampImage = (ImageView)bindings[7];
        this.stampImage.setTag((Object)null);
        this.amountText.setTag((Object)null);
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch(localFieldId) {
            default:
                // No observable fields are registered, so no field change ever marks this binding
                // dirty.
                result = false;
        }

        return result;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (BR.coupon == variableId) {
            this.setCoupon((Coupon)variable);
            variableSet = true;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a setCoupon arriving mid-pass sets bit
            // 1 again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Coupon coupon = this.coupon;
        String desc;
        String expireString;
        int visibleTitleDesc;
        Drawable backgroundDrawable;
        int titleColor;
        int visibleStamp;
        String statusString;
        String title;
        String amountOfYuan;
        if ((dirtyFlags & 3L) != 0L) {
            String expireTime;
            Integer couponStatus;
            BigDecimal amountYuan;
            BigDecimal prerequisiteYuan;
            if (coupon != null) {
                expireTime = coupon.getExpireTime();
                couponStatus = coupon.getStatus();
                amountYuan = coupon.amountYuan();
                prerequisiteYuan = coupon.prerequisiteYuan();
                title = coupon.getTitle();
                desc = coupon.getDesc();
            } else {
                expireTime = null;
                couponStatus = null;
                amountYuan = null;
                prerequisiteYuan = null;
                title = null;
                desc = null;
            }
            // String concatenation turns a null expire time into the text null after the label.
            expireString = "有效期：" + expireTime;
            // safeUnbox maps a null status to 0, so a null coupon or a missing status is shown in
            // the available style.
            int couponStatusCondition = ViewDataBinding.safeUnbox(couponStatus);
            amountOfYuan = null;
            // toPlainString avoids exponent notation, so an amount of 1E+1 is shown as 10.
            if (amountYuan != null){
                amountOfYuan = amountYuan.toPlainString();
            }
            String prerequisiteOfYuan = null;
            if (prerequisiteYuan != null){
                prerequisiteOfYuan = prerequisiteYuan.toPlainString();
            }
            int descLength = 0;
            if (desc != null){
                descLength = desc.length();
            }
            // Only status 0 counts as available. Any other value, such as 1 or 2, gets the grey
            // title, the alternate background and a visible stamp.
            int isAvailable = couponStatusCondition == 0 ?1:0;
            // Example: a prerequisite of 100 produces the condition text 满100元可用; a null
            // prerequisite appears as the text null.
            String conditionPrefix = "满" + prerequisiteOfYuan;
            // This is 1 when desc has at least one character, and it decides whether the scope
            // text shows the description or a scope label.
            visibleTitleDesc = descLength > 0 ?1:0;
            // These branch bits live only in the local copy. 0x1000, meaning an empty description,
            // is the bit that starts the scope label chain below.
            if ((dirtyFlags & 3L) != 0L){
                if (isAvailable != 0){
                    dirtyFlags |= (long)0x80;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                }else {
                    dirtyFlags |= (long)0x40;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 3L) != 0L){
                if (visibleTitleDesc != 0){
                    dirtyFlags |= 0x2000L;
                }else{
                    dirtyFlags |= 0x1000L;
                }
            }
            if (isAvailable != 0){
                backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backgroundView.getContext(), R.drawable.coupon_bg_left);
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.yellow_ff8550);
                visibleStamp = View.GONE;
            }else {
                backgroundDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.backgroundView.getContext(), R.drawable.coupon_bg_left_un);
                titleColor = ViewDataBinding.getColorFromResource(this.titleText, R.color.gray_6);
                visibleStamp = View.VISIBLE;
            }
            statusString = conditionPrefix + "元可用";
        } else {
            expireString = null;
            visibleStamp = 0;
            statusString = null;
            visibleTitleDesc = 0;
            amountOfYuan = null;
            backgroundDrawable = null;
            titleColor = 0;
            title = null;
            desc = null;
        }
        CouponScopeType scopeType;
        int scopeIsAll;
        // With an empty description the scope type is tested in turn: ALL, then CIRCLE under bit
        // 0x10, COLLEGE under 0x400 and VIP under 0x100. Each later test runs only when the
        // earlier one failed.
        if ((dirtyFlags & 0x1000L) != 0L){
            if (coupon != null){
                scopeType = coupon.getScopeType();
            } else {
                scopeType = null;
            }
            scopeIsAll = scopeType == CouponScopeType.ALL ?1:0;
            if ((dirtyFlags & 0x1000L) != 0L){
                if (scopeIsAll != 0){
                    dirtyFlags |= 0x20L;
                }else{
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            scopeType = null;
            scopeIsAll = 0;
        }
        int scopeIsCircle;
        if ((dirtyFlags & 0x10L) != 0L){
            if (coupon != null){
                scopeType = coupon.getScopeType();
            }
            scopeIsCircle = scopeType == CouponScopeType.CIRCLE ?1:0;
            if ((dirtyFlags & 0x10L) != 0L){
                if (scopeIsCircle != 0){
                    dirtyFlags |= 0x800L;
                }else{
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            scopeIsCircle = 0;
        }
        int scopeIsCollege;
        if ((dirtyFlags & 0x400L) != 0L){
            if (coupon != null){
                scopeType = coupon.getScopeType();
            }
            scopeIsCollege = scopeType == CouponScopeType.COLLEGE ?1:0;
            if ((dirtyFlags & 0x400L) != 0L){
                if (scopeIsCollege != 0){
                    dirtyFlags |= 0x200L;
                }else{
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            scopeIsCollege = 0;
        }
        String fmt;
        if ((dirtyFlags & 0x100L) != 0L){
            int scopeIsVip = scopeType == CouponScopeType.VIP ?1:0;
            if ((dirtyFlags & 0x100L) != 0L){
                if (scopeIsVip != 0){
                    dirtyFlags |= 0x8L;
                }else{
                    dirtyFlags |= 0x4L;
                }
            }
            // The last test yields the VIP label, or an empty string for any other scope,
            // including null.
            fmt = scopeIsVip != 0 ? "适用产品：  黄金会员" : "";
        } else {
            fmt = null;
        }
        // Labels are now resolved backwards: a stage whose bit is absent resets fmt to null, and a
        // stage whose test passed overwrites it. Example: scope COLLEGE sets bits 0x1000, 0x10,
        // 0x400 and 0x200, so fmt goes to null, then to the college label, and the CIRCLE and ALL
        // stages leave it unchanged.
        if ((dirtyFlags & 0x400L) != 0L){
            if (scopeIsCollege != 0){
                fmt = "适用产品：  投学苑";
            }
        } else {
            fmt = null;
        }
        if ((dirtyFlags & 0x10L) != 0L){
            if (scopeIsCircle != 0){
                fmt = "适用产品：  圈子";
            }
        } else {
            fmt = null;
        }
        // When the description is non-empty, bit 0x1000 is never set, so fmt ends as null and is
        // not shown.
        if ((dirtyFlags & 0x1000L) != 0L){
            if (scopeIsAll != 0){
                fmt = "适用产品：  全部";
            }
        } else {
            fmt = null;
        }
        String tmpLocal_0_descText = null;
        if ((dirtyFlags & 3) != 0L){
            // Example: an empty desc with scope ALL gives the all-products label, while a
            // non-empty desc is shown whatever the scope.
            tmpLocal_0_descText = visibleTitleDesc != 0 ? desc : fmt;
        }
        // Views are written only when bit 1 or 2 was set. A pass with neither bit leaves them
        // unchanged.
        if ((dirtyFlags & 3) != 0L){
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.backgroundView, backgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, statusString);
            this.titleText.setTextColor(titleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, expireString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scopeText, tmpLocal_0_descText);
            this.stampImage.setVisibility(visibleStamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountOfYuan);
        }
    }

    /**
     * Stores the coupon, marks bit 1, notifies observers of the coupon property and requests a
     * rebind. The views change only when executeBindings runs later.
     */
    public void setCoupon(@Nullable Coupon coupon) {
        this.coupon = coupon;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }
}
