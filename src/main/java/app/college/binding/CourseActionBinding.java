/*
 * Binding for a layout with left and right action buttons found by id. It accepts a course
 * variable but observes nothing and binds no expressions. Each pass only clears the dirty flags,
 * so hasPendingBindings turns false after the first one.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;

import com.evvomex.college.R;
import com.evvomex.net.bean.college.Course;

public class CourseActionBinding extends BaseActionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The two buttons sit at indexes 1 and 2 of the array, with the root layout at 0.
        sViewsWithIds.put(R.id.btn_left, 1);
        sViewsWithIds.put(R.id.btn_right, 2);
    }

    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public CourseActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CourseActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Only the course id is accepted; other ids return false.
        if (BR.course == variableId) {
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
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass, ending the pending state left by
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
