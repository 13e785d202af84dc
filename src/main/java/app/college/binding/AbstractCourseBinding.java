/*
 * Base data-binding class for a course layout: it holds the cover ImageView and title TextView
 * handed in by the subclass constructor, plus the Course that the subclass binds into them.
 */
package app.college.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Course;

public abstract class AbstractCourseBinding extends ViewDataBinding {

    public AbstractCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverView
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.titleView = titleView;
    }

    public final ImageView coverView;
    public final TextView titleView;
    public Course course;
}
