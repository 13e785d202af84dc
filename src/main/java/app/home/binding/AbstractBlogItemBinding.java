/*
 * Base binding for a blog list item: it stores the bound Blog in mBlog, and the vTag view passed
 * to its constructor is not kept.
 */
package app.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class AbstractBlogItemBinding extends ViewDataBinding {

  public Blog mBlog;

  public AbstractBlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vTag) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
