/*
 * Writes a MediaSource into a three-slot row: the root LinearLayout, the type icon at slot 1 and
 * the name text at slot 2. setFile keeps the file in the base class's imageHolder field and sets
 * dirty bit 1. invalidateAll sets bit 2. executeBindings reads and clears the bits under the lock,
 * then redraws both views when either bit is set. The icon comes from the file's resolved type
 * through IconResolver, falling back to the default file drawable.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.FileType;
import app.file.util.IconResolver;
import app.media.source.MediaSource;
import com.evvomex.circle.R;
import com.evvomex.res.BR;

/**
 * A file chosen for a new blog: the icon of its type and its name. The page's bind listener wires the iv_del
 * button, which it finds by id.
 */
public class ItemChoseFileBinding extends ImageViewBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    /**
     * The view in slot 1 serves both as the base class's image view and as this field.
     */
    public final ImageView mboundView1;
    public final TextView mboundView2;
    /**
     * Bit 1 marks a new file and bit 2 a full invalidation. Starting at -1 makes the first pass
     * draw the row.
     */
    public long mDirtyFlags = -1L;

    public ItemChoseFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemChoseFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.file == variableId) {
            setFile((MediaSource) variable);
            return true;
        }
        return false;
    }

    public void setFile(MediaSource file) {
        // The file is kept in the base class's imageHolder, so code working through
        // ImageViewBindingBase can read the current file.
        this.imageHolder = file;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock. A setFile during the pass then sets a new bit and
        // requests another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MediaSource file = this.imageHolder;
        if ((dirtyFlags & 3L) != 0) {
            // With no file, or a file whose type resolves to null, the icon falls back to
            // R.drawable.ic_file_default. For example, a null file gives that default icon and an
            // empty name.
            FileType fileType = file != null ? file.resolveFile() : null;
            this.mboundView1.setImageResource(fileType != null ? IconResolver.INSTANCE.getFileIcon(fileType) : R.drawable.ic_file_default);
            TextViewBindingAdapter.setText(this.mboundView2, file != null ? file.getDisplayName() : null);
        }
    }
}
