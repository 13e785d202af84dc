/*
 * Abstract base for a limits panel with four TextView buttons (all, cancel, circle guest and
 * circle owner), received by the constructor in that order.
 */
package app.circle.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LimitsButtonsBinding extends ViewDataBinding {

  public LimitsButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAll, TextView btnCancel, TextView btnCircleGuest, TextView btnCircleOwner) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
