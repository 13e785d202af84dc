/*
 * Abstract data binding base for a course card layout: the constructor keeps the cover image and
 * the title and subtitle text views, and exposes a public course field holding a Course value.
 */
package app.college.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Course;

public abstract class CourseCardBase extends ViewDataBinding {
    public final ImageView coverView;
    public Course course;
    public final TextView subtitleView;
    public final TextView titleView;

    public CourseCardBase(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.coverView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }
}
