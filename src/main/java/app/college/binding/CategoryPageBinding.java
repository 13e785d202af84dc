/*
 * Abstract binding for a category page that holds a CategoryModel in model; a concrete subclass
 * must implement setModel, which callers use to supply that model.
 */
package app.college.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.base.view.NoAnimationViewPage;
import com.evvomex.college.viewmodel.CategoryModel;

public abstract class CategoryPageBinding extends ViewDataBinding {

    /**
     * Starts null and is read by the subclass when it binds.
     */
    public CategoryModel model;

    public CategoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, NoAnimationViewPage viewPagerCategoryItem) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(@Nullable CategoryModel model);
}
