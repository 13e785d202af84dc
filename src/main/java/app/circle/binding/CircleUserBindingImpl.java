/*
 * Binds one circle member to a row with an avatar and a name. setCircleUser stores the member,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. When either bit is
 * set, executeBindings reads the member's URL and name and passes them to the views.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.CircleUser;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;

public class CircleUserBindingImpl extends CircleUserBinding2 {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayout rootLayout;
  public final ImageView avatarImage;
  public final TextView nameText;

  /**
   * Begins with every bit set, so nothing is skipped before the constructor's invalidateAll
   * narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public CircleUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three views are mapped into slots 0 to 2; no id table is given.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public CircleUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage = (ImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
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
    if (BR.circleUser == variableId) {
      setCircleUser((CircleUser) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCircleUser(CircleUser CircleUser) {
    this.mCircleUser = CircleUser;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.circleUser);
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
        // The flags are taken and cleared under the lock, so a setter called during binding
        // schedules another pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
        // localize variables for thread safety
        // circleUser
        CircleUser circleUser = mCircleUser;
        // circleUser.getUserName()
        String circleUserGetUserName = null;
        // circleUser.getUserUrl()
        String circleUserGetUserUrl = null;

        // With a null member, both the URL and the name stay null, yet they are still passed to
        // the views below rather than skipped.
        if ((dirtyFlags & 0x3L) != 0 && circleUser != null) {
            // read circleUser.getUserUrl()
            circleUserGetUserUrl = circleUser.getUserUrl();
            // read circleUser.getUserName()
            circleUserGetUserName = circleUser.getUserName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable is resolved from the avatar's own context on every pass, and
            // safeUnbox(Boolean.TRUE) simply yields true; the remaining arguments are fixed
            // values.
            ImageViewKt.loadImageUrl(this.avatarImage, circleUserGetUserUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_bg_circle)
            , ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
            TextViewBindingAdapter.setText(this.nameText, circleUserGetUserName);
        }
    }
}
