/*
 * Base type for a data-binding layout whose one bound view is a TextView showing a CircleFilterRes
 * name; CircleFilterBindingImpl fills that view.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.CircleFilterRes;

// 圈子筛选
public abstract class CircleFilterBinding extends ViewDataBinding {

  public final TextView nameView;
  /**
   * Holds the filter last passed to setCircleFilter, and stays null until that call.
   */
  public CircleFilterRes circleFilter;

  public CircleFilterBinding(Object bindingComponent, View root, int localFieldCount,
      TextView nameView) {
    super(bindingComponent, root, localFieldCount);
    this.nameView = nameView;
  }
}
