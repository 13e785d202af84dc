/*
 * Binds a layout whose LinearLayout root holds one TextView, and wires that TextView's clicks to
 * ExitCircleVm.exit(). The constructor maps both views, creates a ClickForwarder with this binding
 * as callback and calls invalidateAll(). That call's bit makes the first executeBindings() attach
 * the listener. setViewModel only stores the model, and onItemClick reads it at the moment of the
 * click.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.evvomex.res.BR;
import app.circle.listener.ClickForwarder;

import com.evvomex.circle.viewmodel.ExitCircleVm;

public class ExitCircleItemBinding extends ExitCircleBinding implements ClickForwarder.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout container;
    // listeners
    public final View.OnClickListener clickListener;
    // state variables
    public long mDirtyFlags = -1L;

    public ExitCircleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no id map, both views are found by their layout tags: the root at index 0 and the
        // tip text at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ExitCircleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.tipView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickForwarder(this, 1);
        // invalidate
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked read; true until executeBindings() has taken the bits set by invalidateAll() or
        // setViewModel().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings() acts on, so the click listener is set once per
            // invalidate rather than on each model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; a value that is not an ExitCircleVm fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ExitCircleVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1, but executeBindings() acts only on 0x2, so a new model binds nothing. The click still
     * reaches it, because the field is read at click time.
     */
    @Override
    public void setViewModel(ExitCircleVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }



    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock; bits set during the pass wait for the next
        // one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        if ((dirtyFlags & 0x2L) != 0) {
            this.tipView.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ExitCircleVm viewModel = this.viewModel;


        // Reads the field once; with no model set, a click on the tip text does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.exit();
        }
    }
}
