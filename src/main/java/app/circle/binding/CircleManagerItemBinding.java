/*
 * Binds one circle-management row. It shows the signed-in user's name from a UserManager, and a
 * circle's name, member count and badge from a CircleManagerModel. It also turns taps on five
 * views into model calls. Each setter stores its variable, sets a dirty bit under the instance
 * lock and requests a rebind. executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. Bit 0x1 marks the user manager, 0x2 the model and 0x4 a full
 * refresh, which is also the only time click listeners are attached.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;
import app.config2.UserManager;

import com.evvomex.circle.viewmodel.CircleManagerModel;
import com.evvomex.net.bean.circle.Circle;
import com.evvomex.net.bean.login.Detail;
import com.evvomex.net.bean.login.UserInfo;

public class CircleManagerItemBinding extends CircleManagerBinding implements ClickForwarder.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final FrameLayout btnEditClickArea;
    public final TextView circleNameText;
    public final FrameLayout btnMemberClickArea;
    public final TextView memberNumText;
    public final FrameLayout btnSettingClickArea;
    public final TextView vipBadgeText;
    // listeners
    public final View.OnClickListener onEditClickListener;
    public final View.OnClickListener onMemberClickListener;
    public final View.OnClickListener onInviteClickListener;
    public final View.OnClickListener onSettingClickListener;
    public final View.OnClickListener onExitClickListener;

    public CircleManagerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects the row's nine bound views into an array with slots 0 to 8 and passes it to the
        // array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CircleManagerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes the parent's container field, which later receives the invite listener.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            );
        this.container.setTag(null);
        // The slot order is fixed: 0 root, 1 name, 2 edit area, 3 circle name, 4 member area, 5
        // member count, 6 container, 7 setting area, 8 VIP badge.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.btnEditClickArea = (android.widget.FrameLayout) bindings[2];
        this.btnEditClickArea.setTag(null);
        this.circleNameText = (android.widget.TextView) bindings[3];
        this.circleNameText.setTag(null);
        this.btnMemberClickArea = (android.widget.FrameLayout) bindings[4];
        this.btnMemberClickArea.setTag(null);
        this.memberNumText = (android.widget.TextView) bindings[5];
        this.memberNumText.setTag(null);
        this.btnSettingClickArea = (android.widget.FrameLayout) bindings[7];
        this.btnSettingClickArea.setTag(null);
        this.vipBadgeText = (android.widget.TextView) bindings[8];
        this.vipBadgeText.setTag(null);
        // Links the binding to its root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        onEditClickListener = new ClickForwarder(this, 1);
        // Each forwarder carries a fixed id that selects a case in onItemClick. The listeners are
        // built once here and attached only on a full refresh in executeBindings.
        onMemberClickListener = new ClickForwarder(this, 2);
        onInviteClickListener = new ClickForwarder(this, 3);
        onSettingClickListener = new ClickForwarder(this, 4);
        onExitClickListener = new ClickForwarder(this, 5);
        // Forces a first pass that fills every view and attaches the listeners, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen.
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, because 0x4 alone is enough: the 0x5 and 0x6 masks
                // in executeBindings both include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a field change to handle.
        return false;
    }
    @Override
    public final void onItemClick(int id, View view) {
        // Cases by tapped view: 1 edit area calls enterCircle, 2 member area calls favoriteCircle,
        // 3 container calls unfollowCircle, 4 setting area calls dismissCircle, 5 VIP badge calls
        // transferOwner. Each call is skipped while no model is set.
        switch(id) {
            case 1: {
                // Copying the field to a local means the null check and the call see the same
                // object, even if the field is reassigned in between.
                CircleManagerModel circleManagerModelEnterCircleJavaLangObjectNullJavaLangObjectNull = circleManagerModel;
                // circleManagerModel != null
                boolean circleManagerModelJavaLangObjectNull = false;
                circleManagerModelJavaLangObjectNull = (circleManagerModelEnterCircleJavaLangObjectNullJavaLangObjectNull) != (null);
                if (circleManagerModelJavaLangObjectNull) {
                    circleManagerModelEnterCircleJavaLangObjectNullJavaLangObjectNull.enterCircle();
                }
                break;
            }
            case 2: {
                CircleManagerModel circleManagerModelFavoriteCircleJavaLangObjectNullJavaLangObjectNull = circleManagerModel;
                // circleManagerModel != null
                boolean circleManagerModelJavaLangObjectNull2 = false;
                circleManagerModelJavaLangObjectNull2 = (circleManagerModelFavoriteCircleJavaLangObjectNullJavaLangObjectNull) != (null);
                if (circleManagerModelJavaLangObjectNull2) {
                    circleManagerModelFavoriteCircleJavaLangObjectNullJavaLangObjectNull.favoriteCircle();
                }
                break;
            }
            case 3: {
                CircleManagerModel circleManagerModelUnfollowCircleJavaLangObjectNullJavaLangObjectNull = circleManagerModel;
                // circleManagerModel != null
                boolean circleManagerModelJavaLangObjectNull3 = false;
                circleManagerModelJavaLangObjectNull3 = (circleManagerModelUnfollowCircleJavaLangObjectNullJavaLangObjectNull) != (null);
                if (circleManagerModelJavaLangObjectNull3) {
                    circleManagerModelUnfollowCircleJavaLangObjectNullJavaLangObjectNull.unfollowCircle();
                }
                break;
            }
            case 4: {
                CircleManagerModel circleManagerModelDismissCircleJavaLangObjectNullJavaLangObjectNull = circleManagerModel;
                // circleManagerModel != null
                boolean circleManagerModelJavaLangObjectNull4 = false;
                circleManagerModelJavaLangObjectNull4 = (circleManagerModelDismissCircleJavaLangObjectNullJavaLangObjectNull) != (null);
                if (circleManagerModelJavaLangObjectNull4) {
                    circleManagerModelDismissCircleJavaLangObjectNullJavaLangObjectNull.dismissCircle();
                }
                break;
            }
            case 5: {
                CircleManagerModel circleManagerModelTransferOwnerJavaLangObjectNullJavaLangObjectNull = circleManagerModel;
                // circleManagerModel != null
                boolean circleManagerModelJavaLangObjectNull5 = false;
                circleManagerModelJavaLangObjectNull5 = (circleManagerModelTransferOwnerJavaLangObjectNullJavaLangObjectNull) != (null);
                if (circleManagerModelJavaLangObjectNull5) {
                    circleManagerModelTransferOwnerJavaLangObjectNullJavaLangObjectNull.transferOwner();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids. The cast throws ClassCastException if the value
        // has a different type.
        if (BR.userManager == variableId) {
            setUserManager((UserManager) variable);
        }
        else if (BR.viewModel == variableId) {
            setCircleManagerModel((CircleManagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleManagerModel(CircleManagerModel CircleManagerModel) {
        this.circleManagerModel = CircleManagerModel;
        // The bit is ORed in so that a pending user-manager change is kept, and bit 0x2 limits the
        // next pass to the circle-driven views.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setUserManager(UserManager UserManager) {
        // The user manager is kept in the parent's circleManagerHelper field, which
        // executeBindings reads back as userManager.
        this.circleManagerHelper = UserManager;
        synchronized(this) {
            // Bit 0x1 makes the next pass refresh only the user name text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userManager);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter call that arrives
            // during the pass leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserManager userManager = circleManagerHelper;
        CircleManagerModel circleManagerModel = this.circleManagerModel;
        UserInfo userManagerUserInfo = null;
        Detail userInfoDetail = null;
        String userInfoName = null;
        Circle circleManagerModelCircle = null;
        Object circleModelFormatMemberNum = null;
        String circleModelFormatMemberNumString = null;
        String circleModelName = null;
        boolean circleModelIsVipCircle = false;
        boolean circleModelIsCourseCircle = false;
        int circleModelIsCourseCircleViewGONEViewVISIBLE = 0;
        int circleModelIsVipCircleViewGONECircleModelIsCourseCircleViewGONEViewVISIBLE = 0;

        // Mask 0x5 covers a user-manager change or a full refresh. The chain of reads stops at the
        // first null and leaves the name null; for example, a user info with no detail gives no
        // name.
        if ((dirtyFlags & 0x5L) != 0) {
            if (userManager != null) {
                userManagerUserInfo = userManager.getUserInfo();
            }
            if (userManagerUserInfo != null) {
                userInfoDetail = userManagerUserInfo.getDetail();
            }
            if (userInfoDetail != null) {
                userInfoName = userInfoDetail.getName();
            }
        }
        // Mask 0x6 covers a model change or a full refresh. With no model or no circle, the circle
        // name stays null and the VIP flag stays false.
        if ((dirtyFlags & 0x6L) != 0) {
            if (circleManagerModel != null) {
                circleManagerModelCircle = circleManagerModel.getCircle();
            }
            if (circleManagerModelCircle != null) {
                circleModelFormatMemberNum = circleManagerModelCircle.formatMemberNum();
                circleModelIsVipCircle = circleManagerModelCircle.isVipCircle();
                circleModelName = circleManagerModelCircle.getName();
            }
                    // Bit 0x40 (VIP) and bit 0x20 (not VIP) live only in this local copy. Bit 0x20
                    // decides below whether the course check runs; bit 0x40 is not read again.
                    if ((dirtyFlags & 0x6L) != 0) {
                        if (circleModelIsVipCircle) {
                            dirtyFlags |= 0x40L;
                        }
                        else {
                            dirtyFlags |= 0x20L;
                        }
                    }
            circleModelFormatMemberNumString = String.valueOf(circleModelFormatMemberNum);
        }
        // the course check is only needed when the circle is not a VIP circle
        if ((dirtyFlags & 0x20L) != 0) {
            if (circleManagerModelCircle != null) {
                circleModelIsCourseCircle = circleManagerModelCircle.isCourseCircle();
            }
                    // Bit 0x10 (course) and bit 0x8 (not course) are recorded the same way, but
                    // nothing later reads them.
                    if ((dirtyFlags & 0x20L) != 0) {
                        if (circleModelIsCourseCircle) {
                            dirtyFlags |= 0x10L;
                        }
                        else {
                            dirtyFlags |= 0x8L;
                        }
                    }
            circleModelIsCourseCircleViewGONEViewVISIBLE = (circleModelIsCourseCircle) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The badge shows only for a circle that is neither VIP nor course. A VIP circle skips
            // the course check and gets GONE here. A non-VIP course circle takes the GONE computed
            // above. Any other circle gets VISIBLE.
            circleModelIsVipCircleViewGONECircleModelIsCourseCircleViewGONEViewVISIBLE = (circleModelIsVipCircle) ? (View.GONE) : (circleModelIsCourseCircleViewGONEViewVISIBLE);
        }
        // Listeners are set only on a full refresh; they never change, so model and user updates
        // leave them as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnEditClickArea.setOnClickListener(onEditClickListener);
            this.btnMemberClickArea.setOnClickListener(onMemberClickListener);
            this.btnSettingClickArea.setOnClickListener(onSettingClickListener);
            this.vipBadgeText.setOnClickListener(onExitClickListener);
            this.container.setOnClickListener(onInviteClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, userInfoName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.circleNameText, circleModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNumText, circleModelFormatMemberNumString);
            this.vipBadgeText.setVisibility(circleModelIsVipCircleViewGONECircleModelIsCourseCircleViewGONEViewVISIBLE);
        }
    }

}
