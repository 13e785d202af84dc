/*
 * Binds a Section to a list row that shows its name and a divider that marks title rows. The row
 * root, divider and name view come from slots 0, 1 and 2 of a three-slot array located by binding
 * tags. setSection stores the section, sets bit 1 and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings clears both bits under the lock and then sets the divider visibility and
 * the name.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.res.BR;
import com.evvomex.net.bean.college.Section;

public class SectionItemBinding extends SectionBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final View vDivider;
    /**
     * Bit 1 is a section change and bit 2 a full refresh; -1 keeps every bit pending until the
     * constructor sets the value to 2.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SectionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The name view at slot 2 goes to the base class, which exposes it as tvName.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
        );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.vDivider = (View) bindings[1];
        this.vDivider.setTag(null);
        this.tvName.setTag(null);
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
        if (BR.section == variableId) {
            setSection((Section) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSection(@Nullable Section section) {
        this.section = section;
        // Marked under the lock that executeBindings uses to take and clear the flags, so a change
        // made during a bind is not lost.
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        java.lang.String sectionNameStringField = null;
        // Boxed so that a missing section or a null isTitle stays null until safeUnbox maps it to
        // 0.
        java.lang.Integer sectionIsTitleField = null;
        long dirtyFlags;
        Section sectionField;
        int androidVisibilityVDividerField = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        sectionField = section;

        if ((dirtyFlags & 0x3) != 0) {

            // A null section leaves both the name and isTitle null.
            if (sectionField != null) {
                // read section.isTitle
                sectionIsTitleField = sectionField.isTitle();
                // read section.name
                sectionNameStringField = sectionField.getName();
            }
            // read section.isTitle == 1
            boolean sectionIsTitleBoolean = ViewDataBinding.safeUnbox(sectionIsTitleField) == 1;

            if ((dirtyFlags & 0x3) != 0) {
                dirtyFlags |= sectionIsTitleBoolean ? 8 : 4;
            }

            // read section.isTitle == 1 ? View.VISIBLE : View.INVISIBLE
            androidVisibilityVDividerField = sectionIsTitleBoolean ? 0 : 4;
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Example: isTitle 1 shows the divider (VISIBLE, 0), while 0, any other number, or
            // null (which safeUnbox turns into 0) gives INVISIBLE (4), so the divider still keeps
            // its space in the row.
            this.vDivider.setVisibility(androidVisibilityVDividerField);
            // A null name clears the text.
            TextViewBindingAdapter.setText(this.tvName, sectionNameStringField);
        }
    }

}
