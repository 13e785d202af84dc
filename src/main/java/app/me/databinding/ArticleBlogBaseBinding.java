/*
 * Abstract binding base that stores the Blog shown by its layout and forwards component, root and
 * observer count to ViewDataBinding.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class ArticleBlogBaseBinding extends ViewDataBinding {
    public Blog blog;

    public ArticleBlogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnTagDel
        , View dividerCollect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
