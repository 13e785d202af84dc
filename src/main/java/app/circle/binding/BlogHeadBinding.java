/*
 * Abstract base for a blog header layout. It keeps the head image, time, content and footer text
 * views, plus the Blog to show in them.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogHeadBinding extends ViewDataBinding {

  public final TextView contentText;

  public final TextView footerText;

  public final ImageView headImage;

  public final TextView timeText;

  /**
   * This is the Blog a subclass binds into these views. The field starts out null.
   */
  public Blog mBlog;

  public BlogHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headImage, TextView timeText, TextView contentText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = headImage;
    this.timeText = timeText;
    this.contentText = contentText;
    this.footerText = footerText;
  }
}
