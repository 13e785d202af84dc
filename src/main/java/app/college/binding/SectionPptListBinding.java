/*
 * Binds a Section to a layout with a title and a PPT recycler view, writing only the section name
 * into the title. setSection stores the section, sets bit value 1 and requests a rebind;
 * invalidateAll sets value 2. executeBindings clears the flags and updates the title when either
 * bit is set.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.college.R;
import com.evvomex.net.bean.college.Section;

import com.evvomex.res.BR;

public class SectionPptListBinding extends SectionListBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView titleView;

    static {
        // Places the PPT recycler view at index 2; it is passed to the base, which does not keep
        // it.
        sViewsWithIds.put(R.id.recycler_view_ppt, 2);
    }

    public SectionPptListBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionPptListBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so field changes never trigger a rebind here.
        super(dataBindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the section variable id; other ids return false, meaning not handled.
        if (BR.section == variableId) {
            setSection((Section) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setSection(Section Section) {
        this.section = Section;
        synchronized (this) {
            this.mDirtyFlags |= 1;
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
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Section section = this.section;
        String str2 = null;
        // A null section leaves the text null, which clears the title on this bind.
        if ((j & 3) != 0 && section != null) {
            str2 = section.getName();
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, str2);
        }
    }
}
