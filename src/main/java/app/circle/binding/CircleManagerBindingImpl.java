/*
 * Binds a circle-management layout to a user and a circle model. The setters store a variable, set
 * a dirty bit and request a rebind, and executeBindings later reads both variables to fill two
 * text views and set the tag's visibility. The dirty bits are 0x1 for the user, 0x2 for the model
 * and 0x4 for a full invalidate. The bits 0x8 to 0x40 are set only inside executeBindings, to
 * record which branch of the visibility expression was taken. Clicks on the container and on the
 * tag go through ClickForwarder instances with codes 1 and 2, which call back onItemClick to run
 * model actions.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.circle.viewmodel.CircleManagerModel;
import com.evvomex.net.bean.circle.Circle;
import com.evvomex.net.bean.login.Detail;
import com.evvomex.net.bean.login.UserInfo;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;
import app.config2.UserManager;

public class CircleManagerBindingImpl extends CircleManagerBinding4 implements app.circle.listener.ClickForwarder.ClickCallback {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayout rootLayout;
  public final TextView nameText;
  public final FrameLayout clickContainer;
  public final TextView circleNameText;
  public final TextView tagText;
  public final View.OnClickListener clickListener1;
  public final View.OnClickListener clickListener2;

  /**
   * Starts with every bit set, so every mask check passes until the constructor's invalidateAll
   * replaces the value with 0x4; every read and write of it is done under synchronized(this).
   */
  public long dirtyFlags = -1L;

  public CircleManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks the framework to collect five views, in slots 0 to 4, from the layout; no included
    // layouts and no id table are given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public CircleManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero observable local fields, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each mapped view has its tag cleared, and the root then gets the binding's own tag through
    // setRootTag.
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    this.clickContainer = (FrameLayout) bindings[2];
    this.clickContainer.setTag(null);
    this.circleNameText = (TextView) bindings[3];
    this.circleNameText.setTag(null);
    this.tagText = (TextView) bindings[4];
    this.tagText.setTag(null);
    setRootTag(root);
    // The numbers 1 and 2 are the codes that onItemClick switches on: 1 runs transferOwner and 2
    // runs dismissCircle.
    clickListener1 = new app.circle.listener.ClickForwarder(this, 1);
    clickListener2 = new app.circle.listener.ClickForwarder(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 on its own satisfies both the 0x5 and the 0x6 masks in executeBindings, so a full
        // invalidate refreshes both texts, the tag visibility and the listeners.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false, so the caller learns that the variable does not belong to this
    // layout.
    if (BR.user == variableId) {
      setUser((UserManager) variable);
    }
    else if (BR.model == variableId) {
      setCircleManagerModel((CircleManagerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(UserManager User) {
    this.mUser = User;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
    super.requestRebind();
  }

  @Override
  public void setCircleManagerModel(CircleManagerModel CircleManagerModel) {
    this.mCircleManagerModel = CircleManagerModel;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Listener Stub Implementations
  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    if (callbackArg_0 == 1) {
      // The field is copied to a local and null-checked, so a click that arrives before a model is
      // set does nothing.
      CircleManagerModel circleManagerModel = mCircleManagerModel;
      if (circleManagerModel != null) {
        circleManagerModel.transferOwner();
      }
    }
    else if (callbackArg_0 == 2) {
      CircleManagerModel circleManagerModel = mCircleManagerModel;
      if (circleManagerModel != null) {
        circleManagerModel.dismissCircle();
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and cleared under the lock, so a setter called during the rebind
        // marks a new pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // localize variables for thread safety
        // user
        UserManager user = mUser;
        // model
        CircleManagerModel circleManagerModel = mCircleManagerModel;
        // circle
        Circle circle = null;
        // circleName
        String circleName = null;
        // circleIsVipCircle
        boolean circleIsVipCircle = false;
        // user.userInfo.detail.name
        String userInfoDetailName = null;
        // circle.courseCircle ? View.GONE : View.VISIBLE
        int circleCircleIsCourseCircle = 0;
        // vip ? View.GONE : courseCircle ? View.GONE : View.VISIBLE
        int vipViewGONECircleViewGONECircleViewVISIBLEViewVISIBLE = 0;

        // 0x5 means the user changed or everything is invalid. Each link of
        // user.userInfo.detail.name is null-checked, and the name stays null if any link is
        // missing.
        if ((dirtyFlags & 0x5L) != 0) {
                // user.userInfo
                UserInfo userInfo = null;
                if (user != null) {
                    // read user.userInfo
                    userInfo = user.getUserInfo();
                }
                // user.userInfo.detail
                Detail userInfoDetail = null;
                if (userInfo != null) {
                    // read user.userInfo.detail
                    userInfoDetail = userInfo.getDetail();
                }
                if (userInfoDetail != null) {
                    // read user.userInfo.detail.name
                    userInfoDetailName = userInfoDetail.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (circleManagerModel != null) {
                    // read model.circle
                    circle = circleManagerModel.getCircle();
                }
                if (circle != null) {
                    // read circle.vipCircle
                    circleIsVipCircle = circle.isVipCircle();
                    // read circle.name
                    circleName = circle.getName();
                }
            // Records the branch taken: 0x40 for a VIP circle and 0x20 otherwise. Only the 0x20
            // branch needs the course-circle lookup below.
            if(circleIsVipCircle) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        // Example: a non-VIP circle with courseCircle true gives GONE here, so the tag is hidden;
        // with both flags false the result is VISIBLE. A null circle counts as neither VIP nor
        // course.
        if ((dirtyFlags & 0x20L) != 0) {
                // circleIsCourseCircle
                boolean circleIsCourseCircle = false;
                if (circle != null) {
                    // read circle.courseCircle
                    circleIsCourseCircle = circle.isCourseCircle();
                }

            if(circleIsCourseCircle) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }

                // read circle.courseCircle ? View.GONE : View.VISIBLE
                circleCircleIsCourseCircle = (circleIsCourseCircle) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read vip ? View.GONE : courseCircle ? View.GONE : View.VISIBLE
            vipViewGONECircleViewGONECircleViewVISIBLEViewVISIBLE = (circleIsVipCircle) ? (View.GONE) : (circleCircleIsCourseCircle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userInfoDetailName);
        }
        // The listeners are attached only when 0x4 is set, because they never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.clickContainer.setOnClickListener(clickListener1);
            this.tagText.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.circleNameText, circleName);
            this.tagText.setVisibility(vipViewGONECircleViewGONECircleViewVISIBLEViewVISIBLE);
        }
    }
}
