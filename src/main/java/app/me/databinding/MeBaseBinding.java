/*
 * Abstract binding for the profile screen. It keeps the avatar ImageView and the current MeVm,
 * which subclasses assign in setViewModel and read while binding. Of the views passed to the
 * constructor, only the avatar is stored.
 */
package app.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.MeVm;

public abstract class MeBaseBinding extends ViewDataBinding {

  public final ImageView avatarImage;
  /**
   * Public and non-final, so the subclass's setViewModel replaces it and executeBindings reads it.
   */
  public MeVm viewModel;

  public MeBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView btnFeedback,
      TextView btnMeInvite, TextView btnMyAccount, TextView btnMyCollection, TextView btnMyCoupon,
      TextView btnMyOrder, TextView btnSetting, ImageView avatarImage, ImageView ivHeadBg,
      LinearLayout llRoot, FrameLayout personData, TextView tvName, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount);
    this.avatarImage = avatarImage;
  }

  public abstract void setViewModel(MeVm viewModel);
}
