/*
 * Base type for a data-binding layout with one TextView that shows a ColumnFilterRes name;
 * ColumnFilterBindingImpl writes the text into it.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.ColumnFilterRes;

public abstract class ColumnFilterBinding extends ViewDataBinding {

  public final TextView nameView;
  /**
   * Set only through setColumnFilter, and null until the first call.
   */
  public ColumnFilterRes columnFilter;

  public ColumnFilterBinding(Object bindingComponent, View root, int localFieldCount,
      TextView nameView) {
    super(bindingComponent, root, localFieldCount);
    this.nameView = nameView;
  }
}
