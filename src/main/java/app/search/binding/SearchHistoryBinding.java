/*
 * Base type for a search-history row binding that holds one history string and the TextView that
 * displays it; SearchHistoryBindingImpl writes the text.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchHistoryBinding extends ViewDataBinding {

  public final TextView textView;
  /**
   * Set through setHistory, and null until then.
   */
  public String history;

  public SearchHistoryBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView btnDel, TextView textView) {
    super(bindingComponent, root, localFieldCount);
    this.textView = textView;
  }
}
