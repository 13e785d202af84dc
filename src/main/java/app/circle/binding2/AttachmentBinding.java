/*
 * Abstract base for the attachment row binding: it exposes the bound Attachment as a public field
 * and hands construction to ViewDataBinding.
 */
package app.circle.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Attachment;

public abstract class AttachmentBinding extends ViewDataBinding {
   public Attachment attachment;

   public AttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
   }
}
