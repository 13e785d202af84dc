/*
 * Base type for a data-binding layout whose single TextView shows a DateFilter name;
 * DateFilterBindingImpl writes the text.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.DateFilter;

public abstract class DateFilterBinding extends ViewDataBinding {

  public final TextView nameView;
  /**
   * Holds the value from setDateFilter and is null until that call.
   */
  public DateFilter dateFilter;

  public DateFilterBinding(Object bindingComponent, View root, int localFieldCount,
      TextView nameView) {
    super(bindingComponent, root, localFieldCount);
    this.nameView = nameView;
  }
}
