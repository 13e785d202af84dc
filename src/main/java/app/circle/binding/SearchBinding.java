/*
 * Abstract data-binding base for a search screen. Subclasses build it from views mapped out of the
 * layout and must supply setSearchModel, which is where setVariable routes the model.
 */
package app.circle.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.view.SearchEditText;
import com.evvomex.circle.viewmodel.SearchModel;

public abstract class SearchBinding extends ViewDataBinding {

  // The view references are accepted but not kept.
  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, View divider, FrameLayout fragmentView, LinearLayout llSearch,
      LinearLayout llTag, RecyclerView recyclerViewTag, SearchEditText searchView,
      TextView tagTip) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Each subclass decides whether the model affects any view.
   */
  public abstract void setSearchModel(SearchModel searchModel);
}
