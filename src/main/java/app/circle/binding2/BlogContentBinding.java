/*
 * Abstract base for the blog content binding: it keeps the bound blog, exposes the container
 * LinearLayout as rootLayout and leaves setBlog to subclasses. The view passed in as nameView is
 * the one exposed as roleText.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogContentBinding extends ViewDataBinding {
   public Blog blog;
   public final LinearLayout rootLayout;
   public final TextView roleText;

   public BlogContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, LinearLayout container, ImageView levelView, TextView timeView, TextView textView, TextView actionView, TextView nameView, TextView locationView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.rootLayout = container;
      this.roleText = nameView;
   }

   public abstract void setBlog(Blog blog);
}
