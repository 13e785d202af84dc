/*
 * Binds the profile screen from a MeVm. An observable vipInfo drives the memberHint, status and
 * renew texts, a LiveData detail supplies the avatar URL, and a click on the LinearLayout in slot
 * 2 calls navigateMine. Four base dirty bits track changes: 0x1 vipInfo, 0x2 detail, 0x4 a new
 * view model and 0x8 a full invalidation. executeBindings snapshots them, re-registers each
 * observable it reads so later changes come back through onFieldChange, and adds derived bits from
 * 0x10 up that pick which status text to build. The click listener, typeface, gradient and promo
 * text are set only on a full invalidation.
 */
package app.me.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.evvomex.base.view.HeadZoomScrollView;
import com.evvomex.me.R;
import com.evvomex.me.viewmodel.MeVm;
import com.evvomex.net.bean.Picture;
import com.evvomex.net.bean.login.Detail;
import com.evvomex.net.bean.member.VipInfo;

import app.config2.AppConfig;
import app.common.binding.ImageViewKt;
import app.common.binding.TextViewKt;
import app.ui.style.FontType;
import com.evvomex.res.BR;
import app.ui.click2.ViewClickListener;
import app.common.DateUtils;

public class MeFragmentBinding extends MeBaseBinding implements ViewClickListener.ClickAction {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 7 to 18 of the 19-entry bindings array come from these ids; slots 0 to 6 are the views
    // the layout tags for binding.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_root, 7);
    sViewsWithIds.put(R.id.iv_head_bg, 8);
    sViewsWithIds.put(R.id.person_data, 9);
    sViewsWithIds.put(R.id.tv_name, 10);
    sViewsWithIds.put(R.id.tv_title, 11);
    sViewsWithIds.put(R.id.btn_my_account, 12);
    sViewsWithIds.put(R.id.btn_my_coupon, 13);
    sViewsWithIds.put(R.id.btn_my_order, 14);
    sViewsWithIds.put(R.id.btn_my_collection, 15);
    sViewsWithIds.put(R.id.btn_me_invite, 16);
    sViewsWithIds.put(R.id.btn_feedback, 17);
    sViewsWithIds.put(R.id.btn_setting, 18);
  }

  public final TextView mboundView5;
  public final View.OnClickListener mCallback1;
  // views
  public final HeadZoomScrollView mboundView0;
  public final LinearLayout mboundView2;
  public final TextView mboundView3;
  public final TextView mboundView4;
  public final TextView mboundView6;
  // fields
  public long mDirtyFlags = -1L;

  public MeFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public MeFragmentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 2 matches the two observables: vipInfo in slot 0 and detail in slot
    // 1. bindings[1] becomes avatarImage.
    super(bindingComponent, root, 2, (TextView) bindings[17], (TextView) bindings[16],
        (TextView) bindings[12], (TextView) bindings[15], (TextView) bindings[13],
        (TextView) bindings[14], (TextView) bindings[18], (ImageView) bindings[1],
        (ImageView) bindings[8], (LinearLayout) bindings[7], (FrameLayout) bindings[9],
        (TextView) bindings[10], (TextView) bindings[11]);
    this.avatarImage.setTag(null);
    // initialize mboundView0
    this.mboundView0 = ((HeadZoomScrollView) bindings[0]);
    this.mboundView0.setTag(null);
    this.mboundView2 = ((LinearLayout) bindings[2]);
    this.mboundView2.setTag(null);
    this.mboundView3 = ((TextView) bindings[3]);
    this.mboundView3.setTag(null);
    this.mboundView4 = ((TextView) bindings[4]);
    this.mboundView4.setTag(null);
    this.mboundView5 = ((TextView) bindings[5]);
    this.mboundView5.setTag(null);
    this.mboundView6 = ((TextView) bindings[6]);
    this.mboundView6.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    // Runs after mCallback1 exists, so the first full pass can attach it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x8 falls inside masks 13, 14 and 15, so a full invalidation recomputes the vipInfo
      // texts, the avatar and the one-time setup.
      mDirtyFlags = 8L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.vm == variableId) {
      setViewModel((MeVm) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MeVm viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x4 falls inside both mask 13 and mask 14, so a new view model rereads vipInfo and
      // detail.
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field ids are the slots passed to updateRegistration and
    // updateLiveDataRegistration in executeBindings: 0 is vipInfo and 1 is detail.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelVipInfo(
            (ObservableField<VipInfo>) object, fieldId);
      case 1:
        return onChangeViewModelDetail(
            (androidx.lifecycle.MutableLiveData<Detail>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelVipInfo(ObservableField<VipInfo> ViewModelVipInfo, int fieldId) {
    // Only a whole-value change (BR._all) counts; returning true asks the framework to rebind with
    // bit 0x1 set.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<Detail> ViewModelDetail, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        // Marks only the detail bit, so just the avatar is reloaded on the next pass.
        mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;

    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MeVm viewModel = this.viewModel;
    // The promo text is read from AppConfig only on a full invalidation; otherwise memberHint
    // stays null and mboundView4's text is left unchanged.
    String memberHint = (dirtyFlags & 8L) != 0L ? AppConfig.INSTANCE.getVipPromoteText() : null;
    ObservableField<VipInfo> viewModelVipInfo;
    VipInfo vipInfo;
    int userStatus;
    boolean isVip;
    int memberHintVisibility;
    int statusTextVisibility;
    String renewText;
    String avatarUrl;
    // Mask 15 is any base bit. Mask 13 (0x1, 0x4, 0x8) covers vipInfo, and mask 14 (0x2, 0x4, 0x8)
    // covers detail.
    if ((dirtyFlags & 15L) != 0L) {
      long vipInfoDirty = dirtyFlags & 13L;
      if (vipInfoDirty != 0L) {
        // read viewModel.vipInfo
        if (viewModel != null) {
          viewModelVipInfo = viewModel.getVipInfo();
        } else {
          viewModelVipInfo = null;
        }
        // Re-registering on every read makes a replaced vipInfo field the one whose changes reach
        // onChangeViewModelVipInfo.
        updateRegistration(0, viewModelVipInfo);
        if (viewModelVipInfo != null) {
          vipInfo = viewModelVipInfo.get();
        } else {
          vipInfo = null;
        }
        // A missing view model, field or value all yield status 0, the same as a non-member.
        if (vipInfo != null) {
          userStatus = vipInfo.getUserStatus();
        } else {
          userStatus = 0;
        }
        isVip = userStatus == 1;
        boolean notVip = userStatus == 0;
        // Derived bits record the branch taken: 0x80 for status 1, and 0x40 for every other
        // status.
        if (vipInfoDirty != 0L) {
          if (isVip) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 13L) != 0L) {
          if (notVip) {
            dirtyFlags |= 0x20L | 0x800L | 0x2000L;
          } else {
            dirtyFlags |= 0x10L | 0x400L | 0x1000L;
          }
        }
        // Status 0 shows mboundView4, hides mboundView5 and uses the first renew label. Any other
        // status does the opposite and uses the second label.
        memberHintVisibility = notVip ? View.VISIBLE : View.GONE;
        statusTextVisibility = notVip ? View.GONE : View.VISIBLE;
        renewText = notVip ? "\u53bb\u5f00\u901a" : "\u53bb\u7eed\u8d39";
      } else {
        userStatus = 0;
        isVip = false;
        viewModelVipInfo = null;
        vipInfo = null;
        statusTextVisibility = 0;
        renewText = null;
        memberHintVisibility = 0;
      }
      if ((dirtyFlags & 14L) != 0L) {
        // read viewModel.detail
        LiveData<Detail> viewModelDetail;
        if (viewModel != null) {
          viewModelDetail = viewModel.getDetail();
        } else {
          viewModelDetail = null;
        }
        // Slot 1 watches the detail LiveData, so a new Detail sets bit 0x2 through
        // onChangeViewModelDetail.
        updateLiveDataRegistration(1, viewModelDetail);
        Detail detail;
        if (viewModelDetail != null) {
          detail = viewModelDetail.getValue();
        } else {
          detail = null;
        }
        Picture avatar;
        // Any null link from detail to avatar to url leaves avatarUrl null.
        if (detail != null) {
          avatar = detail.getAvatar();
        } else {
          avatar = null;
        }
        if (avatar != null) {
          avatarUrl = avatar.getUrl();
        } else {
          avatarUrl = null;
        }
      } else {
        avatarUrl = null;
      }
    } else {
      userStatus = 0;
      isVip = false;
      memberHintVisibility = 0;
      viewModelVipInfo = null;
      vipInfo = null;
      statusTextVisibility = 0;
      renewText = null;
      avatarUrl = null;
    }
    // status 2: membership has expired
    long expiredDirty = dirtyFlags & 0x40L;
    boolean expired;
    // Only when bit 0x40 is set (status not 1) is status 2 checked; it sets 0x200, and any other
    // status sets 0x100.
    if (expiredDirty != 0L) {
      expired = userStatus == 2;
      if (expiredDirty != 0L) {
        if (expired) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
    } else {
      expired = false;
    }
    String expireDateText;
    // Status 1 only: passes the expiry through DateUtils.reformatDateTime with the yyyy-MM-dd
    // pattern and appends a fixed suffix.
    if ((dirtyFlags & 0x80L) != 0L) {
      if (viewModel != null) {
        viewModelVipInfo = viewModel.getVipInfo();
      }
      updateRegistration(0, viewModelVipInfo);
      if (viewModelVipInfo != null) {
        vipInfo = viewModelVipInfo.get();
      }
      expireDateText = DateUtils.reformatDateTime(vipInfo != null ? vipInfo.getExpire() : null, "yyyy-MM-dd") + "\u5230\u671f";
    } else {
      expireDateText = null;
    }
    String expiredDaysText;
    // Status 2 only: the absolute value of dueDays goes between a fixed prefix and suffix, so
    // dueDays -3 gives "3". A null dueDays unboxes to 0.
    if ((dirtyFlags & 0x200L) != 0L) {
      if (viewModel != null) {
        viewModelVipInfo = viewModel.getVipInfo();
      }
      updateRegistration(0, viewModelVipInfo);
      if (viewModelVipInfo != null) {
        vipInfo = viewModelVipInfo.get();
      }
      String dueDays = String.valueOf(Math.abs(ViewDataBinding.safeUnbox(vipInfo != null ? vipInfo.getDueDays() : null)));
      expiredDaysText = "\u5df2\u8fc7\u671f" + (dueDays != null ? dueDays.concat("\u5929") : null);
    } else {
      expiredDaysText = null;
    }
    // Statuses other than 1 and 2, including 0, get an empty status text instead of null.
    if ((dirtyFlags & 0x40L) != 0L) {
      if (!expired) {
        expiredDaysText = "";
      }
    } else {
      expiredDaysText = null;
    }
    long vipDirty = dirtyFlags & 13L;
    // Status 1 shows the expiry text, status 2 the overdue-days text, and every other status an
    // empty string. No vipInfo bit yields null, which is then unused.
    String statusText = vipDirty != 0L ? isVip ? expireDateText : expiredDaysText : null;
    if ((dirtyFlags & 14L) != 0L) {
      // avatarUrl is null when detail or its avatar is missing; the default_head drawable is
      // passed alongside it.
      ImageViewKt.loadImageUrl(this.avatarImage, avatarUrl, AppCompatResources
              .getDrawable(this.avatarImage.getContext(), R.drawable.default_head),
          ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
    }
    // One-time setup: the click listener, the YSBTH typeface with a two-colour gradient on
    // mboundView3, and the promo text on mboundView4.
    if ((dirtyFlags & 8L) != 0L) {
      this.mboundView2.setOnClickListener(mCallback1);
      TextViewKt.setTypeface(this.mboundView3, FontType.YSBTH);
      TextViewKt.setTextGradient(this.mboundView3, "#DABB83", "#F3DAAD");
      TextViewBindingAdapter.setText(this.mboundView4, memberHint);
    }
    // Visibility and text for the status views change only when vipInfo, the view model or
    // everything is dirty.
    if (vipDirty != 0L) {
      this.mboundView4.setVisibility(memberHintVisibility);
      this.mboundView5.setVisibility(statusTextVisibility);
      TextViewBindingAdapter.setText(this.mboundView5, statusText);
      TextViewBindingAdapter.setText(this.mboundView6, renewText);
    }
  }

  @Override
  public final void onAction(int id, View v) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    MeVm viewModel = this.viewModel;

    // There is one callback, so id and v are ignored; without a view model the click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.navigateMine();
    }
  }

  /* flag mapping
      flag 0 (0x1L): viewModel.vipInfo
      flag 1 (0x2L): viewModel.detail
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
