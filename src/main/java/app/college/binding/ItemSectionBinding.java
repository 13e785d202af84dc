/*
 * Writes a Section's name into the title of a four-slot row. The root is at slot 0 and the title
 * at slot 1. The playing marker and index text sit at slots 2 and 3 by id and are only handed to
 * the base class. setSection sets dirty bit 1, and invalidateAll sets bit 2. executeBindings reads
 * and clears the bits under the lock, then writes the title when either bit is set.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.college.R;
import com.evvomex.net.bean.college.Section;
import com.evvomex.res.BR;

/**
 * A section row of the course play pages: the section's name. The playing marker and the index text are left to
 * the pages' bind listeners, which find them by id.
 */
public class ItemSectionBinding extends SectionItemBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // playing and tv_index carry no binding expression, so they are collected by id into slots
        // 2 and 3. They are passed to SectionItemBase and never written here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playing, 2);
        sViewsWithIds.put(R.id.tv_index, 3);
    }

    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ItemSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title at slot 1 is the only view that executeBindings writes. Of the base class's
        // views, only it had a binding tag to clear.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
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
            // Bit 2 alone is enough, since executeBindings tests the mask 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.section == variableId) {
            setSection((Section) variable);
            return true;
        }
        return false;
    }

    public void setSection(Section section) {
        this.section = section;
        synchronized (this) {
            // OR keeps a pending full invalidation.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a section set during the pass triggers another
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Section section = this.section;
        if ((dirtyFlags & 3L) != 0) {
            // A null section sets the title to null, which empties it.
            TextViewBindingAdapter.setText(this.titleView, section != null ? section.getName() : null);
        }
    }
}
