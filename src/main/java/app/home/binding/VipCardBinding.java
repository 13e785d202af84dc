/*
 * Drives a membership card from the HomeModel's observable VipInfo: the user status decides which
 * views show, the action label and the expiry text. setViewModel, a change to the observed VipInfo
 * and invalidateAll each set an input bit in mDirtyFlags. executeBindings snapshots the flags,
 * derives further bits from the status and computes only the expiry or overdue text that the
 * status needs. Clicks on linearLayout reach onItemClick through mCallback, which reports the
 * click to the view model.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.config2.AppConfig;
import app.common.binding.TextViewKt;
import app.ui.style.FontType;
import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;
import app.common.DateUtils;

import com.evvomex.home.viewmodel.HomeModel;
import com.evvomex.net.bean.member.VipInfo;

public class VipCardBinding extends HomeLinearBinding implements PositionClickListener.OnItemClickCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout rootLayout;
    public final TextView tvExpireInfo;
    public final TextView tvSubscribeTip;
    public final TextView tvSubscribeTitle;
    public final TextView tvActionLabel;
    /**
     * Built once in the constructor with this binding as the callback and source id 1; it is
     * attached to linearLayout only in passes that carry bit 0x4.
     */
    public final View.OnClickListener mCallback;
    /**
     * All bits start set. Bits 0x1 (VipInfo changed), 0x2 (view model set) and 0x4 (full
     * invalidate) are the inputs; the higher bits are worked out inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    public VipCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six tagged views: the root at 0, linearLayout at 1, the title at 2, the tip at 3, the
        // expiry text at 4 and the action label at 5.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public VipCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observable slot that updateRegistration(0,
        // ...) uses for the VipInfo field.
        super(bindingComponent, root, 1, (LinearLayout) bindings[1]);

        this.linearLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSubscribeTitle = (TextView) bindings[2];
        this.tvSubscribeTitle.setTag(null);
        this.tvSubscribeTip = (TextView) bindings[3];
        this.tvSubscribeTip.setTag(null);
        this.tvExpireInfo = (TextView) bindings[4];
        this.tvExpireInfo.setTag(null);
        this.tvActionLabel = (TextView) bindings[5];
        this.tvActionLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        // The listener is created before invalidateAll, so the first full pass, which attaches it,
        // never sees null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 falls inside the 0x7 mask, so every value is
            // recomputed. It is also the only bit that reapplies the listener, font, gradient and
            // vipPromoteText.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the VipInfo ObservableField registered in executeBindings; returning true
            // lets the library schedule the rebind.
            case 0 :
                return onChangeViewModelInfo((ObservableField<VipInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelInfo(ObservableField<VipInfo> ViewModelInfo, int fieldId) {
        // Only a change reported with _all, the id an ObservableField reports its new value with,
        // schedules a rebind. Any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 0x1 lies in the 0x7 mask, so only the status-driven views are recomputed;
                // the listener and the title styling are left as they are.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((HomeModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(HomeModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 reruns the status logic against the new model, and that pass moves the
            // slot-0 registration to the new model's VipInfo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeModel viewModel = this.viewModel;
        String vipPromoteText = null;

        // The promo text is read from AppConfig only on bit 0x4, so a changed value shows up after
        // the next invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            vipPromoteText = AppConfig.INSTANCE.getVipPromoteText();
        }

        ObservableField<VipInfo> vipInfo1 = null;
        VipInfo vipInfoGetValue = null;
        int vipInfoUserStatusValue = 0;
        boolean vipInfoInvalid = false;
        boolean vipInfoStatusValid = false;
        boolean vipInfoExpired = false;
        String strVipInfoExpire = null;
        String strVipInfoDueDays = null;
        String tvActionLabelAndroidStringEmptyVipInfoInvalidTvActionLabelAndroidStringUpRedemptionTvActionLabelAndroidStringUpFee = null;
        String tvExpireInfoAndroidStringEmptyVipInfoStatusValidTvExpireInfoStringVipInfoExpire = null;
        String tvExpireInfoAndroidStringEmptyTvExpireInfoJavaLangStringeExpire = null;
        int vipInfoInvalidViewGONEViewVISIBLE = 0;
        int vipInfoStatusValidViewGONEViewVISIBLE = 0;
        int vipInfoInvalidViewGONEViewVISIBLE1 = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null model, a null field or a null VipInfo leaves userStatus at 0, which takes the
            // same path as status 0.
            if (viewModel != null) {
                vipInfo1 = viewModel.getVipInfo();
            }
            // Registering slot 0 on every pass keeps onFieldChange watching the field of the
            // current model.
            updateRegistration(0, vipInfo1);

            if (vipInfo1 != null) {
                vipInfoGetValue = vipInfo1.get();
            }

            if (vipInfoGetValue != null) {
                // read VipInfo.userStatus
                vipInfoUserStatusValue = vipInfoGetValue.getUserStatus();
            }

            // Status 1 sets vipInfoInvalid and status 0 sets vipInfoStatusValid; any other value,
            // such as 2, leaves both false.
            vipInfoInvalid = vipInfoUserStatusValue == 1;
            vipInfoStatusValid = vipInfoUserStatusValue == 0;

            if ((dirtyFlags & 0x7L) != 0) {
                // Status 1 adds 0x40, which later builds the expiry-date text; every other status
                // adds 0x20, which leads to the overdue check.
                if (vipInfoInvalid) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (vipInfoStatusValid) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                }
            }

            // 8 is View.GONE and 0 is View.VISIBLE. Status 0 hides tvExpireInfo, shows
            // tvSubscribeTip and labels the action "去开通". Status 1 hides linearLayout and
            // tvSubscribeTip and labels it "去续费". Status 2 shows linearLayout and tvExpireInfo,
            // hides tvSubscribeTip and also labels it "去续费".
            vipInfoStatusValidViewGONEViewVISIBLE = ((vipInfoStatusValid) ? (8) : (0));
            tvActionLabelAndroidStringEmptyVipInfoInvalidTvActionLabelAndroidStringUpRedemptionTvActionLabelAndroidStringUpFee = ((vipInfoStatusValid) ? ("去开通") : ("去续费"));
            vipInfoInvalidViewGONEViewVISIBLE = ((vipInfoInvalid) ? (8) : (0));
            vipInfoInvalidViewGONEViewVISIBLE1 = ((vipInfoStatusValid) ? (0) : (8));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only for statuses other than 1; status 2 adds 0x100, which builds the
            // overdue text.
            vipInfoExpired = vipInfoUserStatusValue == 2;

            if ((dirtyFlags & 0x20L) != 0) {
                if (vipInfoExpired) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // Status 1 only: builds the expiry text from VipInfo.expire, reformatted with the
        // yyyy-MM-dd pattern and followed by "到期".
        if ((dirtyFlags & 0x40L) != 0) {

            if (viewModel != null) {
                vipInfo1 = viewModel.getVipInfo();
            }
            updateRegistration(0, vipInfo1);

            if (vipInfo1 != null) {
                vipInfoGetValue = vipInfo1.get();
            }

            // read VipInfo.expire
            strVipInfoExpire = DateUtils.reformatDateTime(vipInfoGetValue != null ? vipInfoGetValue.getExpire() : null, "yyyy-MM-dd") + "到期";
        }
        // Status 2 only: dueDays is unboxed, with null becoming 0, then made positive, so a
        // dueDays of -5 gives "已过期5天" and null gives "已过期0天".
        if ((dirtyFlags & 0x100L) != 0) {

            if (viewModel != null) {
                vipInfo1 = viewModel.getVipInfo();
            }
            updateRegistration(0, vipInfo1);

            if (vipInfo1 != null) {
                vipInfoGetValue = vipInfo1.get();
            }

            // read VipInfo.dueDays
            strVipInfoDueDays = String.valueOf(Math.abs(ViewDataBinding.safeUnbox(vipInfoGetValue != null ? vipInfoGetValue.getDueDays() : null)));
            tvExpireInfoAndroidStringEmptyTvExpireInfoJavaLangStringeExpire = "已过期" + (strVipInfoDueDays != null ? strVipInfoDueDays.concat("天") : null);
        }
        // only the expired status shows the overdue days
        if ((dirtyFlags & 0x20L) != 0) {
            // Any status other than 1 and 2 gets an empty text, while status 2 keeps the overdue
            // text built above.
            if (!vipInfoExpired) {
                tvExpireInfoAndroidStringEmptyTvExpireInfoJavaLangStringeExpire = "";
            }
        } else {
            tvExpireInfoAndroidStringEmptyTvExpireInfoJavaLangStringeExpire = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Status 1 takes the expiry-date text and every other status the overdue or empty
            // text; for status 0 the view is hidden anyway.
            tvExpireInfoAndroidStringEmptyVipInfoStatusValidTvExpireInfoStringVipInfoExpire = ((vipInfoInvalid) ? (strVipInfoExpire) : (tvExpireInfoAndroidStringEmptyTvExpireInfoJavaLangStringeExpire));
        }


        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility and texts are applied on any of the three input bits, once all derived
            // values are settled.
            this.linearLayout.setVisibility(vipInfoInvalidViewGONEViewVISIBLE);
            this.tvSubscribeTip.setVisibility(vipInfoInvalidViewGONEViewVISIBLE1);
            this.tvExpireInfo.setVisibility(vipInfoStatusValidViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.tvExpireInfo, tvExpireInfoAndroidStringEmptyVipInfoStatusValidTvExpireInfoStringVipInfoExpire);
            TextViewBindingAdapter.setText(this.tvActionLabel, tvActionLabelAndroidStringEmptyVipInfoInvalidTvActionLabelAndroidStringUpRedemptionTvActionLabelAndroidStringUpFee);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener, title font, title gradient colours and promo text are set only on bit
            // 0x4, which comes from invalidateAll or the initial all-ones flags.
            this.linearLayout.setOnClickListener(mCallback);
            TextViewKt.setTypeface(this.tvSubscribeTitle, FontType.YSBTH);
            TextViewKt.setTextGradient(this.tvSubscribeTitle, "#DABB83", "#F3DAAD");
            TextViewBindingAdapter.setText(this.tvSubscribeTip, vipPromoteText);
        }
    }

    /**
     * Reads the view model at click time, so a model set after the listener was built is still
     * used; with no model the click does nothing, and sourceId is not checked.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        HomeModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.trackBarClick();
        }
    }

}
