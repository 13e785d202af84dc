/*
 * Shows a SectionWare name in one TextView. setSectionWare stores the object and raises bit 0, and
 * requestRebind schedules executeBindings. That pass copies getName() into the title. The
 * full-rebind bit set by invalidateAll in the constructor makes the first pass run even when no
 * section ware has been set.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import androidx.databinding.DataBindingComponent;

public class SectionWareItemBinding extends SectionWareBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.TextView title;
    // bit 0: section ware changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public SectionWareItemBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the title TextView is the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public SectionWareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.title = (android.widget.TextView) bindings[0];
        this.title.setTag(null);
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
        // Listens for BR.sectionWare; other ids return false and change nothing.
        if (BR.sectionWare == variableId) {
            setSectionWare((com.evvomex.net.bean.college.SectionWare) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSectionWare(com.evvomex.net.bean.college.SectionWare SectionWare) {
        this.sectionWare = SectionWare;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sectionWare);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and zeroing the flags under the lock means a setter call during the pass
            // raises a fresh bit and schedules another pass.
            this.dirtyFlags = 0;
        }
        com.evvomex.net.bean.college.SectionWare SectionWare = this.sectionWare;
        java.lang.String SectionWareName = null;

        // Mask 0x3 means either a new section ware or a full rebind; a null SectionWare leaves the
        // name null, which setText then writes.
        if ((dirtyFlags & 0x3L) != 0) {
            if (SectionWare != null) {
                SectionWareName = SectionWare.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, SectionWareName);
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
