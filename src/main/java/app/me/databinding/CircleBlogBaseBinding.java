/*
 * Abstract binding base that holds a public Blog for its layout and passes component, root and
 * local field count to ViewDataBinding.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class CircleBlogBaseBinding extends ViewDataBinding {
    public Blog blog;

    public CircleBlogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnTagDel
        , View dividerCollect
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
