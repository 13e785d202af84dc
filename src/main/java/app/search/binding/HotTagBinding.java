/*
 * Base type for a data-binding layout with one TextView showing a HotTag tag name;
 * HotTagBindingImpl writes it.
 */
package app.search.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.HotTag;

public abstract class HotTagBinding extends ViewDataBinding {

  public final TextView tagNameView;
  /**
   * Set by setHotTag, and null until then.
   */
  public HotTag hotTag;

  public HotTagBinding(Object bindingComponent, View root, int localFieldCount,
      TextView tagNameView) {
    super(bindingComponent, root, localFieldCount);
    this.tagNameView = tagNameView;
  }
}
