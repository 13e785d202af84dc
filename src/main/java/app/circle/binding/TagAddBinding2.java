/*
 * Binds a tag-adding layout: a LinearLayout root holding an EditText and an included tag dialog
 * bound by AbstractTagAddBinding. A TagAdd is accepted under BR.tagAdd. executeBindings clears
 * this binding's flags and then runs the dialog's pending bindings. Invalidation, pending checks
 * and the lifecycle owner are passed to the dialog as well.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvomex.res.BR;

public class TagAddBinding2 extends EditTextBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIds;
    public final LinearLayout root;
    public final AbstractTagAddBinding tagDialog;
    /**
     * Starts as all ones. The constructor's invalidateAll sets 0x2, and executeBindings resets it
     * to 0.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // There are three slots. include_tag_dialog under the root at slot 0 goes to slot 1, and
        // et_tag_name is slot 2.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
                , new String[]{"include_tag_dialog"}
                , new int[]{1}
                , new int[]{com.evvomex.circle.R.layout.include_tag_dialog});
        sparseIds = new SparseIntArray();
        sparseIds.put(com.evvomex.circle.R.id.et_tag_name, 2);
    }

    public TagAddBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseIds));
    }

    public TagAddBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The EditText from slot 2 is passed to EditTextBinding.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[2]
        );
        this.tagDialog = ((AbstractTagAddBinding) bindings[1]);
        // Registers the included dialog as a child binding of this one.
        this.setContainedBinding(this.tagDialog);
        this.root = ((LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        // Invalidating the dialog here means a full refresh of this screen also refreshes the
        // included layout.
        this.tagDialog.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while either this binding or the dialog has work left.
        if (this.tagDialog.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.tagAdd == variableId) {
            this.setTagAdd((com.evvomex.net.bean.req.TagAdd) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTagAdd(final com.evvomex.net.bean.req.TagAdd Add) {
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.tagDialog.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The dialog's bindings run even when this binding had no bits set.
        executeBindingsOn(this.tagDialog);
    }
}
