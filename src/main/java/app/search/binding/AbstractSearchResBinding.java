/*
 * Abstract data-binding base for a search result row bound to a SearchRes. It exposes coverView
 * and titleView, which SearchResItemBinding fills with a file-type icon and a formatted time, and
 * holds the bindable searchRes field that the subclass's setter updates.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.search.SearchRes;

/**
 * 搜索栏结果项
 */
public abstract class AbstractSearchResBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverView;

    @NonNull
    public final TextView titleView;

    @Bindable
    public SearchRes searchRes;

    public AbstractSearchResBinding(Object component, View root, int localFieldCount,
                                  ImageView coverView, TextView titleView,
                                  TextView titleLabel, TextView userNameView) {
        super(component, root,localFieldCount);
        this.coverView = coverView;
        this.titleView = titleView;
    }
}
