/*
 * Abstract data-binding base for a reply row that holds the bound Reply in mReply; it declares no
 * setter of its own.
 */
package app.circle.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Reply;

public abstract class ReplyBinding extends ViewDataBinding {
  public Reply mReply;

  public ReplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
