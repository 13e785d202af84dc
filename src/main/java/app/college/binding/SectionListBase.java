package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvomex.net.bean.college.Section;

public abstract class SectionListBase extends ViewDataBinding {
    public Section section;

    /**
     * The RecyclerView argument is accepted but not kept in a field.
     */
    public SectionListBase(Object obj, View view, int i, RecyclerView recyclerView) {
        super(obj, view, i);
    }
}
