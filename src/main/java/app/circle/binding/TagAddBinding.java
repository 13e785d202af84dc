/*
 * Holds the views of the add-tag dialog, a layout inflated with several root views. The
 * constructor maps ten slots across all roots and clears their tags. The bind pass writes nothing
 * to the views; it only clears the dirty flags, so the views keep their state from the layout and
 * from code that uses the exposed fields.
 */
package app.circle.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvomex.circle.R;
import com.evvomex.net.bean.req.TagAdd;

import com.evvomex.res.BR;

public class TagAddBinding extends AbstractTagAddBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 9 hold the two switches and the cancel and confirm buttons, which are passed on
     * to the base class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sw_first_page, 6);

        sViewsWithIds.put(R.id.sw_all_user, 7);

        sViewsWithIds.put(R.id.btn_cancel, 8);

        sViewsWithIds.put(R.id.btn_sure, 9);
    }

    /**
     * Slots 0 to 5 are the title, the dividers, the two containers and the button row; all are
     * taken from the mapped array.
     */
    public final TextView titleText;
    public final View topDivider;
    public final FrameLayout containerOne;
    public final FrameLayout containerTwo;
    public final View bottomDivider;
    public final LinearLayout buttonRow;

    public long dirtyFlags = -1L;

    public TagAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        // Uses the multi-root mapBindings overload, collecting 10 slots from every root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding as pending, so hasPendingBindings stays true until the next pass
            // runs.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object viewModel) {
        boolean variableSet = true;
        // Only the tagAdd variable id returns true; any other id returns false.
        if (BR.tagAdd == variableId) {
            setTagAdd((TagAdd) viewModel);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // No view is updated from data here, so after this pass hasPendingBindings reports false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    public TagAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // The first root view becomes the binding's root; slots 8, 9, 7 and 6 fill the base class
        // parameters in that order.
        super(bindingComponent, root[0], 0, (TextView) bindings[8], (TextView) bindings[9], (Switch) bindings[7], (Switch) bindings[6]);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        this.topDivider = (View) bindings[1];
        this.topDivider.setTag(null);
        this.containerOne = (FrameLayout) bindings[2];
        this.containerOne.setTag(null);
        this.containerTwo = (FrameLayout) bindings[3];
        this.containerTwo.setTag(null);
        this.bottomDivider = (View) bindings[4];
        this.bottomDivider.setTag(null);
        this.buttonRow = (LinearLayout) bindings[5];
        this.buttonRow.setTag(null);
        // The array form tags every root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public void setTagAdd(TagAdd tagAdd) {
    }
}
