/*
 * Binds a chapter header inside a list layout. setChapter stores the Chapter and raises dirty bit
 * 0, and requestRebind schedules executeBindings. That pass sets the title text and shows or hides
 * the title and divider together, depending on whether the name is non-empty. The views come from
 * mapBindings with four slots: container, divider and title by position, and the
 * R.id.recycler_view view in slot 3, which goes to the base constructor. invalidateAll at the end
 * of construction forces the first full pass.
 */
package app.college.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.res.BR;
import com.evvomex.college.R;
import androidx.databinding.DataBindingComponent;

public class ChapterListBinding extends ChapterListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the recycler view's id to slot 3 of the four-slot bindings array, so mapBindings places
     * it there.
     */
    public static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 3);
    }

    public ChapterListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public ChapterListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[3]);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flag value with the full-rebind bit 0x2 before the first pass.
        invalidateAll();
    }

    // dirty flag
    public long dirtyFlags = -1L;
    public final FrameLayout container;
    public final android.view.View divider;
    public final TextView title;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.chapter is handled; other ids return false and change nothing.
        if (BR.chapter == variableId) {
            setChapter((com.evvomex.net.bean.college.Chapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChapter(com.evvomex.net.bean.college.Chapter Chapter) {
        this.chapter = Chapter;
        synchronized (this) {
            // Bit 0 (0x1) marks a new chapter and bit 1 (0x2) a full rebind; executeBindings acts
            // when either is set.
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that chapter changed;
        // requestRebind then defers the view update to executeBindings.
        notifyPropertyChanged(BR.chapter);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // The flags are copied and reset in one synchronized block, so flags a setter raises
            // during the pass are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.evvomex.net.bean.college.Chapter Chapter = this.chapter;
        java.lang.String chapterName = null;
        int chapterNameVisibility = 0;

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
            // Example: the name "Ch 2" has length 4, so the flag is true and both views stay
            // VISIBLE (0); a null chapter leaves chapterName null, its length counts as 0, and
            // both views become GONE.
            if (!chapterNameJavaLangStringLength0) {
                chapterNameVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(chapterNameVisibility);
            this.title.setVisibility(chapterNameVisibility);
            // setText receives null when there is no chapter; the title is also GONE in that case.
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
