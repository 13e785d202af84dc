/*
 * Abstract binding base for a blog detail screen that keeps the current blog and three of the
 * views it is given: the name text, the time text and the bottom layout. The divider, the reply
 * layout, both recycler views and the good text are accepted but not stored.
 */
package app.circle.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.circle.blog.Blog;

public abstract class BlogDetailBaseBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView timeText;
    public final LinearLayout bottomLayout;

    public Blog blog;

    public BlogDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView timeText, View divider, LinearLayout llReply, LinearLayout bottomLayout, RecyclerView recyclerViewComment, RecyclerView recyclerViewFiles, TextView tvGood) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.timeText = timeText;
        this.bottomLayout = bottomLayout;
    }
}
