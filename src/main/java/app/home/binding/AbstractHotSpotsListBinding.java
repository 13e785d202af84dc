/*
 * Base binding for the hot-spot list screen. It keeps three of the views its constructor receives
 * and leaves setViewModel to a subclass, which stores the model in mViewModel.
 */
package app.home.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.home.viewmodel.HotSpotsListVm;

public abstract class AbstractHotSpotsListBinding extends ViewDataBinding {

  public final FrameLayout contentContainer;

  public final ImageView backImage;

  public final TextView titleText;

  public HotSpotsListVm mViewModel;

  /**
   * backImage is filled from ivHeadContent and titleText from tvTime; btnMustRead, ivBack,
   * recyclerView, refresh and scrollView are not kept.
   */
  public AbstractHotSpotsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMustRead, FrameLayout contentContainer, ImageView ivBack, ImageView ivHeadContent,
      RecyclerView recyclerView, SmartRefreshLayout refresh, NestedScrollView scrollView,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.backImage = ivHeadContent;
    this.titleText = tvTime;
  }

  public abstract void setViewModel(HotSpotsListVm viewModel);
}
