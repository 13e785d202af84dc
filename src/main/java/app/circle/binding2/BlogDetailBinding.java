/*
 * Abstract base for the blog detail binding, holding the bound blog, the TextView that shows the
 * circle name and the LinearLayout that holds the content.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogDetailBinding extends ViewDataBinding {
   public Blog blog;
   public final TextView circleNameView;
   public final LinearLayout contentLayout;

   public BlogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView circleName, View divider, LinearLayout layout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.circleNameView = circleName;
      this.contentLayout = layout;
   }
}
