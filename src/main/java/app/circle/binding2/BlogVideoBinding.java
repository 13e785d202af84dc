/*
 * Abstract data-binding base for a video blog item; it holds the bound Blog in mBlog, which
 * subclasses assign and render through setBlog.
 */
package app.circle.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogVideoBinding extends ViewDataBinding {
  public Blog mBlog;

  public BlogVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBlog(@Nullable Blog blog);
}
