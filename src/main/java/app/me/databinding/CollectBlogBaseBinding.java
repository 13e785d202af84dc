/*
 * Abstract binding base for a collected blog row, exposing the collect time text view and the
 * CollectBlog it displays.
 */
package app.me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.CollectBlog;

public abstract class CollectBlogBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView collectTimeText;
    /**
     * The subclass reads this on each binding pass, and it stays null until set.
     */
    public CollectBlog collectBlog;

    public CollectBlogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView collectTimeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectTimeText = collectTimeText;
    }

}
