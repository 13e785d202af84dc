/*
 * Abstract base for a category list item binding that holds the bound Category and the category
 * name text view, leaving dirty tracking and view updates to a subclass such as
 * CategoryItemBinding.
 */
package app.college.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Category;

public abstract class CategoryBaseBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass setter and read back in its executeBindings.
     */
    public Category category;
    @NonNull
    public final TextView tvCategoryName;

    public CategoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCategoryName, View vTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategoryName = tvCategoryName;
    }
}
