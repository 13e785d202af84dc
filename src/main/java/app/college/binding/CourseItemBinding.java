/*
 * Binds a Course into a course list item: its cover image and its name. setCourse stores the
 * course, marks bit 0b1 dirty, notifies the courseItem property and requests a rebind.
 * executeBindings copies and clears the flags under the object lock. When bit 0b1 or 0b10 is set,
 * it loads the cover with a default background placeholder and sets the name text.
 */
package app.college.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evvomex.college.R;
import com.evvomex.net.bean.college.Course;

import com.evvomex.res.BR;
import app.common.binding.ImageViewKt;

public class CourseItemBinding extends AbstractCourseItemBinding {

    /**
     * Starts with every bit set, so hasPendingBindings() is true until the first executeBindings()
     * clears it.
     */
    public long dirtyFlags = -1L;

    public CourseItemBinding(DataBindingComponent _bindingComponent, View _root) {
        // mapBindings gathers the three bound views indexed below: root layout at 0, cover at 1,
        // name at 2.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    public CourseItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindingComponents) {
        super(_bindingComponent, _root, 0);
        rootLayout = (android.widget.LinearLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        this.coverView = (android.widget.ImageView) bindingComponents[1];
        this.coverView.setTag(null);
        this.nameView = (android.widget.TextView) bindingComponents[2];
        this.nameView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ImageView coverView;
    public final TextView nameView;
    public final LinearLayout rootLayout;

    @Override
    public boolean setVariable(int _localFieldId, Object _variable) {
        boolean variableSet = true;
        // This layout takes its course under the courseItem variable id, not course, and returns
        // false for any other id.
        if (BR.courseItem == _localFieldId) {
            setCourse((Course) _variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0b10 lies inside the 0b11 mask used in executeBindings(), so the first pass binds even when no
            // course has been set.
            this.dirtyFlags = 0b10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int _internalId) {
        return false;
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

    @Override
    public void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String cover = null;
        String name = null;
        Course _container = this.course;
        // This local shadows the field; it keeps only the two bits that affect the cover and name.
        long dirtyFlags = 0b11 & dirtyFlagsLocal;
        if (dirtyFlags != 0) {
            // With no course set, cover and name stay null and those nulls are what get bound to
            // both views.
            if (_container != null) {
                cover = _container.getCover();
                name = _container.getName();
            }
        }
        if ((dirtyFlags) != 0) {
            // default_bg is resolved from the cover view's context on each bind and passed as the
            // placeholder drawable.
            ImageViewKt.loadImageUrl(this.coverView, cover, AppCompatResources.getDrawable(coverView.getContext(), R.drawable.default_bg), false, 2, false, false, false);
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    /**
     * Marks bit 0b1 so the next executeBindings() rebinds the cover and name.
     */
    public void setCourse(Course Course) {
        this.course = Course;
        synchronized (this) {
            dirtyFlags |= 0b1;
        }
        notifyPropertyChanged(BR.courseItem);
        super.requestRebind();
    }
}
