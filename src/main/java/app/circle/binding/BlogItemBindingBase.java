/*
 * Holds the blog variable and the avatar and two text views that BlogItemBinding fills in
 * executeBindings; the constructor passes the rest to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;
import com.evvomex.ninegrid.NineGridView;

public abstract class BlogItemBindingBase extends ViewDataBinding {
    /**
     * Written by setBlog and read once per pass; it may be null, and the text views then receive
     * null.
     */
    public Blog blog;
    public final ImageView ivAvatar;
    public final TextView tvCircleName;
    public final TextView tvUserName;

    public BlogItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, NineGridView nineGridView, ImageView ivAvatar, TextView tvUserName, TextView tvCircleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvUserName = tvUserName;
        this.tvCircleName = tvCircleName;
    }
}
