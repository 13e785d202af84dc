/*
 * Abstract base for the course play binding: it stores the price text, course name and buy layout
 * views that the subclass passes in, along with the CoursePlayVm the subclass binds from.
 */
package app.college.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.college.viewmodel.CoursePlayVm;

public abstract class CoursePlayBaseBinding extends ViewDataBinding {
  public CoursePlayBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView btnBackCover, TextView priceText, TextView courseName, RelativeLayout buyLayout,
      ImageView ivNoBuyCover) {
    super(bindingComponent, root, localFieldCount);
    this.priceText = priceText;
    this.courseName = courseName;
    this.buyLayout = buyLayout;
  }

  public final TextView priceText;

  public final TextView courseName;

  public final RelativeLayout buyLayout;

  /**
   * Assigned by the subclass setter and read once at the start of each binding pass.
   */
  public CoursePlayVm vm;
}
