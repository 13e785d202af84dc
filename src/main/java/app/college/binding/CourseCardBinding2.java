/*
 * Binds a course card: the cover URL is loaded into the image, and the course name is written to
 * both the name and subtitle text views. setCourse stores the course in the inherited mCourse and
 * marks bit 0x1, while invalidateAll marks 0x2. Either bit makes executeBindings refresh all three
 * views. Nothing is observed, so a course edited in place shows again only after setCourse or
 * invalidateAll.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.binding.ImageViewKt;
import com.evvomex.res.BR;

import com.evvomex.net.bean.college.Course;

public class CourseCardBinding2 extends CourseItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are found by id; all four come from tags.
        sViewsWithIds = null;
    }

    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout coverContainer;
    public final android.widget.ImageView coverImage;
    public final android.widget.TextView nameView;
    public final android.widget.TextView subtitleView;

    public CourseCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public CourseCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.coverContainer = (android.widget.FrameLayout) bindings[0];
        this.coverContainer.setTag(null);
        this.coverImage = (android.widget.ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The item variable id feeds setCourse; any other id returns false.
        if (BR.item == variableId) {
            setCourse((Course) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCourse(Course Course) {
        this.mCourse = Course;
        synchronized (this) {
            // Sets the course bit so the next pass re-reads the cover and the name.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseName = null;
        java.lang.String courseCover = null;
        Course course = mCourse;

        // Example: a course with a cover URL and a name fills all three views; a null course
        // passes null to the image loader and to both text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (course != null) {
                    // read course.cover
                    courseCover = course.getCover();
                    // read course.name
                    courseName = course.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both text views receive the same name value.
            ImageViewKt.loadImageUrl(this.coverImage, courseCover, null, false, 0, false, false, false);
            TextViewBindingAdapter.setText(this.nameView, courseName);
            TextViewBindingAdapter.setText(this.subtitleView, courseName);
        }
    }
}
