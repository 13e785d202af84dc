/*
 * Abstract binding base that holds the Blog for a person's blog row and forwards component, root
 * and local field count to ViewDataBinding.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class PersonBlogBaseBinding extends ViewDataBinding {
    public Blog blog;

    public PersonBlogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnTagDel
        , View dividerCollect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
