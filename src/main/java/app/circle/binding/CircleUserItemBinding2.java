/*
 * Binds a CircleUser to a compact row that shows only the avatar and the name. setUser marks bit 1
 * and requests a rebind, and executeBindings loads the user's URL into the avatar and the user's
 * name into the text. The binding observes no fields, so it updates only when setUser or
 * invalidateAll is called.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.CircleUser;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class CircleUserItemBinding2 extends AbstractCircleUserItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout avatarContainer;

    /**
     * Bit 1 means a new user and bit 2 a full invalidate; the initial -1 forces the first pass.
     */
    public long dirtyFlags = -1L;

    public CircleUserItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, so a full invalidate refreshes the avatar and the name.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only the user variable id is handled; any other id returns false.
        if (BR.user == variableId) {
            setUser((CircleUser) viewModel);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // from holds the avatar URL and icon the user name; both stay null for a null user, which
        // clears the name.
        String from = null;
        CircleUser value = this.user;
        String icon = null;
        if ((dirtyFlags & 3L) != 0)
            if (value != null) {
                from = value.getUserUrl();
                icon = value.getUserName();
            }
        if ((dirtyFlags & 3L) != 0) {

            // The avatar is loaded with the round default placeholder, resolved from this view's
            // context.
            ImageViewKt.loadImageUrl(this.avatarImage, from, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_bg_circle), ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, icon);
        }
    }

    public CircleUserItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the avatar and slot 2 the name; the field count is 0, so nothing is observed.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.avatarImage.setTag(null);
        this.avatarContainer = (FrameLayout) bindings[0];
        // Slot 0 is the container that wraps the avatar; its tag is cleared like those of the
        // other mapped views.
        this.avatarContainer.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a field change to handle.
        return false;
    }

    public void setUser(CircleUser user) {
        this.user = user;
        synchronized(this) {
            // Bit 1 together with notifyPropertyChanged lets observers of this binding and the
            // next pass see the new user.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

}
