/*
 * Abstract data-binding base for a Blog search-result item. Its constructor receives the layout's
 * views and exposes two of them as fields. timeView is taken from the argument in the
 * discussCountView position, and picCountView from the argument in the starCountView position.
 * BlogSearchItemBinding passes the time and picture-count views in those positions.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.circle.blog.Blog;

/**
 * 朋友圈布局容器
 */
public abstract class AbstractBlogSearchBinding extends ViewDataBinding {
    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView picCountView;

    @Bindable
    public Blog blog;

    public AbstractBlogSearchBinding(Object component, View root, int localFieldCount,
                                        RelativeLayout contentCover, ImageView coverView, ImageView headView,
                                        LinearLayout bottomLayout,
                                        TextView contentView, TextView discussCountView,
                                        TextView starCountView, TextView nameView, TextView titleView) {
         super(component,root,localFieldCount);
         this.timeView = discussCountView;
         this.picCountView = starCountView;
    }
}
