/*
 * Abstract data-binding base for the combined search results page. It declares setMultiVm, to
 * which SearchMultiBinding routes the BR.vm variable, and passes the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.search.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.search.viewmodel.SearchMutliVm;

public abstract class AbstractSearchMultiBinding extends ViewDataBinding {
    public AbstractSearchMultiBinding(Object _bindingComponent,
                                         View _root,int _localFieldCount,
                                         RecyclerView recyclerView,
                                         SmartRefreshLayout refresh) {
        super(_bindingComponent,_root,_localFieldCount);
    }

    public abstract void setMultiVm(@Nullable SearchMutliVm vm);
}
