package app.college.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Section;

public abstract class SectionItemBase extends ViewDataBinding {
    public Section section;
    public final TextView titleView;

    /**
     * Only textView2 is kept, as titleView. The ImageView and the first TextView are accepted but
     * dropped.
     */
    public SectionItemBase(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.titleView = textView2;
    }
}
