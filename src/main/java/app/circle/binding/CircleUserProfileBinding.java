/*
 * Binds a member profile header from a CircleUser. It shows the avatar, the name, a role label and
 * an introduction text that is hidden when empty. It extends CircleUserBaseBinding: it reads the
 * user from circleUser and writes to the avatar and name views kept there, plus its own role and
 * intro views. setUser marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings refreshes
 * every view when either bit is set, after clearing the flags under the instance lock.
 */
package app.circle.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;

import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.CircleUser;
import com.evvomex.net.bean.en.RoleType;

public class CircleUserProfileBinding extends CircleUserBaseBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Replaced by 0x2 in the constructor's invalidateAll before the first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final TextView roleText;
    public final TextView introText;

    public CircleUserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 root, 1 avatar, 2 name, 3 role label, 4 intro.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CircleUserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roleText = (android.widget.TextView) bindings[3];
        this.roleText.setTag(null);
        this.introText = (android.widget.TextView) bindings[4];
        this.introText.setTag(null);
        this.userNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Mask 0x3 in executeBindings treats this the same as a new user.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted; other ids return false.
        if (BR.user == variableId) {
            setUser((CircleUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(CircleUser User) {
        // Stored in the base class field, which executeBindings copies into its local user.
        this.circleUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock keeps the bit of a concurrent setUser
            // call for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoleType userRole = null;
        int userIsGeneralRoleViewGONEViewVISIBLE = 0;
        Drawable roleTextBackground = null;
        String roleTextString = null;
        int userIntroLengthGtViewVISIBLEViewGONE = 0;
        String userUserUrl = null;
        boolean userIsGeneralRole = false;
        boolean userIsOwnerRole = false;
        String userUserName = null;
        String userIntro = null;
        CircleUser user = null;
        boolean userIntroLengthGt = false;
        int userIntroLength = 0;
        // read user
        user = circleUser;
        // With no user, every value read here stays null, so the intro length is 0 and the intro
        // is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (user != null) {
                // read user.getUserUrl()
                userUserUrl = user.getUserUrl();
                // read user.getUserName()
                userUserName = user.getUserName();
                // read user.getRoleType()
                userRole = user.getRoleType();
                // read user.getIntro()
                userIntro = user.getIntro();
            }
            // read user.getRoleType() == RoleType.GENERAL
            userIsGeneralRole = userRole == RoleType.GENERAL;
            // read user.getRoleType() == RoleType.OWNER
            userIsOwnerRole = userRole == RoleType.OWNER;
                    // Bits 0x4 to 0x200 only record which branch was taken; no later code reads
                    // them.
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (userIsGeneralRole) {
                            dirtyFlags |= 0x8L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                        }
                    }
                if ((dirtyFlags & 0x3L) != 0) {
                        if (userIsOwnerRole) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }


                        if (userIsOwnerRole) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                // A null intro counts as length 0. For example, null or an empty string gives 0
                // and GONE, while a three-character intro gives 3 and VISIBLE.
                userIntroLength = userIntro != null ? userIntro.length() : 0;
            // read user.getRoleType() == RoleType.GENERAL ? View.GONE : View.VISIBLE
            userIsGeneralRoleViewGONEViewVISIBLE = (userIsGeneralRole) ? (View.GONE) : (View.VISIBLE);
            // Role rule: GENERAL hides the label. OWNER shows the owner string on
            // rect_cor2_ff8550. Any other role shows the guest string on rect_cor2_d7906d.
            roleTextString = this.roleText.getResources().getString((userIsOwnerRole) ? (R.string.circle_owner) : (R.string.circle_guest));
            roleTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.roleText.getContext(), (userIsOwnerRole ? (R.drawable.rect_cor2_ff8550) : (R.drawable.rect_cor2_d7906d)));
            // read user.getIntro().length() > 0
            userIntroLengthGt = userIntroLength > 0;
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (userIntroLengthGt) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }
                    }
            // read user.getIntro().length() > 0 ? View.VISIBLE : View.GONE
            userIntroLengthGtViewVISIBLEViewGONE = userIntroLengthGt ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView avatarImage = this.avatarImage;
            // The URL may be null when no user is set; it is passed along with the default circle
            // drawable.
            ImageViewKt.loadImageUrl(avatarImage, userUserUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarImage.getContext(), (R.drawable.default_bg_circle)), true, 0, false, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roleText, roleTextBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, roleTextString);
            this.roleText.setVisibility(userIsGeneralRoleViewGONEViewVISIBLE);
            // The intro text is set even when it is about to be hidden, so the view always holds
            // the current user's value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, userIntro);
            this.introText.setVisibility(userIntroLengthGtViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, userUserName);
        }
    }

}
