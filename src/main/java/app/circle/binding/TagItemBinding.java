/*
 * Binds one TagOut to a swipeable list row. The first text view shows the tag name after a "#  "
 * prefix, and the second shows limitInfoShow from the same object. setTagOut stores the tag and
 * sets bit 1, invalidateAll sets bit 2, and executeBindings rewrites both texts when either bit is
 * set. The delete button is only located by id and is not bound to data.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import com.evvomex.base.view.SwipeDragLayout;
import com.evvomex.circle.R;
import com.evvomex.net.bean.circle.TagOut;

public class TagItemBinding extends TagItemBindingBase {
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The delete button is found by its id rather than a binding tag and goes into slot 3 of
        // the four-slot array.
        sViewsWithIds.put(R.id.btn_tag_del, 3);
    }

    public final SwipeDragLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public long mDirtyFlags = -1L;

    public TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TagItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the delete button, goes to the base class; slots 0 to 2 are the row root and the
        // two text views kept here.
        super(bindingComponent, root, 0, (TextView) bindings[3]);
        this.mboundView0 = (SwipeDragLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.tagOut == variableId) {
            setTagOut((TagOut) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String javaLangStringHashTagGetTagName;
        String javaLangStringHashTagLimitInfoShow;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TagOut tagOut = this.tagOut;
        String javaLangStringHashTag = null;
        // Bit 1 or 2 selects this branch; the strings are computed once and then used by the
        // setText calls below.
        if ((dirtyFlags & 3) != 0) {
            if (tagOut != null) {
                javaLangStringHashTagGetTagName = tagOut.getTagName();
                javaLangStringHashTagLimitInfoShow = tagOut.limitInfoShow();
            } else {
                javaLangStringHashTagGetTagName = null;
                javaLangStringHashTagLimitInfoShow = null;
            }
            // Java string concatenation turns a null name into "null", so with a null tagOut the
            // first text view shows "#  null" while the second is set to null.
            javaLangStringHashTag = "#  " + javaLangStringHashTagGetTagName;
        } else {
            javaLangStringHashTagGetTagName = null;
            javaLangStringHashTagLimitInfoShow = null;
        }
        // Repeats the same mask test, so when no bit is set neither text view is touched.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringHashTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringHashTagLimitInfoShow);
        }
    }

    public void setTagOut(TagOut tagOut) {
        // The field is written before the dirty bit is set, so the scheduled pass reads the new
        // tag.
        this.tagOut = tagOut;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.tagOut);
        super.requestRebind();
    }
}
