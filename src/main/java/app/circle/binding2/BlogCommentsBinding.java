/*
 * Abstract data-binding base for a blog's comment section. It exposes the more button and the
 * comment list container and keeps the bound Blog in mBlog, which subclasses render through
 * setBlog.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogCommentsBinding extends ViewDataBinding {
  public Blog mBlog;

  public final TextView moreButton;

  public final LinearLayout commentList;

  public BlogCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreButton, LinearLayout commentList, RecyclerView recyclerViewComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.commentList = commentList;
  }

  public abstract void setBlog(@Nullable Blog blog);
}
