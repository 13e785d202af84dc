/*
 * Abstract data binding base for a search result row; it holds the bound SearchRes and the cover
 * image view.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.SearchRes;

public abstract class SearchItemBinding extends ViewDataBinding {
  /**
   * Assigned by setSearchRes in the implementation, which also marks the binding dirty.
   */
  public SearchRes mSearchRes;

  public final ImageView cover;

  public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView tvTitle) {
    super(_bindingComponent, _root,_localFieldCount);
    this.cover = cover;
  }
}
