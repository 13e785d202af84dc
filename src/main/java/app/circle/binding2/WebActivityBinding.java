/*
 * Abstract base for the web page screen binding: it receives the finish, title-right and back
 * buttons, the root container, the title text and the web view, keeps the container as a final
 * field and leaves setVm to subclasses.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.base.base.web.WebViewYc;
import com.evvomex.common.vm.WebActivityVm;

public abstract class WebActivityBinding extends ViewDataBinding {
   public final LinearLayout container;

   public WebActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnFinish, ImageView btnTitleRight, ImageView ivBack, LinearLayout container, TextView webTitle, WebViewYc webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
   }

   public abstract void setVm(WebActivityVm vm);
}
