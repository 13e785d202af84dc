/*
 * Binds one Circle to an item layout: an avatar image and three text views inside a FrameLayout
 * root. setCircle stores the circle and sets bit 0x1, and invalidateAll() sets 0x2.
 * executeBindings() takes and clears the bits; when either is present, it reads the circle's name,
 * avatar, profile and formatted member count and writes them to the views.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;

import com.evvomex.circle.R;

public class ItemCircleContentBinding extends ItemCircleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final android.widget.FrameLayout container;
    public final android.widget.TextView memberNumText2;
    // state variables
    public long mDirtyFlags = -1L;

    public ItemCircleContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, all found by layout tags since there is no id map: the root at 0, the avatar
        // at 1, then text views at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemCircleContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor assigns its parameters in order, so bindings[3] becomes nameText
        // and bindings[2] becomes memberNumText.
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.avatarImage.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.memberNumText2 = (android.widget.TextView) bindings[4];
        this.memberNumText2.setTag(null);
        this.nameText.setTag(null);
        this.memberNumText.setTag(null);
        setRootTag(root);
        // invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read; true after setCircle() or invalidateAll() until the next executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the first-pass bit 0x2. Together with setCircle's 0x1 it makes up the 0x3 mask in executeBindings().
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts BR.circle only. A value that is not a Circle fails the cast, and null is stored
        // as the circle.
        if (BR.circle == variableId) {
            setCircle((com.evvomex.net.bean.circle.Circle) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setCircle() during the pass leaves 0x1 set for
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvomex.net.bean.circle.Circle circle = this.circle;
        java.lang.String name = null;
        String avatar = null;
        String profile = null;
        String memberNumCircleGetMemberNum = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null circle, all four values stay null.
            if (circle != null) {
                // read circle.name
                name = circle.getName();
                // read circle.avatar
                avatar = circle.getAvatar();
                // read circle.memberNum
                memberNumCircleGetMemberNum = circle.formatMemberNum();
                // read circle.profile
                profile = circle.getProfile();
            }


            java.lang.String chengyuan = "成员 ";



            // Plain concatenation: a formatted count of "12" gives the fixed label followed by
            // "12", and a null circle gives the label followed by "null".
            memberNumCircleGetMemberNum = chengyuan + memberNumCircleGetMemberNum;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // imageView binding
            ImageViewKt.loadImageUrl(this.avatarImage, avatar,
                    androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_bg),
                    false, 0, false, false, false);
            // nameText shows the profile and memberNumText the name, while memberNumText2 gets the
            // labelled member count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNumText2, memberNumCircleGetMemberNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, profile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memberNumText, name);
        }
    }

    public void setCircle(com.evvomex.net.bean.circle.Circle Circle) {
        this.circle = Circle;
        synchronized (this) {
            // requestRebind() after setting the bit schedules the pass that writes the new
            // circle's values, since 0x1 falls inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.circle);
        super.requestRebind();
    }
}
