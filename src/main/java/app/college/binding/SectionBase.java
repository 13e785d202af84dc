package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.net.bean.college.Section;

public abstract class SectionBase extends ViewDataBinding {
    /**
     * Subclasses assign this and mark it dirty in their setter.
     */
    public Section section;

    public SectionBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
