/*
 * Abstract base for course item bindings that keeps the bound Course plus the cover image and
 * title views, which a subclass such as CourseCardBinding fills in its executeBindings.
 */
package app.college.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.evvomex.net.bean.college.Course;

public abstract class CourseBaseBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass setCourse before it marks the binding dirty.
     */
    public Course course;
    @NonNull
    public final ShapeableImageView ivCover;
    @NonNull
    public final TextView tvTitle;

    public CourseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flTitle, TextView tvTitle, ShapeableImageView ivCover) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.ivCover = ivCover;
    }
}
