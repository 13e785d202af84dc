/*
 * Abstract binding base for a course list layout; its constructor accepts the RecyclerView but
 * keeps no reference to it.
 */
package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CourseListBinding extends ViewDataBinding {
    public CourseListBinding(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
    }
}
