/*
 * Abstract data-binding base for the blog search page. It exposes the SmartRefreshLayout passed to
 * its constructor as refreshLayout, and SearchBlogBinding supplies that layout from binding slot
 * 0.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AbstractSearchBlogBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public AbstractSearchBlogBinding(Object component, View root, int localFieldCount,
                                  RecyclerView recyclerView,
                                  SmartRefreshLayout refreshLayout) {

        super(component, root,localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
