/*
 * Binds a member row from a CircleUser. It shows the avatar from the user's image URL with a
 * default drawable, the name, and a role label whose text, background and visibility follow the
 * role type. It extends MemberItemBinding and fills and reads that class's avatarView, nameView
 * and user fields. setUser stores the user and marks bit 0x1, invalidateAll marks bit 0x2, and
 * executeBindings refreshes every view when either bit is set.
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

public class CircleUserItemBinding extends MemberItemBinding {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;
    public final TextView roleText;

    public CircleUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root, 1 avatar, 2 name, 3 role label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public CircleUserItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.avatarView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roleText = (android.widget.TextView) bindings[3];
        this.roleText.setTag(null);
        this.nameView.setTag(null);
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
                // Mask 0x3 in executeBindings treats this exactly like a new user, so every view
                // is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int index, Object localFieldObj, int fieldId) {
        // Nothing observable is registered, so a field change is never handled.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted; any other id returns false and leaves the binding unchanged.
        if (BR.user == variableId) {
            setUser((CircleUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(CircleUser User) {
        this.user = User;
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
            // The flags are taken and zeroed under the lock, so a setUser call during the pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleUser member = user;
        RoleType memberRole = null;
        // Starts at 0, which is View.VISIBLE, so the label shows unless the role is GENERAL.
        int memberIsGeneralRoleViewGONEViewVISIBLE = 0;
        boolean memberIsGeneralRole = false;
        boolean memberIsOwnerRole = false;
        String roleTextString = null;
        Drawable roleTextBackground = null;
        String memberUserUrl = null;
        String memberUserName = null;
        // With no user, the URL, the name and the role all stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (member != null) {
                // read member.getUserUrl()
                memberUserUrl = member.getUserUrl();
                // read member.getUserName()
                memberUserName = member.getUserName();
                // read member.getRoleType()
                memberRole = member.getRoleType();
            }
            // read member.getRoleType() == RoleType.GENERAL
            memberIsGeneralRole = memberRole == RoleType.GENERAL;
            // read member.getRoleType() == RoleType.OWNER
            memberIsOwnerRole = memberRole == RoleType.OWNER;
                    // Bits 0x4 to 0x80 only record which role branch was taken; nothing later in
                    // the method reads them.
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (memberIsGeneralRole) {
                            dirtyFlags |= 0x8L;
                        }
                        else {
                            dirtyFlags |= 0x4L;
                        }
                    }
                if ((dirtyFlags & 0x3L) != 0) {
                        if (memberIsOwnerRole) {
                            dirtyFlags |= 0x20L;
                        }
                        else {
                            dirtyFlags |= 0x10L;
                        }


                        if (memberIsOwnerRole) {
                            dirtyFlags |= 0x80L;
                        }
                        else {
                            dirtyFlags |= 0x40L;
                        }
                    }
            // general members get no role label
            if (memberIsGeneralRole) {
                memberIsGeneralRoleViewGONEViewVISIBLE = View.GONE;
            }
            // Worked cases: OWNER gets the owner string and the rect_cor2_ff8550 background.
            // GENERAL is hidden. Any other role value shows the guest string and the
            // rect_cor2_d7906d background.
            roleTextString = this.roleText.getResources().getString((memberIsOwnerRole) ? (R.string.circle_owner) : (R.string.circle_guest));
            roleTextBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.roleText.getContext(), (memberIsOwnerRole ? (R.drawable.rect_cor2_ff8550) : (R.drawable.rect_cor2_d7906d)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView avatarView = this.avatarView;
            // The URL may be null here when no user is set; it is passed to loadImageUrl together
            // with the default circle drawable.
            ImageViewKt.loadImageUrl(avatarView, memberUserUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), (R.drawable.default_bg_circle)), true, 0, false, false, false);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.roleText, roleTextBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, roleTextString);
            this.roleText.setVisibility(memberIsGeneralRoleViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, memberUserName);
        }
    }

}
