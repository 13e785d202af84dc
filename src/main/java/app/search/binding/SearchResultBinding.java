/*
 * Base type for a search-result card binding that holds a SearchRes. Of the seven views the
 * constructor receives, it keeps the time text and the picture-count text as timeView and
 * countView, which SearchResultBindingImpl fills.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.SearchRes;

public abstract class SearchResultBinding extends ViewDataBinding {

  public final TextView timeView;
  public final TextView countView;
  /**
   * Set by setSearchRes and null until that call.
   */
  public SearchRes searchRes;

  public SearchResultBinding(Object bindingComponent, View root, int localFieldCount,
      RelativeLayout contentCover, ImageView ivCover, LinearLayout llBottom, TextView tvContent,
      TextView tvTime, TextView tvPicCount, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.timeView = tvTime;
    this.countView = tvPicCount;
  }
}
