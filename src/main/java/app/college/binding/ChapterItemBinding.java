/*
 * Binds one chapter row. setChapter stores the Chapter and raises dirty bit 0, and requestRebind
 * schedules executeBindings. That pass writes the chapter name into the title and hides both title
 * and divider when the name is missing or empty. The three views come from mapBindings in a fixed
 * order: container, divider, title. invalidateAll, called at the end of construction, forces the
 * first full pass, and hasPendingBindings reports true until executeBindings has consumed the
 * flags.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.net.bean.college.Chapter;
import androidx.databinding.DataBindingComponent;

public class ChapterItemBinding extends ChapterBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final android.util.SparseIntArray viewsWithIds = null;
    // views
    public final android.widget.FrameLayout container;
    public final android.view.View divider;
    public final android.widget.TextView title;
    // bit 0: chapter changed, bit 1: full rebind
    public long dirtyFlags = -1L;

    public ChapterItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from the layout; no view is looked up by id here
        // because viewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    public ChapterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag drops the marker mapBindings used to find that view.
        this.container.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 flag value with only the full-rebind bit 0x2, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the field count passed up is 0), so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the chapter variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.chapter == variableId) {
            setChapter((Chapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChapter(Chapter Chapter) {
        this.chapter = Chapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The snapshot and the reset happen under the same lock setChapter uses, so a
            // concurrent setChapter either lands in this pass or raises a flag for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Chapter Chapter = this.chapter;
        java.lang.String chapterName = null;
        int chapterNameVisibility = 0;

        // Mask 0x3 covers both the chapter bit and the full-rebind bit, so either one triggers
        // recomputation.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Chapter != null) {
                chapterName = Chapter.getName();
            }
            // divider and title are shown only for a non-empty name
            boolean chapterNameJavaLangStringLength0 = (chapterName != null ? chapterName.length() : 0) > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (chapterNameJavaLangStringLength0) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // Example: a null Chapter or the name "" gives length 0, so visibility becomes GONE;
            // the name "Intro" has length 5 and keeps the default 0, which is View.VISIBLE.
            if (!chapterNameJavaLangStringLength0) {
                chapterNameVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(chapterNameVisibility);
            this.title.setVisibility(chapterNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, chapterName);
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
