/*
 * Binds one Coupon to a row of text views: the constructor takes the views out of the mapped
 * bindings array, setCoupon stores the coupon and raises a dirty bit, and executeBindings later
 * turns the coupon into strings and pushes them into the views. Dirty bits are the only
 * coordination: setters and invalidateAll set them under a lock and request a rebind, and
 * executeBindings swaps them to zero and works from a local copy. The scope line shows the coupon
 * description when it has one, otherwise a fixed text chosen by the coupon's scope type.
 */
package app.coupon.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;

import com.evvomex.net.bean.coupon.Coupon;
import com.evvomex.net.bean.en.CouponScopeType;
import com.evvomex.pay.R;

import java.math.BigDecimal;

public class CouponItemBinding extends BaseCouponItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views reached only by id, placed in slots 6, 7 and 8 of the nine-slot bindings array built
     * by the first constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bg_left, 6);
        sViewsWithIds.put(R.id.money_symbol, 7);
        sViewsWithIds.put(R.id.check, 8);
    }
    // 0x1: coupon changed, 0x2: invalidateAll; the higher bits record which scope text applies
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView condition;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView validTime;
    @NonNull
    public final TextView scope;

    public CouponItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-element array (slots 0 to 8) from the root view; the second
        // constructor then casts each slot to a fixed view type, so slot order must match the
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells ViewDataBinding that no observable fields are watched, which is why
        // onFieldChange never has anything to handle; slots 6, 8, 7 and 1 go to the base class.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        // Each view that receives a bound value has its tag reset to null; the id-only views in
        // slots 6 to 8 are left alone.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.condition = (TextView) bindings[2];
        this.condition.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        this.validTime = (TextView) bindings[4];
        this.validTime.setTag(null);
        this.scope = (TextView) bindings[5];
        this.scope.setTag(null);
        this.tvCouponAmount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every text view even if
        // setCoupon is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1, which changes nothing because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts; the scope bits never appear here because executeBindings only
            // adds them to its local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the coupon variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.coupon == variableId) {
            setCoupon((Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCoupon(@Nullable Coupon Coupon) {
        // The field is written before the dirty bit is raised, so a rebind that sees 0x1 also
        // reads this coupon; a null coupon is allowed and is bound as null values.
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is scheduled.
        notifyPropertyChanged(BR.coupon);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setCoupon arriving during the
            // rest of this method sets 0x1 again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Coupon coupon = mCoupon;
        String couponGetDesc;
        String javaLangStringCouponGetExpireTime;
        String javaLangStringCouponAmountYuan;
        boolean couponDescIsNotEmpty;
        String javaLangStringYuanKeyong;
        String javaLangStringCouponGetTitle;

        // Coupon-derived strings are built only when the coupon changed or everything was
        // invalidated; otherwise they all stay null and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            String couponGetExpireTime;
            BigDecimal couponAmountYuan;
            BigDecimal couponPrerequisiteYuan;
            if (coupon != null) {
                // read coupon.expireTime
                couponGetExpireTime = coupon.getExpireTime();
                // read coupon.amountYuan()
                couponAmountYuan = coupon.amountYuan();
                // read coupon.prerequisiteYuan()
                couponPrerequisiteYuan = coupon.prerequisiteYuan();
                // read coupon.title
                javaLangStringCouponGetTitle = coupon.getTitle();
                // read coupon.desc
                couponGetDesc = coupon.getDesc();
            }
            else {
                couponGetExpireTime = null;
                couponAmountYuan = null;
                couponPrerequisiteYuan = null;
                javaLangStringCouponGetTitle = null;
                couponGetDesc = null;
            }

            javaLangStringCouponGetExpireTime = "\u6709\u6548\u671f\uff1a" + couponGetExpireTime;
            // read coupon.amountYuan().toPlainString()
            javaLangStringCouponAmountYuan = couponAmountYuan != null ? couponAmountYuan.toPlainString() : null;
            // read coupon.prerequisiteYuan().toPlainString()
            String javaLangStringCouponPrerequisiteYuan = couponPrerequisiteYuan != null ? couponPrerequisiteYuan.toPlainString() : null;
            // A null description counts as length 0, so null and empty descriptions are handled
            // the same way.
            int couponDescLengthInt0 = couponGetDesc != null ? couponGetDesc.length() : 0;
            String javaLangStringCouponPrerequisite = "\u6ee1" + javaLangStringCouponPrerequisiteYuan;
            couponDescIsNotEmpty = couponDescLengthInt0 > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(couponDescIsNotEmpty) {
                        // 0x800 means the description will be shown; 0x400 tells the blocks below
                        // to pick a scope text instead.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // The condition text is a fixed prefix, the plain prerequisite amount and a fixed
            // suffix, so a prerequisite of 100 gives prefix + 100 + suffix.
            javaLangStringYuanKeyong = javaLangStringCouponPrerequisite + "\u5143\u53ef\u7528";
        }
        else {
            javaLangStringYuanKeyong = null;
            couponDescIsNotEmpty = false;
            javaLangStringCouponGetExpireTime = null;
            javaLangStringCouponAmountYuan = null;
            javaLangStringCouponGetTitle = null;
            couponGetDesc = null;
        }

        CouponScopeType couponGetScopeType;
        boolean scopeTypeIsAll;
        // Scope type is tested in the order ALL, CIRCLE, COLLEGE, VIP, and each test runs only if
        // the one before failed: 0x20 or 0x10 after ALL, 0x200 or 0x100 after CIRCLE, 0x80 or 0x40
        // after COLLEGE, 0x8 or 0x4 after VIP.
        if ((dirtyFlags & 0x400L) != 0) {
            if (coupon != null) {
                // read coupon.scopeType
                couponGetScopeType = coupon.getScopeType();
            }
            else {
                couponGetScopeType = null;
            }
            scopeTypeIsAll = couponGetScopeType == CouponScopeType.ALL;
            if((dirtyFlags & 0x400L) != 0) {
                if(scopeTypeIsAll) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            couponGetScopeType = null;
            scopeTypeIsAll = false;
        }

        boolean scopeTypeIsCircle;
        if ((dirtyFlags & 0x10L) != 0) {
            if (coupon != null) {
                // read coupon.scopeType
                couponGetScopeType = coupon.getScopeType();
            }
            // For a null coupon couponGetScopeType keeps the null from the ALL step, so every
            // comparison here simply fails.
            scopeTypeIsCircle = couponGetScopeType == CouponScopeType.CIRCLE;
            if((dirtyFlags & 0x10L) != 0) {
                if(scopeTypeIsCircle) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        else {
            scopeTypeIsCircle = false;
        }

        boolean scopeTypeIsCollege;
        if ((dirtyFlags & 0x100L) != 0) {
            if (coupon != null) {
                // read coupon.scopeType
                couponGetScopeType = coupon.getScopeType();
            }
            scopeTypeIsCollege = couponGetScopeType == CouponScopeType.COLLEGE;
            if((dirtyFlags & 0x100L) != 0) {
                if(scopeTypeIsCollege) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            scopeTypeIsCollege = false;
        }

        String scopeText;
        if ((dirtyFlags & 0x40L) != 0) {
            // VIP needs no fresh read because couponGetScopeType already holds the value from the
            // steps above.
            boolean scopeTypeIsVip = couponGetScopeType == CouponScopeType.VIP;
            if((dirtyFlags & 0x40L) != 0) {
                if(scopeTypeIsVip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // A scope type that matches none of the four tests ends with an empty scope text.
            scopeText = scopeTypeIsVip ? "\u9002\u7528\u4ea7\u54c1\uff1a  \u9ec4\u91d1\u4f1a\u5458" : "";
        }
        else {
            scopeText = null;
        }
        // These four blocks resolve the chain back to front: a block whose bit is unset resets
        // scopeText to null, and a later matching block sets it. COLLEGE: the VIP block is
        // skipped, 0x100 is set and matches, then 0x10 and 0x400 are set but their tests fail, so
        // the college text stays. ALL: 0x100 and 0x10 are unset and reset to null, then 0x400 with
        // ALL sets the all text.
        if ((dirtyFlags & 0x100L) != 0) {
            if(scopeTypeIsCollege) {
                scopeText = "\u9002\u7528\u4ea7\u54c1\uff1a  \u6295\u5b66\u82d1";
            }
        }
        else {
            scopeText = null;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if(scopeTypeIsCircle) {
                scopeText = "\u9002\u7528\u4ea7\u54c1\uff1a  \u5708\u5b50";
            }
        }
        else {
            scopeText = null;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if(scopeTypeIsAll) {
                scopeText = "\u9002\u7528\u4ea7\u54c1\uff1a  \u5168\u90e8";
            }
        }
        else {
            scopeText = null;
        }

        // a non-empty description replaces the scope text
        String couponDescOrScopeText = (dirtyFlags & 0x3L) != 0 ? (couponDescIsNotEmpty ? couponGetDesc : scopeText) : null;
        // All five texts are pushed together, and only when 0x1 or 0x2 was set; tvCouponAmount
        // gets the plain amount string.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.condition, javaLangStringYuanKeyong);
            TextViewBindingAdapter.setText(this.title, javaLangStringCouponGetTitle);
            TextViewBindingAdapter.setText(this.validTime, javaLangStringCouponGetExpireTime);
            TextViewBindingAdapter.setText(this.scope, couponDescOrScopeText);
            TextViewBindingAdapter.setText(this.tvCouponAmount, javaLangStringCouponAmountYuan);
        }
    }
}
