/*
 * Abstract binding base that keeps the root LinearLayout its subclass passes in as layoutContent,
 * plus a Blog field that BlogItemBinding's setBlog fills.
 */
package app.home.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogContentBaseBinding extends ViewDataBinding {

    public final LinearLayout layoutContent;
    public Blog blog;

    public BlogContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
    }

}
