/*
 * Abstract binding for the invite layout, declaring setViewModel for an InviteVm. Its constructor
 * takes two TextViews and a ViewPagerAutoHeight but forwards only the component, root and local
 * field count.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.view.ViewPagerAutoHeight;
import com.evvomex.me.viewmodel.InviteVm;

public abstract class InviteBaseBinding extends ViewDataBinding {

  public InviteBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView btnShare, TextView tvInvitedCount, ViewPagerAutoHeight viewPage) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(InviteVm viewModel);
}
