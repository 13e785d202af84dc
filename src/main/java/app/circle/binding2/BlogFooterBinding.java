package app.circle.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

/**
 * Base for a blog footer. Implementations keep the blog in the blog field through setBlog.
 */
public abstract class BlogFooterBinding extends ViewDataBinding {
  public Blog blog;

  public final LinearLayout footer;

  /**
   * The field footer takes the footer1 argument, a LinearLayout.
   */
  public BlogFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayout footer1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer1;
  }

  public abstract void setBlog(@Nullable Blog blog);
}
