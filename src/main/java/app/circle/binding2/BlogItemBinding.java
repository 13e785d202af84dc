/*
 * Abstract base for a blog list item binding, holding the bound blog and the root LinearLayout of
 * the item.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogItemBinding extends ViewDataBinding {
   public Blog blog;
   public final LinearLayout rootLayout;

   public BlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, LinearLayout rootLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = rootLayout;
   }
}
