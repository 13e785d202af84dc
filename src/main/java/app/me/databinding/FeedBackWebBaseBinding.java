/*
 * Abstract binding for a layout with an ImageView and a WebView, whose subclasses implement setVm
 * for a FeedBackWebVm. Its constructor hands only the component, root and field count to
 * ViewDataBinding.
 */
package app.me.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.FeedBackWebVm;

public abstract class FeedBackWebBaseBinding extends ViewDataBinding {

  public FeedBackWebBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView finish, WebView webView) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setVm(FeedBackWebVm vm);
}
