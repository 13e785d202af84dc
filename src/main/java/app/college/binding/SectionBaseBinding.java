/*
 * Abstract base for section list item bindings that keeps the bound Section and its name text view
 * for a subclass such as SectionItemBinding to fill.
 */
package app.college.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Section;

public abstract class SectionBaseBinding extends ViewDataBinding {

    /**
     * Assigned by the subclass setter and read back when it binds.
     */
    public Section section;
    @NonNull
    public final TextView tvName;

    public SectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvName = tvName;
    }
}
