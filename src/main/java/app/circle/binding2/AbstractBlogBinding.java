/*
 * Abstract data-binding base for layouts bound to a Blog. It keeps the container LinearLayout from
 * the mapped views and declares setBlog, which subclasses implement to store the blog, mark it
 * dirty and request a rebind.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class AbstractBlogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @Bindable
    public Blog blog;

    public AbstractBlogBinding(Object _bindingComponent, View _root,int _localFieldCount,
                                  View divider, LinearLayout container) {
         super(_bindingComponent,_root,_localFieldCount);
         this.container = container;
    }

    public abstract void setBlog(@Nullable Blog blog);
}
