/*
 * Binds the VIP renewal screen to a VipRenewVm and to the logged-in user. Three LiveData values of
 * the view model (price, tip and info) are registered as local fields 0 to 2, so their changes
 * come back through onFieldChange, set a dirty bit and request a rebind. executeBindings snapshots
 * the bits under the lock and derives texts, colours, drawables and visibilities from the member
 * status. It then writes only the views whose inputs changed. User and config data are read only
 * on a full invalidate, and the two buttons' click listeners forward through onAction to the view
 * model.
 */
package app.me.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.config2.AppConfig;
import app.config2.UserManager;
import app.common.binding.ImageViewKt;
import app.common.binding.TextViewKt;
import app.common.binding.ViewPaddingKt;
import app.ui.style.FontType;
import com.evvomex.res.BR;
import app.ui.click2.ViewClickListener;

import com.evvomex.me.R;
import com.evvomex.me.viewmodel.VipRenewVm;
import com.evvomex.net.bean.Picture;
import com.evvomex.net.bean.login.Detail;
import com.evvomex.net.bean.member.VipInfo;

public class VipRenewBinding2 extends VipRenewBinding implements ViewClickListener.ClickAction {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views take slots 15 to 18 of the 19-slot bindings array; the constructor also
     * reads slots 0 to 14.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_share, 15);
        sViewsWithIds.put(R.id.iv_head_bg, 16);
        sViewsWithIds.put(R.id.tip_money, 17);
        sViewsWithIds.put(R.id.tip_unit_head, 18);
    }
    // views
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvDailyTip;
    public final android.widget.TextView tvPriceUnit;
    public final android.view.View viewDivider;
    public final android.widget.ImageView ivVipBadge;
    public final android.view.View viewRing;
    public final android.widget.TextView tvVipDesc;
    public final android.widget.TextView tvExpire;
    public final android.widget.TextView tvDueDays;
    public final android.widget.LinearLayout layoutStatus;
    public final android.view.View.OnClickListener clickSubscribe;
    public final android.view.View.OnClickListener clickPay;

    public VipRenewBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public VipRenewBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local observable field count, matching ids 0, 1 and 2 used for price, tip
        // and info. The slots must appear in the order the superclass parameters expect.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        this.btnPay.setTag(null);
        this.btnSubscribe.setTag(null);
        this.ivHead.setTag(null);
        this.layoutStatus = (android.widget.LinearLayout) bindings[0];
        this.layoutStatus.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvDailyTip = (android.widget.TextView) bindings[10];
        this.tvDailyTip.setTag(null);
        this.tvPriceUnit = (android.widget.TextView) bindings[11];
        this.tvPriceUnit.setTag(null);
        this.viewDivider = (android.view.View) bindings[12];
        this.viewDivider.setTag(null);
        this.ivVipBadge = (android.widget.ImageView) bindings[13];
        this.ivVipBadge.setTag(null);
        this.viewRing = (android.view.View) bindings[2];
        this.viewRing.setTag(null);
        this.tvVipDesc = (android.widget.TextView) bindings[5];
        this.tvVipDesc.setTag(null);
        this.tvExpire = (android.widget.TextView) bindings[6];
        this.tvExpire.setTag(null);
        this.tvDueDays = (android.widget.TextView) bindings[7];
        this.tvDueDays.setTag(null);
        this.tvPrice.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        clickSubscribe = new ViewClickListener(this, 1);
        clickPay = new ViewClickListener(this, 2);
        // Replaces the initial -1 with 0x10, so the first pass computes everything, including the
        // login-only views and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted and cast to VipRenewVm; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((VipRenewVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(VipRenewVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8: a new view model means all three LiveData sources must be re-read and
            // re-registered in executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPrice((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmTip((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeVmInfo((androidx.lifecycle.MutableLiveData<VipInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPrice(androidx.lifecycle.MutableLiveData<String> VmPrice, int fieldId) {
        // Only whole-object changes (BR._all) are counted. Returning true lets the binding
        // schedule a rebind for the new price.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTip(androidx.lifecycle.MutableLiveData<String> VmTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2: the tip text changed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInfo(androidx.lifecycle.MutableLiveData<VipInfo> VmInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4: the info value changed, which drives every status-dependent view.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Low bits are 0x1 price, 0x2 tip, 0x4 info, 0x8 view model replaced and 0x10 full invalidate.
     * Higher bits are set inside this method to record which side of a status or login choice was
     * taken. They live only in the local copy and are never stored back in mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes that arrive while binding set new bits
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipRenewVm viewModel = this.viewModel;
        Detail detail = null;
        java.lang.String avatarUrl = null;
        java.lang.String badgeUrl = null;
        boolean isLogin = false;
        long loginDirtyFlags = dirtyFlags & 0x10L;
        // The login state, the user detail, the value from AppConfig used as the badge URL and the
        // avatar URL are read only on a full invalidate. A later setViewModel or LiveData change
        // leaves them as they were.
        if (loginDirtyFlags != 0) {
            // read AppConfig.INSTANCE.getToken()
            badgeUrl = AppConfig.INSTANCE.getToken();
            UserManager userManager = UserManager.INSTANCE;
            // read UserManager.INSTANCE.isLogin()
            isLogin = userManager.isLoggedIn();
            // read UserManager.INSTANCE.getDetail()
            detail = userManager.currentUser();
            if (loginDirtyFlags != 0) {
                if (isLogin) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read detail?.avatar?.url
            Picture avatar = detail != null ? detail.getAvatar() : null;
            avatarUrl = avatar != null ? avatar.getUrl() : null;
        }
        VipInfo vipInfo = null;
        java.lang.String price = null;
        java.lang.String payText = null;
        java.lang.String subscribeText = null;
        java.lang.String expireDate = null;
        java.lang.String dailyTip = null;
        Drawable ringBackground = null;
        Drawable nameDrawable = null;
        int statusNone = 0;
        int statusActive = 0;
        int statusExpired = 0;
        int priceUnitColor = 0;
        int nameColor = 0;
        int dividerVisibility = 0;
        int expireVisibility = 0;
        int dueDaysVisibility = 0;
        // 0x1f means some input changed; the nested masks then pick the inputs each value depends
        // on.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x1d (price, info, view model, invalidate) leaves out the tip bit, so a change to
            // the tip alone skips this block.
            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData vmPriceYuanText = null;
                LiveData vmInfo = null;
                if (viewModel != null) {
                    // read vm.priceYuanText
                    vmPriceYuanText = viewModel.getPriceYuanText();
                    // read vm.info
                    vmInfo = viewModel.getVipInfo();
                }
                // Re-registering local fields 0 and 2 on every pass keeps them observing the
                // current view model's LiveData; a null source removes the registration.
                updateLiveDataRegistration(0, vmPriceYuanText);
                updateLiveDataRegistration(2, vmInfo);
                if (vmPriceYuanText != null) {
                    // read vm.priceYuanText.value
                    price = (java.lang.String) vmPriceYuanText.getValue();
                }
                if (vmInfo != null) {
                    // read vm.info.value
                    vipInfo = (VipInfo) vmInfo.getValue();
                }
                // A null price still concatenates, giving "￥null"; with price "198" the text is
                // "￥198".
                java.lang.String priceText = "￥" + price;
                // read vm.info.value?.userStatus
                int userStatus = vipInfo != null ? vipInfo.getUserStatus() : 0;
                long infoDirtyFlags = dirtyFlags & 0x1cL;
                if (infoDirtyFlags != 0) {
                    statusExpired = userStatus == 2 ? 1 : 0;
                    statusActive = userStatus == 1 ? 1 : 0;
                    if (infoDirtyFlags != 0) {
                        // Bit 0x4000, set here for status 2, is what later enables the due-days
                        // sentence.
                        if (statusExpired != 0) {
                                dirtyFlags |= 0x4000L | 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L | 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (statusActive != 0) {
                                dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x100000L | 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x20L | 0x80L | 0x800L | 0x80000L | 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x800000L) != 0) {
                        dirtyFlags |= statusActive != 0 ? 0x400L : 0x200L;
                    }
                    // Worked case: status 1 hides the divider, shows the expire date, and uses the
                    // crown drawable, name colour #E8CC9A, unit colour #e8cc9a and the f7dca9
                    // ring. Status 0 or 2 uses the transparent drawable, a white name, a #999999
                    // unit and the white ring, and only status 2 shows the divider.
                    dividerVisibility = statusExpired != 0 ? View.VISIBLE : View.GONE;
                    expireVisibility = statusActive != 0 ? View.VISIBLE : View.GONE;
                    nameDrawable = AppCompatResources.getDrawable(this.tvName.getContext(),
                            statusActive != 0 ? R.drawable.crown : R.drawable.default_trans);
                    nameColor = Color.parseColor(statusActive != 0 ? "#E8CC9A" : "#ffffff");
                    priceUnitColor = Color.parseColor(statusActive != 0 ? "#e8cc9a" : "#999999");
                    ringBackground = AppCompatResources.getDrawable(this.viewRing.getContext(),
                            statusActive != 0 ? R.drawable.ring_f7dca9_1 : R.drawable.ring_white_1);
                }
                // Computed outside the info-only block because payText below needs it whenever the
                // price changes too.
                statusNone = userStatus == 0 ? 1 : 0;
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (statusNone != 0) {
                            dirtyFlags |= 0x1000000L | 0x4000000L | 0x40000000L;
                    }
                    else {
                            // Bit 0x800000 marks a non-zero status; it later selects the
                            // description written to tvVipDesc.
                            dirtyFlags |= 0x800000L | 0x2000000L | 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x1dL) != 0) {
                    dirtyFlags |= statusNone != 0 ? 0x10000000L : 0x8000000L;
                }
                long statusDirtyFlags = dirtyFlags & 0x1cL;
                if (statusDirtyFlags != 0) {
                    // read (vm.info.value?.userStatus == 0) ? "立即开通" : "立即续费"
                    subscribeText = statusNone != 0 ? "立即开通" : "立即续费";
                    dueDaysVisibility = statusNone != 0 ? View.GONE : View.VISIBLE;
                }
                // read ("￥" + vm.priceYuanText.value) + "/年 ..."
                payText = priceText + (statusNone != 0 ? "/年 立即开通" : "/年 立即续费");
                // With no info value expireDate stays null, and tvExpire is given null text in the
                // status block below.
                if (statusDirtyFlags != 0 && vipInfo != null) {
                    expireDate = vipInfo.expireDate();
                }
            }
            // 0x1a (tip, view model, invalidate) covers the only inputs the tip text depends on.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read vm.tip
                LiveData vmTip = viewModel != null ? viewModel.getYearsText() : null;
                updateLiveDataRegistration(1, vmTip);
                // read "每天低至" + vm.tip.value + "元！"
                dailyTip = "每天低至" + java.lang.String.valueOf(vmTip != null ? (java.lang.String) vmTip.getValue() : null)
                        + "元！";
            }
        }
        java.lang.String dueDaysText = null;
        // Only for status 2. The absolute value of dueDays is used, so -5 and 5 both give
        // "5天，请及时续费", and safeUnbox turns a null into 0.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read Math.abs(vm.info.value?.dueDays) + "天，请及时续费"
            dueDaysText = java.lang.Math.abs(safeUnbox(vipInfo != null ? vipInfo.getDueDays() : null)) + "天，请及时续费";
        }
        // For a non-zero status, active gets an empty description and expired gets "你的会员已过期".
        // Status 0 is overwritten below with the offer text.
        java.lang.String vipDesc = (dirtyFlags & 0x800000L) != 0 ? (statusActive != 0 ? "" : "你的会员已过期") : null;
        java.lang.String detailName = (dirtyFlags & 0x10000L) != 0 && detail != null ? detail.getName() : null;
        long statusDirtyFlags = dirtyFlags & 0x1cL;
        if (statusDirtyFlags != 0) {
            // Any status other than 2 replaces the due-days text with "到期"; status 2 keeps the
            // computed sentence.
            if (statusExpired == 0) {
                dueDaysText = "到期";
            }
            if (statusNone != 0) {
                vipDesc = "开通黄金会员，享示例投研服务";
            }
        }
        else {
            // No status-related input changed, so these values are not written to any view.
            dueDaysText = null;
            vipDesc = null;
        }
        long loginBindFlags = dirtyFlags & 0x10L;
        // read isLogin ? detail?.name : "未登录"
        java.lang.String nameText = loginBindFlags != 0 ? (isLogin ? detailName : "未登录") : null;
        // Setup done only on a full invalidate: listeners, avatar and badge images, status-bar
        // padding, title gradient, price-unit typeface and the user name.
        if (loginBindFlags != 0) {
            this.btnPay.setOnClickListener(clickPay);
            this.btnSubscribe.setOnClickListener(clickSubscribe);
            Drawable headPlaceholder = AppCompatResources.getDrawable(this.ivHead.getContext(), R.drawable.default_head);
            Boolean trueValue = Boolean.TRUE;
            // Boolean.TRUE is unboxed through safeUnbox before being passed to the image helpers
            // and the padding helper.
            ImageViewKt.loadImageUrl(this.ivHead, avatarUrl, headPlaceholder, safeUnbox(trueValue), 0, false, false, false);
            ViewPaddingKt.applyStatusBarPadding(this.layoutStatus, safeUnbox(trueValue));
            TextViewKt.setTextGradient(this.tvTitle, "#F8DFAE", "#EDC279");
            TextViewKt.setTypeface(this.tvPriceUnit, FontType.YSBTH);
            ImageViewKt.loadImageUrl(this.ivVipBadge, badgeUrl, null, false, 0, false, false, safeUnbox(trueValue));
            TextViewBindingAdapter.setText(this.tvName, nameText);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            TextViewBindingAdapter.setText(this.btnPay, payText);
        }
        // All status-derived views are written in one block, so the text, visibility, colour and
        // drawable of every view reflect the same status.
        if (statusDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.btnSubscribe, subscribeText);
            this.tvPriceUnit.setTextColor(priceUnitColor);
            this.viewDivider.setVisibility(dividerVisibility);
            ViewBindingAdapter.setBackground(this.viewRing, ringBackground);
            TextViewBindingAdapter.setText(this.tvVipDesc, vipDesc);
            this.tvExpire.setVisibility(expireVisibility);
            TextViewBindingAdapter.setText(this.tvExpire, expireDate);
            this.tvDueDays.setVisibility(dueDaysVisibility);
            TextViewBindingAdapter.setText(this.tvDueDays, dueDaysText);
            TextViewBindingAdapter.setDrawableLeft(this.tvName, nameDrawable);
            this.tvName.setTextColor(nameColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvDailyTip, dailyTip);
        }
        // 0x19 (price, view model, invalidate): the bare price goes to tvPrice, and it is null
        // when there is no value.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, price);
        }
    }

    /**
     * Each case checks the view model for null first, so a click before setViewModel does nothing.
     * Id 1, the subscribe button, calls onCardClick, and id 2, the pay button, calls onPayClick.
     */
    @Override
    public final void onAction(int categoryId, View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        VipRenewVm viewModel = null;
        switch(categoryId) {

            case 1: {
                // viewModel != null
                viewModelNotNull = (this.viewModel) != (null);
                if (viewModelNotNull) {

                    // viewModel
                    viewModel = this.viewModel;
                    // viewModel.onCardClick()
                    viewModel.onCardClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelNotNull = (this.viewModel) != (null);
                if (viewModelNotNull) {

                    // viewModel
                    viewModel = this.viewModel;
                    // viewModel.onPayClick()
                    viewModel.onPayClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
