/*
 * Abstract data-binding base for a topic title line: it exposes the title TextView and keeps the
 * bound Blog in mBlog, which subclasses set and render through setBlog.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class TopicTitleBinding extends ViewDataBinding {
  public Blog mBlog;

  public final TextView titleText;

  public TopicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  public abstract void setBlog(@Nullable Blog blog);
}
