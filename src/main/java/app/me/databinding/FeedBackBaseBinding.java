/*
 * Abstract data-binding base for a feedback layout, built by subclasses from an inflated view
 * tree. The constructor hands the binding component, root and local field count to ViewDataBinding
 * and keeps the feedback EditText. Subclasses supply setVm to attach a FeedBackVm.
 */
package app.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvomex.me.viewmodel.FeedBackVm;

public abstract class FeedBackBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.EditText etFeedback;
    // variables
    public FeedBackVm vm;

    public FeedBackBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etFeedback
        , android.widget.RadioGroup rgType
        , android.widget.RadioButton radioGroup
        , android.widget.RadioButton rbType1
        , android.widget.RadioButton rbType2
        , android.widget.TextView tvCount
        , android.widget.TextView maxLength
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFeedback = etFeedback;
    }
    public abstract void setVm(FeedBackVm vm);
}
