/*
 * Abstract binding for a message list layout with a LinearLayout, an ImageView, a RecyclerView and
 * a SmartRefreshLayout. It holds the current MessageListVm, which subclasses must assign through
 * setViewModel.
 */
package app.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.me.viewmodel.MessageListVm;

public abstract class MessageListBaseBinding extends ViewDataBinding {

  public MessageListVm viewModel;

  public MessageListBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout listEmptyView, ImageView listEmptyImage, RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(MessageListVm viewModel);
}
