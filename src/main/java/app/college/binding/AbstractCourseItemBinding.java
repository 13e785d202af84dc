/*
 * Base data-binding class for a course item layout; it holds only the Course field, and its
 * subclass supplies the views and binding logic.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Course;

public abstract class AbstractCourseItemBinding extends ViewDataBinding {
    public AbstractCourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public Course course;
}
