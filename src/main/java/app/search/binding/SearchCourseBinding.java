/*
 * Base type for a course search-result row binding that holds a SearchRes and keeps its cover
 * ImageView as coverView; SearchCourseBindingImpl binds the result's fields.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.SearchRes;

public abstract class SearchCourseBinding extends ViewDataBinding {

  public final ImageView coverView;
  /**
   * Set through setSearchRes, and null until then.
   */
  public SearchRes searchRes;

  public SearchCourseBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView ivCover, TextView tvName) {
    super(bindingComponent, root, localFieldCount);
    this.coverView = ivCover;
  }
}
