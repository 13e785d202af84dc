/*
 * Abstract binding base for a learner's own course card: keeps the cover image, the count text
 * view and the name text view, and exposes a courseMy field for the CourseMy item.
 */
package app.college.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.CourseMy;

public abstract class CourseMyCardBase extends ViewDataBinding {
    public final ImageView coverView;
    public final TextView countView;
    public CourseMy courseMy;
    public final TextView nameView;

    public CourseMyCardBase(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.coverView = imageView;
        this.countView = textView;
        this.nameView = textView2;
    }
}
