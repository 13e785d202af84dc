/*
 * Loads an image URL into a single ImageView. setUrl stores the string and raises bit 0, and
 * requestRebind schedules executeBindings. That pass calls ImageViewKt.loadImageUrl with the URL
 * and the R.drawable.default_bg drawable. invalidateAll at construction sets the full-rebind bit,
 * so the first pass loads whatever url holds, null included.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;
import com.evvomex.college.R;
import androidx.databinding.DataBindingComponent;

public class ImageUrlBinding extends UrlBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.ImageView image;
    // bit 0: url changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public ImageUrlBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the ImageView is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public ImageUrlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image = (android.widget.ImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.url == variableId) {
            setUrl((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUrl(java.lang.String Url) {
        this.url = Url;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.url);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one synchronized block means a setUrl made during the pass
            // is kept for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String Url = this.url;


        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is resolved from the image's own context on every pass; the
            // other arguments are fixed literals.
            ImageViewKt.loadImageUrl(this.image, Url, androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), R.drawable.default_bg), false, 0, false, false, false);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
