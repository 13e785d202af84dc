package app.college.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBase extends ViewDataBinding {
    /**
     * A plain field. Assigning it marks nothing dirty and requests no rebind.
     */
    public String coverUrl;

    public LabelBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
