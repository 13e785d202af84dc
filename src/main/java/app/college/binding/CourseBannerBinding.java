/*
 * Binds a cover URL string to a single banner image view. The banner image fills slot 0 of a
 * one-slot array, and no views are looked up by id. setCoverUrl stores the URL in the inherited
 * coverUrl field, marks bit 1 and requests a rebind. executeBindings then loads that URL into the
 * image, passing the default banner drawable and fixed options to the loader.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;
import com.evvomex.college.R;

public class CourseBannerBinding extends LabelBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ImageView ivBanner;
    /**
     * Bit 1 marks a new cover URL and bit 2 a full refresh; -1 keeps every bit pending until the
     * constructor's invalidateAll sets the value to 2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CourseBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the layout binds only the banner image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CourseBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.ivBanner = (ImageView) bindings[0];
        this.ivBanner.setTag(null);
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the coverUrl id is accepted; any other id returns false.
        if (BR.coverUrl == variableId) {
            setCoverUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoverUrl(@Nullable String coverUrl) {
        this.coverUrl = coverUrl;
        // Marked under the same lock that executeBindings uses to take and clear the flags.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.coverUrl);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String coverUrlField;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        coverUrlField = coverUrl;

        // Runs for either a new URL or a full refresh. A null URL is still passed on, so the
        // loader decides what to show, and the default drawable is fetched again on each pass.
        if ((dirtyFlags & 0x3) != 0) {
            ImageViewKt.loadImageUrl(this.ivBanner

                    , coverUrlField
                    , AppCompatResources.getDrawable(this.ivBanner.getContext(), R.drawable.default_banner)
                    , false
                    , 0
                    , false
                    , false
                    , false);
        }
    }

}
