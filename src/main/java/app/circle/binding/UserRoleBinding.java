/*
 * Concrete binding that shows a CircleUser's avatar, name and role label, hiding the label for
 * general members. setUser or setVariable store the user and raise dirty bit 1, and invalidateAll
 * raises bit 2. executeBindings takes a snapshot of the bits, clears them, reads the user's fields
 * and pushes them into the views. Because sViewsWithIds is null, all four views are found by their
 * binding tags and placed in a four-slot array.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.CircleUser;
import com.evvomex.net.bean.en.RoleType;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class UserRoleBinding extends UserItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ImageView avatarView;
    // property
    public final RelativeLayout rootLayout;

    public final TextView roleView;

    /**
     * Starts at -1 so the binding is pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public UserRoleBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4,
                sIncludes, sViewsWithIds));
    }

    public UserRoleBinding(DataBindingComponent _bindingComponent,
                           View _root, Object[] bindings) {
        // Slot 2 of the bindings array is the name view handed to UserItemBinding; slots 0, 1 and
        // 3 are kept here.
        super(_bindingComponent, _root, 0
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        avatarView = (ImageView) bindings[1];
        avatarView.setTag(null);

        roleView = (TextView) bindings[3];
        roleView.setTag(null);

        nameView.setTag(null);

        setRootTag(_root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((CircleUser) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field
        java.lang.String userName = null;
        RoleType roleType = null;
        boolean roleTypeEnGeneral = false;
        String userUrl = null;

        CircleUser user = this.user;
        // 普通成员隐藏角色标签
        int roleTypeEnGeneralViewGONEViewVISIBLEViewVISIB = 0;

        // Mask 3 covers both setUser and invalidateAll. With a null user every value stays null
        // and the role is not GENERAL, so the label stays visible while the name and avatar are
        // cleared.
        if ((dirtyFlags & 3) != 0) {
            if (user != null) {
                userUrl = user.getUserUrl();
                userName = user.getUserName();
                roleType =  user.getRoleType();
            }
            roleTypeEnGeneral = roleType == RoleType.GENERAL;
            if ((dirtyFlags & 3) != 0) {
                if (roleTypeEnGeneral) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 8 is View.GONE and the default 0 is View.VISIBLE. For example, a user whose role is
            // RoleType.GENERAL has the label hidden, while any other role shows it.
            if (roleTypeEnGeneral) {
                roleTypeEnGeneralViewGONEViewVISIBLEViewVISIB = 8;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            ImageView imageView = avatarView;
            // Loads the user's URL with default_bg_circle as the placeholder drawable;
            // safeUnbox(Boolean.TRUE) yields true.
            ImageViewKt.loadImageUrl(imageView, userUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(imageView.getContext(), R.drawable.default_bg_circle),
                    ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
            this.roleView.setVisibility(roleTypeEnGeneralViewGONEViewVISIBLEViewVISIB);
            TextViewBindingAdapter.setText(this.nameView, userName);
        }
    }

    public void setUser(CircleUser user) {
        // The field is written before the dirty bit is set, so the executeBindings pass scheduled
        // by requestRebind reads this user.
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
}
