/*
 * Holds the SmartRefreshLayout passed at construction and leaves binding of an AllTopicModel to a
 * subclass through the abstract setModel.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.circle.viewmodel.AllTopicModel;

public abstract class AllTopicBindingBase extends ViewDataBinding {
    public final SmartRefreshLayout smartRefresh;

    /**
     * Subclasses supply the model binding; this base class has no field of its own for the model.
     */
    public abstract void setModel(AllTopicModel allTopicModel);

    public AllTopicBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        smartRefresh = smartRefreshLayout;
    }
}
