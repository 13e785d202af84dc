/*
 * Abstract binding base for a blog item that keeps the content text view and the current blog, and
 * requires subclasses to implement setBlog. Of the views its constructor receives, it stores only
 * contentText.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogBaseBinding extends ViewDataBinding {
    public final TextView contentText;

    public Blog blog;

    public BlogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView headImage, ImageView shareMore, TextView tagSelected, TextView nameText, TextView contentText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
    }

    public abstract void setBlog(@Nullable Blog Blog);
}
