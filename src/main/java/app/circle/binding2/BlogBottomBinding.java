/*
 * Abstract base for the blog footer binding: it holds the bound blog and final references to the
 * title TextView, the CheckBox and the root FrameLayout, and leaves setBlog to subclasses.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogBottomBinding extends ViewDataBinding {
   public Blog blog;
   public final CheckBox checkBox;
   public final FrameLayout frameLayout;
   public final TextView titleView;

   public BlogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, CheckBox checkBox, ImageView shareBtn, FrameLayout frameLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleView = title;
      this.checkBox = checkBox;
      this.frameLayout = frameLayout;
   }

   public abstract void setBlog(Blog blog);
}
