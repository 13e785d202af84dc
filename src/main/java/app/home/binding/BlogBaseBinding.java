/*
 * Abstract binding base that holds one Blog; each subclass implements setBlog to store it and
 * schedule a rebind.
 */
package app.home.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogBaseBinding extends ViewDataBinding {

    public Blog blog;

    public BlogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBlog(Blog blog);

}
