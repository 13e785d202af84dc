/*
 * Abstract base for blog layouts that stores firstText and secondText from the views passed to its
 * constructor, along with the Blog that is bound into them.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.ninegrid.NineGridView;

public abstract class BlogBaseBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  /**
   * BlogDetailBinding's setBlog writes this field and its executeBindings reads it. The value may
   * be null.
   */
  public Blog mBlog;

  public BlogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      View dividerLine, NineGridView images, ImageView headImage,
      RecyclerView recyclerViewFiles, TextView contentText, TextView firstText, TextView secondText,
      TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
