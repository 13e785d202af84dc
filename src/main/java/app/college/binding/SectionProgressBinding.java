/*
 * Binds a Section to a progress row: a progress bar sized by the section duration, the section
 * name, and a marker view shown only for the latest section. setSection sets bit value 1 and
 * invalidateAll value 2. executeBindings reads the section fields when either is set, derives
 * local branch bits from latest(), and pushes max, progress, text and visibility to the views
 * together.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.net.bean.college.Section;

import com.evvomex.res.BR;

public class SectionProgressBinding extends SectionBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings locates all four views through their layout tags, at indices 0
     * to 3.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;
    public final TextView mboundView2;
    public final View mboundView3;
    public final FrameLayout progressContainer;
    public final ProgressBar progressBar;

    public SectionProgressBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
                ViewDataBinding.mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SectionProgressBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0);
        this.progressContainer = (FrameLayout) bindings[0];
        this.progressContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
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
        // Bound through the item variable id, not a section id.
        if (BR.item == variableId) {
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
        notifyPropertyChanged(BR.item);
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
        String str = null;
        Section section = this.section;
        boolean z;
        int i;
        int i5;
        if ((j & 3) != 0) {
            if (section != null) {
                str = section.getName();
                z = section.latest();
                i = section.getDuration();
            } else {
                z = false;
                i = 0;
            }
            if ((j & 3) != 0) {
                if (z) {
                    // Latest sets branch bits 8, 32 and 128, others 4, 16 and 64; each set
                    // includes a bit from mask 132, so the saved time is read whenever a bound
                    // section exists.
                    j = j | 8 | 32 | 128;
                } else {
                    j = j | 4 | 16 | 64;
                }
            }
            // The marker view is VISIBLE (0) only for the latest section and GONE (8) otherwise,
            // including a null section.
            if (!z) {
                i5 = 8;
            } else {
                i5 = 0;
            }
        } else {
            z = false;
            i = 0;
            i5 = 0;
        }
        int i6;
        if ((132 & j) != 0 && section != null) {
            i6 = section.getSavedTime();
        } else {
            i6 = 0;
        }
        // The latest section shows its saved time as progress, the others as secondary progress
        int i3;
        int i4;
        // For duration 600 and saved time 120, the latest section gets progress 120 and secondary
        // 0; any other gets progress 0 and secondary 120.
        if ((j & 3) != 0) {
            i4 = z ? 0 : i6;
            i3 = z ? i6 : 0;
        } else {
            i3 = 0;
            i4 = 0;
        }
        if ((j & 3) != 0) {
            // Max is set first because ProgressBar clamps progress to the current max, so an
            // older, smaller max would cut off the new values; a null section gives max 0.
            this.progressBar.setMax(i);
            this.progressBar.setSecondaryProgress(i4);
            this.progressBar.setProgress(i3);
            TextViewBindingAdapter.setText(this.mboundView2, str);
            this.mboundView3.setVisibility(i5);
        }
    }
}
