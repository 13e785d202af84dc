/*
 * Base binding for the hot-spot detail screen. A subclass constructor hands in every view of the
 * layout, and only the cover image, toolbar and title text are kept as fields for callers and for
 * the subclass's bindings. setViewModel implementations store the model in mViewModel.
 */
package app.home.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.base.view.expandtext.ExpandTextView;
import com.evvomex.home.viewmodel.HotSpotsDetailVm;

public abstract class AbstractHotSpotsDetailBinding extends ViewDataBinding {

  public final ShapeableImageView coverImage;

  public final Toolbar toolbar;

  public final TextView titleText;

  public HotSpotsDetailVm mViewModel;

  /**
   * Of the eleven views passed in, only ivCover, toolbar and tvTitle are stored; the rest are
   * dropped after the first three arguments go to ViewDataBinding.
   */
  public AbstractHotSpotsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, RelativeLayout headContainer, ImageView ivBack,
      ShapeableImageView ivCover, ImageView ivShare, RecyclerView rvPoint, SmartRefreshLayout refresh,
      View temp, Toolbar toolbar, ExpandTextView tvIntro, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = ivCover;
    this.toolbar = toolbar;
    this.titleText = tvTitle;
  }

  public abstract void setViewModel(HotSpotsDetailVm viewModel);

}
