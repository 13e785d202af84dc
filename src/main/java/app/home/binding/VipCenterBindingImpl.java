/*
 * Binds the VIP center screen to a VipCenterVm and drives its status texts from the VipInfo
 * LiveData observed in slot 0. A full rebind (0x4, from invalidateAll()) applies one-time styling,
 * the promo text and the click listener. Any of 0x1, 0x2 or 0x4 re-reads VipInfo and derives
 * visibility and labels from the user status. Higher bits, added only to the local copy, choose
 * between the date wording and the days wording. Tapping the action text runs onItemClick(), which
 * opens the VIP page through the current view model if one is set.
 */
package app.home.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.home.R;
import com.evvomex.home.viewmodel.VipCenterVm;
import com.evvomex.net.bean.member.VipInfo;

import app.config2.AppConfig;
import app.common.binding.TextViewKt;
import app.common.binding.ViewPaddingKt;
import app.ui.style.FontType;
import com.evvomex.res.BR;
import app.ui.click.PositionClickListener;
import app.common.DateUtils;

public class VipCenterBindingImpl extends VipCenterBinding implements PositionClickListener.OnItemClickCallback {

    /**
     * Bits are 0x1 for a VipInfo LiveData change, 0x2 for a new view model and 0x4 for a full
     * rebind. The higher bits are added only to the local copy inside executeBindings().
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView vipTitle;
    public final TextView vipLevelText;
    public final TextView expireText;
    public final TextView dueDaysText;
    public final TextView actionText;
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public final android.view.View.OnClickListener onClickListener;


    public VipCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The array has eight slots, indices 0 to 7: six views read in the constructor and the two
        // recyclers found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }
    public VipCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {
        // There is one local field. Slot 0 is the VipInfo LiveData, which onFieldChange() handles.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.vipTitle = (TextView) bindings[1];
        this.vipTitle.setTag(null);
        this.vipLevelText = (TextView) bindings[2];
        this.vipLevelText.setTag(null);
        this.expireText = (TextView) bindings[3];
        this.expireText.setTag(null);
        this.dueDaysText = (TextView) bindings[4];
        this.dueDaysText.setTag(null);
        this.actionText = (TextView) bindings[5];
        this.actionText.setTag(null);
        setRootTag(root);
        // The listener is assigned before invalidateAll(), so the one-time block always installs a
        // non-null listener.
        this.onClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    /**
     * This assigns rather than ORs. 0x4 alone passes every mask in executeBindings(), so the next pass redoes
     * the one-time setup and all status-driven text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as every writer of the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
         // Only BR.viewModel is recognized, and any other id returns false.
         if (BR.viewModel == variableId) {
            setViewModel((VipCenterVm) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(VipCenterVm viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass re-reads VipInfo from the new model
            // and moves slot 0's registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<VipInfo>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<VipInfo> LiveData, int fieldId) {
        // Only BR._all marks 0x1. Returning true tells ViewDataBinding to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set bits
            // in the zeroed field and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipCenterVm viewModel = this.viewModel;
        int userStatus = 0;
        String dueDaysTextandroidStringNullBecauseOfIssue5194 = null;
        int expireTextAndroidViewViewVISIBLEBecauseOfIssue1057612199748 = 0;
        String actionTextAndroidStringQuxufeiBecauseOfIssue5080ElseQukaitong = null;
        int dueDaysTextAndroidViewViewGONEBecauseOfIssue1057612199748 = 0;
        String dueDaysTextAndroidStringExpirde = null;
        String expireTextBindingAdapterReformatDateTimeStringExpireAndroidStringDaoqi = null;
        String appConfigVipPromoteText = null;
        LiveData<VipInfo> vipInfoLive = null;
        VipInfo vipInfo = null;
        boolean userStatusEt1 = false;
        boolean userStatusEt1BooleanFalse = false;
        boolean userStatusEt2 = false;

        if ((dirtyFlags & 0x4L) != 0) {
            // This is read only on a full rebind, so the promo text in expireText is refreshed by
            // invalidateAll() and not by VipInfo changes.
            appConfigVipPromoteText = AppConfig.INSTANCE.getVipPromoteText();
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model gives a null LiveData. Registering null in slot 0 drops the
            // earlier observer.
            vipInfoLive=viewModel!=null?viewModel.getVipInfoLive():null;

            updateLiveDataRegistration(0, vipInfoLive);


            vipInfo = vipInfoLive!=null?vipInfoLive.getValue():null;

            if(vipInfo!=null){
                // With no VipInfo, userStatus stays 0 and the screen shows the status-0 layout.
                userStatus = vipInfo.getUserStatus();
            }


            userStatusEt1 = (userStatus == 1);
            userStatusEt1BooleanFalse = (userStatus == 0);

            // 0x40: status 1 (expiry date shown), 0x20: any other status
            if ((dirtyFlags & 0x7L) != 0) {
                if (userStatusEt1){
                        dirtyFlags |= 0x40L;
                } else{
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (userStatusEt1BooleanFalse){
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                } else{
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Status 0 hides dueDaysText, shows expireText with the promo text and picks the first
            // action label. Every other status shows dueDaysText, hides expireText and picks the
            // second label.
            dueDaysTextAndroidViewViewGONEBecauseOfIssue1057612199748 = userStatusEt1BooleanFalse ? View.GONE : View.VISIBLE;
            actionTextAndroidStringQuxufeiBecauseOfIssue5080ElseQukaitong = userStatusEt1BooleanFalse ? "去开通" : "去续费";
            expireTextAndroidViewViewVISIBLEBecauseOfIssue1057612199748 = userStatusEt1BooleanFalse ? View.VISIBLE : View.GONE;
        }
        // 0x100: status 2 (expired), 0x80: neither 1 nor 2
        if ((dirtyFlags & 0x20L) != 0) {
            userStatusEt2 = (userStatus == 2);
            if ((dirtyFlags & 0x20L) != 0) {
                if (userStatusEt2) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            if (viewModel != null) {
                vipInfoLive = viewModel.getVipInfoLive();
            }
            updateLiveDataRegistration(0, vipInfoLive);
            if (vipInfoLive != null) {
                vipInfo = vipInfoLive.getValue();
            }
            // Reformats the expiry value with the pattern yyyy-MM-dd and appends the literal
            // suffix. A null VipInfo passes null to reformatDateTime().
            expireTextBindingAdapterReformatDateTimeStringExpireAndroidStringDaoqi = (DateUtils.reformatDateTime(vipInfo!=null? vipInfo.getExpire():null, "yyyy-MM-dd") + "到期");
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                vipInfoLive = viewModel.getVipInfoLive();
            }
            updateLiveDataRegistration(0, vipInfoLive);
            if (vipInfoLive != null) {
                vipInfo = vipInfoLive.getValue();
            }
            // The due days become non-negative, and a null count unboxes to 0. For example, -5 and
            // 5 both give "5", which is placed between the two literals.
            String dueDaysAbs = String.valueOf(Math.abs(ViewDataBinding.safeUnbox(vipInfo!=null?vipInfo.getDueDays():null)));
            dueDaysTextAndroidStringExpirde = "已过期" + (dueDaysAbs != null ? dueDaysAbs.concat("天") : null);
        }
        // Statuses other than 1 and 2, such as 0 or 3, get an empty string here. When 0x20 is
        // unset, meaning status 1 or no 0x7 bit, the value is null.
        if ((dirtyFlags & 0x20L) != 0) {
            if (!userStatusEt2) {
                dueDaysTextAndroidStringExpirde = "";
            }
        } else {
            dueDaysTextAndroidStringExpirde = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Worked cases: status 1 shows the expiry date, status 2 the expired-days text, status
            // 0 an empty string in a hidden view, and status 3 an empty string in a visible view.
            dueDaysTextandroidStringNullBecauseOfIssue5194 = userStatusEt1 ? expireTextBindingAdapterReformatDateTimeStringExpireAndroidStringDaoqi : dueDaysTextAndroidStringExpirde;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            // Runs once per full rebind. It applies status-bar padding to the root, gradient and
            // typeface styling to the title and level texts, the promo text, and the action click
            // listener.
            ViewPaddingKt.applyStatusBarPadding(this.rootLayout, ViewDataBinding.safeUnbox(true));
            TextViewKt.setTextGradient(this.vipTitle, "#DFC089", "#DFC089");
            TextViewKt.setTypeface(this.vipLevelText, FontType.YSBTH);
            TextViewKt.setTextGradient(this.vipLevelText, "#DABB83", "#F3DAAD");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireText, appConfigVipPromoteText);
            this.actionText.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // These run on every 0x1, 0x2 or 0x4 pass, so a VipInfo change updates visibility and
            // labels without repeating the one-time styling.
            this.expireText.setVisibility(expireTextAndroidViewViewVISIBLEBecauseOfIssue1057612199748);
            this.dueDaysText.setVisibility(dueDaysTextAndroidViewViewGONEBecauseOfIssue1057612199748);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dueDaysText, dueDaysTextandroidStringNullBecauseOfIssue5194);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, actionTextAndroidStringQuxufeiBecauseOfIssue5080ElseQukaitong);
        }
    }

    @Override
    public final void onItemClick(int sourceId,android.view.View callbackArg_0) {
        // Reads the field once so the null check and the call use the same reference. The sourceId
        // and view arguments are ignored.
        VipCenterVm viewModelOpenVipPage = viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModelOpenVipPage) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelOpenVipPage.openVipPage();
        }
    }

    static {
        // Initialize Views IDs
        viewsWithIds = new SparseIntArray();
        // Slots 6 and 7 match the two RecyclerView casts passed to the superclass.
        viewsWithIds.put(R.id.recycler_view_modules, 6);
        viewsWithIds.put(R.id.recycler_view_recent, 7);
    }

}
