/*
 * Abstract base holding the course in the public mCourse field, which CourseCardBinding2 writes in
 * setCourse and reads in executeBindings.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Course;

public abstract class CourseItemBaseBinding extends ViewDataBinding {

    public Course mCourse;

    public CourseItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }

}
