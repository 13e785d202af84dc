/*
 * Abstract data-binding base that holds a Blog in mBlog and a LinearLayout field named divider,
 * which the constructor fills from its fifth argument; subclasses implement setBlog.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogDividerBinding extends ViewDataBinding {
  public Blog mBlog;

  public final LinearLayout divider;

  public BlogDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout divider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider1;
  }

  public abstract void setBlog(@Nullable Blog blog);
}
