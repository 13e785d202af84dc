/*
 * Abstract base for blog item bindings, holding the bound Blog in a public field that subclasses
 * read.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

abstract public class ItemBlogBinding extends ViewDataBinding {

    public Blog blog;

    public ItemBlogBinding(Object comp, View root, int nextLocalId) {
        super(comp, root, nextLocalId);
    }
}
