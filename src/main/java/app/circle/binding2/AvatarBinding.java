/*
 * Binds an avatar URL to a shaped image inside a frame layout. Setting the URL through setVariable
 * or setAvatarUrl marks dirty bit 0x1 and asks for a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes a snapshot of the flags and clears them under the lock. If either bit was
 * set, it hands the current URL to the image loader.
 */
package app.circle.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.res.R;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class AvatarBinding extends AvatarBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 means avatarUrl changed and 0x2 means a full rebind. The field starts with
     * every bit set, and the constructor resets it to 0x2 through invalidateAll.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ShapeableImageView avatarImage;

    public AvatarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a two-slot array. With no includes and no id map,
        // both views are found by their binding tags: slot 0 is the root frame and slot 1 is the
        // image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.avatarImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the avatarUrl id is accepted; any other id returns false without touching state.
        if (BR.avatarUrl == variableId) {
            setAvatarUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarUrl(@Nullable String String) {
        this.avatarUrl = String;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.avatarUrl);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter racing this pass
            // either lands in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String strValue = this.avatarUrl;
        // Mask 0x3 covers both the setter bit and the invalidate bit. A null URL is still passed
        // to the loader as it is.
        if ((dirtyFlags & 0x3L) != 0L) {
            // Loads the avatar, with the default head as placeholder
            ImageView avatarView = this.avatarImage;
            ImageViewKt.loadImageUrl(avatarView, strValue,
                AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.default_head),
                false,
                0,
                false,
                false,
                false);
        }
    }
}
