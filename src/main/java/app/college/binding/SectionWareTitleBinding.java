/*
 * Binds a section title row. setVariable routes the BR.sectionTitle id to setSectionWare, which
 * stores the SectionWare and raises bit 0. executeBindings then writes the name into the title and
 * shows the divider only when isTitle() returns 1. The views come from three mapBindings slots:
 * container, divider, and the title handed to the base class. invalidateAll in the constructor
 * forces the first full pass.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import androidx.databinding.DataBindingComponent;

public class SectionWareTitleBinding extends SectionWareTitleBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.FrameLayout container;
    public final android.view.View divider;
    // bit 0: section ware changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public SectionWareTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public SectionWareTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title view; the base class stores it before its tag is cleared below.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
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
        // The variable id is BR.sectionTitle, not BR.sectionWare, and setSectionWare notifies with
        // that same id.
        if (BR.sectionTitle == variableId) {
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
        notifyPropertyChanged(BR.sectionTitle);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are taken and cleared under the lock, so a set made during the pass is not
            // lost.
            this.dirtyFlags = 0;
        }
        com.evvomex.net.bean.college.SectionWare SectionWare = this.sectionWare;
        java.lang.String SectionWareName = null;
        int VISIBLEDividerVISIBLE = 0;
        int SectionWareIsTitle1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (SectionWare != null) {
                SectionWareName = SectionWare.getName();
                SectionWareIsTitle1 = SectionWare.isTitle();
            }
            // isTitle() returns an int and only exactly 1 counts as a title, so 0, 2, or a null
            // SectionWare (which leaves 0) all give false.
            boolean sectionWareIsTitle1Int1 = (SectionWareIsTitle1 == 1);
            if ((dirtyFlags & 0x3L) != 0) {
                if (sectionWareIsTitle1Int1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the divider is only visible for title rows
            if (!sectionWareIsTitle1Int1) {
                // INVISIBLE keeps the divider's space in the layout, unlike GONE; for example,
                // isTitle() of 1 leaves the value at 0, which is View.VISIBLE.
                VISIBLEDividerVISIBLE = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(VISIBLEDividerVISIBLE);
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
