/*
 * Abstract base for a binding whose layout holds a RecyclerView and a SmartRefreshLayout.
 * Subclasses accept a CircleHomeVm through setViewModel, and the constructor forwards the
 * component, root and local field count to ViewDataBinding.
 */
package app.circle.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evvomex.circle.viewmodel.CircleHomeVm;

abstract public class CircleHomeBinding2 extends ViewDataBinding {

    public CircleHomeBinding2(Object comp, View root, int nextLocalId, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(comp, root, nextLocalId);
    }


    public abstract void setViewModel(CircleHomeVm viewModel);
}
