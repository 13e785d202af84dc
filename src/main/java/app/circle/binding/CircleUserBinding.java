/*
 * Binds one CircleUser to a card layout with an avatar, a name and an intro line. setUser stores
 * the user, marks bit 1 and requests a rebind; executeBindings then copies the user's URL, name
 * and intro into the views. The rounded white background is drawn only on a full invalidate. No
 * observable fields are registered, so edits made inside the same CircleUser object show only
 * after setUser or invalidateAll.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.CircleUser;

import app.common.binding.ImageViewKt;
import app.common.binding.ViewShapeKt;
import com.evvomex.res.BR;

public class CircleUserBinding extends AbstractCircleUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView introText;

    /**
     * Bit 1 means a new user and bit 2 a full invalidate; -1 marks everything before the first
     * pass.
     */
    public long dirtyFlags = -1L;

    public CircleUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // The value 2 runs the one-time background step and, through mask 3, the user fields.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only the user variable id is bound; other ids return false.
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
        // The local to receives the avatar URL, icon the user name and from the intro text. All
        // three stay null when the user is null, so the views are cleared.
        String from = null;
        String to = null;
        CircleUser value = this.user;
        String icon = null;
        if ((dirtyFlags & 3L) != 0)
            if (value != null) {
                to = value.getUserUrl();
                icon = value.getUserName();
                from = value.getIntro();
            }
        // Rounded white background is applied once, on the initial bind
        if ((dirtyFlags & 2L) != 0) {
            ViewShapeKt.setCornerBackground(this.rootLayout, "#ffffff", 2.0F, 10);
        }

        if ((dirtyFlags & 3L) != 0) {
            // The placeholder drawable is resolved from the avatar view's context on each pass,
            // and the URL is passed through even when null.
            ImageViewKt.loadImageUrl(this.avatarImage, to, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.default_bg_circle), ViewDataBinding.safeUnbox(Boolean.TRUE), 0, false, false, false);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so
            // rebinding the same user does not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.introText, from);
        }
    }

    public CircleUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count is 0, so nothing is observed and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.introText = (TextView) bindings[3];
        this.introText.setTag(null);
        // Tags the root with this binding so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setUser(CircleUser user) {
        this.user = user;
        synchronized(this) {
            // Bit 1 passes the mask 3 test but not the background-only bit 2, so only the avatar
            // and text are rebound.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

}
