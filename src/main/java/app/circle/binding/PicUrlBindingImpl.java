/*
 * Loads one picture into an image view. setPicUrl stores the item and marks bit 0x1, and the next
 * executeBindings passes its URL string to ImageViewKt.loadImageUrl. The root view is itself the
 * image view, and nothing is observed, so only the setter or invalidateAll triggers a reload.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.PicUrl;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

public class PicUrlBindingImpl extends PicUrlBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // View findViewById 映射表
    public static final SparseIntArray sViewsWithIds = null;

    // dirty bits: 0x1 picUrl, 0x2 all bindings
    public long mDirtyFlags = -1L;
    /**
     * The layout root, taken from slot 0.
     */
    public final ImageView imageView;

    public PicUrlBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, the root ImageView; with no id map nothing else is looked up.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public PicUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Bit 0x2 makes the first pass call the loader even before setPicUrl, then with a null
        // URL.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.picUrl == variableId) {
            setPicUrl((PicUrl) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPicUrl(PicUrl PicUrl) {
        // Sets bit 0x1 and requests a rebind; the image loads on the next pass, not during this
        // call.
        this.picUrl = PicUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.picUrl);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock so a setter call during the pass schedules another
            // one.
            mDirtyFlags = 0;
        }
        PicUrl picUrl = this.picUrl;


        java.lang.String picUrlPicUrl = null;


        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // A null item leaves the URL null, and the loader is still called with it.
                if (picUrl != null) {
                    // read picUrl.picUrl
                    picUrlPicUrl = picUrl.getPicUrl();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs only for bit 0x1 or 0x2; null goes where the other bindings pass a placeholder
            // drawable.
            ImageViewKt.loadImageUrl(this.imageView, picUrlPicUrl, null, false, 0, false, false, false);
        }
    }
}
